/*
 * Asks the user to confirm deleting one PDF row, then hands the Yes choice to
 * DeleteConfirmListener. PdfListAdapter creates one of these for each bound row, so the position
 * is the one that row had when it was bound.
 */
package app.pdf.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import app.ui.listeners.DeleteConfirmListener;
import app.ui.listeners.MainDialogCancelListener;

import i.a.a.a.a.callback.ActionCallback;

public final class DeletePdfListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        // With no main callback set, a tap does nothing; otherwise the callback must be a
        // MainActivity, or the cast throws ClassCastException.
        ActionCallback callback = adapter.mainCallback;
        if (callback != null) {
            MainActivity activity = (MainActivity) callback;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Sure You Want to Delete ?");
            builder.setCancelable(true);
            // The activity and position go to the Yes handler so it can act on this row; No uses
            // one shared cancel listener.
            DeleteConfirmListener confirmListener = new DeleteConfirmListener(activity, position);
            builder.setPositiveButton("Yes", confirmListener);
            builder.setNegativeButton("No", MainDialogCancelListener.INSTANCE);
            builder.create().show();
        }
    }

    public DeletePdfListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
