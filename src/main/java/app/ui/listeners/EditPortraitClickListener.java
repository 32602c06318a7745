/*
 * Portrait option handler for the edit screen. It swaps the two icons to show portrait selected
 * and landscape unselected, then sets the activity's orientation to 0 if it was 1.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditPortraitClickListener implements View.OnClickListener {
  public final EditActivity activity;
  public final ImageView portraitView;
  public final ImageView landscapeView;

  @Override
  public final void onClick(View view) {
    portraitView.setImageDrawable(activity.getResources().getDrawable(R.drawable.portrait_pr));
    landscapeView.setImageDrawable(activity.getResources().getDrawable(R.drawable.landscape_un));
    // Only the value 1 is switched to 0; 0 or any other value stays unchanged, so repeated taps
    // only redraw the icons.
    if(activity.orientation == 1)
      activity.orientation = 0;

  }

  public EditPortraitClickListener(EditActivity activity, ImageView portraitView, ImageView landscapeView) {
    this.activity = activity;
    this.portraitView = portraitView;
    this.landscapeView = landscapeView;
  }
}
