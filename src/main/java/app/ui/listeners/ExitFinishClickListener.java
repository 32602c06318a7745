/*
 * Closes the app's visible screens from the exit screen.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;

public class ExitFinishClickListener implements View.OnClickListener {
    public final Exit_Activity exitActivity;

    public ExitFinishClickListener(Exit_Activity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // finishAffinity finishes Exit_Activity together with every activity below it in the task
        // that shares its affinity.
        exitActivity.finishAffinity();
    }
}
