/*
 * Lets the user adjust a four-corner crop polygon over a document image and then produces a
 * perspective-cropped bitmap. onCreate shows a loading dialog and posts a PreviewLoader onto the
 * source frame. loadPreview fits the bitmap to that frame, detects corners through the scan
 * library and places the polygon view over the image. option starts CropTask, whose result comes
 * back through onUriSelected, which stores a frame-fitted copy in ResultHolder and opens
 * EditActivity. originalBitmap, croppedBitmap, sourceImage and the frame size are the state these
 * steps share.
 */
package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.scanlibrary.ScanActivity;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.ScanExtra.DocScannerPolygonView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.rating.ResultHolder;
import app.ui.listeners.PreviewLoader;
import app.util.CommonUtils;
import scan.resources.ImageUriCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CroperActivity extends AppCompatActivity implements ImageUriCallback {
    /**
     * Set to this activity in onCreate; CropTask reports completion through it.
     */
    public ImageUriCallback callback;
    public Context context;
    public Bitmap croppedBitmap;
    public Bitmap originalBitmap;
    public DocScannerPolygonView polygonView;
    public ProgressDialog progressDialog;
    /**
     * Used only as a helper object for getPoints and getScannedBitmap; this class never starts it
     * as an activity.
     */
    public ScanActivity scanner;
    public FrameLayout sourceFrame;
    public ImageView sourceImage;

    /**
     * Runs the perspective crop off the main thread while a non-cancelable dialog blocks input.
     * Expects the points keyed 0 to 3, in the order the polygon view supplies them.
     */
    public class CropTask extends AsyncTask<Void, Void, Bitmap> {
        public ProgressDialog progressDialog;
        public Map<Integer, PointF> points;

        public CropTask(Map<Integer, PointF> map) {
            this.points = map;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap originalBitmap = CroperActivity.this.originalBitmap;
            Map<Integer, PointF> cropPoints = this.points;
            // Scale the polygon points from view coordinates to bitmap coordinates
            float width = ((float) originalBitmap.getWidth()) / ((float) CroperActivity.this.sourceImage.getWidth());
            float height = ((float) originalBitmap.getHeight()) / ((float) CroperActivity.this.sourceImage.getHeight());
            // The eight scaled coordinates go in as four x,y pairs taken from keys 0, 1, 2 and 3
            // in that order.
            Bitmap scannedBitmap = Bitmap.createBitmap(CroperActivity.this.scanner.getScannedBitmap(originalBitmap, cropPoints.get(0).x * width, cropPoints.get(0).y * height, cropPoints.get(1).x * width, cropPoints.get(1).y * height, cropPoints.get(2).x * width, cropPoints.get(2).y * height, cropPoints.get(3).x * width, cropPoints.get(3).y * height));
            // A second copy is kept on the activity for onUriSelected, which rescales it for the
            // next screen.
            CroperActivity.this.croppedBitmap = Bitmap.createBitmap(scannedBitmap);
            return scannedBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                this.progressDialog.dismiss();
                // Completion is routed through the callback interface, which is this activity.
                CroperActivity.this.callback.onUriSelected(null);
            } catch (Exception e) {
                CommonUtils.showToast(CroperActivity.this.getApplicationContext(), "Error On post" + e.toString());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(CroperActivity.this);
            this.progressDialog.setMessage("Processing");
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
        }
    }

    @SuppressLint({"WrongConstant"})
    public void loadPreview(Bitmap bitmap) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        RequestBuilder<Bitmap> request = requestBuilder.load(scaleBitmap(bitmap, this.sourceFrame.getWidth(), this.sourceFrame.getHeight()));
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                CroperActivity.this.sourceImage.setImageBitmap(bitmap);
                DocScannerPolygonView polygon = CroperActivity.this.polygonView;
                // The array holds the four x values followed by the four y values, which are
                // paired up below into corner points.
                float[] points = CroperActivity.this.scanner.getPoints(bitmap);
                float x1 = points[0];
                float x2 = points[1];
                float x3 = points[2];
                float x4 = points[3];
                float y1 = points[4];
                float y2 = points[5];
                float y3 = points[6];
                float y4 = points[7];
                ArrayList<PointF> corners = new ArrayList<>();
                corners.add(new PointF(x1, y1));
                corners.add(new PointF(x2, y2));
                corners.add(new PointF(x3, y3));
                corners.add(new PointF(x4, y4));
                Map<Integer, PointF> orderedPoints = CroperActivity.this.polygonView.getOrderedPoints(corners);
                // Fall back to the full image corners when the detected shape is not valid
                if (!CroperActivity.this.polygonView.isValidShape(orderedPoints)) {
                    orderedPoints = new HashMap<>();
                    // Fallback keys: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, so
                    // for a 1000 by 500 bitmap point 3 is (1000, 500).
                    orderedPoints.put(0, new PointF(0.0f, 0.0f));
                    orderedPoints.put(1, new PointF((float) bitmap.getWidth(), 0.0f));
                    orderedPoints.put(2, new PointF(0.0f, (float) bitmap.getHeight()));
                    orderedPoints.put(3, new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
                }
                polygon.setPoints(orderedPoints);
                CroperActivity.this.polygonView.setVisibility(View.VISIBLE);
                // Padding is added on both sides, so with a 20 px scanPadding a 1000 by 500 bitmap
                // gets a 1040 by 540 polygon view.
                int dimension = ((int) CroperActivity.this.getResources().getDimension(R.dimen.scanPadding)) * 2;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth() + dimension, dimension + bitmap.getHeight());
                // Centred, aligning the polygon with the centred image.
                layoutParams.gravity = Gravity.CENTER;
                CroperActivity.this.polygonView.setLayoutParams(layoutParams);
            }
        };
        Objects.requireNonNull(request);
        request.into(target);
        // Dismisses the loading dialog from onCreate as soon as the request is issued, not when
        // onResourceReady runs.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialAdHelper.showAd();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan__camera);
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // Together these flags let setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));
        this.context = this;
        this.callback = this;
        this.scanner = new ScanActivity();
        Button button = (Button) findViewById(R.id.ivoption);
        this.sourceImage = (ImageView) findViewById(R.id.sourceiv);
        this.polygonView = (DocScannerPolygonView) findViewById(R.id.polygonView);
        this.sourceFrame = (FrameLayout) findViewById(R.id.sourceFrame);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.top_bar);
        ImageView imageView = (ImageView) findViewById(R.id.back);
        // Stays on screen until loadPreview dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        // post defers PreviewLoader until after the frame's layout pass, so the frame's measured
        // width and height are available when it runs.
        this.sourceFrame.post(new PreviewLoader(this));
        // An empty builder installs a VM policy with no checks enabled, replacing any earlier one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (sdkInt >= 24) {
            // Allow file:// URIs to be passed to other apps
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a View as a layout click handler does; cropping starts only when the polygon holds
     * exactly four points, otherwise a toast is shown.
     */
    public void option(View view) {
        Map<Integer, PointF> points = this.polygonView.getPoints();
        if (points.size() == 4) {
            new CropTask(points).execute(new Void[0]);
        } else {
            CommonUtils.showToast(this, "Error On Done");
        }
    }

    /**
     * Keeps the aspect ratio and fits inside the target box, because ScaleToFit.CENTER uses the
     * smaller of the two ratios. A 2000 by 1000 bitmap with a 1000 by 1000 target scales by 0.5 to
     * 1000 by 500; the centring offset does not change the output size.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) targetWidth, (float) targetHeight), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onUriSelected(Uri uri) {
        // The uri argument is ignored, and CropTask passes null. The cropped copy is fitted to the
        // frame and handed over through the static ResultHolder field rather than the Intent;
        // finishing afterwards means back does not return to this crop screen.
        ResultHolder.bitmap = scaleBitmap(Bitmap.createBitmap(this.croppedBitmap), this.sourceFrame.getWidth(), this.sourceFrame.getHeight());
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }

    @Override
    public void onUriFailed(Uri uri) {
    }
}
