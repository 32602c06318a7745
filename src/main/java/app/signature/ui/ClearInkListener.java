/*
 * Each click calls clear on the inkView of the screen the listener was built with, discarding the
 * strokes drawn so far.
 */
package app.signature.ui;

import android.view.View;

import document.scanner.photo.pdf.converter.signature.SignatureActivity;

/**
 * Wipes the ink pad.
 */
public class ClearInkListener implements View.OnClickListener {
    public final SignatureActivity activity;

    public ClearInkListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inkView.clear();
    }
}
