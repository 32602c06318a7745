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

    public int getCurrentSelection() {
        return currentSelection;
    }

    public Cursor load(Context context) {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        Cursor images = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name"}, null, null, null);
        if (images != null) {
            while (images.moveToNext()) {
                String id = images.getString(0);
                names.put(id, images.getString(1));
                counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
                total++;
            }
            images.close();
        }
        MatrixCursor albums = new MatrixCursor(new String[]{"bucket_id", "bucket_display_name", "count"});
        albums.addRow(new Object[]{Album.ALBUM_ID_ALL, "All", total});
        for (String id : names.keySet()) {
            albums.addRow(new Object[]{id, names.get(id), counts.get(id)});
        }
        return albums;
    }
}
