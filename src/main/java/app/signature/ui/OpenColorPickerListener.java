/*
 * Shows a ColorPicker preset to the stored colour and writes the choice to both the store and the
 * ink pad only on OK; Cancel changes neither.
 */
package app.signature.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import document.scanner.photo.pdf.converter.signature.ColorPicker;
import document.scanner.photo.pdf.converter.signature.SignatureActivity;

/**
 * Lets the user choose the pen colour on the colour wheel.
 */
public class OpenColorPickerListener implements View.OnClickListener {
    public final SignatureActivity activity;

    public OpenColorPickerListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final ColorPicker picker = new ColorPicker(activity);
        // Needs SettingsStore.instance to exist before the click; the stored colour is black until
        // one is saved.
        picker.setColor(SettingsStore.instance.getPenColor());
        new AlertDialog.Builder(activity).setTitle("Pen color").setView(picker)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving first keeps the choice for later screens, and the pad gets the
                        // same value directly.
                        SettingsStore.instance.setPenColor(picker.getColor());
                        activity.inkView.setColor(picker.getColor());
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
