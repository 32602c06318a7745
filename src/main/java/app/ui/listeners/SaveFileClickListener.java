/*
 * Save-button handler for EditActivity's name dialog. It stores the typed name, then rejects an
 * empty name or one whose PDF already exists in the app-named folder on external storage.
 * Otherwise it closes the dialog and starts the activity's SavePdfTask. A rejection shows a toast
 * and leaves the dialog open.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.rating.ShareState;
import app.util.CommonUtils;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

import java.io.File;

public final class SaveFileClickListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final EditText nameField;
    public final AlertDialog dialog;

    public SaveFileClickListener(EditActivity editActivity, EditText nameField, AlertDialog dialog) {
        this.editActivity = editActivity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String message;
        // The name goes into the shared static before any check, so a rejected name still replaces
        // the previous value.
        ShareState.pdfName = nameField.getText().toString();
        if (TextUtils.isEmpty(ShareState.pdfName)) {
            message = "Please Enter Name";
        } else {
            // For the name "Scan1" this checks for "<app_name>/Scan1.pdf" on external storage,
            // where generatePdf writes.
            String folder = Environment.getExternalStorageDirectory() + "/" + editActivity.getString(R.string.app_name) + "/";
            String fileName = ShareState.pdfName;
            // only save when no PDF with this name exists yet
            if (!new File(folder, fileName + ".pdf").exists()) {
                dialog.dismiss();
                editActivity.new SavePdfTask().execute();
                // Returning skips the toast below, which only runs for the two rejections.
                return;
            }
            message = "File Already Present";
        }
        CommonUtils.showToast(editActivity, message);
    }
}
