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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adapter.PhotoGridAdapter;
import document.scanner.photo.pdf.converter.listener.ArrangeBackClickListener;
import document.scanner.photo.pdf.converter.listener.DoneClickListener;
import document.scanner.photo.pdf.converter.listener.GridDragListener;
import document.scanner.photo.pdf.converter.listener.GridItemLongClickListener;
import document.scanner.photo.pdf.converter.listener.HintClickListener;
import document.scanner.photo.pdf.converter.util.PdfInfo;

import g.i.b.g0;
import g.i.b.j0;
import g.i.b.k_2;
import g.i.b.l_2;
import g.i.b.r_2;
import g.i.b.x0.c1;
import g.i.b.x0.i3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.askerov.dynamicgrid.DynamicGridView;

public class PhotoArrangeActivity extends AppCompatActivity {

    /**
     * Static, so the list outlives any one activity instance and is replaced wholesale in onCreate
     * rather than filled.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public Button doneButton;
    public DynamicGridView gridView;
    public int orientation = 0;

    public ProgressDialog progressDialog;
    public TextView textView;
    public ImageView backTp;
    public FrameLayout bottomNativeLayout;
    public Context context = this;
    public SharedPreferences preferences;
    public RelativeLayout testRelative;

    @Override
    public void onBackPressed() {
        // When the grid is in edit mode, pressing back first leaves that mode; either way the
        // activity then finishes, and the ad is shown only when no edit mode was active.
        if (gridView.w) {
            // Leave the grid's edit mode
            gridView.w = false;
            gridView.requestDisallowInterceptTouchEvent(false);
            if (gridView.A) {
                gridView.q(true);
            }
            DynamicGridView.h_2 editModeListener = gridView.F;
            if (editModeListener != null) {
                editModeListener.a(false);
            }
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
        // Integer.MIN_VALUE is the single high bit, the flag that lets the window draw the status
        // bar background; 67108864 is 0x04000000, cleared so the status bar colour set next is not
        // overridden.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));
        textView = (TextView) findViewById(R.id.text_view);
        bottomNativeLayout = (FrameLayout) findViewById(R.id.bottom_native);
        testRelative = (RelativeLayout) findViewById(R.id.hint_lay);
        gridView = (DynamicGridView) findViewById(R.id.dynamic_grid);
        doneButton = (Button) findViewById(R.id.done);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.tp_bar);
        backTp = (ImageView) findViewById(R.id.back);

        g.h.b.c.c0.c.a(this,
                null,
                bottomNativeLayout, textView);

        preferences = getApplicationContext().getSharedPreferences("arrenge", 0);

        SharedPreferences.Editor editor = preferences.edit();
        // The put is never applied before the read below, so getBoolean reads only what was stored
        // earlier; the default true makes the hint show on first launch, and the flag is then
        // stored as false.
        editor.putBoolean("recordPref", true);

        if (preferences.getBoolean("recordPref", true)) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            testRelative.setVisibility(View.VISIBLE);
        }

        testRelative.setOnClickListener(new HintClickListener(this));

        // The old list is cleared before the reference is replaced, so the other holder of the
        // previous list sees it empty; the extra may be null if the intent carries no list under
        // that key.
        imagePaths.clear();
        imagePaths = getIntent().getStringArrayListExtra(null);

        gridView.setOnDragListener(new GridDragListener(this));
        gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));
        backTp.setOnClickListener(new ArrangeBackClickListener(this));

        gridView.setAdapter(new PhotoGridAdapter(this, imagePaths, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void generatePdf() throws l_2, IOException {

        // Output goes to a folder named after the app at the external storage root; mkdir creates
        // only that last level.
        String path = String.valueOf(Environment.getExternalStorageDirectory());
        String dirname = getResources().getString(R.string.app_name);
        String pathpdf = path + "/" + dirname;

        File filepdf = new File(pathpdf);

        if (!filepdf.exists()) {
            filepdf.mkdir();
        }

        String orientationPDF = "";

        if (orientation == 0) {
            orientationPDF = "portrait";
        } else {
            orientationPDF = "landscape";
        }
        // Built but not read in this method.
        String pageDescription = "A4" + "...." + orientationPDF + "...." + "0" + "...." + "";

        j0 pdfSize;
        if (orientationPDF.equalsIgnoreCase("landscape")) {
            pdfSize = g0.i.l();
        } else {
            pdfSize = g0.i;
        }

        k_2 my_pdf_document = new k_2(pdfSize);

        String mPath =
                Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";

        String random = UUID.randomUUID().toString();
        String filename = PdfInfo.fileName;

        // The file name comes from PdfInfo.fileName, so an existing PDF with the same name is
        // overwritten; the UUID above is not used.
        String filepath = mPath + filename + ".pdf";

        FileOutputStream fOut = new FileOutputStream(filepath);

        g.i.b.w0.a writerConstant = i3.X;
        c1 writing = new c1();

        // The writer is attached to the document and bound to the output stream before open, since
        // pages can only be written after both are set.
        my_pdf_document.f(writing);
        writing.m(new i3(writing, fOut));

        my_pdf_document.open();
        my_pdf_document.h.c();

        r_2 imageholder;


        for (int i = 0; i < imagePaths.size(); i++) {

            imageholder = r_2.F(imagePaths.get(i));

            // Always 0, so compressionLevel is 0 * 0.09 = 0 and stays inside 0..9.
            double quality = Integer.parseInt("0");
            my_pdf_document.h.c();
            imageholder.c();

            // Usable area is the page size minus the margin terms, and each image is scaled to fit
            // within it.
            float pageWidth = my_pdf_document.h.g() - (my_pdf_document.i - my_pdf_document.j);
            float pageHeight = my_pdf_document.h.c() - (my_pdf_document.k - my_pdf_document.l);
            j0 pageSize = my_pdf_document.h;

            // Values outside 0..9 fall back to -1
            int compressionLevel = (int) (quality * 0.09);
            if (compressionLevel < 0 || compressionLevel > 9) {
                compressionLevel = -1;
            }
            imageholder.I = compressionLevel;
            imageholder.Q(pageWidth, pageHeight);
            // Centres the scaled image: for example, a 595-wide page with a 400-wide image gives
            // an x offset of (595 - 400) / 2 = 97.5.
            imageholder.C = (pageSize.g() - imageholder.G) / 2;
            imageholder.D = (pageSize.c() - imageholder.H) / 2;
            imageholder.B = 1;

            // Each image is added and followed by a new page, so every photo gets its own page in
            // grid order.
            my_pdf_document.a(imageholder);
            my_pdf_document.b();
        }

        // Closing the document flushes and finishes the file; if an exception is thrown earlier,
        // the stream is left open.
        my_pdf_document.close();
    }


    /**
     * Runs generatePdf off the UI thread; progressDialog must be assigned before execute, because
     * it is used here without a null check.
     */
    public class SavePdfTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... v) {

            try {
                // Called from the background thread, while dismiss runs afterward on the UI
                // thread.
                progressDialog.setMessage("Saving PDF");
                generatePdf();
            } catch (l_2 e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // CLEAR_TOP returns to an existing MainActivity and drops the activities above it,
            // including this one.
            Intent i = new Intent(PhotoArrangeActivity.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            g.h.b.c.c0.c.b(context,
                    "PDF Saved Successful");
        }
    }
}
