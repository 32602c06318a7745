/*
 * Lets the user edit one scanned page and save it as a PDF. The page comes from one of two places.
 * With intent extras, it is the first file path, which LoadImageTask decodes, downscales and turns
 * upright from its EXIF tag. Without extras, it is the scanner's ResultHolder bitmap. Either way
 * it ends up in ImageHolder.currentBitmap and in the preview ImageView. Tool methods called from
 * the layout switch panels and change that bitmap or the view's tint, and signature and text
 * stickers arrive through onActivityResult. option renders the image container to a JPEG and opens
 * the save dialog, and SavePdfTask runs generatePdf off the UI thread before returning to
 * MainActivity.
 */
package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import com.scanlibrary.ScanActivity;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.DefaultItemAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.highlighter.BrushView;
import document.scanner.photo.pdf.converter.stikermaster.DrawableSticker;
import document.scanner.photo.pdf.converter.stikermaster.StickerView;
import document.scanner.photo.pdf.converter.stikermaster.TextSticker;

import app.ThumbnailCallback;
import app.brush.BrushPanel;
import app.brush.ColorAdapter;
import app.doc.scan.pdf.core.highlight.HighlightListener;
import app.pdf.list.ThumbnailAdapter;
import app.rating.ResultHolder;
import app.rating.ShareState;
import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.EditActivityCallback;
import app.ui.listeners.EditActivityHolder;
import app.ui.listeners.EditBackClickListener;
import app.ui.listeners.EditBwFilterListener;
import app.ui.listeners.EditCanvasPreDrawListener;
import app.ui.listeners.EditDismissListener;
import app.ui.listeners.EditExitDialogListener;
import app.ui.listeners.EditGrayFilterListener;
import app.ui.listeners.EditHideDrawerClickListener;
import app.ui.listeners.EditHideOverlayListener;
import app.ui.listeners.EditHideViewClickListener;
import app.ui.listeners.EditHighlightClickListener;
import app.ui.listeners.EditMagicColorListener;
import app.ui.listeners.EditOrientationListener;
import app.ui.listeners.EditOriginalImageListener;
import app.ui.listeners.EditPortraitClickListener;
import app.ui.listeners.EditPreDrawListener;
import app.ui.listeners.EditResetClickListener;
import app.ui.listeners.EditResetSeekListener;
import app.ui.listeners.EditSignatureListener;
import app.ui.listeners.EraserClickListener;
import app.ui.listeners.OcrFailureListener;
import app.ui.listeners.OcrSuccessListener;
import app.ui.listeners.SaveFileClickListener;
import app.ui.listeners.ScrollToEndTask;
import app.ui.listeners.SeekResetClickListener;
import app.ui.listeners.StickerDeleteClickListener;
import app.ui.listeners.WatermarkGuide;
import app.util.CommonUtils;
import i.a.a.a.a.model.ImageHolder;
import i.a.a.a.a.touch.DrawTask;
import i.a.a.a.a.touch.ItemGestureListener;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executor;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * Editing screen for one scanned page. It applies filters, brightness and contrast, rotation, OCR,
 * highlighting, signature and text stickers, then saves the page and builds a PDF from the saved
 * paths. The page being edited lives in the shared static ImageHolder.currentBitmap, and every
 * tool reads and writes that field.
 */
public class EditActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, HighlightListener, ThumbnailCallback {
    /**
     * Static, so it outlives this activity: when ResultHolder.bitmap is null in onCreate, the page
     * shown is whatever this still holds from an earlier instance, possibly null.
     */
    public static Bitmap resultBitmap;
    /**
     * The bitmap last sent to text recognition by ocr, kept in this static field as well as being
     * passed to the recognizer.
     */
    public static Bitmap ocrBitmap;
    /**
     * Static list of input paths; onCreate replaces it from the intent extras, and only its first
     * entry is ever loaded as the page.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public Context context;
    /**
     * progressDialog is made once in onCreate and shown by ocr; saveDialog is made anew by each
     * SavePdfTask run.
     */
    public ProgressDialog progressDialog, saveDialog;
    public LinearLayout contrastLayout, opacityLayout;
    /**
     * GPUImage renderer used for contrast; both slider panels reset its source image to
     * ImageHolder.currentBitmap each time they open.
     */
    public GPUImage editor;
    public ImageView imageView, backButton, brightnessOkButton, shadeOkButton;
    public TextView editButton, doneButton, watermarkButton;
    public RelativeLayout originalLayout, blackWhiteLayout, grayLayout, autoMagicLayout;
    public CircleImageView originalImage, blackWhiteImage, grayImage, magicAutoImage;
    public Dialog dialog;
    /**
     * option creates a new list holding only the page it has just saved, and generatePdf writes
     * one PDF page per entry.
     */
    public ArrayList<String> savedPaths;
    /**
     * Name of the SharedPreferences file that holds the seekb, seekc and doc values.
     */
    public String prefName = "CamScanner";
    public BrushPanel highlighter;
    public LinearLayout highlightLayout, rotateLayout, ocrLayout, resetLayout, signLayout, highlightTopLayout, highlightBar;
    public LinearLayout watermarkLayout, imageContainer;
    public RecyclerView filterRecycler;
    public TextView highlightButton;
    public RecyclerView colorRecycler;
    public HorizontalScrollView horizontalScroll;
    public ImageView eraseButton, doneHighlightButton;
    /**
     * Preview thumbnails filled by FilterPreviewTask in the same order as filters, so thumbnail i
     * shows filter i.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ThumbnailAdapter filterAdapter;
    /**
     * Single contrast filter reused for every contrast change; its level is set from the seek bar
     * before each render.
     */
    public GPUImageContrastFilter filterHelper;
    public RelativeLayout shadeLayout, signatureLayout, brightnessLayout,
    watermarkRel, highlightRel;
    public StickerView stickerView;
    /**
     * Replaced by the stored doc preference when the page loads, with a stored 0 or a missing key
     * turned into 1.
     */
    public int documentCount = 1;
    /**
     * Preview filters; each load path adds six in a fixed order: sepia, grayscale, invert,
     * monochrome, hue, posterize.
     */
    public ArrayList<GPUImageFilter> filters = new ArrayList<>();

