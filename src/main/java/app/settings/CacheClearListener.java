/*
 * Empties the hosting activity's internal cache directory on click, shows a short confirmation
 * toast, then asks the settings fragment to recompute and redisplay its cache size.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class CacheClearListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(final View view) {
        final SettingsFragment settingsFragment = this.settingsFragment;
        Context activity = settingsFragment.getActivity();
        try {
            File dir = activity.getCacheDir();
            // The toast appears only when a cache directory exists and was passed to
            // deleteDirectory; a missing directory is silent.
            if (dir != null && dir.isDirectory()) {
                SettingsFragment.deleteDirectory(dir);
                Toast.makeText(activity, "Cache Cleared", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exception) {
            // failures while clearing are ignored
        }
        // Runs even after an exception while deleting, so the shown size reflects whatever files
        // actually remain.
        settingsFragment.updateCacheSize();
    }

    public CacheClearListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

}
