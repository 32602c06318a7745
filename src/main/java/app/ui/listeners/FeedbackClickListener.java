/*
 * A drawer menu entry that opens the feedback screen from MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.FeedbackActivity;
import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public FeedbackClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Calls drawerLayout.closeDrawers() before starting FeedbackActivity on top of MainActivity.
     */
    @Override
    public final void onClick(View it) {
        mainActivity.drawerLayout.closeDrawers();
        // The drawers are closed first, so when Back returns to MainActivity from the new screen
        // in the same task, the drawer is already shut.
        mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
    }
}
