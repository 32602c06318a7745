/*
 * Closes the dialog it was built with when the view is clicked; RenameDialogListener puts it on
 * the dialog's close icon.
 */
package app.pdf.list;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
