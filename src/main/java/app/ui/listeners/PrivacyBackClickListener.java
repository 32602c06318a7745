/*
 * Back arrow handler for the privacy policy screen; a tap calls onBackPressed, acting like the
 * system back key.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.Privacy_policyActivity;

public final class PrivacyBackClickListener implements View.OnClickListener {
  public final Privacy_policyActivity activity;

  @Override
  public final void onClick(View view) { this.activity.onBackPressed(); }


  public PrivacyBackClickListener(Privacy_policyActivity activity) { this.activity = activity; }
}
