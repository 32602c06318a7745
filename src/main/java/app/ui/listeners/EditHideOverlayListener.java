/*
 * Switches the edit screen to the highlight tool. It hides the other tool panels, shows
 * highlightLayout and turns brush mode on so touches on the canvas draw.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditHideOverlayListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditHideOverlayListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.rotateLayout.setVisibility(View.GONE);
        activity.ocrLayout.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.GONE);
        activity.contrastLayout.setVisibility(View.GONE);
        activity.resetLayout.setVisibility(View.GONE);
        activity.signLayout.setVisibility(View.GONE);
        activity.watermarkLayout.setVisibility(View.GONE);
        // highlightLayout is the only panel made visible; the rest are set GONE so they take no
        // layout space.
        activity.highlightLayout.setVisibility(View.VISIBLE);
        activity.shadeLayout.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        activity.setBrushMode(true);
    }
}
