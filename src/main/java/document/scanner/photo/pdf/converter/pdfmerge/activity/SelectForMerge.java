/*
 * Scans in the background behind a non-cancellable progress dialog, then either lists the results
 * through SelectAdapter or closes with the empty message. The files list is filled by
 * FileUtils.scanFiles and shown by the adapter. When Next is pressed, the list is read back for
 * its selected flags. Next hands the joined paths to MultiFilesListArrangeActivity through its
 * static field and closes this screen.
 */
package document.scanner.photo.pdf.converter.pdfmerge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import document.scanner.photo.pdf.converter.R;

import app.merge.listeners.NoOpMessageCallback;
import app.merge.ui.SelectAdapter;
import app.scan.model.FileItem;
import app.scan.util.AppPaths;
import app.scan.util.FileUtils;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * Lists files with the given extension from APP_DIR, and passes two or more checked files to the
 * arrange screen.
 */
public class SelectForMerge extends AppCompatActivity implements View.OnClickListener
{
    public ImageView backIcon;
    public Button nextButton;
    public ListView listView;
    public Activity activity;
    public SelectAdapter fileAdapter;
    /**
     * Each FileItem's selected flag is what Next reads; this is the same list given to
     * SelectAdapter.
     */
    public ArrayList<FileItem> files;
    public Handler handler;
    public TextView adText;
    public FrameLayout adContainer;
    /**
     * extension comes from the intent and filters the scan; emptyMessage is shown when the scan
     * finds nothing.
     */
    public String extension, emptyMessage;
    public String selectedPaths="";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_file_explore);
        activity = this;
        adText = (TextView) findViewById(R.id.text_view);
        adContainer = (FrameLayout) findViewById(R.id.bottom_native);
        backIcon = (ImageView) findViewById(R.id.back_iv);
        nextButton = (Button) findViewById(R.id.next);
        listView = (ListView) findViewById(R.id.list_view);
        CommonUtils.loadNativeAd(this,null,adContainer,adText);
        backIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        extension = getIntent().getStringExtra("extension");
        emptyMessage = getIntent().getStringExtra("noMsg");
        if (emptyMessage == null || emptyMessage.equalsIgnoreCase("")) {
            emptyMessage = "File not found !!!";
        }

        // The list exists before the task scans into it in the background.
        files = new ArrayList<>();
        // The handler uses NoOpMessageCallback and is passed to SelectAdapter in onPostExecute.
        handler = new Handler(NoOpMessageCallback.INSTANCE);
        new LoadFilesTask().execute();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next:
                // Rebuilt on each press, so earlier presses leave nothing behind.
                selectedPaths="";
                for (FileItem selectableFile : files) {
                    if (selectableFile.selected) {
                        // Paths join in list order: with a.pdf and c.pdf selected the result is
                        // a.pdf&&&&&c.pdf, while a single selection has no separator and is
                        // refused below.
                        selectedPaths = selectedPaths.equalsIgnoreCase("") ? selectableFile.file.toString() : selectedPaths + "&&&&&" + selectableFile.file.toString();
                    }
                }
                if (selectedPaths.contains("&&&&&")) {
                    // Set before startActivity, since the arrange screen reads this static field
                    // in its onCreate.
                    MultiFilesListArrangeActivity.selectedPaths = selectedPaths;
                    startActivity(new Intent(activity, MultiFilesListArrangeActivity.class));
                    // Closing here means that leaving the arrange screen goes back past this list.
                    finish();
                } else {
                    FileUtils.showToast(activity, "Select at least two files from list !!!");
                    selectedPaths = "";
                }
                break;
            default:
                // Any other clicked view checks every item if the static selectionListener is set
                // and clears them otherwise; the listener is cast to SelectAdapter, so it must
                // be the adapter.
                FileSelectionListener listener = selectionListener;
                boolean isSelected = listener != null;
                SelectAdapter adapter = (SelectAdapter) listener;
                if (isSelected) {
                    for (int i = 0; i < adapter.files.size(); i++) {
                        adapter.files.get(i).selected = true;
                    }
                } else {
                    for (int i = 0; i < adapter.files.size(); i++) {
                        adapter.files.get(i).selected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Not cancellable, so the user waits until the scan ends.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs off the UI thread; files is read on the UI thread only in onPostExecute, after
            // the scan has returned.
            FileUtils.scanFiles(AppPaths.APP_DIR, files, extension);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // No matches closes the screen after showing emptyMessage, which is the caller's noMsg
            // or the fallback text.
            if (files.size() > 0) {
                fileAdapter = new SelectAdapter(activity, files, handler);
                listView.setAdapter(fileAdapter);
            } else {
                FileUtils.showToast(activity, emptyMessage);
                finish();
            }
        }
    }


    /**
     * Declares no methods; used only as the type of selectionListener.
     */
    public interface FileSelectionListener {

    }

    /**
     * Static, so all instances share it; only the default click branch reads it.
     */
    public static FileSelectionListener selectionListener;
}
