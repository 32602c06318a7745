/*
 * Native ad callback for the exit screen. It destroys any ad already held, keeps the new one on
 * the activity, inflates the native ad layout, fills it via populateAdView and makes it the only
 * view in the ad container.
 */
package app.ui.listeners;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.Exit_Activity;

public final class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  public final Exit_Activity activity;


  @Override
  public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    // The old ad is destroyed before its reference is overwritten below; after that it could no
    // longer be reached.
    if(activity.unifiedNativeAd != null)
      activity.unifiedNativeAd.destroy();

    // Any failure while inflating or filling the view is printed and swallowed; by then the new ad
    // is already stored on the activity.
    try {
      activity.unifiedNativeAd = nativeAd;
      UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.new_native, (ViewGroup)null);

      activity.populateAdView(nativeAd, adView);
      activity.adContainer.removeAllViews();
      activity.adContainer.addView(adView);

    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  public NativeAdLoadListener(Exit_Activity activity) { this.activity = activity; }
}
