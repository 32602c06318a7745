/*
 * Stateless static helpers shared by the screens. rotateByExif reads the orientation tag from the
 * image stream and hands it to rotateBitmap, which builds a Matrix and draws a new bitmap through
 * it. loadNativeAd puts an inflated UnifiedNativeAdView into the frame when an ad arrives and
 * gives the placeholder to AdHideListener.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.rating.AdHideListener;
import document.scanner.photo.pdf.converter.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers shared by the screens: toasts, int preferences, EXIF rotation and the bottom
 * native ad.
 */
public class CommonUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void putIntPref(Context context, String prefsName, String key, int value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when the key was never stored, so a stored 0 reads the same as an unset key.
     */
    public static int getIntPref(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Turns the bitmap upright for its EXIF orientation tag; upright or unknown tags return it as
     * it is.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Each case undoes how the image was stored: ROTATE_90 means the stored pixels must turn
        // 90 degrees clockwise to look upright.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Turning 180 and then mirroring horizontally amounts to a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // A 90 degree turn followed by a mirror reflects the image across its main
                // diagonal; the -90 variant below reflects it across the other diagonal.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                // NORMAL, UNDEFINED and any unknown value return the input bitmap itself, with no
                // copy made.
                return bitmap;
        }
        // The filter flag smooths the resampled pixels; in a 90 degree case, a 4000x3000 input
        // comes out 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The same as rotateBitmap, with the orientation read from the image the Uri names. */
    public static Bitmap rotateByExif(Context context, Bitmap bitmap, Uri uri) throws IOException {
        // Try-with-resources closes the stream once the tag is read; failing to open or parse it
        // propagates as IOException.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ExifInterface exif = new ExifInterface(in);
            // A missing tag defaults to NORMAL, which leaves the bitmap as it is.
            return rotateBitmap(bitmap, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        }
    }

    /**
     * Loads a native ad into the frame; the placeholder text goes once the load ends either way.
     * A null unit id takes the app's native ad unit.
     */
    public static void loadNativeAd(final Activity activity, String adUnitId, final FrameLayout frame, TextView placeholder) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId != null ? adUnitId : activity.getString(R.string.nativead));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Inflated with no parent because the frame is emptied and takes it as its only
                // child right after.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.new_native, null);
                adView.setNativeAd(ad);
                frame.removeAllViews();
                frame.addView(adView);
                frame.setVisibility(View.VISIBLE);
            }
        });
        // The load starts only here, after both listeners are attached.
        builder.withAdListener(new AdHideListener(placeholder)).build().loadAd(new AdRequest.Builder().build());
    }
}
