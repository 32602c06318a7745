package app.merge.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Row touch handler that begins a drag on the first press of the row, with no long-press wait.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ArrangeAdapter helper;

    public final RecyclerView.ViewHolder viewHolder;

    public final boolean onTouch(View view, MotionEvent e) {
        ArrangeAdapter param;
        RecyclerView.ViewHolder viewHolder;
        param = this.helper;
        viewHolder = this.viewHolder;
        // Starts dragging the row as soon as it is pressed
        if (e.getActionMasked() == 0) {
            // The helper checks that the callback allows dragging and that the row belongs to its
            // RecyclerView, and logs otherwise.
            // Only a nonzero result in the 0xff0000 bits allows the drag; otherwise it is only
            // logged.
            // The previous tracker is recycled before a new one is obtained, so only one
            // is held at a time.
            param.touchHelper.startDrag(viewHolder);
        }

        // Returns false so the event is not consumed and the view still handles the touch
        // normally.
        return false;
    }


    public DragTouchListener(ArrangeAdapter helper, RecyclerView.ViewHolder viewHolder) {
        this.helper = helper;
        this.viewHolder = viewHolder;
    }

}
