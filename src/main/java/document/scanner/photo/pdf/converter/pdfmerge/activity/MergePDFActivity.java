/*
 * Shows the list of recorded merges from the mergetable table, or a hint text when the table has
 * no rows. It starts the merge flow from the plus icon once storage write permission is held. The
 * flow runs SelectForMerge and then MultiFilesListArrangeActivity, which reaches back through the
 * static callback set in onCreate to insert a row with this screen's dbHelper and call
 * refreshList. A guide pointing at the plus icon appears while the stored merge preference is
 * still unset.
 */
package document.scanner.photo.pdf.converter.pdfmerge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import document.scanner.photo.pdf.converter.R;

import app.merge.MergeDbHelper;
import app.merge.listeners.BackClickListener;
import app.merge.listeners.NoOpClickListener;
import app.merge.ui.ConvertAdapter;
import app.scan.util.FileUtils;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class MergePDFActivity extends AppCompatActivity implements View.OnClickListener, ConvertAdapter.MergeCallback, MultiFilesListArrangeActivity.FileArrangeCallback {
    public static final int REQUEST_CODE_STORAGE = 0;
    public ImageView plusIcon, backIcon;
    public TextView emptyText;
    public LinearLayout listLayout;
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Replaced on each refreshList call; the arrange screen's merge task queries and inserts
     * through this instance, so refreshList must have run first, which onCreate ensures.
     */
    public MergeDbHelper dbHelper;
    public SharedPreferences prefs;
    /**
     * Set by the arrange screen's merge task to the first-choice output path before it looks for a
     * free numbered name.
     */
    public String mergedFilePath;

    /**
     * Only the row count is read here; when it is nonzero a new ConvertAdapter replaces the old
     * one, otherwise the list is hidden and the empty text shown.
     */
    @SuppressLint("WrongConstant")
    public final void refreshList() {
        dbHelper = new MergeDbHelper(activity);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + "mergetable";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            listLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            RecyclerView.Adapter adapter = new ConvertAdapter(activity);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            listLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucent status cleared, for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(this.getResources().getColor(R.color.main_back_color));
        activity = this;
        plusIcon = (ImageView) findViewById(R.id.plus_icon);

        emptyText = (TextView) findViewById(R.id.tap_txt);
        listLayout = (LinearLayout) findViewById(R.id.listLL);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        backIcon = (ImageView) findViewById(R.id.back);

        backIcon.setOnClickListener(new BackClickListener(this));
        // Static hooks: the arrange screen casts its callback back to this activity, so this
        // screen must exist before that one merges; a newer instance overwrites an older one.
        ConvertAdapter.callback = this;
        MultiFilesListArrangeActivity.callback = this;
        plusIcon.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshList();


        // The put above is not applied before the read, so getBoolean sees only what was stored;
        // the guide shows on first launch and the flag is then stored as false.
        prefs = getApplicationContext().getSharedPreferences("merge", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("recordPref", true);
        boolean firstTime = prefs.getBoolean("recordPref", true);
        if (firstTime) {
            editor.putBoolean("recordPref", false);
            editor.apply();
            DismissType dismissType = DismissType.outside;
            NoOpClickListener guideListener = NoOpClickListener.INSTANCE;
            GuideView guideView = new GuideView.Builder(this).setTargetView(plusIcon).setGravity(Gravity.auto)
                    .setDismissType(dismissType).setGuideListener(guideListener).build();
            float density = getResources().getDisplayMetrics().density;
            guideView.setTitle("Merge");
            guideView.setContentText("Click Here To Merge PDF");
            guideView.setTitleTextSize(14);
            guideView.setContentTextSize(12);
            guideView.show();
        }

    }

    /**
     * SelectForMerge filters the scanned files by extension and shows noMsg when none match.
     */
    public final void openFilePicker() {
        Intent i = new Intent(getApplicationContext(), SelectForMerge.class);
        i.putExtra("extension", "pdf");
        i.putExtra("noMsg", "PDF file not found !!!");
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plus_icon:
                // Without write permission the request is made here, and the picker opens later
                // from onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    openFilePicker();
                }

                break;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked and only the first result is read; an empty result counts as
        // denied and closes this screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        } else {
            FileUtils.showToast(getApplicationContext(), getResources().getString(R.string.permission_storage));
            finish();
        }
    }
}
