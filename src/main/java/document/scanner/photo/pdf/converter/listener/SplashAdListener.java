package document.scanner.photo.pdf.converter.listener;

import com.google.android.gms.ads.AdListener;

import document.scanner.photo.pdf.converter.activity.SplashActivity;

/**
 * The splash interstitial's listener. The splash moves on by its own timer, so no ad event
 * changes anything.
 */
public class SplashAdListener extends AdListener {
    /**
     * The splash screen it was built for; no event handler here reads it.
     */
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }
}
