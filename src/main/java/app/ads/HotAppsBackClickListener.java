/*
 * Click handler for the hot-apps back button that runs the activity's own back handling, as a
 * system Back press would.
 */
package app.ads;

import android.view.View;

import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;

public class HotAppsBackClickListener implements View.OnClickListener {
    public final HotAppsActivity activity;

    public HotAppsBackClickListener(HotAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
