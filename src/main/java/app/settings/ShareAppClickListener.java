/*
 * Builds a plain-text share of the app's store page from whichever host created the listener. Each
 * constructor sets exactly one of mainActivity and settingsFragment, and onClick takes both the
 * Activity and the drawer step from that choice.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

/**
 * Shares the app's store link as text. From the drawer it closes the drawer first.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // For the fragment, the Activity is looked up at click time rather than stored.
        Activity activity = settingsFragment != null ? settingsFragment.getActivity() : mainActivity;
        if (mainActivity != null) {
            mainActivity.drawerLayout.closeDrawers();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(document.scanner.photo.pdf.converter.R.string.app_name));
        // The link is built from the running package name, so it follows whatever package the app
        // is installed as.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public ShareAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.settingsFragment = null;
    }

    public ShareAppClickListener(SettingsFragment settingsFragment) {
        this.mainActivity = null;
        this.settingsFragment = settingsFragment;
    }
}
