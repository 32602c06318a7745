package app.ui.listeners;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Implements DynamicGridView.f_2 with no members, and the activity argument is not stored.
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