    public SeekBar brightnessBar, contrastBar;
    /**
     * The twelve highlight colors handed to a new ColorAdapter each time brush mode turns on.
     */
    public ArrayList<Integer> colors;
    public BrushView brushView;
    public TextSticker textSticker;
    /**
     * generatePdf reads this: 0 gives a portrait A4 page and any other value a landscape one.
     */
    public int orientation = 0;
    public int lastHeight, lastWidth;
    public Bitmap tempBitmap;

    /**
     * Opens the brightness panel and hides the other tool panels. Both seek bars are looked up and
     * bound to this activity here, and each is restored from its stored preference with 0 as the
     * default. setProgress can call onProgressChanged, which reapplies the stored value to the
     * preview.
     */
    public void BrigthnessControl(View view) {
        rotateLayout.setVisibility(View.GONE);
        ocrLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.VISIBLE);
        contrastLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        watermarkLayout.setVisibility(View.GONE);
        highlightLayout.setVisibility(View.GONE);
        highlightTopLayout.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        if (shadeLayout.getVisibility() == View.VISIBLE) {
            shadeLayout.setVisibility(View.GONE);
        }
        brightnessLayout.setVisibility(View.VISIBLE);
        // The contrast render in onProgressChanged starts from this source, so after a contrast
        // change the view shows ImageHolder.currentBitmap with contrast applied, replacing
        // whatever version it showed before.
        editor.setImage(ImageHolder.currentBitmap);
        contrastBar = findViewById(R.id.seekcontrast);
        brightnessBar = findViewById(R.id.seekbright);
        ImageView resetButton = findViewById(R.id.ivreset);
        brightnessBar.setOnSeekBarChangeListener(this);
        // onCreate and LoadImageTask store 50 for seekb when the page loads, which
        // onProgressChanged treats as no tint.
        brightnessBar.setProgress(getSharedPreferences(prefName, MODE_PRIVATE).getInt("seekb", 0));
        contrastBar.setOnSeekBarChangeListener(this);
        contrastBar.setProgress(getSharedPreferences(prefName, MODE_PRIVATE).getInt("seekc", 0));
        resetButton.setOnClickListener(new SeekResetClickListener(this));
        brightnessOkButton.setOnClickListener(new EditHideDrawerClickListener(this));
    }

    /**
     * Same steps as BrigthnessControl, but for the contrast panel: it shows shadeLayout, uses the
     * ivresett reset button and the okkk done button, and binds the same two seek bars.
     */
    public void Control_Shade(View view) {
        rotateLayout.setVisibility(View.GONE);
        ocrLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        contrastLayout.setVisibility(View.VISIBLE);
        resetLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        watermarkLayout.setVisibility(View.GONE);
        highlightLayout.setVisibility(View.GONE);
        highlightTopLayout.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        // Only one of the two slider panels is left visible at a time.
        if (brightnessLayout.getVisibility() == View.VISIBLE) {
            brightnessLayout.setVisibility(View.GONE);
        }
        shadeLayout.setVisibility(View.VISIBLE);
        editor.setImage(ImageHolder.currentBitmap);
        contrastBar = findViewById(R.id.seekcontrast);
        brightnessBar = findViewById(R.id.seekbright);
        ImageView resetButton = findViewById(R.id.ivresett);
        brightnessBar.setOnSeekBarChangeListener(this);
        brightnessBar.setProgress(getSharedPreferences(prefName, MODE_PRIVATE).getInt("seekb", 0));
        contrastBar.setOnSeekBarChangeListener(this);
        contrastBar.setProgress(getSharedPreferences(prefName, MODE_PRIVATE).getInt("seekc", 0));
        resetButton.setOnClickListener(new EditResetSeekListener(this));
        shadeOkButton.setOnClickListener(new EditHideViewClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        Window window = this.getWindow();
        // The window must draw system bar backgrounds, and translucent status must be cleared, for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.main_back_color));
        RelativeLayout frameLayout = (RelativeLayout) findViewById(R.id.frame_lay);
        highlightRel = (RelativeLayout) findViewById(R.id.highlight_rel);
        watermarkRel = (RelativeLayout) findViewById(R.id.waer_mrk);
        signatureLayout = (RelativeLayout) findViewById(R.id.sign);
        originalImage = findViewById(R.id.orginl_img);
        highlightBar = (LinearLayout) findViewById(R.id.hihghlight_ay);
        highlightLayout = (LinearLayout) findViewById(R.id.highlight_line);
        watermarkLayout = (LinearLayout) findViewById(R.id.water_line);
        signLayout = (LinearLayout) findViewById(R.id.sign_line);
        resetLayout = (LinearLayout) findViewById(R.id.reset_line);
        contrastLayout = (LinearLayout) findViewById(R.id.contrast_line);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_line);
        ocrLayout = (LinearLayout) findViewById(R.id.ocr_line);
        rotateLayout = (LinearLayout) findViewById(R.id.rotate_line);
        brightnessOkButton = (ImageView) findViewById(R.id.okk);
        shadeOkButton = (ImageView) findViewById(R.id.okkk);
        brightnessLayout = (RelativeLayout) findViewById(R.id.brightnees_rel);
        shadeLayout = (RelativeLayout) findViewById(R.id.shade_rel);
        highlightButton = (TextView) findViewById(R.id.highlight);
        watermarkButton = (TextView) findViewById(R.id.watermark);
        stickerView = findViewById(R.id.sticker_view);
        editButton = (TextView) findViewById(R.id.edit);
        TextView tvOriginal = findViewById(R.id.k_org);
        RelativeLayout rlRotate = findViewById(R.id.rotate_btn);
        RelativeLayout rlOCR = findViewById(R.id.ocr_btn);
        imageContainer = findViewById(R.id.img_lay);
        RelativeLayout rlTopBar = findViewById(R.id.top_bar);
        backButton = (ImageView) findViewById(R.id.back);
        doneButton = (TextView) findViewById(R.id.done);
        TextView tvTitle = findViewById(R.id.my_text);
        imageView = (ImageView) findViewById(R.id.gpuimage);
        filterRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        highlightTopLayout =  (LinearLayout) findViewById(R.id.hihghlight_top);
        eraseButton = (ImageView) findViewById(R.id.erase);
        doneHighlightButton = (ImageView) findViewById(R.id.done_highlight);
        RelativeLayout parentImageLayout = (RelativeLayout) findViewById(R.id.parent_image_rl);
        colorRecycler = (RecyclerView) findViewById(R.id.drawing_view_color_picker_recycler_view);
        brushView = (BrushView) findViewById(R.id.drawing_view);
        autoMagicLayout  =(RelativeLayout) findViewById(R.id.auto_magic);
        magicAutoImage = (CircleImageView) findViewById(R.id.magi_auto);
        grayImage = (CircleImageView) findViewById(R.id.img_gray);
        grayLayout  =(RelativeLayout) findViewById(R.id.rr_gray);
        blackWhiteImage  = (CircleImageView) findViewById(R.id.img_blackwhite);
        blackWhiteLayout = (RelativeLayout) findViewById(R.id.rr_blackwhite);
        originalLayout = (RelativeLayout) findViewById(R.id.rel_original);

        blackWhiteLayout.setOnClickListener(new EditBwFilterListener(this));
        grayLayout.setOnClickListener(new EditGrayFilterListener(this));
        autoMagicLayout.setOnClickListener(new EditMagicColorListener(this));
        backButton.setOnClickListener(new EditBackClickListener(this));
        editButton.setOnClickListener(new EditSignatureListener(this));
        watermarkButton.setOnClickListener(new EditHighlightClickListener(this));
        highlightButton.setOnClickListener(new EditHideOverlayListener(this));
        // Set after the listeners are created; dialogs, preference writes and FilterPreviewTask
        // later use this field and need it non-null.
        context = this;
        //horizontal scroll view
        horizontalScroll = findViewById(R.id.hori_scroll);
        // ScrollToEndTask runs on the UI thread 100 ms later, after this method has returned.
        horizontalScroll.postDelayed(new ScrollToEndTask(this), 100);
        progressDialog = new ProgressDialog(this);
        editor = new GPUImage(this);
        // There are two load paths. With intent extras, the page comes from a file path and setup
        // finishes in LoadImageTask. Without extras, it is the scanner's ResultHolder bitmap and
        // all setup runs inline below.
        if (getIntent().getExtras()!=null){
            imagePaths = getIntent().getStringArrayListExtra(null);
            String imagePath = imagePaths.get(0);
            Bitmap bitmap;
            try {
                final File file = new File(imagePath);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Decoded at full size on the UI thread so that ImageHolder.currentBitmap is set
                // at once. LoadImageTask later replaces it with a downscaled, upright copy, and
                // any failure here leaves the field null until then.
                try (FileInputStream in = new FileInputStream(file)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (final Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            ImageHolder.currentBitmap = bitmap;
            new LoadImageTask().execute(imagePaths.get(0));
        }else {
            Bitmap scannedBitmap = ResultHolder.bitmap;
            // When the scanner left no bitmap, resultBitmap keeps its previous static value.
            if (scannedBitmap != null) {
                resultBitmap = Bitmap.createBitmap(scannedBitmap);
            }
            ImageHolder.currentBitmap = resultBitmap;
            editor.setImage(ImageHolder.currentBitmap);
            imageView.setImageBitmap(ImageHolder.currentBitmap);
            originalImage.setImageBitmap(ImageHolder.currentBitmap);
            // The filter circles get magic color, gray and black-and-white versions of the page.
            // The main view starts on the magic color version, while ImageHolder.currentBitmap
            // stays the unfiltered page.
            magicAutoImage.setImageBitmap(ScanActivity.getMagicColorBitmap(ImageHolder.currentBitmap));
            grayImage.setImageBitmap(ScanActivity.getGrayBitmap(ImageHolder.currentBitmap));
            blackWhiteImage.setImageBitmap(ScanActivity.getBWBitmap(ImageHolder.currentBitmap));
            // The null check guards only the main view; the thumbnail calls above receive the
            // bitmap whatever it is.
            if (ImageHolder.currentBitmap != null) {
                imageView.setImageBitmap(ScanActivity.getMagicColorBitmap(ImageHolder.currentBitmap));
            }
            imageView.getViewTreeObserver().addOnPreDrawListener(new EditPreDrawListener(this));
            try {
                // A failure to obtain the on-device recognizer shows as a toast here, when the
                // screen opens, before any OCR is asked for.
                FirebaseVision.getInstance().getOnDeviceTextRecognizer();
            } catch (Exception e) {
                CommonUtils.showToast(this, e.toString());
            }
            final GPUImageSepiaToneFilter sepiaFilter = new GPUImageSepiaToneFilter();
            final GPUImageGrayscaleFilter grayscaleFilter = new GPUImageGrayscaleFilter();
            final GPUImageColorInvertFilter invertFilter = new GPUImageColorInvertFilter();
            final GPUImageMonochromeFilter monochromeFilter = new GPUImageMonochromeFilter();
            final GPUImageHueFilter hueFilter = new GPUImageHueFilter();
            final GPUImagePosterizeFilter posterizeFilter = new GPUImagePosterizeFilter();
            filterHelper = new GPUImageContrastFilter();
            filters.add(sepiaFilter);
            filters.add(grayscaleFilter);
            filters.add(invertFilter);
            filters.add(monochromeFilter);
            filters.add(hueFilter);
            filters.add(posterizeFilter);
            // Kept invisible until FilterPreviewTask has built thumbnails; its onPostExecute makes
            // the strip visible.
            filterRecycler.setVisibility(View.INVISIBLE);
            ShareState.filtersEnabled = true;
            filterRecycler.addOnItemTouchListener(
                    new ItemGestureListener(getApplicationContext(), filterRecycler, new EditActivityHolder(EditActivity.this)));
            filterRecycler.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setItemAnimator(new DefaultItemAnimator());

            // Reads the stored doc count, which is 0 when the key is missing; that 0 is mapped to
            // 1 just below.
            documentCount = getSharedPreferences(prefName, MODE_PRIVATE).getInt("doc", 0);
            System.out.println("AAA : " + 0 + " " + documentCount);
            if (documentCount == 0) {
                documentCount = 1;
            }

            // Every page load resets the slider preferences. Contrast goes to 0, which
            // onProgressChanged turns into contrast 1.0, and brightness goes to 50, its neutral
            // point.
            CommonUtils.putIntPref(context, prefName, "seekc", 0);
            CommonUtils.putIntPref(context, prefName, "seekb", 50);

            // Builds the highlighter from the preview image and the drawing view, then registers
            // this activity for the brush view's highlight callbacks.
            BrushPanel.PanelViews highlightBuilder = new BrushPanel.PanelViews(this);
            highlightBuilder.imageView = imageView;
            highlightBuilder.brushView = brushView;
            highlighter = new BrushPanel(highlightBuilder);
            highlighter.brushView.setOnHighlightListener(this);
            colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.yellow_green_color_picker));
            colors.add(getResources().getColor(R.color.black));
            colors.add(getResources().getColor(R.color.blue_color_picker));
            colors.add(getResources().getColor(R.color.brown_color_picker));
            colors.add(getResources().getColor(R.color.green_color_picker));
            colors.add(getResources().getColor(R.color.orange_color_picker));
            colors.add(getResources().getColor(R.color.red_color_picker));
            colors.add(getResources().getColor(R.color.red_orange_color_picker));
            colors.add(getResources().getColor(R.color.sky_blue_color_picker));
            colors.add(getResources().getColor(R.color.violet_color_picker));
            colors.add(getResources().getColor(R.color.white));
            colors.add(getResources().getColor(R.color.yellow_color_picker));
            // Started only after filters holds all six entries, since its doInBackground walks
            // that list.
            new FilterPreviewTask().execute();

        }
        originalImage.setOnClickListener(new EditOriginalImageListener(this));

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editors = pref.edit();
        // The guide shows once. This put of true is never applied, so the check reads the stored
        // value, which is true only when the key is missing; that branch then saves false.
        editors.putBoolean("recordPref", true);
        if (pref.getBoolean("recordPref", true)) {
            editors.putBoolean("recordPref", false);
            editors.apply();
            WatermarkGuide guideListener = new WatermarkGuide(this);
            // Points the guide at signatureLayout; a touch outside dismisses it, and
            // WatermarkGuide receives the guide callbacks.
            GuideView mGuideView = new GuideView.Builder(this).setTargetView(signatureLayout).setGravity(Gravity.auto)
                    .setDismissType(DismissType.outside).setGuideListener(guideListener).build();
            mGuideView.setTitle("Signature");
            mGuideView.setContentText("Add Signature to Your Document");
            mGuideView.setTitleTextSize(14);
            mGuideView.setContentTextSize(12);
            mGuideView.show();
        }
    }

    /**
     * Locks the sticker view, then flattens the image container, page and stickers together, into
     * an ARGB_8888 bitmap of the container's current size. The container must already be laid out,
     * since createBitmap throws when the width or height is zero.
     */
    public void option(View view) {
        stickerView.setLocked(true);
        savedPaths = new ArrayList<>();
        Bitmap page = Bitmap.createBitmap(imageContainer.getWidth(), imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);

        // Called from a click, this runs on the UI thread, where runOnUiThread executes the
        // DrawTask at once, before the sleep below.
        runOnUiThread(new DrawTask(imageContainer, canvas));
        try {
            Thread.sleep(100);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        final StringBuilder folderPath = new StringBuilder();
        final Calendar now = Calendar.getInstance();

        // For example, 9:05:07.042 gives image_95742.jpeg, because the fields are joined without
        // padding.
        int millisecond = now.get(Calendar.MILLISECOND);
        int sec = now.get(Calendar.SECOND);
        int min = now.get(Calendar.MINUTE);
        int hr = now.get(Calendar.HOUR_OF_DAY);
        final String fileName = "image_" + hr + "" + min + "" + sec + "" + millisecond + ".jpeg";

        // Pages go to a tempPics folder at the root of external storage, which is created with its
        // parents when absent.
        folderPath.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        folderPath.append("/tempPics");
        try {
            File dir = new File(folderPath.toString());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File myFile = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(myFile);
            Bitmap.CompressFormat compressFormat =  Bitmap.CompressFormat.JPEG;
            // 100 is the highest JPEG quality; JPEG has no alpha, so the ARGB page loses its
            // transparency here.
            int quality = 100;
            page.compress(compressFormat, quality, out);
            out.flush();
            out.close();
            String pagePath = myFile.getAbsolutePath();
            // The path is stored in ShareState.pagePath and read back into savedPaths after the
            // try succeeds.
            ShareState.pagePath = pagePath;
            // Asks the media scanner to pick up the new file.
            MediaScannerConnection.scanFile(context, new String[]{pagePath}, null, null);

        } catch (Exception e) {
            // Without the page image there is nothing to save.
            e.printStackTrace();
            CommonUtils.showToast(this, "Could not save the page");
            return;
        }
        savedPaths.add(ShareState.pagePath);
        View saveDialogView = getLayoutInflater().inflate(R.layout.savedailog, null);
        ImageView rectangle = saveDialogView.findViewById(R.id.lanscap);
        ImageView square = saveDialogView.findViewById(R.id.portrate);
        EditText editText = saveDialogView.findViewById(R.id.et_name);
        TextView save = saveDialogView.findViewById(R.id.save_btn);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(saveDialogView);
        dialogBuilder.setCancelable(true);
        AlertDialog saveAlert = dialogBuilder.create();
        saveAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown only while the activity is not finishing, but its buttons are wired
        // either way.
        if (!isFinishing()) {
            saveAlert.show();
        }
        // Each orientation listener receives both icons. SaveFileClickListener gets the name field
        // and the dialog it belongs to.
        square.setOnClickListener(new EditPortraitClickListener(this, square, rectangle));
        rectangle.setOnClickListener(new EditOrientationListener(this, rectangle, square));
        save.setOnClickListener(new SaveFileClickListener(this, editText, saveAlert));
    }

    /**
     * Writes one A4 PDF page per entry in savedPaths to <external storage>/<app name>/<name>.pdf.
     * The name comes from ShareState.pdfName, which the save dialog sets. Each image is fitted to the
     * page area and centered.
     */
    public void generatePdf() throws DocumentException, IOException {
        // The PDF folder sits at the root of external storage, named after the app; mkdir creates
        // only this last level.
        String baseDir = String.valueOf(Environment.getExternalStorageDirectory());
        String appName = getResources().getString(R.string.app_name);
        File ourDir = new File(baseDir + "/" + appName);
        if (!ourDir.exists()) {
            ourDir.mkdir();
        }
        String orientation ;

        if(this.orientation==0)
            orientation = "portrait";
        else
            orientation = "landscape";
        // margin is "0", so rotation is 0 and the rotationValue below comes out as 0 for every
        // image.
        String margin = "0";
        Document doc;
        // The landscape page size is PageSize.A4.rotate(); portrait uses PageSize.A4 as is.
        if(orientation.equalsIgnoreCase("landscape"))
            doc = new Document(PageSize.A4.rotate());
        else
            doc = new Document(PageSize.A4);
        final String uri =Environment.getExternalStorageDirectory()
                + "/"+ getResources().getString(R.string.app_name) +"/";
        String name = ShareState.pdfName;
        // The name is used as given with .pdf appended; FileOutputStream replaces any existing
        // file of that name.
        FileOutputStream pdfStream = new FileOutputStream(uri + name + ".pdf");
        try {
            PdfWriter.getInstance(doc, pdfStream);

            doc.open();

            for (int j = 0; j < savedPaths.size(); ++j) {
                Image image = Image.getInstance(savedPaths.get(j));

                double rotation = Integer.parseInt(margin);
                // With iText's default equal margins, both subtractions are zero, so the box is
                // the full page: 595 by 842 points for portrait A4, or 842 by 595 for landscape.
                float documentWidth = doc.getPageSize().getWidth() - (doc.leftMargin() - doc.rightMargin());
                float documentHeight = doc.getPageSize().getHeight() - (doc.topMargin() - doc.bottomMargin());

                Rectangle pageSettings = doc.getPageSize();
                // rotation is only kept when it lies between 0 and 9
                int rotationValue = (int) (rotation * 0.09);
                if (rotationValue < 0 || rotationValue > 9) {
                    rotationValue = -1;
                }
                // Image.setCompressionLevel accepts 0 to 9, or -1 for the default; here it
                // receives 0, from the zero margin.
                image.setCompressionLevel(rotationValue);

                // resize image
                image.scaleToFit(documentWidth, documentHeight);

                // set position
                float x = (pageSettings.getWidth() - image.getScaledWidth()) / 2.0f;
                float y = (pageSettings.getHeight() - image.getScaledHeight()) / 2.0f;
                image.setAbsolutePosition(x, y);
                // 1 is Image.MIDDLE; the absolute position set above is what actually places the
                // image.
                image.setAlignment(1);

                doc.add(image);
                // After the last image this page stays empty, and iText does not emit an empty
                // page on close.
                doc.newPage();
            }
            doc.close();
        } catch (DocumentException | IOException e) {
            // A page that can't be added leaves no half-written file behind.
            pdfStream.close();
            new File(uri + name + ".pdf").delete();
            throw e;
        }
    }

    /**
     * Rotates the bitmap the preview shows by 90 degrees clockwise, which may be a filtered or
     * contrast version, and makes it the new ImageHolder.currentBitmap. For example, 1000 by 1400
     * becomes 1400 by 1000. The brightness tint lives on the view, so it is neither baked in nor
     * removed.
     */
    public void rotateright(View view) {
        rotateLayout.setVisibility(View.VISIBLE);
        ocrLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        contrastLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        watermarkLayout.setVisibility(View.GONE);
        highlightLayout.setVisibility(View.GONE);
        shadeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        highlightTopLayout.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        if (shadeLayout.getVisibility() == View.VISIBLE || brightnessLayout.getVisibility() == View.VISIBLE) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Bitmap source = bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Produces a new bitmap; filter set to true smooths the result with bilinear sampling.
        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        ImageHolder.currentBitmap = bitmap;

        imageView.setImageBitmap(bitmap);
    }

    /**
     * Turns the highlight brush on or off. Turning it on also shows the color strip and highlight
     * bars, hides Done, and builds a fresh color adapter and layout manager on every call. Turning
     * it off only stops drawing, so callers such as onBackPressed hide the panels themselves.
     */
    public final void setBrushMode(boolean isBrushMode) {
        BrushView highlighterView = highlighter.brushView;
        if (highlighterView != null) {
            highlighterView.setBrushDrawingMode(isBrushMode);
        }
        if (isBrushMode) {
            colorRecycler.setVisibility(View.VISIBLE);
            highlightTopLayout.setVisibility(View.VISIBLE);
            highlightBar.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.INVISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            colorRecycler.setLayoutManager(layoutManager);
            colorRecycler.setHasFixedSize(true);
            ColorAdapter adapter = new ColorAdapter(this, colors);
            // Color taps go to EditActivityCallback, while the done and erase buttons get
            // EditResetClickListener and EraserClickListener.
            adapter.selectListener = new EditActivityCallback(EditActivity.this);
            colorRecycler.setAdapter(adapter);

            doneHighlightButton.setOnClickListener(new EditResetClickListener(EditActivity.this));
            eraseButton.setOnClickListener(new EraserClickListener(EditActivity.this));
        }
    }

    /**
     * Runs text recognition on the bitmap currently shown. Results and failures arrive through the
     * OcrSuccessListener and OcrFailureListener.
     */
    @SuppressLint("WrongConstant")
    public void ocr(View view) {
        rotateLayout.setVisibility(View.GONE);
        ocrLayout.setVisibility(View.VISIBLE);
        int rotation = 0;
        opacityLayout.setVisibility(View.GONE);
        contrastLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        watermarkLayout.setVisibility(View.GONE);
        highlightLayout.setVisibility(View.GONE);
        shadeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        highlightTopLayout.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        if (shadeLayout.getVisibility() == View.VISIBLE || brightnessLayout.getVisibility() == View.VISIBLE) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        // OCR reads the bitmap the view shows, so a filter or rotation on screen is included. The
        // brightness tint, applied by the view, is not included.
        ocrBitmap =  ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        progressDialog.setMessage("Detecting Text...");
        // Nothing in this method dismisses the dialog; it stays up until other code closes it.
        progressDialog.show();
        Bitmap bitmap = ocrBitmap;
        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
        FirebaseVisionTextRecognizer recognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
        // processImage returns a Task at once, and recognition runs asynchronously.
        Task<FirebaseVisionText> task = recognizer.processImage(image);
        OcrSuccessListener successListener = new OcrSuccessListener(EditActivity.this);
        // Both listeners run on the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new OcrFailureListener(EditActivity.this));
    }

    /**
     * Shows the reset panel and asks for confirmation. The reset itself runs in
     * StickerDeleteClickListener only when the user confirms.
     */
    public void original(View view) {
        rotateLayout.setVisibility(View.GONE);
        ocrLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        contrastLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.VISIBLE);
        signLayout.setVisibility(View.GONE);
        watermarkLayout.setVisibility(View.GONE);
        highlightLayout.setVisibility(View.GONE);
        shadeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        highlightTopLayout.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        if (shadeLayout.getVisibility() == View.VISIBLE || brightnessLayout.getVisibility() == View.VISIBLE) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        // Uses context, which onCreate set to this activity.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage("Sure Want Reset ?");
        dialogBuilder.setCancelable(true);
        // Both choices close the dialog through their listeners; EditDismissListener is a shared
        // single instance.
        dialogBuilder.setPositiveButton("Yes", new StickerDeleteClickListener(EditActivity.this));
        dialogBuilder.setNegativeButton("No", EditDismissListener.INSTANCE);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int request, int result, Intent letter) {
        super.onActivityResult(request, result, letter);
        // Request 125 returns a signature as a Base64 string, which is added as a bitmap sticker.
        if (request == 125 && result == RESULT_OK) {
            String signatureBase64 = letter.getStringExtra("RESULT_STRING");
            // decodeBase64 returns null for input it cannot turn into an image, so the drawable
            // may hold no bitmap.
            BitmapDrawable signature = new BitmapDrawable(getResources(), decodeBase64(signatureBase64));
            DrawableSticker signatureSticker = new DrawableSticker(signature);
            // center the sticker and scale it to a quarter of the view's smaller side
            signatureSticker.matrix.postTranslate((stickerView.getWidth() - signatureSticker.getWidth()) / 2, (stickerView.getHeight() - signatureSticker.getHeight()) / 2);
            float viewSize;
            int intrinsicSize;
            if (stickerView.getWidth() < stickerView.getHeight()) {
                viewSize = stickerView.getWidth();
                intrinsicSize = signatureSticker.drawable.getIntrinsicWidth();
            } else {
                viewSize = stickerView.getHeight();
                intrinsicSize = signatureSticker.drawable.getIntrinsicHeight();
            }
            // For example, a 1080 by 1920 view has the smaller width, so a signature 540 wide
            // gives a ratio of 2 and a scale of 0.5. That makes it 270 wide, a quarter of 1080.
            float ratio = viewSize / intrinsicSize;
            Matrix matrix = signatureSticker.matrix;
            float scale = ratio / 4.0F;
            matrix.postScale(scale, scale, stickerView.getWidth() / 2, stickerView.getHeight() / 2);
            // The new sticker becomes the current one and is appended to the list; invalidate
            // redraws the view with it.
            stickerView.currentSticker = signatureSticker;
            stickerView.stickers.add(signatureSticker);
            stickerView.invalidate();
        }
        // Request 122 returns a text sticker: its text, its color (default opaque black) and an
        // optional font asset name.
        if (RESULT_OK == result && request == 122) {
            TextSticker newSticker = new TextSticker(this);
            textSticker = newSticker;
            // The transparent drawable gives the sticker its size. Both rects are set to that
            // size, and textRect then decides the space the text must fit in.
            newSticker.drawable = getApplicationContext().getDrawable(R.drawable.transparent_background);
            newSticker.realBounds.set(0, 0, newSticker.getWidth(), newSticker.getHeight());
            newSticker.textRect.set(0, 0, newSticker.getWidth(), newSticker.getHeight());

            textSticker.text = letter.getStringExtra("NAME_BACK");
            // Color.BLACK is the default when the sender gave no color.
            int textColor = letter.getIntExtra("TEXT_COLOR", Color.BLACK);
            textSticker.textPaint.setColor(textColor);
            String font = letter.getStringExtra("TEXT_FONT");
            // An empty font name keeps the default typeface; any other name is loaded as a font
            // from the app's assets.
            if (!font.equalsIgnoreCase("")) {
                textSticker.textPaint.setTypeface(Typeface.createFromAsset(getAssets(), letter.getStringExtra("TEXT_FONT")));
            }

            // shrink the text until it fits the sticker bounds, ellipsizing the last line if needed
            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            int availableHeight = textSticker.textRect.height();
            int availableWidth = textSticker.textRect.width();
            String content = textSticker.text;
            if (content != null && content.length() > 0 && availableHeight > 0 && availableWidth > 0) {
                float textSize = textSticker.maxTextSizePixels;
                if (textSize > 0.0F) {
                    int textHeight;
                    // Measures the text at the current size and keeps shrinking until its height
                    // fits the available height, or the size reaches minTextSizePixels.
                    for (textHeight = textSticker.getTextHeightPixels(content, availableWidth, textSize); textHeight > availableHeight;
                            textHeight = textSticker.getTextHeightPixels(content, availableWidth, textSize)) {
                        float minTextSize = textSticker.minTextSizePixels;
                        if (!(textSize > minTextSize)) {
                            break;
                        }
                        // Steps down 2 at a time but never below the minimum size. For example,
                        // 30 with a minimum of 25 goes 30, 28, 26, 25.
                        textSize = Math.max(textSize - 2.0F, minTextSize);
                    }
                    // The text is cut only when even the minimum size still overflows.
                    if (textSize == textSticker.minTextSizePixels && textHeight > availableHeight) {
                        TextPaint paint = new TextPaint(textSticker.textPaint);
                        paint.setTextSize(textSize);
                        StaticLayout layout = new StaticLayout(content, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                                1.8F, 0.0F, false);
                        try {
                            if (layout.getLineCount() > 0) {
                                // getLineForVertical gives the line under the bottom edge; one
                                // less is the last line that fits fully. When that is negative, no
                                // line fits and the text is kept whole.
                                int lastLine = layout.getLineForVertical(availableHeight) - 1;
                                if (lastLine >= 0) {
                                    int lineStart = layout.getLineStart(lastLine);
                                    int lineEnd = layout.getLineEnd(lastLine);
                                    float lineWidth = layout.getLineWidth(lastLine);
                                    float ellipsisWidth = paint.measureText("\u2026");
                                    // Drops characters from the end of that line until its width
                                    // plus an ellipsis fits within the available width.
                                    for (; availableWidth < lineWidth + ellipsisWidth; lineWidth = paint.measureText(
                                            content.subSequence(lineStart, lineEnd + 1).toString())) {
                                        lineEnd--;
                                    }
                                    // The text becomes everything before lineEnd plus an ellipsis;
                                    // all text after the last fitting line is dropped.
                                    textSticker.text = content.subSequence(0, lineEnd) + "\u2026";
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                    // The final size goes on the sticker's own paint, and the layout is rebuilt
                    // centered with the same 1.8 line spacing used while cutting.
                    textSticker.textPaint.setTextSize(textSize);
                    textSticker.staticLayout = new StaticLayout(textSticker.text, textSticker.textPaint, textSticker.textRect.width(), textSticker.alignment, 1.8F, 0.0F, true);
                }
            }

            if (textSticker != null) {
                // center the sticker and scale it to half of the view's smaller side
                textSticker.matrix.postTranslate((stickerView.getWidth() - textSticker.getWidth()) / 2, (stickerView.getHeight() - textSticker.getHeight()) / 2);
                float viewSize;
                int intrinsicSize;
                if (stickerView.getWidth() < stickerView.getHeight()) {
                    viewSize = stickerView.getWidth();
                    intrinsicSize = textSticker.drawable.getIntrinsicWidth();
                } else {
                    viewSize = stickerView.getHeight();
                    intrinsicSize = textSticker.drawable.getIntrinsicHeight();
                }
                float ratio = viewSize / intrinsicSize;
                Matrix matrix = textSticker.matrix;
                // For example, in a 1080 by 1920 view with a drawable 540 wide, the ratio is 2 and
                // the scale is 1.0. The sticker ends up 540 wide, half the view width.
                float scale = ratio / 2.0F;
                matrix.postScale(scale, scale, stickerView.getWidth() / 2, stickerView.getHeight() / 2);
                stickerView.currentSticker = textSticker;
                stickerView.stickers.add(textSticker);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Any exception in decoding gives null, and decodeByteArray itself
     * returns null for bytes that are not a decodable image.
     */
    public Bitmap decodeBase64(String input) {
        try {
            byte[] decodedBytes = Base64.decode(input, 0);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        // Back first leaves highlight mode when its top bar is visible; only otherwise does it ask
        // before leaving the screen.
        if (highlightTopLayout.getVisibility() == View.VISIBLE) {
            highlightTopLayout.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            colorRecycler.setVisibility(View.GONE);
            highlightBar.setVisibility(View.GONE);
            setBrushMode(false);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage("Sure Want To Go Back ?");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton("Yes", new EditExitDialogListener(EditActivity.this));
            // CancelDialogListener is a shared single instance, used only to close the dialog.
            dialogBuilder.setNegativeButton("No", CancelDialogListener.INSTANCE);
            AlertDialog alert = dialogBuilder.create();
            alert.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar.getId() == R.id.seekbright) {
            // progress 50 is neutral: above it lightens with white, below it darkens with black
            int brightness = i + 50;
            int color;
            PorterDuff.Mode mode;
            if (brightness >= 100) {
                // SRC_OVER lays the white over every pixel, while the SRC_ATOP below draws the
                // black only where the image has opaque pixels.
                color = Color.argb((brightness - 100) * 255 / 100, 255, 255, 255);
                mode = PorterDuff.Mode.SRC_OVER;
            } else {
                color = Color.argb((100 - brightness) * 255 / 100, 0, 0, 0);
                mode = PorterDuff.Mode.SRC_ATOP;
            }
            // The tint is a view color filter, so it shows in anything drawn from the view but
            // never changes ImageHolder.currentBitmap.
            imageView.setColorFilter(new PorterDuffColorFilter(color, mode));
            // Saved so the slider panels restore this position when they open again.
            CommonUtils.putIntPref(this.context, this.prefName, "seekb", i);
        } else if (seekBar.getId() == R.id.seekcontrast) {
            // Progress 0 maps to contrast 1.0, GPUImage's unchanged level, and each step adds 1.0.
            filterHelper.setContrast(i + 1.0F);
            this.editor.setFilter(filterHelper);
            this.editor.requestRender();
            // Renders synchronously from the editor's source image, which the panel methods set to
            // ImageHolder.currentBitmap, and shows the result; currentBitmap itself is not
            // changed.
            this.imageView.setImageBitmap(this.editor.getBitmapWithFilterApplied());
            CommonUtils.putIntPref(this.context, this.prefName, "seekc", i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Builds the PDF off the UI thread behind a non-cancelable dialog, then returns to
     * MainActivity. If generatePdf failed, the user is told and stays on this screen.
     */
    public class SavePdfTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible on the UI thread.
         */
        public boolean failed;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Non-cancelable, so the user cannot dismiss it while the PDF is being written.
            saveDialog = new ProgressDialog(EditActivity.this);
            saveDialog.setMessage("Saving PDF");
            saveDialog.setCancelable(false);
            if (saveDialog != null && !saveDialog.isShowing()) {
                saveDialog.show();
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Runs on a background thread; generatePdf touches only files, resources and
                // fields, not views.
                generatePdf();
            } catch (DocumentException e) {
                e.printStackTrace();
                failed = true;
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dismiss is skipped when the activity is already finishing.
            if (saveDialog != null && !isFinishing()) {
                saveDialog.dismiss();
            }
            // On failure, generatePdf has already removed the partial file, and the user stays
            // here with the edits intact.
            if (failed) {
                CommonUtils.showToast(EditActivity.this, "Could not save the PDF");
                return;
            }
            Intent i = new Intent(EditActivity.this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // this one included, are finished.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public class FilterPreviewTask extends AsyncTask<Void, Void, Void> {

        /**
         * Separate renderer from editor, so rendering previews leaves editor's filter and source
         * image untouched.
         */
        public GPUImage imageEditor;

        @Override
        public Void doInBackground(Void... params) {
            // Each filter in turn is set, rendered and copied, so every thumbnail is an
            // independent bitmap appended to bitmaps.
            for (int i = 0; i < filters.size(); i++) {
                imageEditor.setFilter(filters.get(i));
                imageEditor.requestRender();
                bitmaps.add(Bitmap.createBitmap(imageEditor.getBitmapWithFilterApplied()));
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // When no thumbnails were made, no adapter is set and the strip stays invisible.
            if (bitmaps.size() != 0) {
                // The adapter receives this activity as its ThumbnailCallback.
                filterAdapter = new ThumbnailAdapter(context, bitmaps, EditActivity.this);
                filterRecycler.setAdapter(filterAdapter);
                filterRecycler.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            imageEditor = new GPUImage(context);
            // Reads ImageHolder.currentBitmap once, when the task starts; later changes to it do
            // not affect the thumbnails.
            imageEditor.setImage(ImageHolder.currentBitmap);
        }
    }

    public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        public final EditActivity activity = EditActivity.this;

        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap bitmap;
            try {
                // The file is opened twice, once to decode pixels and once to read EXIF, since
                // decoding uses up the first stream.
                Uri uri = Uri.fromFile(new File(strings[0]));
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int maxSize = 1280;
                // For example, 4000 by 3000 gives a ratio of max(3.125, 2.34) = 3.125, so the page
                // becomes 1280 by 960. Images within 1280 on both sides keep their size.
                float ratio = Math.max(
                        (float) w / maxSize,
                        (float) h / maxSize);
                if (ratio > 1) {
                    // The compound division converts back to int, truncating any fraction.
                    w /= ratio;
                    h /= ratio;
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                }

                ExifInterface exif;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    exif = new ExifInterface(in);
                }

                // The EXIF orientation tag, read as 1 (normal) when the tag is absent.
                int orientation = exif.getAttributeInt("Orientation", 1);

                Bitmap rotatedBitmap = CommonUtils.rotateBitmap(
                        bitmap, orientation);

                // The old bitmap is recycled only when rotateBitmap returned a new one, so the
                // returned bitmap is never recycled.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
            } catch (Exception e) {
                // Any failure, including a decode that produced no bitmap, makes the task return
                // null.
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the UI thread and replaces the full-size bitmap that onCreate decoded; from
            // here, setup mirrors onCreate's no-extras path.
            ImageHolder.currentBitmap = result;
            editor.setImage(result);
            editor.requestRender();
            imageView.setImageBitmap(ScanActivity.getMagicColorBitmap(result));
            magicAutoImage.setImageBitmap(ScanActivity.getMagicColorBitmap(result));
            grayImage.setImageBitmap(ScanActivity.getGrayBitmap(result));
            blackWhiteImage.setImageBitmap(ScanActivity.getBWBitmap(result));
            originalImage.setImageBitmap(result);
            // Unlike onCreate's other path, this path adds EditCanvasPreDrawListener instead of
            // EditPreDrawListener, and attaches no ItemGestureListener to filterRecycler.
            imageView.getViewTreeObserver().addOnPreDrawListener(new EditCanvasPreDrawListener(this));

            try {
                FirebaseVision.getInstance().getOnDeviceTextRecognizer();
            } catch (Exception e) {
                CommonUtils.showToast(EditActivity.this, e.toString());
            }

            final GPUImageSepiaToneFilter sepiaFilter = new GPUImageSepiaToneFilter();
            final GPUImageGrayscaleFilter grayscaleFilter = new GPUImageGrayscaleFilter();
            final GPUImageColorInvertFilter invertFilter = new GPUImageColorInvertFilter();
            final GPUImageMonochromeFilter monochromeFilter = new GPUImageMonochromeFilter();
            final GPUImageHueFilter hueFilter = new GPUImageHueFilter();
            final GPUImagePosterizeFilter posterizeFilter = new GPUImagePosterizeFilter();
            filterHelper = new GPUImageContrastFilter();
            filters.add(sepiaFilter);
            filters.add(grayscaleFilter);
            filters.add(invertFilter);
            filters.add(monochromeFilter);
            filters.add(hueFilter);
            filters.add(posterizeFilter);
            filterRecycler.setVisibility(View.INVISIBLE);
            ShareState.filtersEnabled = true;
            filterRecycler.setLayoutManager(new LinearLayoutManager(EditActivity.this,
                    LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setItemAnimator(new DefaultItemAnimator());
            // Unlike onCreate, the counter is read here through CommonUtils.getIntPref, with 0
            // treated as 1.
            documentCount = CommonUtils.getIntPref(EditActivity.this, prefName, "doc");
            System.out.println("AAA : " + 0 + " " + documentCount);
            if (documentCount == 0) {
                documentCount = 1;
            }
            // Same slider reset as in onCreate: contrast 0 and brightness 50, the neutral
            // positions.
            CommonUtils.putIntPref(context, prefName, "seekc", 0);
            CommonUtils.putIntPref(context, prefName, "seekb", 50);

            BrushPanel.PanelViews highlightBuilder = new BrushPanel.PanelViews(EditActivity.this);
            highlightBuilder.imageView = imageView;
            highlightBuilder.brushView = brushView;
            highlighter = new BrushPanel(highlightBuilder);
            highlighter.brushView.setOnHighlightListener(EditActivity.this);
            colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.yellow_green_color_picker));
            colors.add(getResources().getColor(R.color.black));
            colors.add(getResources().getColor(R.color.blue_color_picker));
            colors.add(getResources().getColor(R.color.brown_color_picker));
            colors.add(getResources().getColor(R.color.green_color_picker));
            colors.add(getResources().getColor(R.color.orange_color_picker));
            colors.add(getResources().getColor(R.color.red_color_picker));
            colors.add(getResources().getColor(R.color.red_orange_color_picker));
            colors.add(getResources().getColor(R.color.sky_blue_color_picker));
            colors.add(getResources().getColor(R.color.violet_color_picker));
            colors.add(getResources().getColor(R.color.white));
            colors.add(getResources().getColor(R.color.yellow_color_picker));
            // Started once filters has its six entries and ImageHolder.currentBitmap holds the
            // loaded page.
            new FilterPreviewTask().execute();

        }

        @Override
        public void onPreExecute() {
        }
    }
}
