/*
 * Color picker confirm handler that sets the chosen color on the activity's sample text, so the
 * preview shows the pick.
 */
package app.ui.listeners;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import android.content.DialogInterface;

import document.scanner.photo.pdf.converter.activity.HighlightActivity;

public final class ColorOkListener implements ColorPickerClickListener {
  public final HighlightActivity activity;


  /**
   * Only the single chosen color is used; the allColors array is ignored.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int color, Integer[] allColors) { this.activity.txt_sample.setTextColor(color); }



  public ColorOkListener(HighlightActivity activity) { this.activity = activity; }
}
