/*
 * Dialog button handler that only cancels its dialog; it holds no state, so one shared INSTANCE
 * serves every dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class EditDismissListener implements DialogInterface.OnClickListener {

    public static final EditDismissListener INSTANCE = new EditDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
