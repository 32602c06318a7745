package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import document.scanner.photo.pdf.converter.HideOnScrollListener;
import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adapter.PdfListAdapter;
import document.scanner.photo.pdf.converter.callback.PdfItemListener;
import document.scanner.photo.pdf.converter.callback.PdfMenuListener;
import document.scanner.photo.pdf.converter.listener.BackPressRunnable;
import document.scanner.photo.pdf.converter.listener.CameraClickListener;
import document.scanner.photo.pdf.converter.listener.CameraGuideListener;
import document.scanner.photo.pdf.converter.listener.DrawerButtonClickListener;
import document.scanner.photo.pdf.converter.listener.FeedbackClickListener;
import document.scanner.photo.pdf.converter.listener.GalleryClickListener;
import document.scanner.photo.pdf.converter.listener.HotAppClickListener;
import document.scanner.photo.pdf.converter.listener.InterstitialListener;
import document.scanner.photo.pdf.converter.listener.MenuClickListener;
import document.scanner.photo.pdf.converter.listener.MergeClickListener;
import document.scanner.photo.pdf.converter.listener.MultiImageClickListener;
import document.scanner.photo.pdf.converter.listener.PdfFileComparator;
import document.scanner.photo.pdf.converter.listener.PermissionButtonClickListener;
import document.scanner.photo.pdf.converter.listener.RateUsClickListener;
import document.scanner.photo.pdf.converter.listener.ResumeFileComparator;
import document.scanner.photo.pdf.converter.listener.SearchButtonClickListener;
import document.scanner.photo.pdf.converter.listener.SearchQueryListener;
import document.scanner.photo.pdf.converter.listener.ShareAppClickListener;
import document.scanner.photo.pdf.converter.listener.SingleImageClickListener;
import document.scanner.photo.pdf.converter.listener.UpdateInfoListener;
import document.scanner.photo.pdf.converter.model.PdfItem;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;
import document.scanner.photo.pdf.converter.util.ImageHolder;
import document.scanner.photo.pdf.converter.util.SettingsCallback;

