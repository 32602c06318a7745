/*
 * Switches EditActivity into the highlight step. It collapses the tool panels, leaves the
 * watermark panel and done button showing, and then opens HighlightActivity for a result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.activity.HighlightActivity;

public final class EditHighlightClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public EditHighlightClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        editActivity.rotateLayout.setVisibility(View.GONE);
        editActivity.ocrLayout.setVisibility(View.GONE);
        editActivity.opacityLayout.setVisibility(View.GONE);
        editActivity.contrastLayout.setVisibility(View.GONE);
        editActivity.resetLayout.setVisibility(View.GONE);
        editActivity.signLayout.setVisibility(View.GONE);
        // The watermark panel is the only tool panel this click leaves visible.
        editActivity.watermarkLayout.setVisibility(View.VISIBLE);
        editActivity.highlightLayout.setVisibility(View.GONE);
        editActivity.shadeLayout.setVisibility(View.GONE);
        editActivity.brightnessLayout.setVisibility(View.GONE);
        editActivity.highlightTopLayout.setVisibility(View.GONE);
        editActivity.highlightBar.setVisibility(View.GONE);
        editActivity.doneButton.setVisibility(View.VISIBLE);
        // The panels are set before the new activity starts, so EditActivity shows this state when
        // the user returns. The result comes back to its onActivityResult tagged 122.
        editActivity.startActivityForResult(new Intent(editActivity, HighlightActivity.class), 122);

    }
}
