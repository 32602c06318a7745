/*
 * On click, calls setBrushMode(false) on EditActivity, hides the highlight top bar and highlight
 * bar, and shows the done button.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditResetClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public EditResetClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        editActivity.setBrushMode(false);
        editActivity.highlightTopLayout.setVisibility(View.GONE);
        editActivity.highlightBar.setVisibility(View.GONE);
        editActivity.doneButton.setVisibility(View.VISIBLE);
    }
}
