package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import android.widget.Toast;

import document.scanner.photo.pdf.converter.activity.EditActivity;

/**
 * Every failure closes the progress dialog and gets the same toast; the exception itself is
 * dropped.
 */
public final class OcrFailureListener implements OnFailureListener {
    public final EditActivity editActivity;

    public OcrFailureListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        if (editActivity.progressDialog.isShowing()) {
            editActivity.progressDialog.dismiss();
        }
        Toast.makeText(editActivity.context, "No Text Recognize", Toast.LENGTH_SHORT).show();
    }
}