import g.h.b.d.a.a.r_2;
import g.h.b.d.a.j.d_2;
import g.h.b.d.a.j.o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class MainActivity extends AppCompatActivity implements NavigationView.b, PdfItemListener, PdfMenuListener, SettingsCallback {
    public LinearLayout floatingView;
    public RecyclerView creationRecycler;
    public LinearLayoutManager layoutManager;
    public LinearLayout rateUsLayout, feedbackLayout, shareAppLayout, hotAppLayout;
    public DrawerLayout drawerLayout;
    public ImageView startButton, galleryButton, mergeButton, searchButton, menuButton, drawerButton;
    public TextView permissionButton, emptyHintText;
    public String pendingImagePath;
    public static String capturedImagePath;
    public RelativeLayout permissionLayout;
    public ArrayList<PdfItem> pdfItems = new ArrayList<>();
    public static FrameLayout settingFrameLayout;
    public PdfListAdapter pdfAdapter;
    public String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public SimpleSearchView searchView;
    public InterstitialAd interstitialAd;

    public Activity activity;
    public g.h.b.d.a.a.b adManager;
    public o_2<g.h.b.d.a.a.a> adLoadTask;

    public boolean needsReload;
    public Uri pendingImageUri;
    public Dialog loadingDialog;

    public SharedPreferences prefs;
    public Fragment currentFragment;

    /**
     * Newest files come first: the comparator returns -1 when the first file was modified later.
     * Equal times keep their order, since Arrays.sort on objects is stable.
     */
    public void loadSortedPdfFiles() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
            // The list is cleared before rescanning, so repeated calls do not duplicate entries.
            // Only names ending in ".pdf" are kept, and the check is case sensitive.
            pdfItems.clear();
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                Arrays.sort(listFiles, new Comparator<File>() {
                    public int compare(File file1, File file2) {
                        if (file1.lastModified() > file2.lastModified()) {
                            return -1;
                        }
                        if (file1.lastModified() < file2.lastModified()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                for (File pdfFile : listFiles) {
                    if (pdfFile.getName().endsWith(".pdf")) {
                        PdfItem createBuildScrollItem = new PdfItem();
                        createBuildScrollItem.name = pdfFile.getName();
                        Uri.fromFile(pdfFile);
                        createBuildScrollItem.path = pdfFile.getAbsolutePath();
                        pdfItems.add(createBuildScrollItem);
                    }
                }
            }
            for (int i = 0; i < pdfItems.size(); i++) {
                thumbnails.add(renderFirstPage(new File(pdfItems.get(i).path)));
            }
            // An empty folder, or no folder at all, shows the empty hint instead of the list.
            if (pdfItems.size() == 0) {
                emptyHintText.setVisibility(View.VISIBLE);
            } else {
                emptyHintText.setVisibility(View.GONE);
            }
            PdfListAdapter pdfRecyclerAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
            pdfAdapter = pdfRecyclerAdapter;
            creationRecycler.setAdapter(pdfAdapter);
            creationRecycler.setHasFixedSize(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * This has the same scan as loadSortedPdfFiles, but the order comes from PdfFileComparator and
     * setHasFixedSize is not set.
     */
    public final void loadPdfFiles() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
            pdfItems.clear();
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                Arrays.sort(listFiles, PdfFileComparator.INSTANCE);
                for (File pdfFile : listFiles) {
                    if (pdfFile.getName().endsWith(".pdf")) {
                        PdfItem createBuildScrollItem = new PdfItem();
                        createBuildScrollItem.name = pdfFile.getName();
                        Uri.fromFile(pdfFile);
                        createBuildScrollItem.path = pdfFile.getAbsolutePath();
                        pdfItems.add(createBuildScrollItem);
                    }
                }
            }
            for (int i = 0; i < pdfItems.size(); i++) {
                thumbnails.add(renderFirstPage(new File(pdfItems.get(i).path)));
            }
            if (pdfItems.size() == 0) {
                emptyHintText.setVisibility(View.VISIBLE);
            } else {
                emptyHintText.setVisibility(View.GONE);
            }
            PdfListAdapter pdfRecyclerAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
            pdfAdapter = pdfRecyclerAdapter;
            creationRecycler.setAdapter(pdfAdapter);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final boolean isPermissionGranted(String str) {
        // Runtime permissions only exist from API 23. Below that, permissions are granted at
        // install time, so true is returned.
        if (Build.VERSION.SDK_INT > 22) {
            return f.i.f.a.a(this, str) == 0;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back press is handled in priority order: close an open drawer, else close an open
        // search, else hide the settings frame, else show the loading dialog and run
        // BackPressRunnable.
        View drawer = drawerLayout.d(GravityCompat.START);
        if (drawer != null && drawerLayout.l(drawer)) {
            drawerLayout.c(false);
        } else {
            boolean searchClosed;
            if (searchView.k) {
                searchView.a();
                searchClosed = true;
            } else {
                searchClosed = false;
            }
            if (searchClosed) {
                searchView.clearFocus();
                searchView.a();
                // Closing search rebuilds the adapter from the full pdfItems list, which drops any
                // filtered view.
                PdfListAdapter pdfRecyclerAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
                pdfAdapter = pdfRecyclerAdapter;
                creationRecycler.setAdapter(pdfAdapter);
            } else if (settingFrameLayout.getVisibility() == View.VISIBLE) {
                settingFrameLayout.setVisibility(View.GONE);
            } else {
                loadingDialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_view);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingDialog.getWindow().setAttributes(layoutParams);
                // The dialog cannot be cancelled, so it stays up until BackPressRunnable runs 2000
                // ms later.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                new Handler().postDelayed(new BackPressRunnable(this), 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_back_color));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialListener(this));

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerButton = findViewById(R.id.drawer);
        settingFrameLayout = findViewById(R.id.setting_frameLayout);
        permissionButton = findViewById(R.id.button_per);
        permissionLayout = findViewById(R.id.permission_rel);
        emptyHintText = findViewById(R.id.touch_txt);
        floatingView = findViewById(R.id.flot_view);
        searchView = findViewById(R.id.searchview);
        searchButton = findViewById(R.id.serch_btn);
        menuButton = findViewById(R.id.menu_btn);
        creationRecycler = findViewById(R.id.creation_rec);
        mergeButton = findViewById(R.id.Merge_pdf);
        startButton = findViewById(R.id.start_lay);
        galleryButton = findViewById(R.id.Gallry);
        rateUsLayout = findViewById(R.id.rateus);
        feedbackLayout = findViewById(R.id.feedback);
        shareAppLayout = findViewById(R.id.shareapp);
        hotAppLayout = findViewById(R.id.hotapp);

        permissionButton.setOnClickListener(new PermissionButtonClickListener(this));
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
        mergeButton.setOnClickListener(new MergeClickListener(this));
        startButton.setOnClickListener(new CameraClickListener(this));
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        drawerButton.setOnClickListener(new DrawerButtonClickListener(this));
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));
        hotAppLayout.setOnClickListener(new HotAppClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

        // activity must be assigned before loadPdfFiles, because the adapter is built with it.
        activity = this;
        layoutManager = new LinearLayoutManager(this);
        creationRecycler.setLayoutManager(layoutManager);
        layoutManager.n1();
        creationRecycler.h(new HideOnScrollListener(floatingView));
        loadPdfFiles();

        // Obtain the shared update component, creating it on first use
        r_2 component;
        synchronized (g.h.b.c.c0.c.class) {
            if (g.h.b.c.c0.c.a_4 == null) {
                Context applicationContext = getApplicationContext();
                g.h.b.d.a.a.g_2 module = new g.h.b.d.a.a.g_2(applicationContext == null ? this : applicationContext);
                g.h.b.c.c0.c.t0(module, g.h.b.d.a.a.g_2.class);
                g.h.b.c.c0.c.a_4 = new r_2(module);
            }
            component = g.h.b.c.c0.c.a_4;
        }
        adManager = component.f.a();
        adLoadTask = adManager.a();
        adLoadTask.b(d_2.a, UpdateInfoListener.INSTANCE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        Intent intent;
        Uri uri;
        // Request 90 reuses pendingImageUri from an earlier capture setup. Request 120 builds a
        // new temp file and URI before launching the camera. Both paths fall through to the shared
        // launch at the end of this method.
        if (requestCode == 90) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. This check reads indices 0
            // and 1, so it expects the request to have asked for two permissions.
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                uri = pendingImageUri;
            } else {
                return;
            }
        } else if (requestCode == 100) {
            // Request 100 only hides the permission screen and loads the list when all three
            // entries in permissions are granted.
            if (isPermissionGranted(permissions[0]) && isPermissionGranted(permissions[1]) && isPermissionGranted(permissions[2])) {
                permissionLayout.setVisibility(View.GONE);
                showCameraGuide();
                loadPdfFiles();
                return;
            }
            permissionLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 23) {
                // When no rationale should be shown after a refusal, another request dialog is not
                // offered. Instead the app details settings screen is opened so the user can grant
                // access there.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    Intent intent2 = new Intent();
                    intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.addCategory(Intent.CATEGORY_DEFAULT);
                    intent2.setData(Uri.parse("package:" + getPackageName()));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent2.addFlags(8388608);
                    startActivityForResult(intent2, 100);
                    return;
                }
                return;
            }
            return;
        } else if (requestCode == 105) {
            // Request 105 opens the merge screen only when both requested permissions are granted.
            // Otherwise nothing happens.
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {

                Intent intent3 = new Intent(this, MergePDFActivity.class);
                startActivity(intent3);
            }
            return;
        } else if (requestCode != 110) {
            if (requestCode != 120) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = null;
                // The file name is built from the timestamp, e.g. "JPEG_20240101_120000_", and
                // createTempFile adds a unique suffix plus ".jpg".
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                StringBuilder sb = new StringBuilder();
                sb.append("JPEG_");
                sb.append(format);
                sb.append("_");
                try {
                    file = File.createTempFile(sb.toString(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // The path is kept in three places: the field, the static capturedImagePath, and
                // the "IMAGE" preference. onActivityResult reads the preference copy.
                this.pendingImagePath = file.getAbsolutePath();
                capturedImagePath = pendingImagePath;
                // commit() writes synchronously, so the path is stored before the camera activity
                // starts.
                SharedPreferences.Editor edit = getSharedPreferences("preferenceName", 0).edit();
                edit.putString("IMAGE", pendingImagePath);
                edit.commit();
                // The camera app receives a content URI from this FileProvider authority, so the
                // authority string must match the provider declared for the app.
                uri = FileProvider.getUriForFile(activity, "document.scanner.photo.pdf.converter.provider", new File(pendingImagePath));
                this.pendingImageUri = uri;
            } else {
                return;
            }
        } else if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.image_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(true);
            TextView textView = dialog.findViewById(R.id.single);
            TextView textView2 = dialog.findViewById(R.id.multi);
            textView.setOnClickListener(new SingleImageClickListener(this, dialog));
            textView2.setOnClickListener(new MultiImageClickListener(this, dialog));
            dialog.show();
            return;
        } else {
            return;
        }
        // "output" is the key the capture intent uses for the destination URI. Request code 1
        // routes the result to the CroperActivity branch of onActivityResult.
        intent.putExtra("output", uri);
        startActivityForResult(intent, 1);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // Only the two storage permissions are checked here. The camera permission is left to the
        // request-100 path.
        if (isPermissionGranted(permissions[0]) && isPermissionGranted(permissions[1])) {
            permissionLayout.setVisibility(View.GONE);
            showCameraGuide();
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
        }
        // Rescanning only happens when needsReload is set. It runs before super.onResume().
        if (needsReload) {
            try {
                File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
                pdfItems.clear();
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    Arrays.sort(listFiles, ResumeFileComparator.INSTANCE);
                    for (File pdfFile : listFiles) {
                        if (pdfFile.getName().endsWith(".pdf")) {
                            PdfItem createBuildScrollItem = new PdfItem();
                            createBuildScrollItem.name = pdfFile.getName();
                            Uri.fromFile(pdfFile);
                            createBuildScrollItem.path = pdfFile.getAbsolutePath();
                            pdfItems.add(createBuildScrollItem);
                        }
                    }
                }
                for (int i = 0; i < pdfItems.size(); i++) {
                    thumbnails.add(renderFirstPage(new File(pdfItems.get(i).path)));
                }
                if (pdfItems.size() == 0) {
                    emptyHintText.setVisibility(View.VISIBLE);
                } else {
                    emptyHintText.setVisibility(View.GONE);
                }
                pdfAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
                creationRecycler.setAdapter(pdfAdapter);
                // Up to 20 off-screen rows keep their views, so thumbnails are not rebound while
                // scrolling back.
                creationRecycler.setItemViewCacheSize(20);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        super.onResume();
    }

    /**
     * Only page 0 is rendered, at its own size. RGB_565 uses 2 bytes per pixel, so a 600×800 page
     * takes 960,000 bytes instead of 1,920,000 at ARGB_8888. An IOException yields null.
     */
    public Bitmap renderFirstPage(File file) {
        ParcelFileDescriptor open;
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        try {
            try {
                open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                open = null;
            }
            PdfDocument pdfDocument = pdfiumCore.d(open);
            pdfiumCore.e(pdfDocument, 0);
            int width = pdfiumCore.c(pdfDocument, 0);
            int height = pdfiumCore.b(pdfDocument, 0);
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            pdfiumCore.f(pdfDocument, createBitmap, 0, 0, 0, width, height);
            pdfiumCore.a(pdfDocument);
            return createBitmap;
        } catch (IOException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of -1 is Activity.RESULT_OK. The captured photo's path is read back from
        // the "IMAGE" preference rather than from a field, because the preference outlives this
        // activity instance if it is recreated while the camera app is in front. If the key is
        // missing, the path falls back to "defaultValue".
        if (requestCode == 1 && resultCode == -1) {
            ImageHolder.imageUri = Uri.fromFile(new File(getSharedPreferences("preferenceName", 0).getString("IMAGE", "defaultValue")));
            startActivity(new Intent(activity, CroperActivity.class));
        } else if (requestCode == 111 && intent != null && resultCode == -1) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("extra_result_selection_path");
            Intent intent2 = new Intent(this, PhotoArrangeActivity.class);
            intent2.putStringArrayListExtra(null, stringArrayListExtra);
            startActivity(intent2);
            showInterstitialAd();
        } else if (requestCode == 123 && intent != null && resultCode == -1) {
            ArrayList<String> stringArrayListExtra2 = intent.getStringArrayListExtra("extra_result_selection_path");
            Intent intent3 = new Intent(this, EditActivity.class);
            intent3.putStringArrayListExtra(null, stringArrayListExtra2);
            intent3.putExtra("key", "single");
            startActivity(intent3);
            showInterstitialAd();
        }
    }

    /**
     * Nothing is shown unless the ad has finished loading. Any exception from show is printed and
     * ignored.
     */
    public void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The guide shows once. On first run the key is absent, so the default true passes the check.
     * The queued put of true is overwritten by false before apply. On later runs the stored false
     * skips the branch, and the unapplied editor is discarded.
     */
    public final void showCameraGuide() {
        prefs = getApplicationContext().getSharedPreferences("mainaa", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("recordPref", true);
        if (prefs.getBoolean("recordPref", true)) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            CameraGuideListener guideListener = new CameraGuideListener(this);
            GuideView guideView = new GuideView(this, startButton, null);
            guideView.C = r.a.a.a.g.b.auto;
            guideView.D = r.a.a.a.g.a.outside;
            float density = getResources().getDisplayMetrics().density;
            guideView.setTitle("Camera");
            guideView.setContentText("Scan Your First Document");
            guideView.setTitleTextSize(14);
            guideView.setContentTextSize(12);
            guideView.B = guideListener;
            guideView.e();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
