/*
 * Opens the signature tool. It hides every other tool panel plus the highlight top bar and slider,
 * shows the sign panel and the done button, and then starts SignatureActivity for a result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.signature.SignatureActivity;

public final class EditSignatureListener implements View.OnClickListener {

    public final EditActivity activity;

    public EditSignatureListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.rotateLayout.setVisibility(View.GONE);
        activity.ocrLayout.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.GONE);
        activity.contrastLayout.setVisibility(View.GONE);
        activity.resetLayout.setVisibility(View.GONE);
        activity.signLayout.setVisibility(View.VISIBLE);
        activity.watermarkLayout.setVisibility(View.GONE);
        activity.highlightLayout.setVisibility(View.GONE);
        activity.shadeLayout.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        // Unlike the highlight switch, this also hides the highlight top bar and its slider, so no
        // highlight controls stay on screen while signing.
        activity.highlightTopLayout.setVisibility(View.GONE);
        activity.highlightBar.setVisibility(View.GONE);
        activity.doneButton.setVisibility(View.VISIBLE);
        // Request code 125 tags the result that SignatureActivity returns, so the activity's
        // result callback can match it to this launch.
        activity.startActivityForResult(new Intent(activity, SignatureActivity.class), 125);
    }
}
