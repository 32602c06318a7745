/*
 * Back arrow handler for the photo arrange screen; a tap calls the activity's onBackPressed,
 * acting like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

public final class PhotoBackClickListener implements View.OnClickListener {
  public final PhotoArrangeActivity activity;

  @Override
  public final void onClick(View view) { this.activity.onBackPressed(); }



  public PhotoBackClickListener(PhotoArrangeActivity activity) { this.activity = activity; }
}
