/*
 * Runnable that loads the image to crop. It reads a path saved under "IMAGE" in the
 * "preferenceName" preferences and decodes that file as ARGB_8888. The result is rotated with
 * CommonUtils.rotateByExif using ShareState.capturedImageUri, stored as the activity's
 * originalBitmap, and handed to loadPreview.
 */
package app.ui.listeners;

import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.rating.ShareState;

import document.scanner.photo.pdf.converter.activity.CroperActivity;
import document.scanner.photo.pdf.converter.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class PreviewLoader implements Runnable {
  public final CroperActivity activity;


    @Override
  public final void run() {
    Objects.requireNonNull(activity);
    try {
      Bitmap bitmap = (Bitmap)null;
      Context context = activity.context;
      String currentImagePath = MainActivity.capturedImagePath;
      // When the key is missing, the fallback "defaultValue" is used as the path; opening it fails
      // and the inner catch leaves bitmap null.
      String imagePath = activity.getSharedPreferences("preferenceName", Context.MODE_PRIVATE).getString("IMAGE", "defaultValue");
      try {
        {
          InputStream openInputStream = new FileInputStream(new File(imagePath));
          BitmapFactory.Options options = new BitmapFactory.Options();
          // ARGB_8888 takes four bytes per pixel with alpha, so a 4000 by 3000 photo needs about
          // 48 MB.
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;

          bitmap = BitmapFactory.decodeStream(openInputStream, (Rect)null, options);
          openInputStream.close();

        }
      }catch (Exception e) {
        e.printStackTrace();
      }
      // This runs even when opening or decoding failed, in which case bitmap is null.
      activity.originalBitmap = CommonUtils.rotateByExif(context, bitmap, ShareState.capturedImageUri);
      activity.loadPreview(activity.originalBitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public PreviewLoader(CroperActivity activity) { this.activity = activity; }
}
