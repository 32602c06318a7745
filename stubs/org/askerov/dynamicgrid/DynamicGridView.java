/* Replacement for the DynamicGrid library (not served here): a GridView whose cells, in edit mode, are moved by dragging, reordering the adapter list. */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DynamicGridView extends GridView {
    private boolean mIsEditMode;
    private int mDragPosition = INVALID_POSITION;
    private OnDragListener mDragListener;

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    /** Enters edit mode and, for a valid position, picks that cell up to be dragged. */
    public void startEditMode(int position) {
        requestDisallowInterceptTouchEvent(true);
        if (position != INVALID_POSITION) {
            mDragPosition = position;
            if (mDragListener != null) {
                mDragListener.onDragStarted(position);
            }
        }
        mIsEditMode = true;
    }

    public void stopEditMode() {
        mIsEditMode = false;
        mDragPosition = INVALID_POSITION;
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsEditMode || mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The picked cell follows the finger: it moves to the position under it.
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (target != INVALID_POSITION && target != mDragPosition) {
                    ((BaseDynamicGridAdapter) getAdapter()).reorderItems(mDragPosition, target);
                    if (mDragListener != null) {
                        mDragListener.onDragPositionsChanged(mDragPosition, target);
                    }
                    mDragPosition = target;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }
}
