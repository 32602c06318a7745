/*
 * Checks the promotional apps screen against a local PromoServer serving stubs/promo, and the same
 * screen with that server stopped. It also covers the exit screen's rating and buttons, screens
 * that go on when ads are not filled, and the startup update check. The server lives for the whole
 * class. Its URL is set as the system property hotapps.base.url before any test builds an
 * activity.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.activity.SplashActivity;
import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;
import document.scanner.photo.pdf.converter.pdfmerge.activity.SelectForMerge;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class HotAppsExitTest {
    /**
     * Shared by all tests; the offline test stops it and replaces it, so stopPromoServer stops
     * whichever instance is current.
     */
    static PromoServer server;

    @BeforeClass
    public static void startPromoServer() throws Exception {
        // Port 0 is passed here; the offline test later reads the port in use back from baseUrl().
        server = new PromoServer(Path.of("stubs/promo"), 0);
        System.setProperty("hotapps.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopPromoServer() {
        server.stop();
    }

    @Test
    public void hotAppsListsTheAppsNotInstalledAndOpensTheirLinks() throws Exception {
        HotAppsActivity hot = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until at least one ad arrives before
        // counting.
        TestFiles.waitFor(() -> hot.ads.size() > 0);
        assertEquals(2, hot.ads.size());
        assertFalse(hot.progressDialog.isShowing());
        ViewPager pager = hot.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView grid = hot.recyclerView;
        // An exact 900 by 900 layout makes the recycler create its rows so the second can be
        // clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        grid.getChildAt(1).performClick();
        // The link is started from the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=example.quick.crop", open.getDataString());

        // the pager turns by itself
        TestFiles.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        hot.onBackPressed();
        assertTrue(hot.isFinishing());
    }

    @Test
    public void hotAppsWithoutItsServerSaysSoAndDropsTheSpinner() throws Exception {
        // Keeps the port so the replacement server listens where the property still points.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            HotAppsActivity hot = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
            TestFiles.waitFor(() -> !hot.progressDialog.isShowing());
            assertFalse(hot.progressDialog.isShowing());
            assertEquals("Failed to load", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally, even when an assertion fails, keeps the URL valid for the
            // remaining tests and for stopPromoServer.
            server = new PromoServer(Path.of("stubs/promo"), port);
        }
    }

    @Test
    public void exitScreenRatesCancelsAndExits() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // Drains posted work so any ad callback has run before the container is checked empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, exit.adContainer.getChildCount());
        RatingBar bar = exit.ratingBar;
        // A rating of 2 leads to feedback and a rating of 5 to the app's store listing; each is
        // read from the queue of started activities in order.
        bar.setRating(2);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        bar.setRating(5);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("id=document.scanner.photo.pdf.converter"));
        exit.findViewById(R.id.cancel).performClick();
        assertTrue(exit.isFinishing());

        // A fresh instance, since the first has already finished after cancel.
        Exit_Activity leave = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        leave.findViewById(R.id.exit).performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void unfilledAdsLetTheScreensGoOn() {
        SelectForMerge select = Robolectric.buildActivity(SelectForMerge.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, select.adText.getVisibility());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4500 ms of looper time lets the splash delay run out so it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startUpdateCheckCompletesAndStartsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check completes on its own task; once it has, nothing may have been started,
        // for result or otherwise.
        TestFiles.waitFor(() -> main.appUpdateInfoTask.isComplete());
        assertTrue(main.appUpdateInfoTask.isComplete());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
