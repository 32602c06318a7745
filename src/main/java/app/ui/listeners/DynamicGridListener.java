package app.ui.listeners;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Implements DynamicGridView.OnDragListener with empty callbacks, and the activity argument is not
 * stored.
 */
public class DynamicGridListener implements DynamicGridView.OnDragListener {
    public DynamicGridListener(PhotoArrangeActivity photoArrangeActivity) {
    }

    @Override
    public void onDragStarted(int position) {
    }

    @Override
    public void onDragPositionsChanged(int oldPosition, int newPosition) {
    }
}
