/*
 * Runnable run on the main activity when it exits. It closes the loading dialog if it is showing,
 * opens Exit_Activity and shows the interstitial ad when one is loaded.
 */
package app.ui.listeners;

import android.content.Intent;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;
import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class MainExitRunnable implements Runnable {

    public final MainActivity activity;

    public MainExitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }

            activity.startActivity(new Intent(activity, Exit_Activity.class));
            // The ad is shown only when it exists and has finished loading; otherwise the exit
            // screen opens without it.
            if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        } catch (Exception exception) {
            // Any exception in these steps is printed, and the steps after it are skipped.
            exception.printStackTrace();
        }
    }
}
