/*
 * Drives the path from capture to crop under Robolectric with native graphics, so bitmaps, JPEG
 * encoding and pixel reads all run for real. The first test takes MainActivity from the start
 * button, through the permission result, to a camera intent. It then plays the camera's part by
 * writing a JPEG to the path the activity stored, and expects the crop screen to open next. The
 * second test opens CroperActivity on such a file and checks three things: the detected outline,
 * the flattened page handed to the editor, and the error for an empty outline. EditTest also uses
 * photo and jpeg.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;

import app.rating.ResultHolder;
import app.rating.ShareState;
import document.scanner.photo.pdf.converter.activity.CroperActivity;
import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    @Before
    public void clean() {
        TestFiles.clean();
    }

    /** A light page, corners (60,40) (340,60) (50,260) (330,250), on a dark 400x300 table. */
    static Bitmap photo() {
        // The page is colour (235,235,230) on a (40,40,40) background. Its top and bottom edges
        // are each about 280 long, and its left edge, from (60,40) to (50,260), is about 220.2.
        // This gives the 280 by 220 that the crop test expects within 6.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Path page = new Path();
        page.moveTo(60, 40);
        page.lineTo(340, 60);
        page.lineTo(330, 250);
        page.lineTo(50, 260);
        page.close();
        Paint paint = new Paint();
        paint.setColor(Color.rgb(235, 235, 230));
        canvas.drawPath(page, paint);
        return bitmap;
    }

    static File jpeg(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Both axes must be within tolerance, and the bound is inclusive. With tolerance 6, a corner
     * at (66,40) counts as near (60,40), but one at (67,40) does not.
     */
    static boolean near(PointF p, float x, float y, float tolerance) {
        return Math.abs(p.x - x) <= tolerance && Math.abs(p.y - y) <= tolerance;
    }

    /**
     * Integer mean of the three channels, with alpha ignored. The page colour gives
     * (235+235+230)/3 = 233; the background gives 40.
     */
    static int luma(int c) {
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    @Test
    public void cameraButtonAsksPermissionsThenCapturesIntoAProviderUriAndOpensCrop() throws Exception {
        TestFiles.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_lay).performClick();
        assertEquals(120, shadowOf(main).getLastRequestedPermission().requestCode);
        // Drains anything already started, so the null check after the partial denial sees only
        // what that result started.
        shadowOf(main).getNextStartedActivity();
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. With the third permission refused,
        // nothing may start; with all three granted, the camera intent must go out for result with
        // request code 1 and a content URI as its output.
        main.onRequestPermissionsResult(120, TestFiles.STORAGE, new int[]{0, 0, -1});
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(120, TestFiles.STORAGE, new int[]{0, 0, 0});
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        assertEquals("document.scanner.photo.pdf.converter.provider", output.getAuthority());

        // MainActivity records the capture's target path under IMAGE in preferenceName. Writing
        // the photo there and then delivering RESULT_OK plays the camera's part, and the crop
        // screen must be the next activity.
        String path = main.getSharedPreferences("preferenceName", 0).getString("IMAGE", null);
        jpeg(photo(), new File(path));
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(CroperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropShowsTheOutlineAndDoneOpensTheEditorWithTheFlatPage() throws Exception {
        File file = jpeg(photo(), new File(TestFiles.appFolder(), "shot.jpg"));
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // As MainActivity leaves them after the camera returns.
        app.getSharedPreferences("preferenceName", 0).edit().putString("IMAGE", file.getPath()).commit();
        ShareState.capturedImageUri = Uri.fromFile(file);
        CroperActivity crop = Robolectric.buildActivity(CroperActivity.class).setup().get();
        TestFiles.waitFor(() -> crop.polygonView.getPoints().size() == 4);
        Map<Integer, PointF> corners = crop.polygonView.getPoints();
        assertTrue(crop.polygonView.isValidShape(corners));
        // Corners are in the coordinates of the displayed drawable, which may be a scaled copy of
        // the 400-wide photo. For example, with a 200-wide drawable the scale is 0.5, so corner 0
        // is expected near (30,20), within 6 on each axis.
        float scale = crop.sourceImage.getDrawable().getIntrinsicWidth() / 400f;
        assertTrue(near(corners.get(0), 60 * scale, 40 * scale, 6));
        assertTrue(near(corners.get(3), 330 * scale, 250 * scale, 6));

        crop.findViewById(R.id.ivoption).performClick();
        TestFiles.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent edit = shadowOf(crop).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // the outlined page, warped flat at the photo's own scale
        assertTrue(Math.abs(crop.croppedBitmap.getWidth() - 280) <= 6 && Math.abs(crop.croppedBitmap.getHeight() - 220) <= 6);
        assertNotNull(ResultHolder.bitmap);
        assertTrue(luma(ResultHolder.bitmap.getPixel(ResultHolder.bitmap.getWidth() / 2, ResultHolder.bitmap.getHeight() / 2)) > 200);

        // An empty point map makes Done fail, and option, called here directly with a null view,
        // must report this with the Error On Done toast.
        crop.polygonView.setPoints(new java.util.HashMap<>());
        crop.option(null);
        assertEquals("Error On Done", ShadowToast.getTextOfLatestToast());
    }
}
