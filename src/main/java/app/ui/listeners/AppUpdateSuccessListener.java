/*
 * Checks the AppUpdateInfo returned by the update lookup task. Only an UPDATE_AVAILABLE result
 * goes on: it builds AppUpdateOptions from a fixed type and deletion flag, then passes those
 * options to isUpdateTypeAllowed on the same info object.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Acts only when updateAvailability() is UPDATE_AVAILABLE, with update type 1 and allowAssetPackDeletion false.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * The listener keeps no state, so this one shared instance can be registered on any number of
     * tasks.
     */
    public static final AppUpdateSuccessListener INSTANCE = new AppUpdateSuccessListener();

    @Override
    public final void onSuccess(AppUpdateInfo it) {
        if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Integer appUpdateType = 1;
            Boolean allowAssetPackDeletion = Boolean.FALSE;
            String missing = "";
            // Each null property adds its name with a leading space, so if both were null, missing
            // would be " appUpdateType allowAssetPackDeletion".
            if (appUpdateType == null) {
                missing = "".concat(" appUpdateType");
            }

            if (allowAssetPackDeletion == null) {
                missing = String.valueOf(missing).concat(" allowAssetPackDeletion");
            }

            // A non-empty missing string means a required property was null, and the exception
            // message puts "Missing required properties:" before the collected names.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing)
                        : new String("Missing required properties:"));
            } else {
                // options.appUpdateType() picks the branch. 0 and 1 each have their own path, and any other
                // value does nothing.
                AppUpdateOptions options = AppUpdateOptions.newBuilder(appUpdateType).setAllowAssetPackDeletion(allowAssetPackDeletion).build();
                if (options.appUpdateType() == 0) {
                    it.isUpdateTypeAllowed(options);
                } else if (options.appUpdateType() == 1) {
                    it.isUpdateTypeAllowed(options);
                }

            }
        }
    }
}
