/*
 * On click, asks MainActivity for storage read, storage write and camera permissions.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public StoragePermissionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Request code 105 marks this as the storage button's request in the activity's permission
        // callback. The gallery button uses 110 and the camera button uses 120.
        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 105);
    }
}
