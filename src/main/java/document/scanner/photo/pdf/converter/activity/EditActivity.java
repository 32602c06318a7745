package document.scanner.photo.pdf.converter.activity;

import app.util.CommonUtils;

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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.Window;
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

import com.google.android.gms.internal.vision.zzah;
import com.scanlibrary.ScanActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.highlighter.BrushView;
import document.scanner.photo.pdf.converter.stikermaster.StickerView;

import g.h.b.b.j.i.c2;
import g.h.b.b.j.i.i6;
import g.h.b.b.j.i.j4;
import g.h.b.b.j.i.l6;
import g.h.b.b.j.i.m6;
import g.h.b.b.j.i.o6;
import g.h.b.b.j.i.p6;
import g.h.b.b.j.i.r6;
import g.h.b.b.j.i.t5;
import g.h.b.b.j.i.u5;
import g.h.b.b.o.f0;
import g.i.b.g0;
import g.i.b.j0;
import g.i.b.k_2;
import g.i.b.l_2;
import g.i.b.r_2;
import g.i.b.x0.c1;
import g.i.b.x0.i3;

import i.a.a.a.a.j_2;
import i.a.a.a.a.p.g_2;
import i.a.a.a.a.p.h1;
import i.a.a.a.a.p.h_2;
import i.a.a.a.a.p.i1;
import i.a.a.a.a.p.i_2;
import i.a.a.a.a.p.j1;
import i.a.a.a.a.p.k1;
import i.a.a.a.a.p.l1;
import i.a.a.a.a.p.m1;
import i.a.a.a.a.p.m_2;
import i.a.a.a.a.p.n1;
import i.a.a.a.a.p.n_2;
import i.a.a.a.a.p.o_2;
import i.a.a.a.a.p.p_2;
import i.a.a.a.a.p.q_2;
import i.a.a.a.a.p.s;
import i.a.a.a.a.p.u;
import i.a.a.a.a.p.v;
import i.a.a.a.a.p.w;
import i.a.a.a.a.p.x;
import i.a.a.a.a.p.z;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;

import l.a.a.a.a.i.e_2;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Editing screen for one scanned page. It applies filters, brightness and contrast, rotation, OCR,
 * highlighting, signature and text stickers, then saves the page and builds a PDF from the saved
 * paths. The page being edited lives in the shared static i.a.a.a.a.m.b.b, and every tool reads
 * and writes that field.
 */
public class EditActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, i.a.a.a.a.s.d_2, j_2 {
    /**
     * Static, so the value outlives this activity instance. onCreate copies the scanner's bitmap
     * into it when no extras are passed.
     */
    public static Bitmap resultBitmap;
    public static Bitmap ocrBitmap;
    /**
     * The list is replaced by the intent's list when extras exist; only the first path is ever
     * loaded here.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public Context context;
    public ProgressDialog progressDialog, saveDialog;
    public LinearLayout contrastLayout, opacityLayout;
    public l.a.a.a.a.b editor;
    public ImageView imageView, backButton, brightnessOkButton, shadeOkButton;
    public TextView editButton, doneButton, watermarkButton;
    public RelativeLayout originalLayout, blackWhiteLayout, grayLayout, autoMagicLayout;
    public CircleImageView originalImage, blackWhiteImage, grayImage, magicAutoImage;
    public Dialog dialog;
    public ArrayList<String> savedPaths;
    public String prefName = "CamScanner";
    public i.a.a.a.a.s.c highlighter;
    public LinearLayout highlightLayout, rotateLayout, ocrLayout, resetLayout, signLayout, highlightTopLayout, highlightBar;
    public LinearLayout watermarkLayout, imageContainer;
    public RecyclerView filterRecycler;
    public TextView highlightButton;
    public RecyclerView colorRecycler;
    public HorizontalScrollView horizontalScroll;
    public ImageView eraseButton, doneHighlightButton;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public i.a.a.a.a.i.j_2 filterAdapter;
    public l.a.a.a.a.i.c filterHelper;
    public RelativeLayout shadeLayout, signatureLayout, brightnessLayout,
    watermarkRel, highlightRel;
    public StickerView stickerView;
    /**
     * Document counter read from preferences; a stored 0 is treated as 1 so numbering starts at
     * one.
     */
    public int documentCount = 1;
    public ArrayList<e_2> filters = new ArrayList<>();

    public SeekBar brightnessBar, contrastBar;
    public ArrayList<Integer> colors;
    public BrushView brushView;
    public i.a.a.a.a.v.d_2 textSticker;
    /**
     * 0 means portrait in generatePdf; any other value means landscape.
     */
    public int orientation = 0;
    public int lastWidth, lastHeight;
    public Bitmap tempBitmap;

