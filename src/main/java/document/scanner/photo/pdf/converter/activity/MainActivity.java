/*
 * Main screen of a document scanner. It lists the PDF files in a folder named after the app on
 * external storage, with a rendered first-page thumbnail for each, in a RecyclerView backed by
 * PdfListAdapter. The pdfItems and thumbnails lists are index-aligned and shared by every scan.
 * Permission results route to the camera, the merge screen or an image-source dialog. Before the
 * camera starts, the captured photo's path is saved to the "IMAGE" preference, and
 * onActivityResult later passes the photo, or paths picked from the gallery, on to the crop,
 * arrange or edit screens.
 */
package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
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
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.settings.ScrollVisibilityListener;
import document.scanner.photo.pdf.converter.R;
import app.pdf.list.PdfListAdapter;
import i.a.a.a.a.callback.DataCallback;
import i.a.a.a.a.callback.ActionCallback;
import app.ui.listeners.MainExitRunnable;
import app.ui.listeners.CameraPermissionClickListener;
import app.ui.listeners.MainShowcaseListener;
import app.ui.listeners.DrawerOpenClickListener;
import app.ui.listeners.FeedbackClickListener;
import app.ui.listeners.GalleryPermissionClickListener;
import app.ui.listeners.HotAppsClickListener;
import app.ui.listeners.MainAdListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.MainImportListener;
import app.ui.listeners.FileDateComparator;
import app.ui.listeners.MainPermissionListener;
import app.ui.listeners.ShowDialogClickListener;
import app.ui.listeners.FileDateComparator2;
import app.ui.listeners.SearchClickListener;
import app.ui.listeners.SearchQueryListener;
import app.settings.ShareAppClickListener;
import app.ui.listeners.MainPickImageListener;
import app.ui.listeners.AppUpdateSuccessListener;
import i.a.a.a.a.model.FileEntry;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;
import app.rating.ShareState;
import app.rating.RatingMarker;

import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Implements DataCallback and ActionCallback so that each new PdfListAdapter can receive this
 * activity twice, once for each callback role.
 */
public class MainActivity extends AppCompatActivity implements DataCallback, ActionCallback, RatingMarker {
    public LinearLayout floatingView;
    public RecyclerView creationRecycler;
    public LinearLayoutManager layoutManager;
    public LinearLayout rateUsLayout, feedbackLayout, shareAppLayout, hotAppLayout;
    public DrawerLayout drawerLayout;
    public ImageView startButton, galleryButton, mergeButton, searchButton, menuButton, drawerButton;
    public TextView permissionButton, emptyHintText;
    /**
     * Absolute path of the temp JPEG created in the 120 permission branch. The same value is
     * copied into the static capturedImagePath and also persisted under the "IMAGE" preference.
     */
    public String pendingImagePath;
    public static String capturedImagePath;
    public RelativeLayout permissionLayout;
    public ArrayList<FileEntry> pdfItems = new ArrayList<>();
    /**
     * Static, and reassigned by every onCreate. onBackPressed hides it when it is visible, before
     * the exit path is reached.
     */
    public static FrameLayout settingFrameLayout;
    public PdfListAdapter pdfAdapter;
    /**
     * Code reads this array by index. Entries 0 and 1 are the storage permissions and entry 2 is
     * the camera. onResume checks only the first two, while request code 100 checks all three.
     */
    public String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Index-aligned with pdfItems: entry i is the first page of pdfItems entry i, or null when
     * that file could not be rendered. Every scan clears and refills both lists together.
     */
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public SimpleSearchView searchView;
    public InterstitialAd interstitialAd;

    public Activity activity;
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;

    /**
     * onResume clears this flag before it rescans, so each time it is set to true causes exactly
     * one rescan.
     */
    public boolean needsReload;
    /**
     * FileProvider content URI for the temp JPEG, passed to the camera as EXTRA_OUTPUT so the
     * full-size photo is written to that file.
     */
    public Uri pendingImageUri;
    public Dialog loadingDialog;

    public SharedPreferences prefs;
    public Fragment currentFragment;

