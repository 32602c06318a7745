package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Builds and shows the guide for mainActivity.imageToPdf, with MergeGuide set as its listener.
 */
public final class MainShowcaseListener implements r.a.a.a.h.a {
    public final MainActivity mainActivity;

    public MainShowcaseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(View view) {
        ImageView target = mainActivity.imageToPdf;
        r.a.a.a.g.a dismissType = r.a.a.a.g.a.outside;
        MergeGuide guideListener = new MergeGuide(mainActivity);
        GuideView guideView = new GuideView(mainActivity, target, null);
        guideView.C = r.a.a.a.g.b.auto;
        guideView.D = dismissType;
        float density = mainActivity.getResources().getDisplayMetrics().density;
        guideView.setTitle("Image To Pdf ");
        guideView.setContentText("Convert Your Image To PDF Document");
        guideView.setTitleTextSize(14);
        guideView.setContentTextSize(12);
        guideView.B = guideListener;
        guideView.e();
    }
}