    /**
     * Shows the brightness panel and hides every other tool panel, including the shade panel if it
     * is open. Both seek bars are re-bound to this activity and restored from the "seekb" and
     * "seekc" preferences, so their positions survive switching panels.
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
        // Reloads the editor with the current page so later contrast changes start from the latest
        // image rather than an older one.
        editor.d(i.a.a.a.a.m.b.b);
        contrastBar = findViewById(R.id.seekcontrast);
        brightnessBar = findViewById(R.id.seekbright);
        ImageView resetButton = findViewById(R.id.ivreset);
        brightnessBar.setOnSeekBarChangeListener(this);
        // setProgress fires onProgressChanged, so restoring the saved value also reapplies its
        // filter and writes the same value back.
        brightnessBar.setProgress(getSharedPreferences(prefName, 0).getInt("seekb", 0));
        contrastBar.setOnSeekBarChangeListener(this);
        contrastBar.setProgress(getSharedPreferences(prefName, 0).getInt("seekc", 0));
        resetButton.setOnClickListener(new p_2(this));
        brightnessOkButton.setOnClickListener(new w(this));
    }

    /**
     * Same as BrigthnessControl, but shows the shade (contrast) panel. It uses its own reset
     * button, R.id.ivresett, which differs from the brightness panel's id.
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
        if (brightnessLayout.getVisibility() == View.VISIBLE) {
            brightnessLayout.setVisibility(View.GONE);
        }
        shadeLayout.setVisibility(View.VISIBLE);
        editor.d(i.a.a.a.a.m.b.b);
        contrastBar = findViewById(R.id.seekcontrast);
        brightnessBar = findViewById(R.id.seekbright);
        ImageView resetButton = findViewById(R.id.ivresett);
        brightnessBar.setOnSeekBarChangeListener(this);
        brightnessBar.setProgress(getSharedPreferences(prefName, 0).getInt("seekb", 0));
        contrastBar.setOnSeekBarChangeListener(this);
        contrastBar.setProgress(getSharedPreferences(prefName, 0).getInt("seekc", 0));
        resetButton.setOnClickListener(new i_2(this));
        shadeOkButton.setOnClickListener(new v(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        Window window = this.getWindow();
        // draw system bar backgrounds, drop the translucent status bar
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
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

        blackWhiteLayout.setOnClickListener(new h1(this));
        grayLayout.setOnClickListener(new i1(this));
        autoMagicLayout.setOnClickListener(new j1(this));
        backButton.setOnClickListener(new g_2(this));
        editButton.setOnClickListener(new i.a.a.a.a.p.k_2(this));
        watermarkButton.setOnClickListener(new o_2(this));
        highlightButton.setOnClickListener(new h_2(this));
        context = this;
        //horizontal scroll view
        horizontalScroll = findViewById(R.id.hori_scroll);
        horizontalScroll.postDelayed(new i.a.a.a.a.p.d_2(this), 100);
        progressDialog = new ProgressDialog(this);
        editor = new l.a.a.a.a.b(this);
        // With extras, the page is read from the first path in the intent, and LoadImageTask
        // finishes the setup after decoding. Without extras, the page comes from the scanner's
        // static bitmap and setup runs here synchronously.
        if (getIntent().getExtras()!=null){
            // The list extra is looked up under a null key, so the sender must put it under null
            // too; a missing list makes get(0) throw.
            imagePaths = getIntent().getStringArrayListExtra(null);
            String imagePath = imagePaths.get(0);
            Bitmap bitmap;
            try {
                final File file = new File(imagePath);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // This full-size decode only fills the shared field until LoadImageTask replaces
                // it with the downscaled, EXIF-rotated bitmap. It stays null if the file cannot be
                // read.
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            } catch (final Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            i.a.a.a.a.m.b.b = bitmap;
            new LoadImageTask().execute(imagePaths.get(0));
        }else {
            Bitmap scannedBitmap = i.a.a.a.a.r.d_2.a;
            if (scannedBitmap != null) {
                // Takes a copy so later edits do not act on the scanner's own bitmap. If the
                // scanner has none, the previous static resultBitmap is reused, which may be null.
                resultBitmap = Bitmap.createBitmap(scannedBitmap);
            }
            i.a.a.a.a.m.b.b = resultBitmap;
            editor.d(i.a.a.a.a.m.b.b);
            imageView.setImageBitmap(i.a.a.a.a.m.b.b);
            originalImage.setImageBitmap(i.a.a.a.a.m.b.b);
            magicAutoImage.setImageBitmap(ScanActivity.getMagicColorBitmap(i.a.a.a.a.m.b.b));
            grayImage.setImageBitmap(ScanActivity.getGrayBitmap(i.a.a.a.a.m.b.b));
            blackWhiteImage.setImageBitmap(ScanActivity.getBWBitmap(i.a.a.a.a.m.b.b));
            // The main view shows the magic-color version by default; it is only computed when a
            // page exists.
            if (i.a.a.a.a.m.b.b != null) {
                imageView.setImageBitmap(ScanActivity.getMagicColorBitmap(i.a.a.a.a.m.b.b));
            }
            imageView.getViewTreeObserver().addOnPreDrawListener(new k1(this));
            try {
                g.h.b.b.j.n.e_2 lb = new g.h.b.b.j.n.e_2(this, new zzah());
            } catch (Exception e) {
                CommonUtils.showToast(this, e.toString());
            }
            final l.a.a.a.a.i.k_2 f0 = new l.a.a.a.a.i.k_2();
            final l.a.a.a.a.i.j_2 f1 = new l.a.a.a.a.i.j_2();
            final l.a.a.a.a.i.i_2 f2 = new l.a.a.a.a.i.i_2();
            final l.a.a.a.a.i.h_2 f3 = new l.a.a.a.a.i.h_2();
            final l.a.a.a.a.i.d_2 f4 = new l.a.a.a.a.i.d_2();
            final l.a.a.a.a.i.b f5 = new l.a.a.a.a.i.b();
            filterHelper = new l.a.a.a.a.i.c();
            filters.add(f0);
            filters.add(f1);
            filters.add(f2);
            filters.add(f3);
            filters.add(f4);
            filters.add(f5);
            // The list stays hidden until FilterPreviewTask has rendered the thumbnails.
            filterRecycler.setVisibility(View.INVISIBLE);
            i.a.a.a.a.r.c.c = true;
            filterRecycler.addOnItemTouchListener(
                    new i.a.a.a.a.n.b(getApplicationContext(), filterRecycler, new l1(EditActivity.this)));
            filterRecycler.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setItemAnimator(new f.u.e.k_2());
            String documentName = getSharedPreferences(prefName, 0).getString("fname", "default");
            int valX1 = new Random().nextInt(10000);

            documentCount = getSharedPreferences(prefName, 0).getInt("doc", 0);
            System.out.println("AAA : " + 0 + " " + documentCount);
            // A missing or zero "doc" counter becomes 1.
            if (documentCount == 0) {
                documentCount = 1;
            }

            // Every time the screen opens, the sliders reset to contrast 0 and brightness 50.
            // Brightness 50 is the neutral point of onProgressChanged.
            CommonUtils.putIntPref(context, prefName, "seekc", 0);
            CommonUtils.putIntPref(context, prefName, "seekb", 50);

            i.a.a.a.a.s.c.b highlightBuilder = new i.a.a.a.a.s.c.b(this);
            highlightBuilder.b = imageView;
            highlightBuilder.c = brushView;
            highlighter = new i.a.a.a.a.s.c(highlightBuilder,null);
            highlighter.a.setOnHighlightListener(this);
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
            // This must run after the page is in the shared field, because the task's onPreExecute
            // reads that field.
            new FilterPreviewTask().execute();

        }
        originalImage.setOnClickListener(new m1(this));

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editors = pref.edit();
        editors.putBoolean("recordPref", true);
        // getBoolean reads the stored value, not the pending put above. So on first launch the
        // default true shows the guide and false is stored; on later launches the guide is
        // skipped.
        if (pref.getBoolean("recordPref", true)) {
            editors.putBoolean("recordPref", false);
            editors.apply();
            i.a.a.a.a.p.b guideListener = new i.a.a.a.a.p.b(this);
            GuideView mGuideView = new GuideView(this, signatureLayout, null);
            mGuideView.C = r.a.a.a.g.b.auto;
            mGuideView.D = r.a.a.a.g.a.outside;
            float density = getResources().getDisplayMetrics().density;
            mGuideView.setTitle("Signature");
            mGuideView.setContentText("Add Signature to Your Document");
            mGuideView.setTitleTextSize(14);
            mGuideView.setContentTextSize(12);
            mGuideView.B = guideListener;
            mGuideView.e();
        }
    }

    /**
     * Renders the visible page, with stickers locked in place, into a bitmap the size of the
     * container. It writes that bitmap as a JPEG under "tempPics" on external storage, records the
     * path, then opens the save dialog that picks orientation and name.
     */
    public void option(View view) {
        stickerView.setLocked(true);
        savedPaths = new ArrayList<>();
        // The container must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap b =  Bitmap.createBitmap(imageContainer.getWidth(), imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // The container is drawn onto the canvas on the UI thread. The pause below comes before
        // the bitmap is compressed.
        runOnUiThread(new i.a.a.a.a.n.a(imageContainer, c));
        try {
            Thread.sleep(100);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        final StringBuilder sb_path = new StringBuilder();
        final Context con = context;
        final Calendar itemCharSequence = Calendar.getInstance();

        int milisecond = itemCharSequence.get(Calendar.MILLISECOND);
        int sec = itemCharSequence.get(Calendar.SECOND);
        int min = itemCharSequence.get(Calendar.MINUTE);
        int hr = itemCharSequence.get(Calendar.HOUR_OF_DAY);
        // The name is built from the time of day with unpadded fields. For example, 9:05:07.042
        // gives "image_95742.jpeg", so different times can produce the same name.
        final String str = "image_" + hr + "" + min + "" + sec + "" + milisecond + ".jpeg";

        sb_path.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb_path.append("/tempPics");
        try {
            File dir = new File(sb_path.toString());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File myFile = new File(dir, str);
            FileOutputStream out = new FileOutputStream(myFile);
            Bitmap.CompressFormat compressFormat =  Bitmap.CompressFormat.JPEG;
            int quality = 100;
            b.compress(compressFormat, quality, out);
            out.flush();
            out.close();
            String str2 = myFile.getAbsolutePath();
            i.a.a.a.a.r.c.a = str2;
            // Broadcast so media scanners pick up the new file.
            con.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + String.valueOf(Environment.getExternalStorageDirectory()))));

        } catch (Exception e) {
        }
        // If writing failed, this still holds the path from the previous save, or null.
        String string = i.a.a.a.a.r.c.a;
        savedPaths.add(string);
        View saveDailog = getLayoutInflater().inflate(R.layout.savedailog, null);
        ImageView rectangle = saveDailog.findViewById(R.id.lanscap);
        ImageView square = saveDailog.findViewById(R.id.portrate);
        EditText editText = saveDailog.findViewById(R.id.et_name);
        TextView save = saveDailog.findViewById(R.id.save_btn);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(saveDailog);
        dialogBuilder.setCancelable(true);
        AlertDialog saveAlert = dialogBuilder.create();
        saveAlert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (!isFinishing()) {
            saveAlert.show();
        }
        square.setOnClickListener(new i.a.a.a.a.p.c(this, square, rectangle));
        rectangle.setOnClickListener(new m_2(this, rectangle, square));
        save.setOnClickListener(new z(this, editText, saveAlert));
    }

    /**
     * Writes one A4 PDF page per entry in savedPaths to <external storage>/<app name>/<name>.pdf.
     * The name comes from i.a.a.a.a.r.c.b, which the save dialog sets. Each image is fitted to the
     * page area and centered.
     */
    public void generatePdf() throws l_2, IOException {
        String baseDir = String.valueOf(Environment.getExternalStorageDirectory());
        String appName = getResources().getString(R.string.app_name);
        File ourDir = new File(baseDir + "/" + appName);
        if (!ourDir.exists()) {
            ourDir.mkdir();
        }
        String pageSize ="A4";
        String orientation ;

        if(this.orientation==0)
            orientation = "portrait";
        else
            orientation = "landscape";
        String margin = "0";
        String footer = "";
        new StringBuilder().append(pageSize).append("....").append(orientation).append("....").append(margin)
                .append("....").append(footer);
        k_2 doc;
        // The landscape page size comes from g0.i.l(); portrait uses g0.i as is.
        if(orientation.equalsIgnoreCase("landscape"))
            doc = new k_2(g0.i.l());
        else
            doc = new k_2(g0.i);
        final String uri =Environment.getExternalStorageDirectory()
                + "/"+ getResources().getString(R.string.app_name) +"/";
        UUID.randomUUID().toString();
        String name = i.a.a.a.a.r.c.b;
        // An existing file with this name is overwritten.
        FileOutputStream pdfStream = new FileOutputStream(uri + name + ".pdf");
        c1 pdfDocument = new c1();
        doc.f(pdfDocument);
        pdfDocument.m(new i3(pdfDocument, pdfStream));

        doc.open();
        doc.h.c();

        for (int j = 0; j < savedPaths.size(); ++j) {
            r_2 image = r_2.F(savedPaths.get(j));

            // Rotation is parsed from the margin string, which is always "0" here.
            double rotation = Integer.parseInt(margin);
            doc.h.c();
            image.c();
            float documentWidth = doc.h.g() - (doc.i - doc.j);
            float documentHeight = doc.h.c() - (doc.k - doc.l);

            j0 pageSettings = doc.h;
            // rotation is only kept when it lies between 0 and 9
            int rotationValue = (int) (rotation * 0.09);
            if (rotationValue < 0 || rotationValue > 9) {
                rotationValue = -1;
            }
            image.I = rotationValue;

            // resize image
            image.Q(documentWidth, documentHeight);

            // set position
            float x = (pageSettings.g() - image.G) / 2.0f;
            float y = (pageSettings.c() - image.H) / 2.0f;
            image.C = x;
            image.D = y;
            image.B = 1;

            doc.a(image);
            // Each page is closed before the next image is added, so every saved path gets its own
            // page.
            doc.b();
        }
        doc.close();
    }

    /**
     * Rotates the displayed bitmap 90 degrees clockwise and stores the result as the shared page,
     * so rotations accumulate. Width and height swap; for example, 800x1200 becomes 1200x800.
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
        if (shadeLayout.getVisibility() == 0 || brightnessLayout.getVisibility() == 0) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        // Reads from the ImageView rather than the shared field, so the rotation applies on top of
        // the filter currently shown.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Bitmap source = bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The last argument turns on bilinear filtering for smoother edges after rotation.
        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        i.a.a.a.a.m.b.b = bitmap;

        imageView.setImageBitmap(bitmap);
    }

    /**
     * Turning brush mode off only disables drawing; callers such as onBackPressed hide the
     * highlight bars themselves.
     */
    public final void setBrushMode(boolean isBrushMode) {
        BrushView highlighterView = highlighter.a;
        if (highlighterView != null) {
            highlighterView.setBrushDrawingMode(isBrushMode);
        }
        if (isBrushMode) {
            colorRecycler.setVisibility(View.VISIBLE);
            highlightTopLayout.setVisibility(View.VISIBLE);
            highlightBar.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.INVISIBLE);

            // A new adapter and a new layout manager are created each time brush mode is entered.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            colorRecycler.setLayoutManager(layoutManager);
            colorRecycler.setHasFixedSize(true);
            i.a.a.a.a.s.b adapter = new i.a.a.a.a.s.b(this, colors);
            adapter.e = new i.a.a.a.a.p.j_2(EditActivity.this);
            colorRecycler.setAdapter(adapter);

            doneHighlightButton.setOnClickListener(new q_2(EditActivity.this));
            eraseButton.setOnClickListener(new i.a.a.a.a.p.e_2(EditActivity.this));
        }
    }

    /**
     * Runs text recognition on the bitmap currently shown. It uses the on-device recognizer when
     * one is present and the cloud recognizer otherwise. Results and failures arrive through the
     * r_2 and s listeners.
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
        if (shadeLayout.getVisibility() == 0 || brightnessLayout.getVisibility() == 0) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        // Takes the displayed bitmap, so recognition sees the current filter and rotation.
        ocrBitmap =  ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        progressDialog.setMessage("Detecting Text...");
        progressDialog.show();
        Bitmap bitmap = ocrBitmap;
        g.h.d.w.b.e.a image = new g.h.d.w.b.e.a(bitmap);
        g.h.d.c mlKitContext = g.h.d.c.b();
        f.z.a.s(mlKitContext, "MlKitContext can not be null");
        mlKitContext.a();
        t5 appContext = mlKitContext.d.a(g.h.d.w.b.a.class).a_4;

        // one text recognizer is cached per persistence key
        g.h.d.w.b.g.c recognizer;
        // Locking on the class lets concurrent calls share a single recognizer per key instead of
        // each creating one.
        synchronized (g.h.d.w.b.g.c.class) {
            f.z.a.s(appContext, "MlKitContext must not be null");
            f.z.a.s(appContext.a(), "Persistence key must not be null");
            r6 key = r6.a(appContext);
            Map<r6, g.h.d.w.b.g.c> instances = g.h.d.w.b.g.c.g;
            recognizer = instances.get(key);
            if (recognizer == null) {
                recognizer = new g.h.d.w.b.g.c(key, null, 1);
                instances.put(key, recognizer);
            }
        }
        // At least one recognizer must exist; otherwise this throws before any work starts.
        f.z.a.j(recognizer.e != null || recognizer.f != null, "Either on-device or cloud text recognizer should be enabled.");
        l6 onDeviceRecognizer = recognizer.e;
        g.h.b.b.o.i_2 task;
        if (onDeviceRecognizer != null) {
            f.z.a.s(image, "FirebaseVisionImage can not be null");
            g.h.b.b.p.b frame;
            // build the vision frame once, converting YV12 buffers to NV21
            synchronized (image) {
                f.z.a.j(true, "Can't restrict to bitmap-only and NV21 byte buffer-only");
                // The frame is built only once per image; later calls reuse image.d.
                if (image.d == null) {
                    g.h.b.b.p.b newFrame = new g.h.b.b.p.b(null);
                    if (image.b != null) {
                        // Per the exception messages, format 17 is NV21 and 842094169 is YV12.
                        // YV12 data is repacked through m6.c and relabeled as 17 so the frame is
                        // always NV21.
                        if (image.c.d != 17) {
                            if (image.c.d != 842094169) {
                                throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                            }
                            ByteBuffer buffer = image.b;
                            ((Buffer) buffer).rewind();
                            int limit = buffer.limit();
                            byte[] bytes = new byte[limit];
                            buffer.get(bytes, 0, limit);
                            image.b = ByteBuffer.wrap(m6.c(bytes));
                            f.z.a.i(true);
                            int width = image.c.a;
                            f.z.a.j(width > 0, "Image buffer width should be positive.");
                            int height = image.c.b;
                            f.z.a.j(height > 0, "Image buffer height should be positive.");
                            int imageRotation = image.c.c;
                            // Rotation must be one of 0..3, in quarter turns.
                            f.z.a.i(imageRotation == 0 || imageRotation == 1 || imageRotation == 2 || imageRotation == 3);
                            image.c = new g.h.d.w.b.e.b(width, height, imageRotation, 17, null);
                        }
                        ByteBuffer buffer = image.b;
                        int width = image.c.a;
                        int height = image.c.b;
                        int format = image.c.d;
                        int frameFormat;
                        if (format != 17) {
                            if (format != 842094169) {
                                frameFormat = 0;
                            } else {
                                frameFormat = 842094169;
                            }
                        } else {
                            frameFormat = 17;
                        }
                        if (buffer == null) {
                            throw new IllegalArgumentException("Null image data supplied.");
                        }
                        // The buffer must hold at least one byte per pixel. For example, 640x480
                        // needs a capacity of at least 307200.
                        if (buffer.capacity() < width * height) {
                            throw new IllegalArgumentException("Invalid image data size.");
                        }
                        if (frameFormat != 16 && frameFormat != 17 && frameFormat != 842094169) {
                            throw new IllegalArgumentException(new StringBuilder(37)
                                    .append("Unsupported image format: ").append(frameFormat).toString());
                        }
                        newFrame.b = buffer;
                        g.h.b.b.p.b.a metadata = newFrame.a;
                        metadata.a = width;
                        metadata.b = height;
                        metadata.e = frameFormat;
                        int imageRotation = image.c.c;
                        // Codes 1..3 are copied into the frame; 0 leaves rotation at its initial
                        // 0, and any other value throws.
                        if (imageRotation != 0) {
                            if (imageRotation != 1) {
                                if (imageRotation != 2) {
                                    if (imageRotation != 3) {
                                        throw new IllegalArgumentException(new StringBuilder(29)
                                                .append("Invalid rotation: ").append(imageRotation).toString());
                                    }
                                    rotation = 3;
                                } else {
                                    rotation = 2;
                                }
                            } else {
                                rotation = 1;
                            }
                        }
                        newFrame.a.d = rotation;
                    } else {
                        Bitmap source = image.c();
                        int width = source.getWidth();
                        int height = source.getHeight();
                        newFrame.c = source;
                        g.h.b.b.p.b.a metadata = newFrame.a;
                        metadata.a = width;
                        metadata.b = height;
                    }
                    long timestamp = image.f;
                    newFrame.a.c = timestamp;
                    // The frame needs either a buffer or a bitmap.
                    if (newFrame.b == null && newFrame.c == null) {
                        throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                    }
                    image.d = newFrame;
                }
                frame = image.d;
            }
            g.h.b.b.p.b.a metadata = frame.a;
            // Images smaller than 32 pixels on either side fail immediately with an error task and
            // never reach the recognizer.
            task = metadata.a >= 32 && metadata.b >= 32 ? onDeviceRecognizer.f_4.b(onDeviceRecognizer.e, new o6(image, frame))
                    : g.h.b.b.f.m.s.b.y(new g.h.d.w.a.a("Image width and height should be at least 32!", 3));
        } else {
            p6 cloudRecognizer = recognizer.f;
            j4 detectType = j4.CLOUD_TEXT_DETECT;
            // The logged event type depends on whether the cloud options select document mode
            // (value 2).
            j4 eventType = cloudRecognizer.j.a == 2 ? j4.CLOUD_DOCUMENT_TEXT_DETECT : detectType;
            u5.a(cloudRecognizer.i, 1).b(c2.p(), eventType);
            f.z.a.s(image, "Input image can not be null");
            int imageWidth;
            int imageHeight;
            if (image.c != null) {
                // rotated by 90 or 270 degrees: width and height swap
                if (image.c.c == 1 || image.c.c == 3) {
                    rotation = 1;
                }
                g.h.d.w.b.e.b imageMetadata = image.c;
                // After a quarter or three-quarter turn, the stored width and height are read
                // crosswise, so the limit is checked against the upright size.
                imageWidth = rotation != 0 ? imageMetadata.b : imageMetadata.a;
                imageHeight = rotation != 0 ? image.c.a : image.c.b;
            } else {
                imageWidth = image.c().getWidth();
                imageHeight = image.c().getHeight();
            }
            // the cloud request is limited to 1024 x 768
            float scale = Math.min((float) 1024 / imageWidth, (float) 768 / imageHeight);
            byte[] bytes;
            // Example: a 2048x1536 image gives min(0.5, 0.5) = 0.5 and is downscaled to 1024x768.
            // Images already within the limit are sent at scale 1.
            if (scale < 1.0F) {
                Bitmap source = image.c();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                bytes = m6.a(Bitmap.createBitmap(source, 0, 0, image.a_4.getWidth(), image.a_4.getHeight(), matrix, true));
            } else {
                bytes = image.b(true);
                scale = 1.0F;
            }
            Pair<byte[], Float> pair = Pair.create(bytes, scale);
            // A failed conversion becomes an error task instead of a request.
            if (pair.first == null) {
                task = g.h.b.b.f.m.s.b.y(new g.h.d.w.a.a("Can not convert the image format", 3));
            } else {
                List list = Collections.singletonList(cloudRecognizer.f);
                task = cloudRecognizer.g.b(cloudRecognizer.e, new i6(pair.first, pair.second, list, cloudRecognizer.h));
            }
        }
        i.a.a.a.a.p.r_2 successListener = new i.a.a.a.a.p.r_2(EditActivity.this);
        f0 taskImpl = (f0) task;
        // Both listeners run on the same executor taken from g.h.b.b.o.k_2.a.
        Executor executor = g.h.b.b.o.k_2.a;
        taskImpl.d(executor, successListener);
        taskImpl.c(executor, new s(EditActivity.this));
    }

    /**
     * Shows the reset panel and asks for confirmation. The reset itself runs in x only when the
     * user confirms.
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
        if (shadeLayout.getVisibility() == 0 || brightnessLayout.getVisibility() == 0) {
            shadeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage("Sure Want Reset ?");
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton("Yes", new x(EditActivity.this));
        dialogBuilder.setNegativeButton("No", n_2.e);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int request, int result, Intent letter) {
        super.onActivityResult(request, result, letter);
        // -1 is RESULT_OK. Request 125 returns a signature as a Base64 string, which is added as a
        // bitmap sticker.
        if (request == 125 && result == -1) {
            String stringExtra = letter.getStringExtra("RESULT_STRING");
            decodeBase64(stringExtra);
            BitmapDrawable d = new BitmapDrawable(getResources(), decodeBase64(stringExtra));
            StickerView sticker = stickerView;
            i.a.a.a.a.v.b k = new i.a.a.a.a.v.b(d);
            // center the sticker and scale it to a quarter of the view's smaller side
            k.b.postTranslate((sticker.getWidth() - k.f()) / 2, (sticker.getHeight() - k.c()) / 2);
            float viewSize;
            int intrinsicSize;
            if (sticker.getWidth() < sticker.getHeight()) {
                viewSize = sticker.getWidth();
                intrinsicSize = k.d.getIntrinsicWidth();
            } else {
                viewSize = sticker.getHeight();
                intrinsicSize = k.d.getIntrinsicHeight();
            }
            float ratio = viewSize / intrinsicSize;
            Matrix matrix = k.b;
            float scale = ratio / 4.0F;
            matrix.postScale(scale, scale, sticker.getWidth() / 2, sticker.getHeight() / 2);
            // The new sticker becomes the current one and is drawn on the next invalidate.
            sticker.m = k;
            sticker.x.add(k);
            sticker.invalidate();
        }
        // Request 122 returns a text sticker: its text, its color (default -16777216 is opaque
        // black) and an optional font asset name.
        if (-1 == result && request == 122) {
            i.a.a.a.a.v.d_2 newSticker = new i.a.a.a.a.v.d_2(this);
            textSticker = newSticker;
            Context applicationContext = getApplicationContext();
            newSticker.f_4 = applicationContext.getDrawable(R.drawable.transparent_background);
            // Both the drawing bounds and the text area are set to the background drawable's size.
            newSticker.i.set(0, 0, newSticker.f(), newSticker.c());
            newSticker.m.set(0, 0, newSticker.f(), newSticker.c());

            textSticker.k = letter.getStringExtra("NAME_BACK");
            i.a.a.a.a.v.d_2 text = textSticker;
            int intExtra = letter.getIntExtra("TEXT_COLOR", -16777216);
            text.l.setColor(intExtra);
            String stringExtra2 = letter.getStringExtra("TEXT_FONT");
            // An empty font name keeps the default typeface. A missing extra makes this call
            // throw.
            if (!stringExtra2.equalsIgnoreCase("")) {
                i.a.a.a.a.v.d_2 text1 = textSticker;
                Typeface a = Typeface.createFromAsset(getAssets(), letter.getStringExtra("TEXT_FONT"));

                text1.l.setTypeface(a);
            }

            // shrink the text until it fits the sticker bounds, ellipsizing the last line if needed
            i.a.a.a.a.v.d_2 resized = textSticker;
            resized.d = Layout.Alignment.ALIGN_CENTER;
            int availableHeight = resized.m.height();
            int availableWidth = resized.m.width();
            String content = resized.k;
            // Empty text or a zero-size area skips fitting, and the text keeps its current size.
            if (content != null && content.length() > 0 && availableHeight > 0 && availableWidth > 0) {
                float textSize = resized.g;
                if (textSize > 0.0F) {
                    int textHeight;
                    for (textHeight = resized.h(content, availableWidth, textSize); textHeight > availableHeight;
                            textHeight = resized.h(content, availableWidth, textSize)) {
                        float minTextSize = resized.h;
                        if (!(textSize > minTextSize)) {
                            break;
                        }
                        // Steps down 2 at a time but never below the minimum size h. For example,
                        // 30 with a minimum of 25 goes 30, 28, 26, 25.
                        textSize = Math.max(textSize - 2.0F, minTextSize);
                    }
                    // Ellipsizing happens only when even the minimum size still overflows.
                    if (textSize == resized.h && textHeight > availableHeight) {
                        TextPaint paint = new TextPaint(resized.l);
                        paint.setTextSize(textSize);
                        StaticLayout layout = new StaticLayout(content, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                                1.8F, 0.0F, false);
                        try {
                            if (layout.getLineCount() > 0) {
                                // This is the last line that fully fits above availableHeight; -1
                                // means not even one line fits, and the text is left as is.
                                int lastLine = layout.getLineForVertical(availableHeight) - 1;
                                if (lastLine >= 0) {
                                    int lineStart = layout.getLineStart(lastLine);
                                    int lineEnd = layout.getLineEnd(lastLine);
                                    float lineWidth = layout.getLineWidth(lastLine);
                                    float ellipsisWidth = paint.measureText("\u2026");
                                    // Characters are dropped from the end of that line until the
                                    // line plus "…" fits the width.
                                    for (; availableWidth < lineWidth + ellipsisWidth; lineWidth = paint.measureText(
                                            content.subSequence(lineStart, lineEnd + 1).toString())) {
                                        lineEnd--;
                                    }
                                    resized.k = content.subSequence(0, lineEnd) + "\u2026";
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                    resized.l.setTextSize(textSize);
                    // The layout is rebuilt with the final size and text, with line spacing
                    // multiplier 1.8.
                    resized.j = new StaticLayout(resized.k, resized.l, resized.m.width(), resized.d, 1.8F, 0.0F, true);
                }
            }

            StickerView sticker = stickerView;
            i.a.a.a.a.v.d_2 text11 = textSticker;
            if (text11 != null) {
                // center the sticker and scale it to half of the view's smaller side
                text11.b.postTranslate((sticker.getWidth() - text11.f()) / 2, (sticker.getHeight() - text11.c()) / 2);
                float viewSize;
                int intrinsicSize;
                if (sticker.getWidth() < sticker.getHeight()) {
                    viewSize = sticker.getWidth();
                    intrinsicSize = text11.f_4.getIntrinsicWidth();
                } else {
                    viewSize = sticker.getHeight();
                    intrinsicSize = text11.f_4.getIntrinsicHeight();
                }
                float ratio = viewSize / intrinsicSize;
                Matrix matrix = text11.b;
                float scale = ratio / 2.0F;
                matrix.postScale(scale, scale, sticker.getWidth() / 2, sticker.getHeight() / 2);
                sticker.m = text11;
                sticker.x.add(text11);
                sticker.invalidate();
            }
        }
    }

    /**
     * Returns null when the string is not valid Base64 or not a decodable image.
     */
    public Bitmap decodeBase64(String input) {
        try {
            byte[] decodedBytes = Base64.decode(input, 0);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        // Back first leaves highlight mode; only when highlight mode is not open does it ask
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
            dialogBuilder.setPositiveButton("Yes", new i.a.a.a.a.p.l_2(EditActivity.this));
            dialogBuilder.setNegativeButton("No", u.e);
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
        // The brightness bar tints the view only; the bitmap itself is unchanged. The contrast bar
        // re-renders the page through the editor. Each bar saves its raw progress so the panels
        // can restore it.
        if (seekBar.getId() == R.id.seekbright) {
            ImageView imageView = this.imageView;
            // progress 50 is neutral: above it lightens with white, below it darkens with black
            int brightness = i + 50;
            int color;
            PorterDuff.Mode mode;
            if (brightness >= 100) {
                // Examples: progress 80 gives 130, so white at alpha 76 is drawn over the image.
                // Progress 20 gives 70, so black at alpha 76 is drawn atop the image's pixels.
                // Progress 50 gives alpha 0.
                color = Color.argb((brightness - 100) * 255 / 100, 255, 255, 255);
                mode = PorterDuff.Mode.SRC_OVER;
            } else {
                color = Color.argb((100 - brightness) * 255 / 100, 0, 0, 0);
                mode = PorterDuff.Mode.SRC_ATOP;
            }
            imageView.setColorFilter(new PorterDuffColorFilter(color, mode));
            CommonUtils.putIntPref(this.context, this.prefName, "seekb", i);
        } else if (seekBar.getId() == R.id.seekcontrast) {
            // The contrast factor is progress + 1, so progress 0 maps to 1.0.
            filterHelper.l = i + 1.0F;
            filterHelper.j(filterHelper.k, filterHelper.l);
            this.editor.c(filterHelper);
            this.editor.b();
            this.imageView.setImageBitmap(this.editor.a());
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
     * MainActivity. The return happens even if generatePdf failed, since errors are only printed.
     */
    public class SavePdfTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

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
                generatePdf();
            } catch (l_2 e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (saveDialog != null && !isFinishing()) {
                saveDialog.dismiss();
            }
            Intent i = new Intent(EditActivity.this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity and removes the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Renders one preview bitmap per entry in filters, in list order, into bitmaps for the filter
     * strip. Each preview is a copy because the editor reuses its output.
     */
    public class FilterPreviewTask extends AsyncTask<Void, Void, Void> {

        public l.a.a.a.a.b imageEditor;

        @Override
        public Void doInBackground(Void... params) {
            // Runs in the background over the filters list filled before execute(); adding to that
            // list while this runs would break the loop.
            for (int i = 0; i < filters.size(); i++) {
                imageEditor.c(filters.get(i));
                imageEditor.b();
                bitmaps.add(Bitmap.createBitmap(imageEditor.a()));
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The strip stays hidden when no previews were produced.
            if (bitmaps.size() != 0) {
                filterAdapter = new i.a.a.a.a.i.j_2(context, bitmaps, EditActivity.this);
                filterRecycler.setAdapter(filterAdapter);
                filterRecycler.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread, so the background loop sees the page as it was at launch.
            imageEditor = new l.a.a.a.a.b(context);
            imageEditor.d(i.a.a.a.a.m.b.b);
        }
    }

    /**
     * Decodes the image at the given path, downscales it to at most 1280 on its longer side, and
     * applies its EXIF orientation. It then publishes the result as the shared page and runs the
     * same setup as the no-extras branch of onCreate.
     */
    public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap bitmap;
            try {
                Uri uri = Uri.fromFile(new File(strings[0]));
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int maxSize = 1280;
                // Example: 4000x3000 gives ratio 3.125 and becomes 1280x960. Images already within
                // 1280 are left alone.
                float ratio = Math.max(
                        (float) w / maxSize,
                        (float) h / maxSize);
                if (ratio > 1) {
                    // Compound assignment truncates back to int.
                    w /= ratio;
                    h /= ratio;
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                }

                f.l.a.a exif = new f.l.a.a(getContentResolver().openInputStream(
                        uri));

                // A missing orientation tag reads as 1, which means no rotation.
                int orientation = exif.d("Orientation", 1);

                Bitmap rotatedBitmap = CommonUtils.rotateBitmap(
                        bitmap, orientation);

                // The old bitmap is recycled only when v1 returned a new one, so the returned
                // bitmap is never recycled.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure yields null, which onPostExecute publishes as the page.
                bitmap = null;
            }
            return bitmap;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Bitmap result) {
            i.a.a.a.a.m.b.b = result;
            editor.g = result;
            editor.b_3.f(result, false);
            editor.b();
            imageView.setImageBitmap(ScanActivity.getMagicColorBitmap(result));
            magicAutoImage.setImageBitmap(ScanActivity.getMagicColorBitmap(result));
            grayImage.setImageBitmap(ScanActivity.getGrayBitmap(result));
            blackWhiteImage.setImageBitmap(ScanActivity.getBWBitmap(result));
            originalImage.setImageBitmap(result);
            imageView.getViewTreeObserver().addOnPreDrawListener(new n1(this));

            try {
                g.h.b.b.j.n.e_2 lb = new g.h.b.b.j.n.e_2(EditActivity.this, new zzah());
            } catch (Exception e) {
                CommonUtils.showToast(EditActivity.this, e.toString());
            }

            final l.a.a.a.a.i.k_2 f0 = new l.a.a.a.a.i.k_2();
            final l.a.a.a.a.i.j_2 f1 = new l.a.a.a.a.i.j_2();
            final l.a.a.a.a.i.i_2 f2 = new l.a.a.a.a.i.i_2();
            final l.a.a.a.a.i.h_2 f3 = new l.a.a.a.a.i.h_2();
            final l.a.a.a.a.i.d_2 f4 = new l.a.a.a.a.i.d_2();
            final l.a.a.a.a.i.b f5 = new l.a.a.a.a.i.b();
            filterHelper = new l.a.a.a.a.i.c();
            filters.add(f0);
            filters.add(f1);
            filters.add(f2);
            filters.add(f3);
            filters.add(f4);
            filters.add(f5);
            filterRecycler.setVisibility(View.INVISIBLE);
            i.a.a.a.a.r.c.c = true;
            filterRecycler.setLayoutManager(new LinearLayoutManager(EditActivity.this,
                    LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setItemAnimator(new f.u.e.k_2());
            String documentName = getSharedPreferences(prefName, 0).getString("fname", "default");
            int valX1 = new Random().nextInt(10000);
            // Unlike onCreate, the counter is read here through Z, with 0 treated as 1.
            documentCount = CommonUtils.getIntPref(EditActivity.this, prefName, "doc");
            System.out.println("AAA : " + 0 + " " + documentCount);
            if (documentCount == 0) {
                documentCount = 1;
            }
            CommonUtils.putIntPref(context, prefName, "seekc", 0);
            CommonUtils.putIntPref(context, prefName, "seekb", 50);

            i.a.a.a.a.s.c.b highlightBuilder = new i.a.a.a.a.s.c.b(EditActivity.this);
            highlightBuilder.b = imageView;
            highlightBuilder.c = brushView;
            highlighter = new i.a.a.a.a.s.c(highlightBuilder,null);
            highlighter.a.setOnHighlightListener(EditActivity.this);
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
            new FilterPreviewTask().execute();

        }

        @Override
        public void onPreExecute() {
        }
    }
}
