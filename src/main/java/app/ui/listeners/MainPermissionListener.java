/*
 * Asks the system for read storage, write storage and camera permissions in one request when the
 * view is tapped.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class MainPermissionListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 100 is what the activity's permission-result callback receives, so it can
        // match the answer to this request.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 100);
    }
}
