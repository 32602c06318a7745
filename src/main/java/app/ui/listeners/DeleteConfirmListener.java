/*
 * Confirm-button handler for deleting a list entry. It marks the activity for reload, deletes the
 * file at the entry's path if it still exists, and then calls onResume.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import java.io.File;
import java.util.Objects;

public final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

  public final MainActivity activity;
  public final int position;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Objects.requireNonNull(activity);
    dialog.cancel();
    activity.needsReload = true;
    // position indexes the list shown, which is the filtered one while a search is open.
    File deleteFile = new File(activity.pdfAdapter.items.get(position).path);
    dialog.dismiss();
    // If the file is already gone, nothing is deleted, but the activity is still marked and
    // onResume still runs.
    if(deleteFile.exists()) {
      deleteFile.delete();
      deleteFile.isDirectory();
    }

    activity.onResume();
  }


  public DeleteConfirmListener(MainActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
