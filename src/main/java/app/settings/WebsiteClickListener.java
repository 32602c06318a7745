/*
 * Opens a fixed policy page in an app that handles ACTION_VIEW for web links, starting it from the
 * settings fragment with request code 15.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class WebsiteClickListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(final View view) {
        Objects.requireNonNull(settingsFragment);

        // Any exception, such as ActivityNotFoundException when no app can view the link, is
        // printed and the click then does nothing.
        try {
            final Uri uri = Uri.parse("https://policy.example/home");
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            settingsFragment.startActivityForResult(intent, 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WebsiteClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

}
