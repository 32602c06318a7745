/*
 * Click handler that swaps the two orientation icons, giving landscapeView the landscape_pr
 * drawable and portraitView the portrait_un drawable. It records orientation 1 on the activity
 * when the stored value is 0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditOrientationListener implements View.OnClickListener {
    public final EditActivity activity;
    public final ImageView landscapeView;
    public final ImageView portraitView;

    public EditOrientationListener(EditActivity activity, ImageView landscapeView, ImageView portraitView) {
        this.activity = activity;
        this.landscapeView = landscapeView;
        this.portraitView = portraitView;
    }

    @Override
    public final void onClick(View view) {
        landscapeView.setImageDrawable(activity.getResources().getDrawable(R.drawable.landscape_pr));
        portraitView.setImageDrawable(activity.getResources().getDrawable(R.drawable.portrait_un));
        // Only 0 changes to 1. Any other stored value, including a 1 from an earlier tap, is left
        // as it is.
        if (activity.orientation == 0) {
            activity.orientation = 1;
        }
    }
}
