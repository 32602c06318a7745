/*
 * Stateless click handler that hides the main activity's static settings container;
 * SettingsFragment attaches the single shared instance to its close button.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class HideViewListener implements View.OnClickListener {

    /**
     * One instance can serve any view because the listener keeps no fields.
     */
    public static final HideViewListener INSTANCE = new HideViewListener();

    @Override
    public final void onClick(final View view) {
        SharedPreferences localePreferences = SettingsFragment.localePreferences;
        // The static container is hidden only while it is showing.
        if (MainActivity.settingFrameLayout.getVisibility() == View.VISIBLE) {
            MainActivity.settingFrameLayout.setVisibility(View.GONE);
        }
    }

}
