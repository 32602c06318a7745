/*
 * Back arrow handler for the edit screen; it routes the tap through onBackPressed, so it acts like
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.EditActivity;

public final class EditBackClickListener implements View.OnClickListener {
  public final EditActivity activity;
  @Override
  public final void onClick(View view) { this.activity.onBackPressed(); }

  public EditBackClickListener(EditActivity activity) { this.activity = activity; }
}
