/*
 * Runs once before the image view's next draw. It copies the view's measured size into the
 * activity's lastWidth and lastHeight and sizes brushView to match, so the brush canvas covers the
 * image exactly.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditCanvasPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final EditActivity.LoadImageTask holder;

    public EditCanvasPreDrawListener(EditActivity.LoadImageTask holder) {
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so later frames don't measure and resize the canvas again.
        holder.activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        holder.activity.lastHeight = holder.activity.imageView.getMeasuredHeight();
        holder.activity.lastWidth = holder.activity.imageView.getMeasuredWidth();
        // A zero height means the view has not been measured yet, so the canvas keeps its current
        // size.
        if (holder.activity.lastHeight != 0) {
            holder.activity.brushView.setLayoutParams(new RelativeLayout.LayoutParams(holder.activity.lastWidth, holder.activity.lastHeight));
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
