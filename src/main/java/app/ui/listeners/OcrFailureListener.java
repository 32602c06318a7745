package app.ui.listeners;

import android.widget.Toast;

import document.scanner.photo.pdf.converter.activity.EditActivity;

/**
 * Every failure gets the same toast, and the exception itself is dropped.
 */
public final class OcrFailureListener implements g.h.b.b.o.e_2 {
    public final EditActivity editActivity;

    public OcrFailureListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void a(Exception e) {
        Toast.makeText(editActivity.context, "No Text Recognize", Toast.LENGTH_SHORT).show();
    }
}
