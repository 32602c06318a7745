/*
 * Shows a toast on the merge task's activity asking the user to select more than one file. It
 * reads no state besides the activity.
 */
package app.merge.listeners;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;

import app.scan.util.FileUtils;

public final class ToastRunnable implements Runnable {
    public final MultiFilesListArrangeActivity.MergeFilesTask parent;

    @Override
    public final void run() {
        FileUtils.showToast(this.parent.activity, "Select more then one files !!!");
    }

    public ToastRunnable(MultiFilesListArrangeActivity.MergeFilesTask parent) {
        this.parent = parent;
    }
}
