package document.scanner.photo.pdf.converter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.listeners.ExitBackListener;
import app.ui.listeners.ExitFinishClickListener;
import app.ui.listeners.ExitNativeAdListener;
import app.ui.listeners.RatingChangeListener;
import document.scanner.photo.pdf.converter.FeedbackActivity;
import document.scanner.photo.pdf.converter.R;

/**
 * Asks for a rating before leaving and shows a native ad; cancel goes back to the main screen,
 * exit closes the app.
 */
public class Exit_Activity extends AppCompatActivity {
    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedNativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public ViewGroup adContainer;
    public RatingBar ratingBar;
    public TextView ratingText;
    public int rating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        ratingBar = findViewById(R.id.rating_bar);
        ratingText = findViewById(R.id.rating_text);
        adContainer = findViewById(R.id.ad_container);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        findViewById(R.id.cancel).setOnClickListener(new ExitBackListener(this));
        findViewById(R.id.exit).setOnClickListener(new ExitFinishClickListener(this));
        // The Audience Network ad comes first; its listener falls back to an AdMob ad on error.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_id));
        nativeAd.setAdListener(new ExitNativeAdListener(this));
        nativeAd.loadAd();
    }

    /** Fills the AdMob ad view from the ad; a part the ad lacks is hidden. */
    public void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The views are registered before setNativeAd is called, so the ad can bind to them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The layout must contain all three ids; show dereferences each view.
        show((TextView) adView.getHeadlineView(), ad.getHeadline());
        show((TextView) adView.getBodyView(), ad.getBody());
        show((TextView) adView.getCallToActionView(), ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    private static void show(TextView view, String text) {
        // Only null hides the view; an empty string keeps it visible.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /** A rating of 1 to 3 asks what could be better. */
    public void onLowRating() {
        // Starts over this screen without finishing it, so back returns here.
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void onDestroy() {
        // Either ad may never have been created, so each is checked before it is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        // super runs last, after both ads are released.
        super.onDestroy();
    }
}
