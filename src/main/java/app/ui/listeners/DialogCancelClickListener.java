/*
 * Cancels EditActivity's dialog on click. The field is read at click time, so it closes whatever
 * dialog the activity holds then, such as the OCR text dialog.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public DialogCancelClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View it) {
        editActivity.dialog.cancel();
    }

}
