package app.ui.listeners;

import android.content.DialogInterface;

import document.scanner.photo.pdf.converter.activity.HighlightActivity;

/**
 * Applies the chosen color to the sample text; the full color list is ignored.
 */
public final class ColorOkListener implements g.f.a.i.a {
  public final HighlightActivity activity;


  @Override
  public final void a(DialogInterface dialogInterface, int color, Integer[] allColors) { this.activity.sampleText.setTextColor(color); }



  public ColorOkListener(HighlightActivity paramHighlightActivity) { this.activity = paramHighlightActivity; }
}
