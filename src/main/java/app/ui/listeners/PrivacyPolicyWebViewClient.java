/*
 * Only onPageFinished is overridden, so URL loading and all other events keep WebViewClient's
 * default behaviour.
 */
package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import document.scanner.photo.pdf.converter.activity.Privacy_policyActivity;

/**
 * Hides the activity's progress indicator once the privacy policy page has finished loading.
 */
public class PrivacyPolicyWebViewClient extends WebViewClient {
    public final Privacy_policyActivity activity;

    public PrivacyPolicyWebViewClient(Privacy_policyActivity activity) {
        this.activity = activity;
    }

    /**
     * WebView can call this more than once for a page, and hiding a bar that is already hidden
     * does no harm; any exception is printed and ignored.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            activity.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
