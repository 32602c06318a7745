/*
 * Implements the brush color-select listener interface and keeps a final reference to the edit
 * activity it was built with.
 */
package app.ui.listeners;

import app.brush.ColorAdapter;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditActivityCallback implements ColorAdapter.ColorSelectListener {

    public final EditActivity activity;

    public EditActivityCallback(EditActivity activity) {
        this.activity = activity;
    }
}
