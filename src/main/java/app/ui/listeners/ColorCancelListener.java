/*
 * Dialog button listener whose click only reads HighlightActivity.DEFAULT_STYLE into a local
 * variable; callers can share the single INSTANCE built when the class loads.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import document.scanner.photo.pdf.converter.activity.HighlightActivity;

public final class ColorCancelListener implements android.content.DialogInterface.OnClickListener {
  /**
   * Assigned once in the static block below and never replaced.
   */
  public static final ColorCancelListener INSTANCE;


  @Override
  public final void onClick(DialogInterface dialog, int which) { int defaultStyle = HighlightActivity.DEFAULT_STYLE; }

  public ColorCancelListener() {}

  static  {
    ColorCancelListener instance = new ColorCancelListener();
    INSTANCE = instance;
  }
}
