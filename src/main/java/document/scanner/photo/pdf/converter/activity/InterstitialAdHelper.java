package document.scanner.photo.pdf.converter.activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the process-wide interstitial, which screens show on their way out.
 */
public class InterstitialAdHelper {
    /**
     * Static, so it outlives every screen; showAd does nothing while it is null or still loading.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only once it has loaded; any failure is logged and ignored.
     */
    public static void showAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
