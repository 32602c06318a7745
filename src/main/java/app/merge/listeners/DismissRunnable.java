/*
 * Closes the progress dialog of the merge task's activity if it is showing. progressDialog must
 * already exist, as ProgressRunnable creates it, or the isShowing call fails on null.
 */
package app.merge.listeners;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;

public final class DismissRunnable implements Runnable {

    public final MultiFilesListArrangeActivity.MergeFilesTask parent;

    @Override
    public final void run() {
        if (parent.activity.progressDialog.isShowing()) {
            this.parent.activity.progressDialog.dismiss();
        }

    }

    public DismissRunnable(MultiFilesListArrangeActivity.MergeFilesTask parent) {
        this.parent = parent;
    }
}
