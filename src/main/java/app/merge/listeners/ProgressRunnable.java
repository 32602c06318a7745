/*
 * Creates a progress dialog on the merge task's activity and shows it. The dialog is stored in
 * progressDialog so that DismissRunnable can later close the same instance.
 */
package app.merge.listeners;

import android.app.ProgressDialog;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;

public final class ProgressRunnable implements Runnable {

    public final MultiFilesListArrangeActivity.MergeFilesTask parent;

    @Override
    public final void run() {
        parent.activity.progressDialog = new ProgressDialog(this.parent.activity);
        // Not cancelable, so the back key and outside taps cannot close it.
        parent.activity.progressDialog.setCancelable(false);
        parent.activity.progressDialog.setMessage("Please wait, it will take 1 or more minutes...");
        parent.activity.progressDialog.show();
    }

    public ProgressRunnable(MultiFilesListArrangeActivity.MergeFilesTask parent) {
        this.parent = parent;
    }

}
