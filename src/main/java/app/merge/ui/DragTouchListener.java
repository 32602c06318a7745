package app.merge.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f.u.e.n_2;

/**
 * Row touch handler that begins a drag on the first press of the row, with no long-press wait.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ArrangeAdapter helper;

    public final RecyclerView.z viewHolder;

    public final boolean onTouch(View view, MotionEvent e) {
        ArrangeAdapter param;
        RecyclerView.z viewHolder;
        param = this.helper;
        viewHolder = this.viewHolder;
        // Starts dragging the row as soon as it is pressed
        if (e.getActionMasked() == 0) {
            n_2 touchHelper = param.touchHelper;
            boolean dragEnabled = false;
            int startDrag = touchHelper.m.d(touchHelper.r, viewHolder);
            // Only a nonzero result in the 0xff0000 bits allows the drag; otherwise it is only
            // logged.
            if ((startDrag & 0xff0000) != 0) {
                dragEnabled = true;
            }
            if (!dragEnabled) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (viewHolder.a_4.getParent() == param.touchHelper.r) {
                VelocityTracker velocityTracker = param.touchHelper.t;
                if (velocityTracker != null) {
                    // The previous tracker is recycled before a new one is obtained, so only one
                    // is held at a time.
                    velocityTracker.recycle();
                }
                param.touchHelper.t = VelocityTracker.obtain();
                n_2 touchHelper2 = param.touchHelper;
                touchHelper2.i = 0.0F;
                touchHelper2.h = 0.0F;
                touchHelper2.r(viewHolder, 2);
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            }
        }

        // Returns false so the event is not consumed and the view still handles the touch
        // normally.
        return false;
    }


    public DragTouchListener(ArrangeAdapter helper, RecyclerView.z viewHolder) {
        this.helper = helper;
        this.viewHolder = viewHolder;
    }

}
