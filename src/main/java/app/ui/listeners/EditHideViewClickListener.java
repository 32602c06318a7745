/*
 * Hides EditActivity's shade panel on click. GONE takes it out of layout, so the neighbouring
 * views close the gap.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditHideViewClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public EditHideViewClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        editActivity.shadeLayout.setVisibility(View.GONE);
    }
}
