/*
 * Runs once before the image view's next draw. It records the view's measured width and height on
 * the activity and gives brushView the same size, so the drawing canvas lines up with the image.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditActivity activity;

    public EditPreDrawListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the resize happens only on this one pass.
        activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.lastHeight = activity.imageView.getMeasuredHeight();
        activity.lastWidth = activity.imageView.getMeasuredWidth();
        // A height of 0 means no measure pass has run yet, so the canvas is left unchanged.
        if (activity.lastHeight != 0) {
            activity.brushView.setLayoutParams(new RelativeLayout.LayoutParams(activity.lastWidth, activity.lastHeight));
        }
        return true;
    }
}
