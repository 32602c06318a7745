/* Stand-in for the AdMob SDK (not served here): no ad ever fills; a load reports failure to its listener. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The failure is posted, so a listener set right after loadAd still hears of it. */
    public void loadAd(AdRequest request) {
        final InterstitialAd ad = this;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener.reportNoFill(ad.listener);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here, unlike the SDK, which shows a loaded ad.
     */
    public void show() {
    }
}
