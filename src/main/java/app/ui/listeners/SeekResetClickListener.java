package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class SeekResetClickListener implements View.OnClickListener {
    public final EditActivity editActivity;

    public SeekResetClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        g.h.b.c.c0.c.z1(editActivity.context, editActivity.prefName, "seekc", 0);
        g.h.b.c.c0.c.z1(editActivity.context, editActivity.prefName, "seekb", 50);
        // Only the brightness bar moves, to 50, the same value passed with "seekb".
        editActivity.brightnessBar.setProgress(50);
    }
}
