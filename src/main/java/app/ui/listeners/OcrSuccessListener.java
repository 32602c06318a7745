package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

/**
 * Handles a finished recognition. It closes the progress dialog and shows the text in a
 * full-screen dialog.
 */
public final class OcrSuccessListener implements OnSuccessListener<FirebaseVisionText> {
    public final EditActivity editActivity;

    public OcrSuccessListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onSuccess(FirebaseVisionText it) {
        // Checked first so dismiss runs only on a dialog that is still showing.
        if (editActivity.progressDialog.isShowing()) {
            editActivity.progressDialog.dismiss();
        }
        editActivity.dialog = new Dialog(editActivity);
        editActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editActivity.dialog.setContentView(R.layout.full_screen);
        // Empty text gets a toast instead. The new dialog is still stored in
        // editActivity.dialog but is never shown.
        if (it.getText().equals("")) {
            Toast.makeText(editActivity.context, "No Text detected", Toast.LENGTH_SHORT).show();
        } else {
            TextView ocrText = (TextView) editActivity.dialog.findViewById(R.id.ocr_txt);
            ImageView ocrClose = (ImageView) editActivity.dialog.findViewById(R.id.close);
            ocrClose.setOnClickListener(new DialogCancelClickListener(editActivity));
            ocrText.setText(it.getText());
            Window window = this.editActivity.dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // Clears the blur flag so the screen behind the dialog stays sharp.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(attributes);
            // Full width, with the height fitted to the text.
            this.editActivity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.editActivity.dialog.show();
        }
    }
}
