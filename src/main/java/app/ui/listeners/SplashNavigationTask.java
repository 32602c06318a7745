/*
 * Runnable that leaves the splash screen. It starts MainActivity, shows the interstitial ad if one
 * has finished loading, then finishes the splash activity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.activity.SplashActivity;

import java.util.Objects;

public final class SplashNavigationTask implements Runnable {
  public final SplashActivity activity;

  @Override
  public final void run() {
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, MainActivity.class));
    // Errors from checking or showing the ad are ignored, so finish() still runs and the splash
    // screen does not stay open.
    try {
      InterstitialAd interstitialAd = activity.interstitialAd;
      if(interstitialAd != null && interstitialAd.isLoaded()) {
        activity.interstitialAd.show();
      }
    } catch (Exception ignored) {
    }
    activity.finish();
  }

  public SplashNavigationTask(SplashActivity activity) { this.activity = activity; }
}
