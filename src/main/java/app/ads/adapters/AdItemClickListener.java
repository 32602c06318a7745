/*
 * Click handler for a grid row that opens the ad URL at the bound position with an ACTION_VIEW
 * intent, through the adapter's context.
 */
package app.ads.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdItemClickListener implements View.OnClickListener {
    public final AdsRecyclerAdapter adapter;
    public final int position;

    public AdItemClickListener(AdsRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            final Uri uri = Uri.parse(adapter.ads.get(position).getAds_url());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The grid adapter is built with the application context, and starting an activity
            // from a non-activity context needs this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
