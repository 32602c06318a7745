package app.ui.listeners;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Implements DynamicGridView.f_2 with no members, and the activity argument is not stored.
 */
public class DynamicGridListener implements DynamicGridView.f_2 {

    public DynamicGridListener(PhotoArrangeActivity photoArrangeActivity) {
    }
}
