package app.rating;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/**
 * Listener that hides the ad text view when ad fails or loads.
 */
public final class AdHideListener extends AdListener {
    public final TextView adTextView;

    public AdHideListener(TextView adTextView) {
        this.adTextView = adTextView;
    }

    /**
     * Both outcomes hide the text view, and neither callback ever makes it visible again.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        adTextView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adTextView.setVisibility(View.GONE);
    }
}
