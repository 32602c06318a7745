package app.ads;

import androidx.viewpager.widget.ViewPager;

import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;

public class PagerAutoScroller implements Runnable {
    public final HotAppsActivity activity;
    public final ViewPager pager;

    public PagerAutoScroller(HotAppsActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.pager = viewPager;
    }

    @Override
    public void run() {
        // wrap around to the first page after the last one
        if (activity.currentPage == activity.ads.size()) {
            activity.currentPage = 0;
        }
        // Shows the current page, then advances it. With 3 ads the pages go 0, 1, 2, then the
        // index reaches 3 and resets to 0.
        pager.setCurrentItem(activity.currentPage++, true);
    }
}
