/*
 * Static holder for one Bitmap that any class can read or replace. It starts null.
 */
package app.rating;

import android.graphics.Bitmap;

public class ResultHolder {
    public static Bitmap bitmap;
}
