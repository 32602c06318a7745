/*
 * Opens a dialog with no title bar for renaming one file entry. Its close icon dismisses it, and
 * its rename button runs RenameClickListener with the name field, the entry and the dialog itself.
 */
package app.pdf.list;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import document.scanner.photo.pdf.converter.R;

import i.a.a.a.a.model.FileEntry;

public final class RenameDialogListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final FileEntry item;

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(adapter.activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; setContentView then places the view in the dialog.
        dialog.setContentView(adapter.activity.getLayoutInflater().inflate(R.layout.update_file_name, null));
        dialog.findViewById(R.id.close_iv).setOnClickListener(new DismissDialogListener(dialog));
        // The name field is not filled with the current name here.
        EditText nameInput = (EditText) dialog.findViewById(R.id.editTextRename);
        dialog.findViewById(R.id.btnRename).setOnClickListener(new RenameClickListener(adapter, nameInput, item, dialog));
        nameInput.requestFocus();
        // The keyboard opens for the focused name field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    public RenameDialogListener(PdfListAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }
}
