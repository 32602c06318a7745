/*
 * Shows the privacy policy page in a WebView under a status bar coloured to match the app.
 * onCreate sets zoom, layout and cache options, loads one fixed address, makes the progress bar
 * visible and attaches a PrivacyPolicyWebViewClient built with this activity. The back key calls
 * InterstitialAdHelper.showAd and then finishes.
 */
package document.scanner.photo.pdf.converter.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import document.scanner.photo.pdf.converter.R;
import app.ui.listeners.PrivacyBackClickListener;
import app.ui.listeners.PrivacyPolicyWebViewClient;

public class Privacy_policyActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView viewPrivacyPolicy;
    public ImageView backBtn;

    @Override
    public void onBackPressed() {
        InterstitialAdHelper.showAd();
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The two flag changes above come first, so the window draws its own status bar background
        // in this colour.
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.viewPrivacyPolicy = (WebView) findViewById(R.id.wv_privacy_policy);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new PrivacyBackClickListener(this));

        WebSettings webSetting = this.viewPrivacyPolicy.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        // SINGLE_COLUMN fits text to the screen width, and overview mode starts zoomed out, so the
        // policy reads without sideways scrolling.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE fetches the page from the network every time, so the current policy is
        // shown but nothing cached appears offline.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);

        this.viewPrivacyPolicy.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.viewPrivacyPolicy.setScrollbarFadingEnabled(true);
        this.viewPrivacyPolicy.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.viewPrivacyPolicy.loadUrl("https://privacy-policy.example/home");
        this.viewPrivacyPolicy.requestFocus();
        // Made visible here; nothing in this class hides it again.
        this.progressBar.setVisibility(View.VISIBLE);

        this.viewPrivacyPolicy.setWebViewClient(new PrivacyPolicyWebViewClient(this));
    }
}
