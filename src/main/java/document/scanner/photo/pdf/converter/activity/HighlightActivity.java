/*
 * Text-entry screen for adding styled text: the user types text, picks a font from a grid of
 * bundled assets and a color from a picker dialog, and a sample view previews the result. The
 * sample TextView is the shared state: the text watcher mirrors typed text into it, the font
 * listener sets its typeface and tag, and Done reads its text, color and tag into a result Intent.
 * Close and back finish without setting a result.
 */
package document.scanner.photo.pdf.converter.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import document.scanner.photo.pdf.converter.R;

import app.pdf.list.FontStyleAdapter;
import app.ui.listeners.ColorCancelListener;
import app.ui.listeners.ColorOkListener;
import app.ui.listeners.ColorSelectedListener;

public class HighlightActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_STYLE = 0;
    public FontStyleAdapter fontAdapter;
    public ImageView button_color;
    public ImageView btn_close;
    public Button btn_done;
    public EditText editText;
    public GridView grid_style;
    public FrameLayout bannerContainer;

    /**
     * Preview and source of the returned values; its tag holds the chosen font's asset path once a
     * font is picked.
     */
    public TextView txt_sample;

    public class FontClickListener implements AdapterView.OnItemClickListener {
        public FontClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Each grid cell's txtdemo view carries its font asset path as its tag; that path
            // loads the typeface and is copied to the sample's tag for the result.
            TextView textView = (TextView) view.findViewById(R.id.txtdemo);
            HighlightActivity.this.txt_sample.setTypeface(Typeface.createFromAsset(HighlightActivity.this.getAssets(), textView.getTag().toString()));
            HighlightActivity.this.txt_sample.setTag("" + textView.getTag().toString());
        }
    }

    public class TextChangeWatcher implements TextWatcher {
        public TextChangeWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so the sample follows the field, including when it is
            // emptied.
            HighlightActivity.this.txt_sample.setText("" + editable);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves close, done and color; only close and a valid done finish the
        // activity.
        if (R.id.open_cimg == view.getId()) {
            onBackPressed();
        } else if (R.id.open_img_done == view.getId()) {
            String text = this.editText.getText().toString().trim();
            // The check uses the trimmed field text, so a blank or whitespace-only entry shows an
            // error and keeps the screen open.
            if (text.equals("")) {
                this.editText.setError("please enter text");
                return;
            }
            Intent intent = new Intent();
            // The text is taken from the sample, which the watcher keeps equal to the field, and
            // is trimmed again here.
            intent.putExtra("NAME_BACK", this.txt_sample.getText().toString().trim());
            intent.putExtra("TEXT_COLOR", this.txt_sample.getCurrentTextColor());
            String font = "";
            // Either branch leaves font equal to the tag string, so TEXT_FONT carries the sample's
            // tag.
            if (!this.txt_sample.getTag().toString().equalsIgnoreCase(font)) {
                font = this.txt_sample.getTag().toString();
            }
            intent.putExtra("TEXT_FONT", font);
            // finish() below then returns the extras to the caller.
            setResult(RESULT_OK, intent);
        } else {
            if (R.id.open_opencolor == view.getId()) {
                ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
                builder.setTitle("Choose color");
                // -1 is opaque white as an ARGB int.
                builder.initialColor(-1);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                builder.setOnColorSelectedListener(ColorSelectedListener.INSTANCE);
                // The OK listener is given this activity; this branch returns without finishing.
                ColorOkListener colorOkListener = new ColorOkListener(this);
                builder.setPositiveButton("ok", colorOkListener);
                ColorCancelListener colorCancelListener = ColorCancelListener.INSTANCE;
                builder.setNegativeButton("cancel", colorCancelListener);
                builder.build().show();
            }
            // The color picker branch and any unmatched view end here, leaving the screen open.
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_highligh);
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Dark icons on the white status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        TextView textAdd = (TextView) findViewById(R.id.textadd);
        this.bannerContainer = (FrameLayout) findViewById(R.id.banner);
        this.editText = (EditText) findViewById(R.id.open_edtxt);
        this.btn_close = (ImageView) findViewById(R.id.open_cimg);
        this.btn_done = (Button) findViewById(R.id.open_img_done);
        this.button_color = (ImageView) findViewById(R.id.open_opencolor);
        this.txt_sample = (TextView) findViewById(R.id.open_txtsample);
        this.btn_close.setOnClickListener(this);
        this.button_color.setOnClickListener(this);
        this.btn_done.setOnClickListener(this);
        this.editText.addTextChangedListener(new TextChangeWatcher());
        this.grid_style = (GridView) findViewById(R.id.open_stylegrid);
        try {
            // The adapter gets the file names listed under the font/english asset folder plus that
            // folder prefix. If listing the assets fails, the error is printed and the grid keeps
            // no adapter, though its click listener is still set.
            this.fontAdapter = new FontStyleAdapter(this, R.layout.font_text, getAssets().list("font/english"), "font/english/");
            this.grid_style.setAdapter(this.fontAdapter);
            this.fontAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.grid_style.setOnItemClickListener(new FontClickListener());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
