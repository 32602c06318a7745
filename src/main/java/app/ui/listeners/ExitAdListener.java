/*
 * Receives load callbacks for the exit screen's fallback native ad request. Both overrides only
 * defer to AdListener's own handling, and the activity argument is not stored.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;

public class ExitAdListener extends AdListener {
    public ExitAdListener(Exit_Activity exitActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
