/*
 * Starts a drag of the row through the adapter's ItemTouchHelper as soon as a finger goes down on
 * it.
 */
package app.merge.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final ArrangeAdapter adapter;

    public final RecyclerView.ViewHolder viewHolder;

    public final boolean onTouch(View view, MotionEvent e) {
        // Starts dragging the row as soon as it is pressed
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.touchHelper.startDrag(viewHolder);
        }

        // Returning false leaves the touch unconsumed, so other handlers of the view still receive
        // it.
        return false;
    }

    public DragTouchListener(ArrangeAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
