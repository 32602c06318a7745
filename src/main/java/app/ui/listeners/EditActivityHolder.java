/*
 * Implements the touch item-select listener interface and keeps a final reference to the edit
 * activity it was built with.
 */
package app.ui.listeners;

import i.a.a.a.a.touch.ItemGestureListener;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditActivityHolder implements ItemGestureListener.ItemSelectListener {

    public final EditActivity activity;

    public EditActivityHolder(EditActivity activity) {
        this.activity = activity;
    }
}
