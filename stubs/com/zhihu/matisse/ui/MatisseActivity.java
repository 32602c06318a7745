/* Replacement for the Matisse image picker (not served here): lists the device images from MediaStore, lets the user tick up to maxSelectable, returns their paths. */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;

import java.util.ArrayList;

import matisse.internal.ui.widget.SelectionHelper;
import matisse.loader.AlbumLoader;

public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public final AlbumCollection mAlbumCollection = new AlbumCollection();
    public SelectionHelper mAlbumsSpinner;
    public final ArrayList<String> mediaPaths = new ArrayList<>();
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    private SelectionSpec spec;
    private GridView grid;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView albumName = new TextView(this);
        albumName.setTextSize(18);
        albumName.setPadding(24, 24, 24, 24);
        apply = new Button(this);
        bar.addView(albumName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(apply);
        grid = new GridView(this);
        grid.setNumColumns(spec.spanCount);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paths are returned. The library's result also carries the picked content
                // URIs in a separate extra, and callers that read that extra find it absent here.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths));
                finish();
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mediaPaths.get(position));
            }
        });
        Cursor albums = mAlbumCollection.load(this);
        mAlbumsSpinner = new SelectionHelper(this, albumName, albums);
        new Handler().post(new AlbumLoader(this, albums));
        updateApply();
    }

    /** Ticks or unticks a picture; with one allowed, a new tick replaces the old one. */
    public void toggle(String path) {
        if (selectedPaths.remove(path)) {
            // unticked
        } else if (spec.maxSelectable == 1) {
            selectedPaths.clear();
            selectedPaths.add(path);
        } else if (selectedPaths.size() < spec.maxSelectable) {
            selectedPaths.add(path);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setText("Apply (" + selectedPaths.size() + ")");
        apply.setEnabled(!selectedPaths.isEmpty());
    }

    /** Shows the pictures of the album. */
    public void onAlbumSelected(Album album) {
        mediaPaths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, album.isAll() ? null : "bucket_id=?",
                album.isAll() ? null : new String[]{album.getId()}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mediaPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mediaPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mediaPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = parent.getWidth() / spec.spanCount;
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MatisseActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setPadding(6, 6, 6, 6);
                String path = mediaPaths.get(position);
                view.setBackgroundColor(selectedPaths.contains(path) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
                if (spec.imageEngine != null && size > 0) {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (size * spec.thumbnailScale), view, path);
                }
                return view;
            }
        });
    }
}
