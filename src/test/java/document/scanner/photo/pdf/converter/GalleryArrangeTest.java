/*
 * Drives the gallery flow of the scanner app under Robolectric. It starts at the main screen's
 * permission request and single-or-many chooser, goes through the picker, and ends at the arrange
 * screen, which reorders images by drag and writes them into one PDF. A fake media provider serves
 * JPEGs that image() writes into the app folder, so the real picker activity can list and return
 * them. Each test starts from TestFiles.clean() and grants storage itself. Results are checked
 * through started intents, toasts, dialogs and the saved PDF read back with PDFBox.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.zhihu.matisse.ui.MatisseActivity;
import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryArrangeTest {
    /**
     * Runs before each test so files saved by one test, such as album.pdf, cannot satisfy or break
     * the next one's checks.
     */
    @Before
    public void clean() {
        TestFiles.clean();
    }

    /** The device's media store, holding the given image files in one album. */
    public static class Media extends ContentProvider {
        /**
         * Set by a test before the provider is created and read on every query; an empty array
         * yields an empty cursor.
         */
        static String[] paths = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Builds the cursor from the caller's projection, so columns come back in exactly the
            // order the picker asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Fills DATA with the file path, bucket_id with "7" and every other column
                    // with "Camera", so all rows share one bucket and show as a single album.
                    row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? path : projection[i].equals("bucket_id") ? "7" : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A solid w x h JPEG. */
    static String image(String name, int w, int h) throws Exception {
        // Every pixel gets the same opaque color, so the image differs between calls only in w and
        // h; tests use w to tell images apart after reordering.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        return CaptureTest.jpeg(bitmap, new File(TestFiles.appFolder(), name)).getPath();
    }

    @Test
    public void galleryAsksPermissionsThenPicksOneForEditOrTicksManyForArrange() throws Exception {
        TestFiles.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Gallry).performClick();
        // The Gallry button must ask for storage before anything opens; 110 is the request code
        // fed back on the next line.
        assertEquals(110, shadowOf(main).getLastRequestedPermission().requestCode);
        // Three zeros report all three STORAGE permissions as granted, which is what opens the
        // single-or-many chooser.
        main.onRequestPermissionsResult(110, TestFiles.STORAGE, new int[]{0, 0, 0});
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.single).performClick();
        assertFalse(choose.isShowing());
        org.robolectric.shadows.ShadowActivity.IntentForResult single = shadowOf(main).getNextStartedActivityForResult();
        // Other activities may be started for result before the picker, so this skips queued
        // intents until one targets MatisseActivity; an intent with no component counts as a
        // mismatch.
        while (!MatisseActivity.class.getName().equals(single.intent.getComponent() == null ? null : single.intent.getComponent().getClassName())) {
            single = shadowOf(main).getNextStartedActivityForResult();
        }
        assertEquals(123, single.requestCode);
        ArrayList<String> one = new ArrayList<>(Arrays.asList("/sdcard/a.jpg"));
        // Hands back the picker's result shape, a list under extra_result_selection_path, as if
        // one image was chosen.
        shadowOf(main).receiveResult(single.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", one));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("single", edit.getStringExtra("key"));
        // EditActivity receives the chosen paths under a null key, alongside key "single".
        assertEquals(one, edit.getStringArrayListExtra(null));

        // many: the picker the app starts lists the device's images; tick two and apply
        Media.paths = new String[]{image("p1.jpg", 40, 40), image("p2.jpg", 40, 40), image("p3.jpg", 40, 40)};
        // Registers the fake provider under the media authority so the real picker's queries are
        // answered with the three JPEGs above.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        // Sends the granted result again to reopen the chooser, since the first one closed on the
        // single pick.
        main.onRequestPermissionsResult(110, TestFiles.STORAGE, new int[]{0, 0, 0});
        ShadowDialog.getLatestDialog().findViewById(R.id.multi).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult multi = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(111, multi.requestCode);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, multi.intent).setup().get();
        // Lets the picker's loaders deliver the cursor and fill the grid before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        View window = picker.getWindow().getDecorView();
        GridView images = (GridView) EditTest.find(window, GridView.class);
        assertEquals(3, images.getAdapter().getCount());
        // Ticks the third image before the first, so the expected order p3, p1 shows that tick
        // order, not listing order, is kept.
        images.performItemClick(null, 2, 2);
        images.performItemClick(null, 0, 0);
        // The first Button found in the picker window is taken as its apply button; finishing sets
        // the result read back below.
        EditTest.find(window, android.widget.Button.class).performClick();
        assertTrue(picker.isFinishing());
        // Copies the picker's own result code and intent to main, since the two activities were
        // built separately and the result is not passed on by itself.
        shadowOf(main).receiveResult(multi.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent arrange = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoArrangeActivity.class.getName(), arrange.getComponent().getClassName());
        assertEquals(Arrays.asList(Media.paths[2], Media.paths[0]), arrange.getStringArrayListExtra(null));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One MotionEvent with down time and event time both now and no meta state, sent straight
        // to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void arrangeByDragThenSaveOnePagePerImageInThatOrder() throws Exception {
        TestFiles.grantStorage();
        // Widths 100, 200 and 300 at a common height of 80 let each page's image be identified
        // after reordering.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("w100.jpg", 100, 80), image("w200.jpg", 200, 80), image("w300.jpg", 300, 80)));
        Intent intent = new Intent().putStringArrayListExtra(null, paths);
        PhotoArrangeActivity arrange = Robolectric.buildActivity(PhotoArrangeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, arrange.hintLayout.getVisibility());
        arrange.hintLayout.performClick();
        assertEquals(View.GONE, arrange.hintLayout.getVisibility());

        GridView grid = arrange.gridView;
        // An exact 600 by 1200 measure and layout make the grid create its three child views,
        // which the drag targets by position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1200);
        assertEquals(3, grid.getChildCount());
        // long press the first cell, drag it onto the third
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        assertTrue(arrange.gridView.isEditMode());
        View third = grid.getChildAt(2);
        // The move lands 5 pixels inside the third cell and up drops there; the first item moves
        // to index 2 and the rest shift up, giving w200, w300, w100.
        touch(grid, MotionEvent.ACTION_MOVE, third.getLeft() + 5, third.getTop() + 5);
        touch(grid, MotionEvent.ACTION_UP, third.getLeft() + 5, third.getTop() + 5);
        assertEquals(paths.get(0), grid.getAdapter().getItem(2));

        arrange.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        // An empty name must be refused before work starts, so no progress dialog may be showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // An existing taken.pdf makes the name "taken" collide, which must also be refused without
        // starting the save.
        TestFiles.pdf("taken.pdf", 1000, "x");
        ((EditText) save.findViewById(R.id.et_name)).setText("taken");
        save.findViewById(R.id.save_btn).performClick();
        assertEquals("File Already Present", ShadowToast.getTextOfLatestToast());
        assertFalse(arrange.progressDialog.isShowing());

        // Picks the landscape option before naming the file.
        save.findViewById(R.id.lanscap).performClick();
        ((EditText) save.findViewById(R.id.et_name)).setText("album");
        save.findViewById(R.id.save_btn).performClick();
        File pdf = new File(TestFiles.appFolder(), "album.pdf");
        // The save runs off the main thread; the start of MainActivity marks its end, so the test
        // waits for that before opening the file.
        TestFiles.waitFor(() -> shadowOf(arrange).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(arrange).getNextStartedActivity().getComponent().getClassName());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(3, document.getNumberOfPages());
            int[] widths = new int[3];
            for (int i = 0; i < 3; i++) {
                PDPage page = document.getPage(i);
                boolean turned = page.getRotation() % 180 == 90;
                // The box must be wider than tall on unturned pages and not wider on pages turned
                // by a quarter turn, so no page is shown taller than wide.
                assertTrue(turned != (page.getMediaBox().getWidth() > page.getMediaBox().getHeight()));
                // Keeps the width of the last image XObject on the page; with one image per page
                // the array holds the source widths in page order.
                for (org.apache.pdfbox.cos.COSName name : page.getResources().getXObjectNames()) {
                    widths[i] = ((PDImageXObject) page.getResources().getXObject(name)).getWidth();
                }
            }
            // Matches the dragged order: 200 and 300 move ahead of the dropped 100.
            assertEquals("[200, 300, 100]", Arrays.toString(widths));
        }
        // back leaves edit mode, then the screen
        arrange.gridView.startEditMode(0);
        arrange.onBackPressed();
        assertFalse(arrange.gridView.isEditMode());
        assertTrue(arrange.isFinishing());
    }

    @Test
    public void anImageThatCannotBeReadIsReportedAndLeavesNoPdf() throws Exception {
        TestFiles.grantStorage();
        File broken = new File(TestFiles.appFolder(), "broken.jpg");
        // Text bytes under a jpg name, so decoding this entry fails while the first image is
        // valid.
        java.nio.file.Files.write(broken.toPath(), "not an image".getBytes());
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("w100.jpg", 100, 80), broken.getPath()));
        PhotoArrangeActivity arrange = Robolectric.buildActivity(PhotoArrangeActivity.class, new Intent().putStringArrayListExtra(null, paths)).setup().get();
        arrange.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_name)).setText("album");
        save.findViewById(R.id.save_btn).performClick();
        // Waits for the background save to end before checking that neither a PDF nor a
        // MainActivity launch came of it.
        TestFiles.waitFor(() -> !arrange.progressDialog.isShowing());
        assertEquals("Could not save the PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(arrange).getNextStartedActivity());
        assertFalse(new File(TestFiles.appFolder(), "album.pdf").exists());
    }
}
