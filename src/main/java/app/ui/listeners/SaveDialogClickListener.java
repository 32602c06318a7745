/*
 * Opens the save dialog on the photo arrange screen. It inflates the savedailog layout into an
 * AlertDialog with a transparent window and shows it unless the activity is finishing. It then
 * wires the portrait, landscape and save controls to their listeners. Each tap builds a new
 * dialog, plus new listeners that hold that dialog's views.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

public final class SaveDialogClickListener implements View.OnClickListener {
  public final PhotoArrangeActivity activity;

  @Override
  public final void onClick(View view) {
    View dialogView = activity.getLayoutInflater().inflate(R.layout.savedailog, (ViewGroup) null);
    ImageView landscapeView = (ImageView)dialogView.findViewById(R.id.lanscap);
    final ImageView portraitView = (ImageView)dialogView.findViewById(R.id.portrate);
    final EditText nameField = (EditText)dialogView.findViewById(R.id.et_name);
    TextView saveButton = (TextView)dialogView.findViewById(R.id.save_btn);
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
    dialogBuilder.setView(dialogView);
    dialogBuilder.setCancelable(true);
    final AlertDialog dialog = dialogBuilder.create();
    // The transparent window lets the inflated layout draw its own background instead of the
    // default dialog frame.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Skipped while the activity is finishing; the listeners below are still attached to the
    // unshown dialog.
    if(!activity.isFinishing())
      dialog.show();

    portraitView.setOnClickListener(new OrientationClickListener(activity, portraitView, landscapeView));
    // The landscape listener takes the landscape icon first and the portrait icon second, matching
    // its constructor order.
    landscapeView.setOnClickListener(new LandscapeClickListener(activity, landscapeView, portraitView));
    // The save listener gets the dialog so it can dismiss it once a save starts.
    saveButton.setOnClickListener(new CreatePdfClickListener(activity, nameField, dialog));
  }

  public SaveDialogClickListener(PhotoArrangeActivity activity) { this.activity = activity; }
}
