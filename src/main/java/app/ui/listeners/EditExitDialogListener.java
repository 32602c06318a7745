/*
 * Dialog button handler that cancels the dialog and then finishes the edit activity, closing the
 * edit screen after the user confirms leaving.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditExitDialogListener implements DialogInterface.OnClickListener {

    public final EditActivity activity;

    public EditExitDialogListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
