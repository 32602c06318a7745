/*
 * Reports the result of choosing an image: the chosen Uri on success, or the Uri that failed.
 */
package scan.resources;

import android.net.Uri;

public interface ImageUriCallback {

    void onUriSelected(Uri imageUri);
    void onUriFailed(Uri imageUri);
}
