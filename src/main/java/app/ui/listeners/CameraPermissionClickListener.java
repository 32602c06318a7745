/*
 * On click, asks MainActivity for storage read, storage write and camera permissions.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public CameraPermissionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Request code 120 tells the activity's permission result callback that the answer came
        // from this button. The gallery button uses 110 and the storage button uses 105 for the
        // same three permissions.
        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 120);
    }
}
