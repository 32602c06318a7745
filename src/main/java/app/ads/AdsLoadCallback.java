/*
 * Retrofit callback for the hot-apps request. A good response refills the activity's ad list with
 * only the apps not installed on the device. That same list is bound to a pager and a three-column
 * grid, and a timer is started to advance the pager. Every path dismisses the activity's progress
 * dialog, and a failed call also shows a toast. It writes the activity's ads, recyclerView, timer
 * and backButton fields, and the view lookups need the activity's layout to be set already.
 */
package app.ads;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeAdModel;

import app.ads.adapters.AdsPagerAdapter;
import app.ads.adapters.AdsRecyclerAdapter;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsLoadCallback implements Callback<NativeAdModel> {
    public final HotAppsActivity activity;

    public AdsLoadCallback(HotAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NativeAdModel> call, Response<NativeAdModel> response) {
        // The screen is filled only when every check passes and the list is non-empty; otherwise
        // only the progress dialog goes.
        if (response.code() == 200 && response.body() != null && response.isSuccessful() && response.body().getStatus() && response.body().getDatass().size() > 0) {
            // Clearing first means a repeated response replaces the earlier entries instead of
            // appending to them.
            if (activity.ads.size() != 0) {
                activity.ads.clear();
            }
            for (int i = 0; i < response.body().getDatass().size(); i++) {
                String packageName = response.body().getDatass().get(i).getAds_package_name();
                // only list apps that are not installed yet
                boolean installed = true;
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which is how the missing apps are picked; for example, 5 returned apps with 2
                // installed leave 3 in the list.
                try {
                    activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (!installed) {
                    activity.ads.add(response.body().getDatass().get(i));
                }
            }
            activity.recyclerView = activity.findViewById(R.id.rv);
            ViewPager viewPager = activity.findViewById(R.id.viewpager);
            IndefinitePagerIndicator pageIndicatorView = activity.findViewById(R.id.pageIndicatorView);
            // Both adapters are handed the same activity.ads object, so a later change to that
            // list shows in both once they are notified.
            viewPager.setAdapter(new AdsPagerAdapter(activity, activity.ads));
            // detach the indicator from any previous pager, then attach it to this one
            pageIndicatorView.attachToViewPager(viewPager);
            // With three columns, the 3 apps from the example fill one grid row.
            GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3);
            activity.recyclerView.setLayoutManager(recyclerViewLayoutManager);
            AdsRecyclerAdapter adapter = new AdsRecyclerAdapter(activity.getApplicationContext(), activity.ads);
            activity.recyclerView.setAdapter(adapter);
            activity.progressDialog.dismiss();
            // The Handler is tied to the thread running this callback, so the pager is moved on
            // that thread and not on the Timer's thread.
            Handler handler = new Handler();
            Runnable runnable = new PagerAutoScroller(activity, viewPager);
            activity.timer = new Timer();
            // The first advance comes after 500 ms and then one every 2000 ms until the timer held
            // in activity.timer is cancelled.
            activity.timer.schedule(new ScrollTimerTask(activity, handler, runnable), 500, 2000);
            activity.backButton = activity.findViewById(R.id.drawerbtn);
            activity.backButton.setOnClickListener(new HotAppsBackClickListener(activity));
        } else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<NativeAdModel> call, Throwable t) {
        // A toast is shown and the progress dialog goes; the lists are not changed.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Failed to load", Toast.LENGTH_SHORT).show();
    }
}
