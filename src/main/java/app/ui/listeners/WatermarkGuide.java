package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Builds and shows a guide anchored on the watermark layout, then attaches a HighlightGuide for
 * the same activity as B.
 */
public final class WatermarkGuide implements r.a.a.a.h.a {
  public final EditActivity activity;

  @Override
  public final void a(View view) {
    EditActivity activity = this.activity;
    GuideView guideView = new GuideView(activity, activity.watermarkRel, null);
    r.a.a.a.g.b displayGravity = r.a.a.a.g.b.auto;
    guideView.C = displayGravity;
    r.a.a.a.g.a dismissType = r.a.a.a.g.a.outside;
    guideView.D = dismissType;
    float density = activity.getResources().getDisplayMetrics().density;
    guideView.setTitle("WaterMark");
    guideView.setContentText("Add WaterMark in Your Document");
    guideView.setTitleTextSize(14);
    guideView.setContentTextSize(12);
    guideView.B = new HighlightGuide(this.activity);
    guideView.e();
  }

  public WatermarkGuide(EditActivity paramEditActivity) { this.activity = paramEditActivity; }
}
