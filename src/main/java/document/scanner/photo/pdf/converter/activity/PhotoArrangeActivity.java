/*
 * Shows the photo paths from the launching intent in a grid where they can be dragged into a new
 * order, then builds one A4 PDF on external storage with one photo per page, in the grid's current
 * order. onCreate connects the grid, hint overlay, ad area and buttons to listener objects, each
 * of which receives this activity. SavePdfTask calls generatePdf off the main thread. On success
 * it returns to MainActivity with a toast; on failure it stays here and shows an error toast. The
 * orientation field chooses portrait or landscape pages. progressDialog must be assigned before
 * the task runs, because the task only sets its message and dismisses it.
 */
package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import document.scanner.photo.pdf.converter.R;
import app.pdf.list.ImageRearrangeAdapter;
import app.rating.ShareState;
import app.ui.listeners.DynamicGridListener;
import app.ui.listeners.GridLongClickListener;
import app.ui.listeners.PhotoArrangeHideClickListener;
import app.ui.listeners.PhotoBackClickListener;
import app.ui.listeners.SaveDialogClickListener;
import app.util.CommonUtils;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.askerov.dynamicgrid.DynamicGridView;

public class PhotoArrangeActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it. onCreate empties the list left from before, then points
     * the field at the intent's list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public Button doneButton;
    public DynamicGridView gridView;
    /**
     * Read only by generatePdf: 0 gives portrait A4 pages, any other value gives landscape.
     */
    public int orientation = 0;

    /**
     * Not created in this class; SavePdfTask calls methods on it, so it must be assigned before
     * the task starts.
     */
    public ProgressDialog progressDialog;
    public TextView adText;
    public ImageView backButton;
    public FrameLayout bottomNativeLayout;
    /**
     * Kept so SavePdfTask's callbacks have a Context for their toasts.
     */
    public Context context = this;
    public SharedPreferences preferences;
    public RelativeLayout hintLayout;

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and does not call showAd; in both branches the
        // activity then finishes.
        if (gridView.isEditMode()) {
            // Leave the grid's edit mode
            gridView.stopEditMode();
        } else {
            InterstitialAdHelper.showAd();
        }
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_photo);

        Window window = getWindow();
        // Lets the window draw the status bar background, and clears the translucent status so the
        // colour set next is not overridden.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));
        adText = (TextView) findViewById(R.id.text_view);
        bottomNativeLayout = (FrameLayout) findViewById(R.id.bottom_native);
        hintLayout = (RelativeLayout) findViewById(R.id.hint_lay);
        gridView = (DynamicGridView) findViewById(R.id.dynamic_grid);
        doneButton = (Button) findViewById(R.id.done);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.tp_bar);
        backButton = (ImageView) findViewById(R.id.back);

        CommonUtils.loadNativeAd(this,
                null,
                bottomNativeLayout, adText);

        // A private preferences file, used here only to remember whether the hint overlay has been
        // shown.
        preferences = getApplicationContext().getSharedPreferences("arrenge", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("recordPref", true);

        // getBoolean reads the stored value, not the editor's unapplied put above. So the hint
        // shows when nothing is stored yet (default true) or when true is stored. The put of false
        // then replaces the pending true before apply, so later visits skip the hint.
        if (preferences.getBoolean("recordPref", true)) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            hintLayout.setVisibility(View.VISIBLE);
        }

        hintLayout.setOnClickListener(new PhotoArrangeHideClickListener(this));

        // Clearing empties the list object left from an earlier screen before the field is pointed
        // at the intent's list, which is stored under a null key.
        imagePaths.clear();
        imagePaths = getIntent().getStringArrayListExtra(null);

        gridView.setOnDragListener(new DynamicGridListener(this));
        gridView.setOnItemLongClickListener(new GridLongClickListener(this));
        doneButton.setOnClickListener(new SaveDialogClickListener(this));
        backButton.setOnClickListener(new PhotoBackClickListener(this));

        // The adapter backs the grid, and generatePdf reads paths from the adapter, not from
        // imagePaths, so the order the user drags into is the order in the PDF.
        gridView.setAdapter(new ImageRearrangeAdapter(this, imagePaths, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the PDF synchronously and throws on failure, after deleting the partial file; it does
     * disk work, so SavePdfTask calls it from doInBackground.
     */
    public void generatePdf() throws DocumentException, IOException {

        String path = String.valueOf(Environment.getExternalStorageDirectory());
        String dirname = getResources().getString(R.string.app_name);
        String pathpdf = path + "/" + dirname;

        File filepdf = new File(pathpdf);

        // If the folder is still missing after mkdir, the FileOutputStream below throws
        // FileNotFoundException, an IOException the task reports as a failure.
        if (!filepdf.exists()) {
            filepdf.mkdir();
        }

        String orientationPDF = "";

        if (orientation == 0) {
            orientationPDF = "portrait";
        } else {
            orientationPDF = "landscape";
        }
        String pageDescription = "A4" + "...." + orientationPDF + "...." + "0" + "...." + "";

        Rectangle pdfSize;
        // rotate swaps width and height, so landscape pages are 842 by 595 points instead of
        // portrait A4's 595 by 842.
        if (orientationPDF.equalsIgnoreCase("landscape")) {
            pdfSize = PageSize.A4.rotate();
        } else {
            pdfSize = PageSize.A4;
        }

        Document pdfDocument = new Document(pdfSize);

        String folderPath =
                Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";

        String random = UUID.randomUUID().toString();
        String filename = ShareState.pdfName;

        // The file name comes from ShareState.pdfName, so an existing PDF with the same name
        // is overwritten; the UUID above is not used.
        String filepath = folderPath + filename + ".pdf";

        // Opened before the try, so if this line throws, the cleanup in the catch does not run.
        FileOutputStream fOut = new FileOutputStream(filepath);

        try {
            PdfWriter.getInstance(pdfDocument, fOut);

            pdfDocument.open();
            pdfDocument.getPageSize().getHeight();

            Image image;

            // The pages follow the grid's order, which the user may have rearranged.
            for (int i = 0; i < gridView.getAdapter().getCount(); i++) {

                // Each grid item is a file path string; Image.getInstance loads that file and
                // throws IOException if it cannot be read.
                image = Image.getInstance((String) gridView.getAdapter().getItem(i));

                // quality is 0 here, so the compression level below works out to (int) (0 * 0.09)
                // = 0, which is inside the 0..9 range and is kept.
                double quality = Integer.parseInt("0");
                pdfDocument.getPageSize().getHeight();
                image.getHeight();

                // The margin terms cancel when left equals right and top equals bottom. With equal
                // margins the fit box on portrait A4 is the full 595 by 842 points.
                float pageWidth = pdfDocument.getPageSize().getWidth() - (pdfDocument.leftMargin() - pdfDocument.rightMargin());
                float pageHeight = pdfDocument.getPageSize().getHeight() - (pdfDocument.topMargin() - pdfDocument.bottomMargin());
                Rectangle pageSize = pdfDocument.getPageSize();

                // Values outside 0..9 fall back to -1
                int compressionLevel = (int) (quality * 0.09);
                if (compressionLevel < 0 || compressionLevel > 9) {
                    compressionLevel = -1;
                }
                image.setCompressionLevel(compressionLevel);
                // Scales while keeping the aspect ratio, so the whole image fits the box. For
                // example, a 1200 by 1600 image on a 595 by 842 box scales by min(595/1200,
                // 842/1600) ≈ 0.496, to about 595 by 793.
                image.scaleToFit(pageWidth, pageHeight);
                // Centres the image on the page; that 595 by 793 image on portrait A4 lands at x =
                // 0 and y = (842 - 793) / 2 = 24.5.
                image.setAbsolutePosition((pageSize.getWidth() - image.getScaledWidth()) / 2,
                        (pageSize.getHeight() - image.getScaledHeight()) / 2);
                image.setAlignment(1);

                pdfDocument.add(image);
                // Moves to a fresh page, so each image gets a page of its own.
                pdfDocument.newPage();
            }

            // Closing the document flushes and finishes the file; if an exception is thrown earlier,
            // the catch below closes the stream and deletes the unfinished file.
            pdfDocument.close();
        } catch (DocumentException | IOException e) {
            fOut.close();
            new File(filepath).delete();
            throw e;
        }
    }


    /**
     * A non-static inner task, so it reaches generatePdf, progressDialog and context on the
     * activity that created it.
     */
    public class SavePdfTask extends AsyncTask<Void, Void, Void> {
        // Set when generatePdf fails, so the user is told and stays on this screen.
        public boolean failed;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only changes the message; this class does not show the dialog here.
            progressDialog.setMessage("Saving PDF");
        }

        @Override
        public Void doInBackground(Void... v) {

            try {
                // Runs on the background thread; both exception types set failed, which
                // onPostExecute checks on the main thread.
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
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // The dialog is already dismissed, and the user stays on the grid and can try again.
            if (failed) {
                CommonUtils.showToast(context, "Could not save the PDF");
                return;
            }
            Intent i = new Intent(PhotoArrangeActivity.this, MainActivity.class);
            // If MainActivity is already in the back stack, CLEAR_TOP closes the activities above
            // it, including this one, instead of stacking a new copy.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            CommonUtils.showToast(context,
                    "PDF Saved Successful");
        }
    }
}
