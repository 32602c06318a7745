/*
 * Hides EditActivity's brightness panel on click. GONE also removes the panel's space from the
 * layout, unlike INVISIBLE.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditHideDrawerClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public EditHideDrawerClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        editActivity.brightnessLayout.setVisibility(View.GONE);
    }
}
