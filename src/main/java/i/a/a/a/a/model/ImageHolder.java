/*
 * Static holder of one bitmap and one path shared across the process; both are null until
 * assigned, and any code can replace them.
 */
package i.a.a.a.a.model;

import android.graphics.Bitmap;

public class ImageHolder {
    public static Bitmap currentBitmap;
    public static String currentPath;


}