    /**
     * Ties on lastModified keep their relative order, because Arrays.sort on objects is stable.
     */
    public void loadSortedPdfFiles() {
        try {
            // new File(parent, "/name") still resolves under parent, so the folder is <external
            // storage root>/<app_name>.
            File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
            pdfItems.clear();
            thumbnails.clear();
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // Newest first. Files modified at 300, 100 and 200 ms end up ordered 300, 200,
                // 100. Branching on the two longs, rather than subtracting them, avoids
                // overflowing the int result.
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
                    // The suffix test is case-sensitive, so "scan.PDF" is not listed.
                    if (pdfFile.getName().endsWith(".pdf")) {
                        FileEntry entry = new FileEntry();
                        entry.name = pdfFile.getName();
                        Uri.fromFile(pdfFile);
                        entry.path = pdfFile.getAbsolutePath();
                        pdfItems.add(entry);
                    }
                }
            }
            // Thumbnails are rendered one by one on the calling thread, in list order, which keeps
            // thumbnails.get(i) matched to pdfItems.get(i).
            for (int i = 0; i < pdfItems.size(); i++) {
                thumbnails.add(renderFirstPage(new File(pdfItems.get(i).path)));
            }
            if (pdfItems.size() == 0) {
                emptyHintText.setVisibility(View.VISIBLE);
            } else {
                emptyHintText.setVisibility(View.GONE);
            }
            // A new adapter is built on every scan instead of notifying the old one, so the
            // recycler always shows the lists as just refilled.
            PdfListAdapter pdfRecyclerAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
            pdfAdapter = pdfRecyclerAdapter;
            creationRecycler.setAdapter(pdfAdapter);
            // Tells the RecyclerView that its own size does not depend on adapter contents, so
            // content changes do not trigger a full relayout.
            creationRecycler.setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This has the same scan as loadSortedPdfFiles, but the order comes from FileDateComparator and
     * setHasFixedSize is not set.
     */
    public final void loadPdfFiles() {
        // Called from onCreate and again after a granted 100 request, so the list is filled at
        // launch and refreshed once storage access is granted.
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
            pdfItems.clear();
            thumbnails.clear();
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                Arrays.sort(listFiles, FileDateComparator.INSTANCE);
                for (File pdfFile : listFiles) {
                    if (pdfFile.getName().endsWith(".pdf")) {
                        FileEntry entry = new FileEntry();
                        entry.name = pdfFile.getName();
                        Uri.fromFile(pdfFile);
                        entry.path = pdfFile.getAbsolutePath();
                        pdfItems.add(entry);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isPermissionGranted(String permission) {
        // Runtime permissions start at API 23. At API 22 or below, permissions are granted at
        // install time, so true is returned without a check.
        if (Build.VERSION.SDK_INT > 22) {
            return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back press is handled in priority order: close an open drawer, else close an open
        // search, else hide the settings frame, else show the loading dialog and run
        // MainExitRunnable.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            boolean searchClosed;
            if (searchView.isSearchOpen()) {
                searchView.closeSearch();
                searchClosed = true;
            } else {
                searchClosed = false;
            }
            if (searchClosed) {
                searchView.clearFocus();
                searchView.closeSearch();
                // Once the search is closed, a fresh adapter over the full pdfItems and thumbnails
                // is installed, so the list again shows every scanned file.
                PdfListAdapter pdfRecyclerAdapter = new PdfListAdapter(activity, pdfItems, thumbnails, this, this, false);
                pdfAdapter = pdfRecyclerAdapter;
                creationRecycler.setAdapter(pdfAdapter);
            } else if (settingFrameLayout.getVisibility() == View.VISIBLE) {
                settingFrameLayout.setVisibility(View.GONE);
            } else {
                // Uses the framework Material dialog theme rather than the app theme.
                loadingDialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_view);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                // The transparent window background lets only the loading_view layout show, spread
                // to full width and centered.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.getWindow().setAttributes(layoutParams);
                // The dialog cannot be cancelled, so it stays up until MainExitRunnable runs 2000
                // ms later.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // A Handler built without a Looper binds to the current thread's looper, which is
                // the main thread here, so MainExitRunnable runs on the UI thread.
                new Handler().postDelayed(new MainExitRunnable(this), 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, hence these two calls first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_back_color));

        // The interstitial starts loading at launch so that showInterstitialAd can find it loaded
        // by the time a picker returns.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this));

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

        // Each listener receives this activity. Views must be bound by findViewById above before
        // listeners can be attached.
        permissionButton.setOnClickListener(new MainPermissionListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        menuButton.setOnClickListener(new SettingsClickListener(this));
        mergeButton.setOnClickListener(new StoragePermissionClickListener(this));
        startButton.setOnClickListener(new CameraPermissionClickListener(this));
        galleryButton.setOnClickListener(new GalleryPermissionClickListener(this));
        drawerButton.setOnClickListener(new DrawerOpenClickListener(this));
        rateUsLayout.setOnClickListener(new ShowDialogClickListener(this));
        hotAppLayout.setOnClickListener(new HotAppsClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

        // activity must be set before loadPdfFiles, which passes it to PdfListAdapter. The layout
        // manager is also attached before the first adapter is set.
        activity = this;
        layoutManager = new LinearLayoutManager(this);
        creationRecycler.setLayoutManager(layoutManager);
        // ScrollVisibilityListener is given floatingView, the bar holding the action buttons, and
        // reacts to list scrolling.
        creationRecycler.addOnScrollListener(new ScrollVisibilityListener(floatingView));
        loadPdfFiles();

        // Obtain the shared update component, creating it on first use
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // AppUpdateSuccessListener.INSTANCE is a shared instance that holds no reference to this
        // activity.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(AppUpdateSuccessListener.INSTANCE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        Intent intent;
        Uri uri;
        // Branches 90 and 120 do not return. They fall through to the camera launch at the end
        // with intent and uri set. Branch 90 uses pendingImageUri as it stands, and within this
        // class that field is only set by the 120 branch.
        if (requestCode == 90) {
            // This check reads indices 0 and 1, so it expects the request to have asked for two
            // permissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                uri = pendingImageUri;
            } else {
                return;
            }
        } else if (requestCode == 100) {
            // grantResults is ignored here. The current state of all three permissions is read
            // again through isPermissionGranted.
            if (isPermissionGranted(permissions[0]) && isPermissionGranted(permissions[1]) && isPermissionGranted(permissions[2])) {
                permissionLayout.setVisibility(View.GONE);
                showCameraGuide();
                loadPdfFiles();
                return;
            }
            permissionLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23+, a false rationale for the read-storage permission sends the user to
                // this app's system settings page, where the permission can be granted by hand.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // onActivityResult has no branch for 100, so after returning from settings,
                    // onResume re-checks the storage permissions and sets the permission layout's
                    // visibility.
                    startActivityForResult(settingsIntent, 100);
                    return;
                }
                return;
            }
            return;
        } else if (requestCode == 105) {
            // Both grants, read and write storage, are needed to open MergePDFActivity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                Intent mergeIntent = new Intent(this, MergePDFActivity.class);
                startActivity(mergeIntent);
            }
            return;
        } else if (requestCode != 110) {
            if (requestCode != 120) {
                return;
            }
            // length > 2 guarantees that indices 0 to 2 exist, so all three requested permissions
            // must be granted.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = null;
                // The pattern gives 8 date digits, an underscore and 6 time digits, so the prefix
                // "JPEG_" + 15 characters + "_" is 21 characters long. createTempFile then appends
                // its own unique part and ".jpg".
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                StringBuilder sb = new StringBuilder();
                sb.append("JPEG_");
                sb.append(format);
                sb.append("_");
                try {
                    // The file goes in this app's own pictures folder from getExternalFilesDir. On
                    // failure, the exception is printed and file stays null.
                    file = File.createTempFile(sb.toString(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.pendingImagePath = file.getAbsolutePath();
                capturedImagePath = pendingImagePath;
                SharedPreferences.Editor edit = getSharedPreferences("preferenceName", MODE_PRIVATE).edit();
                edit.putString("IMAGE", pendingImagePath);
                // commit writes synchronously, so the path is on disk before the camera app takes
                // over. onActivityResult reads it back from this key.
                edit.commit();
                // The authority must match a FileProvider declared with that authority. Otherwise
                // getUriForFile throws IllegalArgumentException.
                uri = FileProvider.getUriForFile(activity, "document.scanner.photo.pdf.converter.provider", new File(pendingImagePath));
                this.pendingImageUri = uri;
            } else {
                return;
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.image_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(true);
            TextView singleOption = dialog.findViewById(R.id.single);
            TextView multiOption = dialog.findViewById(R.id.multi);
            // "single" goes to MainPickImageListener and "multi" to MainImportListener. Both
            // listeners receive the dialog.
            singleOption.setOnClickListener(new MainPickImageListener(this, dialog));
            multiOption.setOnClickListener(new MainImportListener(this, dialog));
            dialog.show();
            return;
        } else {
            return;
        }
        // Request code 1 routes the result to the CroperActivity branch of onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // Only the two storage permissions decide whether the permission layout shows. The camera
        // permission is not checked here.
        if (isPermissionGranted(permissions[0]) && isPermissionGranted(permissions[1])) {
            permissionLayout.setVisibility(View.GONE);
            showCameraGuide();
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
        }
        if (needsReload) {
            // The flag is cleared before the scan, so a scan that throws is not retried on the
            // next resume.
            needsReload = false;
            try {
                File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));
                pdfItems.clear();
                thumbnails.clear();
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    // FileDateComparator2.INSTANCE sets the order of this rescan. Otherwise, the
                    // steps match the other two scans.
                    Arrays.sort(listFiles, FileDateComparator2.INSTANCE);
                    for (File pdfFile : listFiles) {
                        if (pdfFile.getName().endsWith(".pdf")) {
                            FileEntry entry = new FileEntry();
                            entry.name = pdfFile.getName();
                            Uri.fromFile(pdfFile);
                            entry.path = pdfFile.getAbsolutePath();
                            pdfItems.add(entry);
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
                // Keeps up to 20 off-screen item views ready for reuse without rebinding them
                // through the adapter.
                creationRecycler.setItemViewCacheSize(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    /**
     * Only page 0 is rendered, at its own size. RGB_565 uses 2 bytes per pixel, so a 600×800 page
     * takes 960,000 bytes instead of 1,920,000 at ARGB_8888. A file that can't be opened or
     * rendered yields null.
     */
    public Bitmap renderFirstPage(File file) {
        ParcelFileDescriptor descriptor = null;
        // A new PdfiumCore is created for every file rendered.
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        try {
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                descriptor = null;
            }
            PdfDocument pdfDocument = pdfiumCore.newDocument(descriptor);
            pdfiumCore.openPage(pdfDocument, 0);
            // Page sizes are in points and are used directly as pixel counts, so the thumbnail has
            // one pixel per point.
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
            Bitmap pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Draws from origin 0,0 at the full width and height, so the page fills the whole
            // bitmap.
            pdfiumCore.renderPageBitmap(pdfDocument, pageBitmap, 0, 0, 0, width, height);
            pdfiumCore.closeDocument(pdfDocument);
            return pageBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // closeDocument closes the descriptor; a failed open leaves it to close here.
            try {
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The captured photo's path is read back from the "IMAGE" preference rather than from a
        // field, because the preference outlives this activity instance if it is recreated while
        // the camera app is in front. If the key is missing, the path falls back to
        // "defaultValue".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // ShareState.capturedImageUri is a static handoff read by CroperActivity, which is
            // started right after it is set.
            ShareState.capturedImageUri = Uri.fromFile(new File(getSharedPreferences("preferenceName", MODE_PRIVATE).getString("IMAGE", "defaultValue")));
            startActivity(new Intent(activity, CroperActivity.class));
        } else if (requestCode == 111 && intent != null && resultCode == RESULT_OK) {
            // Request 111 sends the picked paths to PhotoArrangeActivity, and request 123 below
            // sends them to EditActivity with "key" set to "single".
            ArrayList<String> selectedPaths = intent.getStringArrayListExtra("extra_result_selection_path");
            Intent arrangeIntent = new Intent(this, PhotoArrangeActivity.class);
            // The path list is stored under a null extra name, so the receiving screen must read
            // it with that same null key.
            arrangeIntent.putStringArrayListExtra(null, selectedPaths);
            startActivity(arrangeIntent);
            // The interstitial is shown after the next screen has been started, so it appears over
            // that screen.
            showInterstitialAd();
        } else if (requestCode == 123 && intent != null && resultCode == RESULT_OK) {
            ArrayList<String> selectedPaths = intent.getStringArrayListExtra("extra_result_selection_path");
            Intent editIntent = new Intent(this, EditActivity.class);
            editIntent.putStringArrayListExtra(null, selectedPaths);
            editIntent.putExtra("key", "single");
            startActivity(editIntent);
            showInterstitialAd();
        }
    }

    public void showInterstitialAd() {
        try {
            // The ad is shown only once it has finished loading. Otherwise, nothing happens, and
            // any exception is printed.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCameraGuide() {
        // Edits in an Editor are not visible to getBoolean until applied, so the check reads the
        // stored value, which defaults to true. When the guide shows, the later false replaces the
        // pending true and is applied, so it shows only once. When false is stored, nothing is
        // applied.
        prefs = getApplicationContext().getSharedPreferences("mainaa", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("recordPref", true);
        if (prefs.getBoolean("recordPref", true)) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            MainShowcaseListener guideListener = new MainShowcaseListener(this);
            // The guide points at startButton, picks its side automatically and closes when the
            // user touches outside it.
            GuideView guideView = new GuideView.Builder(this).setTargetView(startButton).setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.auto)
                    .setDismissType(smartdevelop.ir.eram.showcaseviewlib.config.DismissType.outside).setGuideListener(guideListener).build();
            float density = getResources().getDisplayMetrics().density;
            guideView.setTitle("Camera");
            guideView.setContentText("Scan Your First Document");
            guideView.setTitleTextSize(14);
            guideView.setContentTextSize(12);
            guideView.show();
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
