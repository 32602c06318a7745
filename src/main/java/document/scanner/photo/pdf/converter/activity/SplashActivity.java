/*
 * A splash screen that starts loading an interstitial ad and publishes it through
 * InterstitialAdHelper so other screens can reach it. After 4.5 seconds it runs
 * SplashNavigationTask. The handler holds that delayed task; back and onDestroy both clear it, so
 * it cannot run once the splash is gone.
 */
package document.scanner.photo.pdf.converter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.listener.SplashAdListener;
import app.ui.listeners.SplashNavigationTask;

public class SplashActivity extends AppCompatActivity {

    public Handler handler;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Back cancels the pending delayed runnable and leaves the splash.
        InterstitialAdHelper.showAd();
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_back_color));

        handler = new Handler();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Stored in the helper's static field so the ad outlives this activity and other screens'
        // showAd calls can reach it.
        InterstitialAdHelper.interstitialAd = interstitialAd;

        interstitialAd.setAdListener(new SplashAdListener(this));

        // The interstitial has 4.5 seconds to load before SplashNavigationTask runs.
        handler.postDelayed(new SplashNavigationTask(this), 4500);
    }

    @Override
    public void onStop() {
        // Clears the keep-screen-on flag when the splash leaves the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A null token removes every pending callback and message, so SplashNavigationTask
            // never runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
