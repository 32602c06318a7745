/* Replacement for the Matisse image picker (not served here): lists the device images from MediaStore, lets the user tick up to maxSelectable, returns their paths. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, String path);
}
