/*
 * Opens the feedback screen on click by starting FeedbackActivity with an explicit intent from the
 * settings fragment that owns this listener.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.FeedbackActivity;

import java.util.Objects;

public final class FeedbackOpenListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(final View view) {
        // Throws NullPointerException if the listener was built without a fragment, before any
        // intent is created.
        Objects.requireNonNull(settingsFragment);

        final Intent intent = new Intent(settingsFragment.getContext(), FeedbackActivity.class);
        settingsFragment.startActivity(intent);
    }

    public FeedbackOpenListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

}
