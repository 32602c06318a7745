/*
 * On click, resets EditActivity's saved slider values in its named preferences: seekc becomes 0
 * and seekb becomes 50.
 */
package app.ui.listeners;

import app.util.CommonUtils;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class SeekResetClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public SeekResetClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.putIntPref(editActivity.context, editActivity.prefName, "seekc", 0);
        CommonUtils.putIntPref(editActivity.context, editActivity.prefName, "seekb", 50);
        // The brightness bar is moved to 50 to match the saved seekb value. If the bar has a
        // change listener, setProgress also calls it with that value.
        editActivity.brightnessBar.setProgress(50);
    }
}
