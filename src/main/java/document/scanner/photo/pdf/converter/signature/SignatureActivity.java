/*
 * Sets up the signature screen. It inflates the layout, colours the status bar, and creates the
 * shared SettingsStore if none exists. It starts the ink view in black with strokes from 1 to 4,
 * then hands this activity to the listeners of the colour, erase, size and save buttons.
 */
package document.scanner.photo.pdf.converter.signature;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.simplify.ink.InkView;

import document.scanner.photo.pdf.converter.R;

import app.signature.ui.SettingsStore;
import app.signature.ui.ClearInkListener;
import app.signature.ui.OpenBrushSizeListener;
import app.signature.ui.OpenColorPickerListener;
import app.signature.ui.SaveSignatureListener;

public class SignatureActivity extends  AppCompatActivity {

    /**
     * Static, so its value is shared by every instance of this activity and outlives their
     * recreation within the process; it starts at 1.
     */
    public static int selectedSizeIndex = 1;
    public InkView inkView;
    public ImageView sizeButton;
    public ImageView colorButton;
    public ImageView eraseButton;
    public Button saveButton;
    public float maxStrokeWidth = 4.0f, minStrokeWidth = 1.0f;

    public String[] sizeLabels = {"1X", "2X", "3X", "4X", "5X"};
    /**
     * Widths last applied to the ink view; they start equal to the minimum and maximum set in
     * onCreate.
     */
    public float currentMaxWidth = 0.0f, currentMinWidth = 0.0f;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_sig_layout);
        Window window = getWindow();
        // The status bar colour takes effect only when the window draws system bar backgrounds and
        // the status bar is not translucent, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));
        // Created only when absent, so later launches reuse the same instance.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = new SettingsStore(this);
        }
        LinearLayout linearLayout = findViewById(R.id.parent_layout);
        sizeButton = findViewById(R.id.pen_size_btn);
        colorButton = findViewById(R.id.pen_clr_btn);
        eraseButton = findViewById(R.id.er_btn);
        saveButton = findViewById(R.id.pen_save_btn);

        inkView = findViewById(R.id.ink);

        this.inkView.setColor(Color.BLACK);
        this.inkView.setMinStrokeWidth(minStrokeWidth);
        this.inkView.setMaxStrokeWidth(maxStrokeWidth);
        currentMinWidth = minStrokeWidth;
        currentMaxWidth = maxStrokeWidth;

        InkView ink = this.inkView;
        // Both callbacks are empty, so nothing here reacts to clearing or drawing.
        InkView.InkListener inkListener = new InkView.InkListener() {
            @Override
            public void onInkClear() {
            }

            @Override
            public void onInkDraw() {
            }
        };
        // The view keeps a listener only once.
        ink.addListener(inkListener);

        colorButton.setOnClickListener(new OpenColorPickerListener(this));
        eraseButton.setOnClickListener(new ClearInkListener(this));
        sizeButton.setOnClickListener(new OpenBrushSizeListener(this));
        saveButton.setOnClickListener(new SaveSignatureListener(this));
    }
}
