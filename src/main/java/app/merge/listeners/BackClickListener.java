/*
 * Forwards a click to the merge activity's onBackPressed, so the tap acts like the system back
 * button.
 */
package app.merge.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

/**
 * Back button callback
 */
public final class BackClickListener implements View.OnClickListener {
    public final MergePDFActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(MergePDFActivity activity) {
        this.activity = activity;
    }
}
