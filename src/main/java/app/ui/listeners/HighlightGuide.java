/*
 * Runs when the guide it listens to is dismissed, then builds a new guide titled "HighLight". The
 * guide is placed automatically around its target, closes on a tap outside, and uses size 14 title
 * text and size 12 body text.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Shows a guide anchored on the highlight layout, with ShowcaseNoOpListener as its listener;
 * WatermarkGuide attaches this guide.
 */
public final class HighlightGuide implements GuideListener {
  public final EditActivity activity;

  @Override
  public final void onDismiss(View view) {
    GuideView guideView = new GuideView.Builder(activity).setTargetView(activity.highlightRel).setGravity(Gravity.auto)
        .setDismissType(DismissType.outside).setGuideListener(ShowcaseNoOpListener.INSTANCE).build();
    float density = activity.getResources().getDisplayMetrics().density;
    guideView.setTitle("HighLight");
    guideView.setContentText("HighLight On Your Document");
    guideView.setTitleTextSize(14);
    guideView.setContentTextSize(12);
    // show() comes last, so the title, text and sizes are all set before the guide appears.
    guideView.show();
  }

  public HighlightGuide(EditActivity activity) { this.activity = activity; }
}
