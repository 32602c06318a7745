/*
 * Landscape option handler for the photo arrange save dialog. It swaps the icons to show landscape
 * selected and portrait unselected, then sets the activity's orientation to 1 if it was 0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

public final class LandscapeClickListener implements View.OnClickListener {
  public final PhotoArrangeActivity activity;
  public final ImageView landscapeView;
  public final ImageView portraitView;

  @Override
  public final void onClick(View view) {
    this.landscapeView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.landscape_pr));
    this.portraitView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.portrait_un));
    // Only 0 becomes 1; a value already 1, or any other value, is kept, so a second tap only
    // redraws the icons.
    if(this.activity.orientation == 0)
      this.activity.orientation = 1;

  }

  public LandscapeClickListener(PhotoArrangeActivity activity, ImageView landscapeView, ImageView portraitView) {
    this.activity = activity;
    this.landscapeView = landscapeView;
    this.portraitView = portraitView;
  }
}
