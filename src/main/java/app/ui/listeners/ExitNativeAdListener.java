/*
 * Fills the exit screen's native ad slot from the com.facebook.ads ad that Exit_Activity holds in
 * nativeAd. When that ad loads, onAdLoaded inflates native_ad_layout_1 into native_ad_container,
 * copies the ad's texts into it and registers the views for interaction. When it fails, onError
 * requests a unified native ad through Google Mobile Ads instead. The loaded ad goes to
 * NativeAdLoadListener and the load events go to ExitAdListener. The remaining callbacks do
 * nothing.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.Exit_Activity;

import java.util.ArrayList;
import java.util.List;

public class ExitNativeAdListener implements NativeAdListener {
    public final Exit_Activity exitActivity;

    public ExitNativeAdListener(Exit_Activity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only a missing resource is caught. If the nativead string lookup fails, a stack trace is
        // printed and no fallback request is sent.
        try {
            // R.string.nativead supplies the ad unit id that AdLoader.Builder needs for the
            // fallback request.
            AdLoader.Builder builder = new AdLoader.Builder(exitActivity, exitActivity.getResources().getString(R.string.nativead));
            builder.forUnifiedNativeAd(new NativeAdLoadListener(exitActivity));
            AdLoader adLoader = builder.withAdListener(new ExitAdListener(exitActivity)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for an Ad object other than the one the activity holds returns at once, as
        // does any callback while nativeAd is null.
        if (exitActivity.nativeAd == null || exitActivity.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        exitActivity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        exitActivity.nativeAdLayout = exitActivity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(exitActivity);
        // Inflate the Ad view.

        exitActivity.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, exitActivity.nativeAdLayout, false);
        // The view was inflated with attachToRoot false so that it picks up the container's layout
        // params, and it is attached here explicitly.
        exitActivity.nativeAdLayout.addView(exitActivity.adView);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = exitActivity.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is the ad's choices control, built for this ad and its layout.
        AdOptionsView adOptionsView = new AdOptionsView(exitActivity, exitActivity.nativeAd, exitActivity.nativeAdLayout);
        // The container is emptied before the add, so repeated loads leave exactly one options
        // view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = exitActivity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = exitActivity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = exitActivity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = exitActivity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = exitActivity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = exitActivity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = exitActivity.adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(exitActivity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(exitActivity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(exitActivity.nativeAd.getAdSocialContext());
        // Without a call to action, the button turns INVISIBLE rather than GONE, so it keeps its
        // space, and its text is still set.
        nativeAdCallToAction.setVisibility(exitActivity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(exitActivity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(exitActivity.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds adView to the ad, with nativeAdMedia and nativeAdIcon as the SDK's media and icon
        // targets. Only the title and button in clickableViews respond to taps.
        exitActivity.nativeAd.registerViewForInteraction(exitActivity.adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
