/*
 * Runs when the guide it listens to is dismissed. It then shows a "WaterMark" guide, closed by a
 * tap outside, whose own dismissal brings up the highlight guide, so the two appear one after the
 * other.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Builds and shows a guide anchored on the watermark layout, then attaches a HighlightGuide for
 * the same activity as its listener.
 */
public final class WatermarkGuide implements GuideListener {
  public final EditActivity activity;

  @Override
  public final void onDismiss(View view) {
    // A new HighlightGuide is built on each call, so every watermark guide shown chains to its own
    // highlight step.
    GuideView guideView = new GuideView.Builder(activity).setTargetView(activity.watermarkRel).setGravity(Gravity.auto)
        .setDismissType(DismissType.outside).setGuideListener(new HighlightGuide(this.activity)).build();
    float density = activity.getResources().getDisplayMetrics().density;
    guideView.setTitle("WaterMark");
    guideView.setContentText("Add WaterMark in Your Document");
    guideView.setTitleTextSize(14);
    guideView.setContentTextSize(12);
    guideView.show();
  }

  public WatermarkGuide(EditActivity activity) { this.activity = activity; }
}
