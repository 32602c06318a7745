package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Shows a guide anchored on the highlight layout, with ShowcaseNoOpListener as B where
 * WatermarkGuide attaches a HighlightGuide.
 */
public final class HighlightGuide implements r.a.a.a.h.a {
  public final EditActivity activity;

  @Override
  public final void a(View paramView) {
    EditActivity editActivity = this.activity;
    GuideView guideView = new GuideView(editActivity, editActivity.highlightRel, null);
    r.a.a.a.g.b displayGravity = r.a.a.a.g.b.auto;
    guideView.C = displayGravity;
    r.a.a.a.g.a dismissType = r.a.a.a.g.a.outside;
    guideView.D = dismissType;
    float density = editActivity.getResources().getDisplayMetrics().density;
    guideView.setTitle("HighLight");
    guideView.setContentText("HighLight On Your Document");
    guideView.setTitleTextSize(14);
    guideView.setContentTextSize(12);
    guideView.B = ShowcaseNoOpListener.INSTANCE;
    guideView.e();
  }

  public HighlightGuide(EditActivity paramEditActivity) { this.activity = paramEditActivity; }
}
