/*
 * Shows the rating dialog over the settings fragment's activity on click, and throws
 * NullPointerException first if the listener was built without a fragment.
 */
package app.settings;

import android.view.View;

import app.rating.RateDialog;

import java.util.Objects;

public final class ShowDialogListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(final View view) {
        Objects.requireNonNull(settingsFragment);

        new RateDialog(settingsFragment.getActivity(), false).show();
    }

    public ShowDialogListener(SettingsFragment settingsFragment) {
        super();
        this.settingsFragment = settingsFragment;
    }

}
