package app.merge.listeners;

import com.google.android.gms.ads.AdListener;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;

/**
 * The arrange screen's interstitial listener; the screen only shows the ad if it has loaded, so
 * no event changes anything.
 */
public class InterstitialListener extends AdListener {
    /**
     * The arrange screen this listener was built for; no event handler here reads it.
     */
    public final MultiFilesListArrangeActivity activity;

    public InterstitialListener(MultiFilesListArrangeActivity activity) {
        this.activity = activity;
    }
}
