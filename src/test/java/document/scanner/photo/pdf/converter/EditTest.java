/*
 * Exercises EditActivity under Robolectric with native graphics on a 411 by 891 dp screen. The
 * tests read real pixels back from the shown bitmap, the brush layer, stickers and the saved JPEG.
 * A page arrives either through ResultHolder.bitmap, the way the crop screen hands it over, or as
 * a path in a string-list extra. Screens opened for result are built from the intent EditActivity
 * sent, and their result is fed back with receiveResult. Between them, the tests cover filters,
 * brightness, contrast, rotation, OCR, highlighting, stickers, reset and saving to PDF.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ResultHolder;
import app.sticker.Sticker;
import com.simplify.ink.InkView;
import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.activity.HighlightActivity;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.signature.ColorPicker;
import document.scanner.photo.pdf.converter.signature.SignatureActivity;
import document.scanner.photo.pdf.converter.stikermaster.DrawableSticker;
import document.scanner.photo.pdf.converter.stikermaster.TextSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class EditTest {
    @Before
    public void clean() {
        TestFiles.clean();
    }

    /** A white page with a large line of black text. */
    static Bitmap textPage(String text) {
        // The text is drawn 56 px tall on a baseline at y = 120, starting at x = 30. The highlight
        // stroke along page row 100 therefore crosses the glyphs above that baseline.
        Bitmap page = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        new Canvas(page).drawText(text, 30, 120, paint);
        return page;
    }

    static EditActivity openFromCrop(Bitmap page) throws Exception {
        // The bitmap must be set before the activity is built, because setup() runs onCreate.
        // filterAdapter becoming non-null is taken as the sign that loading is done.
        ResultHolder.bitmap = page;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        TestFiles.waitFor(() -> edit.filterAdapter != null);
        return edit;
    }

    static Bitmap shown(EditActivity edit) {
        // Throws ClassCastException if the main image view holds any drawable other than a
        // BitmapDrawable.
        return ((BitmapDrawable) edit.imageView.getDrawable()).getBitmap();
    }

    static void touch(View view, int action, float x, float y) {
        // Builds a single-pointer event with down time and event time both set to now and no meta
        // state. It is dispatched straight to the view, so x and y are in that view's own
        // coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static boolean gray(int c) {
        // Uses exact channel equality: (128,128,128) is gray but (128,128,129) is not, so a
        // grayscale filter must leave no tint at all.
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    static View find(View view, Class<?> type) {
        // Searches depth first, each parent before its children in child order, and returns the
        // first view of the type or null. It is used to dig the ColorPicker out of the dialog's
        // decor view.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensACroppedPageWithItsFourFiltersAndTheFilterStrip() throws Exception {
        EditActivity edit = openFromCrop(CaptureTest.photo());
        assertEquals(6, edit.filterAdapter.getItemCount());
        assertNotNull(edit.originalImage.getDrawable());
        assertNotNull(edit.magicAutoImage.getDrawable());
        assertNotNull(edit.grayImage.getDrawable());
        assertNotNull(edit.blackWhiteImage.getDrawable());
        assertEquals(View.VISIBLE, edit.filterRecycler.getVisibility());
    }

    @Test
    public void opensAPickedPicture() throws Exception {
        String path = CaptureTest.jpeg(CaptureTest.photo(), new File(TestFiles.appFolder(), "picked.jpg")).getPath();
        // The path goes in a string-list extra under a null key, with key set to single. The 400
        // by 300 photo must then load at full size, with a bright page at its centre.
        Intent intent = new Intent().putStringArrayListExtra(null, new ArrayList<>(Arrays.asList(path))).putExtra("key", "single");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        TestFiles.waitFor(() -> edit.filterAdapter != null);
        Bitmap page = i.a.a.a.a.model.ImageHolder.currentBitmap;
        assertEquals(400, page.getWidth());
        assertEquals(300, page.getHeight());
        assertTrue(Color.red(page.getPixel(200, 150)) > 200);
        assertEquals(400, shown(edit).getWidth());
        assertEquals(6, edit.filterAdapter.getItemCount());
    }

    @Test
    public void filterCirclesAndStripChangeThePage() throws Exception {
        EditActivity edit = openFromCrop(CaptureTest.photo());
        edit.findViewById(R.id.rr_gray).performClick();
        // The filter lands after the click returns, so the test waits until both the page centre
        // and the background corner are gray.
        TestFiles.waitFor(() -> gray(shown(edit).getPixel(200, 150)) && gray(shown(edit).getPixel(5, 5)));
        assertTrue(gray(shown(edit).getPixel(200, 150)));

        edit.findViewById(R.id.rr_blackwhite).performClick();
        TestFiles.waitFor(() -> shown(edit).getPixel(5, 5) == Color.BLACK);
        assertEquals(Color.WHITE, shown(edit).getPixel(200, 150));

        RecyclerView strip = edit.filterRecycler;
        // findViewHolderForAdapterPosition returns a bound holder only after the strip has been
        // measured and laid out; 1000 by 200 leaves room for position 2.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        // the third strip filter inverts the colours: the light page turns dark
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Inverting the page's red of 235 gives 255 - 235 = 20, which is under the bound of 60.
        assertTrue(Color.red(shown(edit).getPixel(200, 150)) < 60);
    }

    @Test
    public void brightnessTintsContrastReRendersAndRotateTurnsClockwise() throws Exception {
        EditActivity edit = openFromCrop(CaptureTest.photo());
        // A progress of 80 must set a colour filter and be stored under seekb. Reset must put the
        // bar back to 50, and okk hides the panel.
        edit.BrigthnessControl(null);
        assertEquals(View.VISIBLE, edit.brightnessLayout.getVisibility());
        edit.brightnessBar.setProgress(80);
        assertNotNull(edit.imageView.getColorFilter());
        assertEquals(80, edit.getSharedPreferences(edit.prefName, 0).getInt("seekb", -1));
        edit.findViewById(R.id.ivreset).performClick();
        assertEquals(50, edit.brightnessBar.getProgress());
        edit.findViewById(R.id.okk).performClick();
        assertEquals(View.GONE, edit.brightnessLayout.getVisibility());

        edit.Control_Shade(null);
        // The corner is read from currentBitmap before contrast changes. This lets a progress of 2
        // be shown to darken the same pixel in the shown page; the level is stored under seekc.
        int before = Color.red(i.a.a.a.a.model.ImageHolder.currentBitmap.getPixel(5, 5));
        edit.contrastBar.setProgress(2);
        assertTrue(Color.red(shown(edit).getPixel(5, 5)) < before);
        assertEquals(2, edit.getSharedPreferences(edit.prefName, 0).getInt("seekc", -1));

        Bitmap page = shown(edit);
        int corner = page.getPixel(0, 0);
        // A clockwise turn makes a W by H page H by W and moves pixel (0,0) to (H-1,0). A second
        // turn makes 180 degrees, so the width is back to W.
        edit.rotateright(null);
        Bitmap turned = shown(edit);
        assertEquals(page.getHeight(), turned.getWidth());
        assertEquals(page.getWidth(), turned.getHeight());
        // clockwise: the top-left corner moves to the top-right
        assertEquals(corner, turned.getPixel(turned.getWidth() - 1, 0));
        edit.rotateright(null);
        assertEquals(page.getWidth(), shown(edit).getWidth());
    }

    @Test
    public void ocrShowsTheRecognisedTextOrSaysThereIsNone() throws Exception {
        EditActivity edit = openFromCrop(textPage("HELLO SCANNER"));
        // The bitmap is also set on the image view itself, because the blank case below shows that
        // OCR reads the page from that view.
        edit.imageView.setImageBitmap(textPage("HELLO SCANNER"));
        edit.findViewById(R.id.ocr_btn).performClick();
        // Recognition ends after the click returns. The result dialog showing with the progress
        // dialog gone marks the end, and its text must hold both words.
        TestFiles.waitFor(() -> edit.dialog != null && edit.dialog.isShowing());
        assertFalse(edit.progressDialog.isShowing());
        String text = ((TextView) edit.dialog.findViewById(R.id.ocr_txt)).getText().toString();
        assertTrue(text, text.contains("HELLO") && text.contains("SCANNER"));

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        edit.dialog.dismiss();
        edit.dialog = null;
        edit.imageView.setImageBitmap(blank);
        // A plain white page has no text, so OCR must answer with a toast and still close the
        // progress dialog.
        edit.ocr(null);
        TestFiles.waitFor(() -> "No Text detected".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No Text detected", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.progressDialog.isShowing());
    }

    /** The page as the save button renders it into the JPEG that goes into the PDF. */
    static Bitmap rendered(EditActivity edit) throws Exception {
        // Relies on Done writing the page JPEG to ShareState.pagePath before it shows the name
        // dialog. Dismissing that dialog leaves the screen as it was, so this can be called
        // mid-test.
        edit.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        try (java.io.InputStream in = new java.io.FileInputStream(app.rating.ShareState.pagePath)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void highlightTintsThePageUnderTheTextErasesAndBackLeavesBrushMode() throws Exception {
        TestFiles.grantStorage();
        EditActivity edit = openFromCrop(textPage("HELLO SCANNER"));
        edit.findViewById(R.id.highlight).performClick();
        // Idling the main looper for 100 ms lets posted UI work run, so the colour strip can
        // become visible.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.VISIBLE, edit.colorRecycler.getVisibility());
        RecyclerView colors = edit.colorRecycler;
        // A 2000 px width lays out all 12 colour items, so position 11, the last one, has a bound
        // holder to click.
        colors.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        colors.layout(0, 0, 2000, 100);
        assertEquals(12, colors.getAdapter().getItemCount());
        colors.findViewHolderForAdapterPosition(11).itemView.performClick();
        int yellow = edit.getResources().getColor(R.color.yellow_color_picker);
        // the text's glyphs stand between rows 80 and 120 of the page; the view shows it scaled
        float scale = edit.imageView.getWidth() / 640f;
        touch(edit.brushView, MotionEvent.ACTION_DOWN, 10, 100 * scale);
        touch(edit.brushView, MotionEvent.ACTION_MOVE, 600 * scale, 100 * scale);
        touch(edit.brushView, MotionEvent.ACTION_UP, 600 * scale, 100 * scale);
        // ORing with 0xFF000000 forces alpha to 255, because the brush layer holds the stroke
        // opaque. Point x = 80 lies on the stroke, which starts at x = 10.
        assertEquals(yellow | 0xFF000000, edit.brushView.bitmap.getPixel(80, (int) (100 * scale)));

        Bitmap page = rendered(edit);
        boolean dark = false, tinted = false;
        // The saved page is read at view scale, which is why the row and the x bound use scale.
        // Along that row, the glyphs must stay dark and the paper must turn yellowish (red and
        // green over 200, blue under 140).
        for (int x = 20; x < 580 * scale; x++) {
            int c = page.getPixel(x, (int) (100 * scale));
            dark |= Color.red(c) < 80 && Color.green(c) < 80;
            tinted |= Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 140;
        }
        assertTrue("the text under the stroke stays dark", dark);
        assertTrue("the paper under the stroke turns yellow", tinted);

        edit.findViewById(R.id.erase).performClick();
        touch(edit.brushView, MotionEvent.ACTION_DOWN, 10, 100 * scale);
        touch(edit.brushView, MotionEvent.ACTION_MOVE, 600 * scale, 100 * scale);
        touch(edit.brushView, MotionEvent.ACTION_UP, 600 * scale, 100 * scale);
        // After erase, the same stroke must leave the brush pixel at 0, which is fully
        // transparent.
        assertEquals(0, edit.brushView.bitmap.getPixel(80, (int) (100 * scale)));

        edit.onBackPressed();
        assertEquals(View.GONE, edit.highlightTopLayout.getVisibility());
        assertFalse(edit.brushView.drawingMode);
    }

    @Test
    public void signatureComesBackAsAPictureSticker() throws Exception {
        EditActivity edit = openFromCrop(CaptureTest.photo());
        edit.findViewById(R.id.edit).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The signature screen is opened for result with code 125, and the same intent starts
        // SignatureActivity here.
        assertEquals(125, request.requestCode);

        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
        InkView ink = pad.inkView;
        // Measured and laid out at 400 by 300 by hand so that touches land inside the view; the
        // sticker's width of 400 below follows from this size.
        ink.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        ink.layout(0, 0, 400, 300);
        pad.findViewById(R.id.pen_size_btn).performClick();
        androidx.appcompat.app.AlertDialog sizes = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        sizes.getListView().performItemClick(null, 3, 3);
        assertEquals(16f, pad.currentMaxWidth, 0f);
        pad.findViewById(R.id.pen_clr_btn).performClick();
        androidx.appcompat.app.AlertDialog colour = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = find(colour.getWindow().getDecorView(), ColorPicker.class);
        int cx = wheel.getWidth() / 2, cy = wheel.getHeight() / 2;
        // full value at the ring's bottom, then full saturation at the disc's right rim: cyan
        touch(wheel, MotionEvent.ACTION_DOWN, cx + 2, wheel.getHeight() - 1);
        touch(wheel, MotionEvent.ACTION_DOWN, cx + cx / 2, cy);
        colour.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At x = 200 the stroke passes close to row 140, inside the band from 120 to 170 that is
        // scanned later for the picked colour.
        touch(ink, MotionEvent.ACTION_DOWN, 50, 150);
        touch(ink, MotionEvent.ACTION_MOVE, 200, 140);
        touch(ink, MotionEvent.ACTION_MOVE, 350, 160);
        touch(ink, MotionEvent.ACTION_UP, 350, 160);
        pad.findViewById(R.id.pen_save_btn).performClick();
        assertTrue(pad.isFinishing());
        Intent result = shadowOf(pad).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());

        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(1, edit.stickerView.stickers.size());
        Sticker sticker = edit.stickerView.stickers.get(0);
        assertEquals(400, sticker.getWidth());
        assertEquals(sticker, edit.stickerView.currentSticker);
        Bitmap signature = ((BitmapDrawable) ((DrawableSticker) sticker).drawable).getBitmap();
        boolean cyan = false;
        // Looks down column 200 for an opaque cyan pixel: red under 80, green and blue over 180.
        for (int y = 120; y < 170; y++) {
            int c = signature.getPixel(200, y);
            cyan |= Color.alpha(c) > 200 && Color.red(c) < 80 && Color.green(c) > 180 && Color.blue(c) > 180;
        }
        assertTrue("the ink has the picked colour", cyan);
    }

    @Test
    public void textScreenReturnsATextStickerWithItsColourAndFont() throws Exception {
        EditActivity edit = openFromCrop(CaptureTest.photo());
        edit.findViewById(R.id.watermark).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(122, request.requestCode);

        HighlightActivity text = Robolectric.buildActivity(HighlightActivity.class, request.intent).setup().get();
        text.findViewById(R.id.open_img_done).performClick();
        assertFalse(text.isFinishing());
        ((EditText) text.findViewById(R.id.open_edtxt)).setText("CONFIDENTIAL");
        assertEquals(3, text.grid_style.getAdapter().getCount());
        // Picks the first of the three styles, then confirms the colour dialog without touching
        // it, so the result still carries a TEXT_COLOR to compare with.
        text.grid_style.performItemClick(text.grid_style.getAdapter().getView(0, null, text.grid_style), 0, 0);
        text.findViewById(R.id.open_opencolor).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text.findViewById(R.id.open_img_done).performClick();
        Intent result = shadowOf(text).getResultIntent();
        assertEquals("CONFIDENTIAL", result.getStringExtra("NAME_BACK"));
        // The font comes back as a path starting with font/english/. The sticker must then be
        // selected, laid out, and given the returned colour.
        assertTrue(result.getStringExtra("TEXT_FONT").startsWith("font/english/"));

        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        TextSticker sticker = edit.textSticker;
        assertEquals(sticker, edit.stickerView.currentSticker);
        assertTrue(sticker.text.startsWith("CONF"));
        assertNotNull(sticker.staticLayout);
        assertEquals(result.getIntExtra("TEXT_COLOR", 0), sticker.textPaint.getColor());
    }

    @Test
    public void resetRestoresTheOriginalSaveWritesThePdfAndBackAsks() throws Exception {
        TestFiles.grantStorage();
        Bitmap photo = CaptureTest.photo();
        EditActivity edit = openFromCrop(photo);
        edit.findViewById(R.id.rr_gray).performClick();
        TestFiles.waitFor(() -> gray(shown(edit).getPixel(200, 150)));
        // Feeds a text result straight in with code 122, an empty font and red, so a sticker is on
        // the page before reset.
        Intent text = new Intent().putExtra("NAME_BACK", "DRAFT").putExtra("TEXT_FONT", "").putExtra("TEXT_COLOR", Color.RED);
        edit.onActivityResult(122, Activity.RESULT_OK, text);
        assertEquals(1, edit.stickerView.stickers.size());
        // Reset asks first. Confirming must bring back the photo's own pixel at the page centre
        // and drop every sticker.
        edit.original(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(photo.getPixel(200, 150), shown(edit).getPixel(200, 150));
        assertEquals(0, edit.stickerView.stickers.size());

        // the saved page is the photo alone, with no band under it
        Bitmap page = rendered(edit);
        // The photo is 400 by 300, so the saved page's ratio must be 300/400 = 0.75 within 0.01. A
        // save of 800 by 600 passes; one of 800 by 640 would not.
        assertEquals(300f / 400, (float) page.getHeight() / page.getWidth(), 0.01f);
        // Two rows from the bottom, the pixel must be brighter than 20, as the background's 40 is.
        assertTrue(Color.red(page.getPixel(page.getWidth() / 2, page.getHeight() - 2)) > 20);

        edit.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.et_name)).setText("page");
        save.findViewById(R.id.save_btn).performClick();
        // The PDF is written after the click returns, and the start of MainActivity marks that it
        // is done. page.pdf must then hold exactly one page.
        TestFiles.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        File pdf = new File(TestFiles.appFolder(), "page.pdf");
        assertEquals(1, TestFiles.pageCount(pdf));
        assertNotEquals(0, new File(app.rating.ShareState.pagePath).length());

        edit.findViewById(R.id.done).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_name)).setText("page");
        again.findViewById(R.id.save_btn).performClick();
        // Saving again under a name that already exists must be refused with a toast.
        assertEquals("File Already Present", ShadowToast.getTextOfLatestToast());

        edit.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sure Want To Go Back ?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPageOrPdfThatCannotBeWrittenIsReportedAndNothingIsSaved() throws Exception {
        TestFiles.grantStorage();
        EditActivity edit = openFromCrop(CaptureTest.photo());
        // a file where the page images go: the page can't be written
        File pages = new File(android.os.Environment.getExternalStorageDirectory(), "tempPics");
        pages.createNewFile();
        edit.findViewById(R.id.done).performClick();
        assertEquals("Could not save the page", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // the page image is gone before the PDF is made
        pages.delete();
        edit.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // Deleting the page JPEG after the dialog opens leaves the PDF with no page to read. The
        // failure must toast, start nothing and leave no page.pdf behind.
        new File(app.rating.ShareState.pagePath).delete();
        ((EditText) save.findViewById(R.id.et_name)).setText("page");
        save.findViewById(R.id.save_btn).performClick();
        TestFiles.waitFor(() -> "Could not save the PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Could not save the PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        assertFalse(new File(TestFiles.appFolder(), "page.pdf").exists());
    }
}
