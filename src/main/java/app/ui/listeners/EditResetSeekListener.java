/*
 * Resets the stored contrast and brightness values under the activity's preference file and moves
 * the contrast bar back to 0.
 */
package app.ui.listeners;

import app.util.CommonUtils;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditResetSeekListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditResetSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Keys seekc and seekb are stored as 0 and 50.
        CommonUtils.putIntPref(activity.context, activity.prefName, "seekc", 0);
        CommonUtils.putIntPref(activity.context, activity.prefName, "seekb", 50);
        activity.contrastBar.setProgress(0);
    }
}
