package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Shows a guide anchored on the merge button, with NoOpShowcaseListener as B.
 */
public final class MergeGuide implements r.a.a.a.h.a {
  public final MainActivity activity;

  @Override
  public final void a(View view) {
    MainActivity activity = this.activity;
    GuideView guide = new GuideView(activity, activity.mergeButton, null);
    r.a.a.a.g.b displayGravity = r.a.a.a.g.b.auto;
    guide.C = displayGravity;
    r.a.a.a.g.a dismissType = r.a.a.a.g.a.outside;
    guide.D = dismissType;
    float density = activity.getResources().getDisplayMetrics().density;
    guide.setTitle("Merge PDF");
    guide.setContentText("Merge Multiple PDF To One PDF File");
    guide.setTitleTextSize(14);
    guide.setContentTextSize(12);
    guide.B = NoOpShowcaseListener.INSTANCE;
    guide.e();
  }

  public MergeGuide(MainActivity paramMainActivity) { this.activity = paramMainActivity; }
}
