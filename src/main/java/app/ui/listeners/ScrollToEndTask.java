/*
 * Runnable that jumps the edit screen's horizontal scroller to its right edge, then starts a 3000
 * ms animation of its scrollY property toward the value of getRight().
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class ScrollToEndTask implements Runnable {
  public final EditActivity activity;

  @Override
  public final void run() {
    activity.horizontalScroll.scrollTo(activity.horizontalScroll.getRight(), activity.horizontalScroll.getTop());
    ObjectAnimator animator= ObjectAnimator.ofInt(activity.horizontalScroll, "scrollY", activity.horizontalScroll.getRight());
    animator.setDuration(3000);
    animator.start();
  }

  public ScrollToEndTask(EditActivity activity) { this.activity = activity; }
}
