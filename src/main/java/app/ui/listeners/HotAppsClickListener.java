package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;

import java.util.Objects;

/**
 * Starts HotAppsActivity, then closes the drawer; starting the activity is only queued,
 * so the drawer call still runs.
 */
public final class HotAppsClickListener implements View.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, HotAppsActivity.class));
    activity.drawerLayout.closeDrawers();
  }

  public HotAppsClickListener(MainActivity activity) { this.activity = activity; }
}
