/* Replacement for the Matisse image picker (not served here): lists the device images from MediaStore, lets the user tick up to maxSelectable, returns their paths. */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;

/** The albums (MediaStore buckets) of the device's images, "All" first. */
public class AlbumCollection {
    private int currentSelection;

    /**
     * Never set in this stub, so always 0; Matisse's restores the selection from saved state.
     */
    public int getCurrentSelection() {
        return currentSelection;
    }

    public Cursor load(Context context) {
        Map<String, String> names = new LinkedHashMap<>();
        Cursor images = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name"}, null, null, null);
        if (images != null) {
            while (images.moveToNext()) {
                String id = images.getString(0);
                names.put(id, images.getString(1));
            }
            images.close();
        }
        MatrixCursor albums = new MatrixCursor(new String[]{"bucket_id", "bucket_display_name"});
        albums.addRow(new Object[]{Album.ALBUM_ID_ALL, "All"});
        for (String id : names.keySet()) {
            albums.addRow(new Object[]{id, names.get(id)});
        }
        return albums;
    }
}
