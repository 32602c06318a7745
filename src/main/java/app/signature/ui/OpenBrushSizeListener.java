/*
 * Opens a single-choice dialog of the screen's sizeLabels and applies the picked index to the ink
 * pad. The index is kept in a static field of SignatureActivity, so later dialogs preselect it,
 * while the widths are derived from the screen's base stroke widths.
 */
package app.signature.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import document.scanner.photo.pdf.converter.signature.SignatureActivity;

/**
 * Lets the user choose the pen width, 1X to 5X of the default stroke.
 */
public class OpenBrushSizeListener implements View.OnClickListener {
    public final SignatureActivity activity;

    public OpenBrushSizeListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle("Pen size")
                .setSingleChoiceItems(activity.sizeLabels, SignatureActivity.selectedSizeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SignatureActivity.selectedSizeIndex = which;
                        // Item which gives a factor of which + 1: the third item (2) triples both
                        // bounds, so bases of 2 and 6 become 6 and 18.
                        activity.currentMinWidth = activity.minStrokeWidth * (which + 1);
                        activity.currentMaxWidth = activity.maxStrokeWidth * (which + 1);
                        activity.inkView.setMinStrokeWidth(activity.currentMinWidth);
                        activity.inkView.setMaxStrokeWidth(activity.currentMaxWidth);
                        dialog.dismiss();
                    }
                }).show();
    }
}
