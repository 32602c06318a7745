/*
 * Selects portrait page layout in PhotoArrangeActivity. On click, it swaps the two orientation
 * icons and moves the activity's orientation value from 1 to 0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

public class OrientationClickListener implements View.OnClickListener {
    public final PhotoArrangeActivity photoArrangeActivity;
    /**
     * Both icon views are passed in, so one listener can update the pair together.
     */
    public final ImageView portraitView;
    public final ImageView landscapeView;

    public OrientationClickListener(PhotoArrangeActivity photoArrangeActivity, ImageView portraitView, ImageView landscapeView) {
        this.photoArrangeActivity = photoArrangeActivity;
        this.portraitView = portraitView;
        this.landscapeView = landscapeView;
    }

    @Override
    public void onClick(View v) {
        portraitView.setImageDrawable(photoArrangeActivity.getResources().getDrawable(R.drawable.portrait_pr));
        landscapeView.setImageDrawable(photoArrangeActivity.getResources().getDrawable(R.drawable.landscape_un));
        // Only a value of 1 changes to 0. Any other orientation value stays as it was, while the
        // icons change on every click.
        if (photoArrangeActivity.orientation == 1) {
            photoArrangeActivity.orientation = 0;
        }
    }
}
