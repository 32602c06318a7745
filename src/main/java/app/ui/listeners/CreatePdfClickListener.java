/*
 * Save-button handler of the save dialog. It shows a "Creating PDF" progress dialog, stores the
 * typed name in ShareState.pdfName before any check, and then either starts the activity's
 * SavePdfTask or reports why it can't. An empty name, or an existing "<name>.pdf" in the app
 * folder, ends with the progress dialog dismissed and a toast. Otherwise the save dialog closes
 * and the progress dialog is left open.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.rating.ShareState;
import app.util.CommonUtils;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import java.io.File;
import java.util.Objects;

public final class CreatePdfClickListener implements View.OnClickListener {
  public final PhotoArrangeActivity activity;
  public final EditText nameField;
  public final AlertDialog dialog;

  @Override
  public final void onClick(View view) {

    Objects.requireNonNull(activity);
    // The dialog is kept on the activity so code outside this method can reach it.
    // setCancelable(false) stops the back key from closing it.
    activity.progressDialog = new ProgressDialog(activity.context);
    activity.progressDialog.setMessage("Creating PDF");
    activity.progressDialog.setCancelable(false);
    activity.progressDialog.show();
    String message = nameField.getText().toString();
    ShareState.pdfName = message;
    // For an empty name, message becomes the prompt and control falls through to the toast at the
    // end.
    if(TextUtils.isEmpty(message)) {
      message = "Please Enter Name";
    } else {
      String appFolder = Environment.getExternalStorageDirectory() + "/" + activity.getResources().getString(R.string.app_name) + "/";
      // Existence is checked in the app folder, where the PDF is written; for example, name "scan1"
      // checks "<external>/<app_name>/scan1.pdf".
      String fileName = ShareState.pdfName;
      File file = new File(appFolder, fileName + ".pdf");
      if(!file.exists()) {
        dialog.dismiss();
        // Returns straight away so the progress dialog stays open while the task runs.
        activity.new SavePdfTask().execute();
        return;
      } else {
        message = "File Already Present";
      }
    }

    // Nothing is created, so the progress dialog goes before the message shows.
    activity.progressDialog.dismiss();
    CommonUtils.showToast(activity, message);
  }

  public CreatePdfClickListener(PhotoArrangeActivity activity, EditText nameField, AlertDialog dialog) {
    this.activity = activity;
    this.nameField = nameField;
    this.dialog = dialog;
  }
}
