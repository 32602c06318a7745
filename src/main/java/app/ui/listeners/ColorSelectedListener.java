/*
 * Color picker selection callback whose only work is reading HighlightActivity.DEFAULT_STYLE into
 * a local; the single INSTANCE is built when the class loads.
 */
package app.ui.listeners;

import com.flask.colorpicker.OnColorSelectedListener;

import document.scanner.photo.pdf.converter.activity.HighlightActivity;

public final class ColorSelectedListener implements OnColorSelectedListener {
  public static final ColorSelectedListener INSTANCE;

  /**
   * The color argument is never read.
   */
  @Override
  public final void onColorSelected(int color) { int defaultStyle = HighlightActivity.DEFAULT_STYLE; }


  public ColorSelectedListener() {}

  static  {
    ColorSelectedListener instance = new ColorSelectedListener();
    INSTANCE = instance;
  }
}
