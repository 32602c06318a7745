/*
 * On click, asks MainActivity for storage read, storage write and camera permissions.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class GalleryPermissionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public GalleryPermissionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Request code 110 marks this as the gallery button's request when the result reaches the
        // activity's permission callback. The camera button uses 120 and the storage button uses
        // 105.
        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 110);
    }
}
