package app.ui.listeners;

import android.view.View;

import app.rating.RateDialog;
import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShowDialogClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Calls drawerLayout.closeDrawers(), then builds and shows a new RateDialog on every click.
     */
    @Override
    public final void onClick(View it) {
        mainActivity.drawerLayout.closeDrawers();
        new RateDialog(mainActivity, false).show();
    }
}
