/*
 * Loads the image whose Uri sits in a scan fragment's arguments and scales it into the fragment's
 * source frame. It then shows the image and places the crop polygon over it. All state lives in
 * the fragment's public fields: original, sourceFrame, sourceImageView and polygonView. The corner
 * points come from the hosting activity, which must be a ScanActivity. Run it only after the frame
 * has been laid out, because the scale comes from the frame's current width and height.
 */
package scan.resources;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scanlibrary.ScanActivity;
import com.scanlibrary.ScanFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScanImageLoader implements Runnable {
    /**
     * The fragment whose fields this runnable reads and fills.
     */
    public final ScanFragment fragment;

    public ScanImageLoader(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The image Uri is passed in the fragment arguments under the "selectedBitmap" key.
        Uri uri = fragment.getArguments().getParcelable("selectedBitmap");
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(fragment.getActivity().getContentResolver(), uri);
            // The source entry is deleted right after decoding, so the same Uri cannot be loaded
            // again later.
            fragment.getActivity().getContentResolver().delete(uri, null, null);
        } catch (IOException e) {
            // On an IOException only the trace is printed; bitmap stays null, so original becomes
            // null and the layout steps below are skipped.
            e.printStackTrace();
        }
        fragment.original = bitmap;
        if (fragment.original != null) {
            int width = fragment.sourceFrame.getWidth();
            int height = fragment.sourceFrame.getHeight();
            Matrix m = new Matrix();
            // CENTER keeps the aspect ratio. For example, a 2000x1000 image in a 1000x800 frame
            // scales by min(0.5, 0.8) = 0.5.
            m.setRectToRect(new RectF(0, 0, fragment.original.getWidth(), fragment.original.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            // Because of the matrix, the new bitmap takes the scaled size, 1000x500 in that
            // example; the translation part of the matrix does not affect the bitmap's size.
            Bitmap scaledBitmap = Bitmap.createBitmap(fragment.original, 0, 0, fragment.original.getWidth(), fragment.original.getHeight(), m, true);
            fragment.sourceImageView.setImageBitmap(scaledBitmap);
            // setImageBitmap installs a BitmapDrawable, so the cast holds and shownBitmap is the
            // scaled bitmap.
            BitmapDrawable drawable = (BitmapDrawable) fragment.sourceImageView.getDrawable();
            Bitmap shownBitmap = drawable.getBitmap();
            // The activity returns eight floats: the four x values first, then the four y values.
            // Index i pairs with index i + 4 to build each point below.
            float[] rectangle = ((ScanActivity) fragment.getActivity()).getPoints(shownBitmap);
            float x1 = rectangle[0];
            float x2 = rectangle[1];
            float x3 = rectangle[2];
            float x4 = rectangle[3];

            float y1 = rectangle[4];
            float y2 = rectangle[5];
            float y3 = rectangle[6];
            float y4 = rectangle[7];
            ArrayList<PointF> pointFs = new ArrayList<>();
            pointFs.add(new PointF(x1, y1));
            pointFs.add(new PointF(x2, y2));
            pointFs.add(new PointF(x3, y3));
            pointFs.add(new PointF(x4, y4));
            // The points are keyed 0 to 3 in the order that isValidShape and setPoints use.
            Map<Integer, PointF> pointFMap = fragment.polygonView.getOrderedPoints(pointFs);
            // Fall back to the corners of the whole image when the detected shape is rejected
            if (!fragment.polygonView.isValidShape(pointFMap)) {
                // Fallback keys: 0 is top-left, 1 is top-right, 2 is bottom-left and 3 is
                // bottom-right, in shown-bitmap pixels.
                pointFMap = new HashMap<Integer, PointF>();
                pointFMap.put(0, new PointF(0, 0));
                pointFMap.put(1, new PointF(shownBitmap.getWidth(), 0));
                pointFMap.put(2, new PointF(0, shownBitmap.getHeight()));
                pointFMap.put(3, new PointF(shownBitmap.getWidth(), shownBitmap.getHeight()));
            }
            fragment.polygonView.setPoints(pointFMap);
            fragment.polygonView.setVisibility(View.VISIBLE);
            // getDimension returns pixels as a float; the int cast drops the fraction, for example
            // 16.5 becomes 16.
            int padding = (int) fragment.getResources().getDimension(DimenRes.scanPadding);

            // The overlay is larger than the image by padding on every side. For example, a
            // 1000x500 bitmap with 16 px padding gives a 1032x532 view.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(shownBitmap.getWidth() + 2 * padding, shownBitmap.getHeight() + 2 * padding);
            // The overlay is centred like the image, so with the padding offset its edges line up
            // around the image.
            layoutParams.gravity = Gravity.CENTER;
            fragment.polygonView.setLayoutParams(layoutParams);
        }
    }
}
