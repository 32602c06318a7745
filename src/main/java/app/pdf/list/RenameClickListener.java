/*
 * Checks the name typed in the rename dialog and renames the PDF inside the Document Scanner
 * folder on external storage to that name plus .pdf. On success it closes the dialog and asks
 * MainActivity to reload its sorted list. Errors show on the input field and leave the dialog
 * open.
 */
package app.pdf.list;

import android.os.Environment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import i.a.a.a.a.model.FileEntry;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public final class RenameClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final EditText nameInput;
    public final FileEntry item;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        try {
            String newName = nameInput.getText().toString();
            // Only a fully empty name is rejected; a name of spaces passes.
            if (newName.equalsIgnoreCase("")) {
                nameInput.setError("Please input file name");
                return;
            }
            String path = item.path;
            // Only the file name is kept, so the old file is looked for in the fixed folder, e.g.
            // ".../Other/a.pdf" is looked for as Document Scanner/a.pdf.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            File oldFile = new File(Environment.getExternalStorageDirectory() + "/Document Scanner/", fileName);
            File newFile = new File(Environment.getExternalStorageDirectory() + "/Document Scanner/", newName + ".pdf");
            // Typing the current name, e.g. "scan" for "scan.pdf", counts as a clash, as does any
            // existing file with the new name.
            if (StringUtils.substringBeforeLast(fileName, ".pdf").equals(newName) || newFile.exists()) {
                nameInput.setError("File Already exist with this name");
            } else {
                // renameTo reports failure by returning false rather than throwing.
                if (!oldFile.renameTo(newFile)) {
                    nameInput.setError("Could not rename this file");
                    return;
                }
                dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // After an exception the list is not reloaded.
            e.printStackTrace();
            return;
        }
        // Reached after a successful rename and also after the "already exist" error, since that
        // branch does not return.
        try {
            ((MainActivity) adapter.mainActivity).loadSortedPdfFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RenameClickListener(PdfListAdapter adapter, EditText nameInput, FileEntry item, Dialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.item = item;
        this.dialog = dialog;
    }
}
