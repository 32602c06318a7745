/*
 * Guide listener for the main screen. When the guide it listens to is dismissed, it builds and
 * shows a guide titled "Merge PDF" over the merge button, closed by a tap outside, with size 14
 * title text and size 12 body text.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Shows a guide anchored on the merge button, with NoOpShowcaseListener as its listener.
 */
public final class MergeGuide implements GuideListener {
  public final MainActivity activity;

  @Override
  public final void onDismiss(View view) {
    GuideView guide = new GuideView.Builder(activity).setTargetView(activity.mergeButton).setGravity(Gravity.auto)
        .setDismissType(DismissType.outside).setGuideListener(NoOpShowcaseListener.INSTANCE).build();
    float density = activity.getResources().getDisplayMetrics().density;
    guide.setTitle("Merge PDF");
    guide.setContentText("Merge Multiple PDF To One PDF File");
    guide.setTitleTextSize(14);
    guide.setContentTextSize(12);
    // show() comes after the text and sizes are set, so the guide appears fully configured.
    guide.show();
  }

  public MergeGuide(MainActivity activity) { this.activity = activity; }
}
