package app.scan.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.merge.ui.ArrangeAdapter;

import java.util.Collections;

/**
 * Lets the rows of the merge list be dragged up and down; a move swaps the two items.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    public final ArrangeAdapter adapter;

    public SwipeCallback(ArrangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down drags only; the swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // The list is swapped before notifying, so the adapter already holds the new order when it
        // rebinds.
        Collections.swap(adapter.items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Never called, because getMovementFlags allows no swipe direction.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts no drag; a drag begins only when ItemTouchHelper.startDrag is
        // called.
        return false;
    }

    /** Marks an adapter whose rows this callback moves. */
    public interface Listener {
    }
}
