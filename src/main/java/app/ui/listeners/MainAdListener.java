/*
 * Keeps MainActivity's interstitial ready. Each time one is closed, a new one is loaded for the
 * next showing, and every other ad event is ignored.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import document.scanner.photo.pdf.converter.activity.MainActivity;

public class MainAdListener extends AdListener {
    public final MainActivity mainActivity;

    public MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        // A new AdRequest is built for each load, because a shown interstitial must be loaded
        // again before it can be shown again.
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLeftApplication() {

    }
}
