/*
 * Eraser button handler that turns the highlighter brush into an eraser. It restores the saved
 * stroke width and sets the paint's transfer mode to CLEAR, so strokes wipe pixels to transparent.
 */
package app.ui.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.highlighter.BrushView;

public final class EraserClickListener implements View.OnClickListener {

  public final EditActivity activity;

  @Override
  public final void onClick(View view) {
    final BrushView brushView = this.activity.highlighter.brushView;
    // Without a brush view, the tap does nothing.
    if (brushView != null) {
      brushView.paint.setStrokeWidth(brushView.savedStrokeWidth);
      brushView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
  }

  public EraserClickListener(EditActivity activity) { this.activity = activity; }
}
