/*
 * Lets the user reorder the PDFs picked on the selection screen, which arrive joined by the
 * separator in the static selectedPaths, and then records a merge. Next starts MergeFilesTask. The
 * task checks that each file opens with PdfReader and picks an unused output name under
 * AppPaths.OUTPUT_DIR, checking both the disk and mergetable. It then inserts a row through
 * MergePDFActivity's dbHelper and refreshes that list; no PDF is written here. An interstitial ad
 * loaded in onCreate may be shown just before the screen closes.
 */
package document.scanner.photo.pdf.converter.pdfmerge.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import document.scanner.photo.pdf.converter.R;

import com.lowagie.text.pdf.PdfReader;
import app.merge.listeners.DismissRunnable;
import app.merge.listeners.HideViewClickListener;
import app.merge.listeners.InterstitialListener;
import app.merge.listeners.ProgressRunnable;
import app.merge.ui.ArrangeAdapter;
import app.scan.model.PathPair;
import app.scan.util.AppPaths;
import app.scan.util.SwipeCallback;
import app.scan.util.FileUtils;
import app.merge.listeners.ToastRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiFilesListArrangeActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backIcon;
    public Button nextButton;
    /**
     * Static hand-off written by SelectForMerge just before this screen starts; onCreate reads and
     * splits it.
     */
    public static String selectedPaths = "";
    public List<PathPair> files = new ArrayList<>();
    public String[] selectedFiles;
    /**
     * Must be the MergePDFActivity instance, since onPostExecute casts it to that class and uses
     * its dbHelper.
     */
    public static FileArrangeCallback callback;
    public RelativeLayout hintLayout;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_file_arrange_list);
        backIcon = (ImageView) findViewById(R.id.back_iv);
        nextButton = (Button) findViewById(R.id.next);
        hintLayout = (RelativeLayout) findViewById(R.id.hint_lay);
        backIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        hintLayout.setOnClickListener(new HideViewClickListener(this));
        if (selectedPaths.equalsIgnoreCase("")) {
            FileUtils.showToast(this, "Something went wrong, please try again !!!");
            finish();
        }
        // Example: "a.pdf&&&&&b.pdf" becomes two PathPairs in the order they were picked.
        selectedFiles = selectedPaths.split("&&&&&");
        for (String path : selectedFiles) {
            File f = new File(path);
            files.add(new PathPair(f.getAbsolutePath(), f.getName()));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        final ArrangeAdapter adapter = new ArrangeAdapter();
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeCallback(adapter));
        adapter.touchHelper = touchHelper;
        recyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(recyclerView);
        // The same list object, not a copy, so whatever order the adapter leaves in items is the
        // order MergeFilesTask reads from files.
        adapter.items = files;
        adapter.notifyDataSetChanged();

        prefs = getApplicationContext().getSharedPreferences("hint", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("recordPref", true);
        // Nothing put on the editor is visible to getBoolean before apply, so this reads the
        // stored value, true by default; the hint shows until false has been stored once.
        boolean firstTime = prefs.getBoolean("recordPref", true);
        if (firstTime) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            hintLayout.setVisibility(View.VISIBLE);
        }

        // Loading starts here so the ad can finish loading while the user arranges files;
        // onPostExecute shows it only if isLoaded.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next:
                // A new task on each click, since an AsyncTask instance runs only once;
                // doInBackground ignores the argument.
                new MergeFilesTask().execute("");
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class MergeFilesTask extends AsyncTask<String, Void, String> {
        public final MultiFilesListArrangeActivity activity = MultiFilesListArrangeActivity.this;
        /**
         * Starts true for each new task, so a file that failed to open blocks only that attempt.
         */
        public boolean allUnlocked = true;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            runOnUiThread(new ProgressRunnable(this));
        }

        @Override
        public String doInBackground(String... voids) {
            // Joins the paths in their current on-screen order; at least two are needed before the
            // separator appears.
            StringBuilder filesPaths = new StringBuilder("");
            for (PathPair file : files) {
                if (filesPaths.length() != 0) {
                    filesPaths.append("&&&&&");
                }
                filesPaths.append(file.path);
            }

            // Fewer than two files means no separator, so nothing is opened and the empty result
            // skips the database insert.
            if (filesPaths.toString().contains("&&&&&")) {

                for (String path : filesPaths.toString().split("&&&&&")) {
                    try {
                        // Opening and closing each file is only a check; any IOException while
                        // opening blocks the merge.
                        new PdfReader(path).close();
                    } catch (IOException e) {
                        allUnlocked = false;
                        e.printStackTrace();
                    }
                }
                return filesPaths.toString();
            } else {
                runOnUiThread(new ToastRunnable(this));

                return "";
            }
        }

        @Override
        public void onPostExecute(String mergePDFPath) {
            super.onPostExecute(mergePDFPath);
            runOnUiThread(new DismissRunnable(this));
            // Files that failed to open keep this screen open with a toast; otherwise the screen
            // closes, even when the result is empty.
            if (allUnlocked) {
                if (!mergePDFPath.equals("")) {
                    MergePDFActivity parent = (MergePDFActivity) callback;
                    // The name comes from the first file in arranged order: for /x/a.pdf, if
                    // getBaseName gives a, the first choice is OUTPUT_DIR plus a_merge.pdf.
                    String baseName = FileUtils.getBaseName(new File(mergePDFPath.split("&&&&&")[0]));

                    parent.mergedFilePath = AppPaths.OUTPUT_DIR + baseName + "_merge.pdf";

                    String path = mergePDFPath.toString();
                    String extractFiles = path;
                    String fromFiles = extractFiles;

                    File f = null;
                    try {
                        String outputPath = parent.mergedFilePath;
                        f = new File(outputPath);
                        if (!(new File(f.getParent())).exists())
                            new File(f.getParent()).mkdirs();
                        String folder = f.getParent() + ("/");
                        String outputBaseName = FileUtils.getBaseName(f);
                        // Example, if getBaseName gives a_merge and getExtension gives pdf: when
                        // a_merge.pdf exists the loop tries a_merge(1).pdf, then a_merge(2).pdf,
                        // until one is free on disk.
                        String extensionSuffix = ")." + FileUtils.getExtension(f);
                        int i = 1;
                        while (f.exists()) {
                            String filePath = folder + outputBaseName + "(" + i + extensionSuffix.toLowerCase();
                            f = new File(filePath);
                            i++;
                        }
                        // keep numbering while the name is already taken by an earlier merge
                        while (true) {
                            // i carries over from the disk loop, so if a row already names the
                            // chosen file, numbering resumes at the next value.
                            Cursor cursor = parent.dbHelper.getReadableDatabase()
                                    .rawQuery("SELECT  * FROM mergetable WHERE pathTo1=?", new String[]{f.toString()});
                            int count = cursor.getCount();
                            cursor.close();
                            if (count <= 0) {
                                break;
                            }
                            String filePath = folder + outputBaseName + "(" + i + extensionSuffix.toLowerCase();
                            f = new File(filePath);
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // f is the last name tried; if an exception ended the search early, the name
                    // reached so far is used.
                    String outputPath = f.toString();
                    extractFiles = outputPath;

                    SQLiteDatabase db = parent.dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // pathFrom1 keeps all sources joined by the separator in merge order; status1
                    // is stored as the text 1.
                    values.put("pathFrom1", fromFiles);
                    values.put("pathTo1", extractFiles);
                    values.put("status1", "1");
                    db.insert("mergetable", null, values);
                    db.close();

                    parent.refreshList();
                }
                try {
                    if (interstitialAd!=null&&interstitialAd.isLoaded())
                        interstitialAd.show();
                } catch (Exception e){
                    e.printStackTrace();
                }
                finish();
            } else {
                FileUtils.showToast(MultiFilesListArrangeActivity.this, "Select only unlocked files !!!");
            }
        }
    }

    /**
     * Declares no methods; it only types the static callback, which onPostExecute casts to
     * MergePDFActivity.
     */
    public interface FileArrangeCallback {

    }
}
