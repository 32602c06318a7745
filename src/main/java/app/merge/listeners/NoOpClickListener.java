package app.merge.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

import r.a.a.a.h.a;

/**
 * Shortcut for a NoOp listener.
 */
public final class NoOpClickListener implements a {

    /**
     * Stateless shared instance. Its click handler only reads a constant and changes nothing.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void a(View view) {
        int requestCode = MergePDFActivity.REQUEST_CODE_STORAGE;
    }
}
