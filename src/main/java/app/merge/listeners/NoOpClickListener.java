package app.merge.listeners;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import android.view.View;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;


/**
 * Shortcut for a NoOp listener.
 */
public final class NoOpClickListener implements GuideListener {

    /**
     * Stateless shared instance. Its click handler only reads a constant and changes nothing.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onDismiss(View view) {
        int requestCode = MergePDFActivity.REQUEST_CODE_STORAGE;
    }
}
