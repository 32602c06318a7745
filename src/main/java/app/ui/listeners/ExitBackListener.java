/*
 * Click handler that calls Exit_Activity.onBackPressed, so tapping the view acts like pressing the
 * back key on that screen.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;

public class ExitBackListener implements View.OnClickListener {

    public final Exit_Activity activity;

    public ExitBackListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
