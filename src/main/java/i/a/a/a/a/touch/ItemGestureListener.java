/*
 * RecyclerView touch listener that turns single taps on an item into filter selection on the edit
 * screen. A GestureDetector decides whether a touch is a completed tap. onInterceptTouchEvent then
 * takes the adapter position of the child under the touch and, when filters are enabled, applies
 * that filter and shows the result. Intercepting always returns false, so the RecyclerView still
 * gets every touch for scrolling.
 */
package i.a.a.a.a.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.a.a.a.a.model.ImageHolder;
import app.pdf.list.ThumbnailAdapter;
import app.rating.ShareState;
import app.ui.listeners.EditActivityHolder;
import app.util.CommonUtils;

import java.util.Objects;

public class ItemGestureListener implements RecyclerView.OnItemTouchListener {

    public ItemSelectListener listener;
    public GestureDetector gestureDetector;

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector returns true only on the up event of a tap, because onSingleTapUp returns
        // true; down, move and long-press events give false, so a drag never selects a filter.
        if(childView != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            ItemSelectListener itemSelectListener = this.listener;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
            int position;
            if (viewHolder != null) {
                position = viewHolder.getAdapterPosition();
            } else {
                // -1 equals RecyclerView.NO_POSITION, so a missing holder falls into the no-op
                // case below.
                position = -1;
            }
            // The cast throws ClassCastException for any other ItemSelectListener, since that
            // interface declares nothing of its own.
            EditActivityHolder editActivityHolder = (EditActivityHolder) itemSelectListener;
            {
                Objects.requireNonNull(editActivityHolder);

                // Taps do nothing unless ShareState.filtersEnabled is set, or while the item has no
                // adapter position.
                if (ShareState.filtersEnabled && position != RecyclerView.NO_POSITION) {


                    // Set before notifyDataSetChanged at the end, so the new position is in place
                    // when the list rebinds.
                    ThumbnailAdapter.selectedPosition = position;
                    // Each filter tap resets the stored "seekc" to 0 and "seekb" to 50 in the
                    // activity's preferences.
                    CommonUtils.putIntPref(editActivityHolder.activity.context, editActivityHolder.activity.prefName, "seekc", 0);
                    CommonUtils.putIntPref(editActivityHolder.activity.context, editActivityHolder.activity.prefName, "seekb", 50);
                    // The image is set again from ImageHolder.currentBitmap before each filter, so
                    // every filter starts from that same bitmap.
                    editActivityHolder.activity.editor.setImage(ImageHolder.currentBitmap);
                    // position indexes filters directly, so the filter list and the adapter's
                    // items must have the same order and size.
                    editActivityHolder.activity.editor.setFilter(editActivityHolder.activity.filters.get(position));
                    editActivityHolder.activity.editor.requestRender();
                    // Any earlier color filter is cleared so it isn't drawn over the new filtered
                    // bitmap.
                    editActivityHolder.activity.imageView.clearColorFilter();
                    editActivityHolder.activity.imageView.setImageBitmap(editActivityHolder.activity.editor.getBitmapWithFilterApplied());
                    editActivityHolder.activity.filterAdapter.notifyDataSetChanged();

                }
            }
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }


    public ItemGestureListener(Context context, final RecyclerView recyclerView, final ItemSelectListener itemSelectListener) {
        this.listener = itemSelectListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            // A long press only resolves the touched item; no action follows.
            @Override
            public void onLongPress(MotionEvent motionEvent) {
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if(childView != null && itemSelectListener != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                    if (viewHolder != null) {
                        viewHolder.getAdapterPosition();
                    }
                }
            }
        });
    }


    public interface ItemSelectListener {
    }
}
