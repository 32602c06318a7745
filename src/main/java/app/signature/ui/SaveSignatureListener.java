/*
 * Encodes the ink pad's bitmap, hands it back as the activity result and closes the signature
 * screen.
 */
package app.signature.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import document.scanner.photo.pdf.converter.signature.SignatureActivity;

import java.io.ByteArrayOutputStream;

/**
 * Returns the signature to the edit screen as a Base64 PNG under "RESULT_STRING".
 */
public class SaveSignatureListener implements View.OnClickListener {
    public final SignatureActivity activity;

    public SaveSignatureListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = activity.inkView.getBitmap();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Intent intent = new Intent();
        // DEFAULT wraps the text into lines of 76 characters; Base64.decode with DEFAULT reads it
        // back.
        intent.putExtra("RESULT_STRING", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
