/*
 * Dialog button handler that only cancels its dialog; it holds no state, so one shared INSTANCE is
 * used everywhere.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class MainDialogCancelListener implements DialogInterface.OnClickListener {

    public static final MainDialogCancelListener INSTANCE = new MainDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
