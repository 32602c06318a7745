/*
 * Chains the main screen's guided tour. When the previous guide is dismissed, a new guide points
 * at the gallery button and explains image-to-PDF conversion. Its own dismissal goes to
 * MergeGuide, which takes the tour to its next step.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class MainShowcaseListener implements GuideListener {
    public final MainActivity mainActivity;

    public MainShowcaseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDismiss(View view) {
        ImageView target = mainActivity.galleryButton;
        // With DismissType.outside, a tap outside the highlighted button closes this guide and
        // triggers MergeGuide.
        DismissType dismissType = DismissType.outside;
        MergeGuide guideListener = new MergeGuide(mainActivity);
        GuideView guideView = new GuideView.Builder(mainActivity).setTargetView(target).setGravity(Gravity.auto)
                .setDismissType(dismissType).setGuideListener(guideListener).build();
        float density = mainActivity.getResources().getDisplayMetrics().density;
        guideView.setTitle("Image To Pdf ");
        guideView.setContentText("Convert Your Image To PDF Document");
        guideView.setTitleTextSize(14);
        guideView.setContentTextSize(12);
        // The title, text and sizes are set on the built view before show(), so the guide appears
        // with them already in place.
        guideView.show();
    }
}
