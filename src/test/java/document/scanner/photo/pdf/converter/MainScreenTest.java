/*
 * Exercises the main screen: the storage gate, the saved-PDF list with rendered first pages, and
 * name search. It also covers per-row open, share, rename and delete, first-run guides, the
 * drawer, the settings panel and the chain of back presses. start() builds MainActivity and drains
 * the main looper, and row() forces a layout so list rows exist. settle() steps the drawer
 * animation, and guide() finds an overlay guide. Files come from TestFiles and are wiped before
 * each test.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.list.PdfListAdapter;
import app.settings.SettingsFragment;
import document.scanner.photo.pdf.converter.activity.Exit_Activity;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void clean() {
        TestFiles.clean();
    }


    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted work, such as list loading and guide display, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int position) {
        RecyclerView list = main.creationRecycler;
        // Measuring and laying out at 1080 by 1920 makes the list bind its visible rows; a
        // position outside that area returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the drawer's slide animation to its end, frame by frame. */
    private static void settle(MainActivity main) {
        // 60 steps of 20 ms give 1.2 s of looper time; computeScroll after each step advances the
        // drawer's scroller, since no real frame drives it here.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    private static GuideView guide(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Looks only at direct children of the decor view and returns the first GuideView, or null
        // if there is none.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void storageGateAsksThenLoadsOrSendsToSettings() throws Exception {
        // Written before launch, so the list has a file to load once access is granted.
        TestFiles.pdf("a.pdf", 1000, "A");
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.permissionLayout.getVisibility());
        main.findViewById(R.id.button_per).performClick();
        // 100 is the request code of this gate, fed back below.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        // -1 for all three is a denial, which sends the user to the app's details page in system
        // settings.
        main.onRequestPermissionsResult(100, TestFiles.STORAGE, new int[]{-1, -1, -1});
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        TestFiles.grantStorage();
        // Granting now hides the gate and loads the list, with one thumbnail per PDF.
        main.onRequestPermissionsResult(100, TestFiles.STORAGE, new int[]{0, 0, 0});
        assertEquals(View.GONE, main.permissionLayout.getVisibility());
        assertEquals(1, main.pdfAdapter.getItemCount());
        assertEquals(1, main.thumbnails.size());
    }

    @Test
    public void listShowsSavedPdfsNewestFirstWithFirstPageRendered() throws Exception {
        TestFiles.grantStorage();
        MainActivity empty = start();
        assertEquals(View.VISIBLE, empty.emptyHintText.getVisibility());

        // Modification times of 1,000,000 and 2,000,000 ms fix the order, so new.pdf comes first;
        // the old one is A4 turned to landscape.
        TestFiles.pdf("old.pdf", 1_000_000L, com.lowagie.text.PageSize.A4.rotate(), "old");
        TestFiles.pdf("new.pdf", 2_000_000L, "new");
        // A non-PDF file in the folder must be left out of the count.
        new File(TestFiles.appFolder(), "notes.txt").createNewFile();
        MainActivity main = start();
        assertEquals(View.GONE, main.emptyHintText.getVisibility());
        assertEquals(2, main.pdfAdapter.getItemCount());
        assertEquals("new.pdf", main.pdfItems.get(0).name);
        assertEquals("old.pdf", main.pdfItems.get(1).name);
        assertEquals(2, main.thumbnails.size());
        // A4 is 595 by 842 points, so a width of 595 shows the first page is rendered at one pixel
        // per point; the landscape page gives 842 by 595.
        assertEquals(595, main.thumbnails.get(0).getWidth());
        android.graphics.Bitmap wide = main.thumbnails.get(1);
        assertEquals(842, wide.getWidth());
        assertEquals(595, wide.getHeight());
        // (421, 590) is near the bottom centre of the 842 by 595 bitmap, so this checks the render
        // covers the full landscape page.
        assertEquals(android.graphics.Color.WHITE, wide.getPixel(421, 590));
        TextView name = row(main, 0).itemView.findViewById(R.id.f_name);
        assertEquals("new.pdf", name.getText().toString());

        // a PDF with no pages is listed too, with no thumbnail
        File blank = new File(TestFiles.appFolder(), "blank.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument none = new org.apache.pdfbox.pdmodel.PDDocument()) {
            none.save(blank);
        }
        // 500,000 ms is older than both other files, so the blank file sorts last, at position 2.
        blank.setLastModified(500_000L);
        MainActivity again = start();
        assertEquals(3, again.pdfAdapter.getItemCount());
        // A page-less PDF still gets a slot holding null, so thumbnail indexes stay aligned with
        // rows.
        assertNull(again.thumbnails.get(2));
        TextView blankName = row(again, 2).itemView.findViewById(R.id.f_name);
        assertEquals("blank.pdf", blankName.getText().toString());
    }

    @Test
    public void searchFiltersByNameAndBackRestoresTheList() throws Exception {
        TestFiles.grantStorage();
        TestFiles.pdf("Invoice March.pdf", 1000, "x");
        TestFiles.pdf("receipt.pdf", 2000, "y");
        MainActivity main = start();
        main.findViewById(R.id.serch_btn).performClick();
        assertTrue(main.searchView.isSearchOpen());
        ((EditText) main.searchView.getChildAt(0)).setText("INVOICE");
        assertEquals(1, main.pdfAdapter.getItemCount());
        assertEquals("Invoice March.pdf", main.pdfAdapter.items.get(0).name);
        ((EditText) main.searchView.getChildAt(0)).setText("nothing like it");
        // A query matching nothing empties the list and brings back the hint.
        assertEquals(View.VISIBLE, main.emptyHintText.getVisibility());
        // Back first closes the search and restores the full list of two.
        main.onBackPressed();
        assertFalse(main.searchView.isSearchOpen());
        assertEquals(2, main.pdfAdapter.getItemCount());
    }

    @Test
    public void rowActionsOpenRenameShareAndDeleteTheirOwnFile() throws Exception {
        TestFiles.grantStorage();
        File a = TestFiles.pdf("alpha.pdf", 1000, "a");
        File b = TestFiles.pdf("beta.pdf", 2000, "b");
        MainActivity main = start();

        // Row 0 is beta.pdf, the newer file, so opening it must target beta's path.
        row(main, 0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(b.getPath(), open.getData().getPath());

        // Row 1 is alpha.pdf; share wraps an ACTION_SEND carrying alpha's path in a chooser
        // intent.
        row(main, 1).itemView.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(a.getPath(), ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        row(main, 1).itemView.findViewById(R.id.edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editTextRename)).setText("beta");
        // beta.pdf already exists, so renaming alpha to beta must leave alpha in place.
        rename.findViewById(R.id.btnRename).performClick();
        assertTrue(a.exists());
        ((EditText) rename.findViewById(R.id.editTextRename)).setText("gamma");
        rename.findViewById(R.id.btnRename).performClick();
        assertFalse(a.exists());
        assertTrue(new File(TestFiles.appFolder(), "gamma.pdf").exists());
        // The rename keeps the thumbnail list at two entries, one per file.
        assertEquals(2, main.thumbnails.size());

        // While a search shows only "gamma", deleting its row deletes gamma, not beta.
        main.findViewById(R.id.serch_btn).performClick();
        ((EditText) main.searchView.getChildAt(0)).setText("gam");
        // Row 0 of the filtered list must map to gamma.pdf, not to row 0 of the full list, which
        // is beta.
        row(main, 0).itemView.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the delete and list refresh triggered by the confirm button run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(TestFiles.appFolder(), "gamma.pdf").exists());
        assertTrue(b.exists());
    }

    @Test
    public void firstRunGuidesChainOnceFromCameraToMerge() {
        TestFiles.grantStorage();
        MainActivity main = start();
        GuideView camera = guide(main);
        assertNotNull(camera);
        // Each dismiss brings up the next guide: camera, then gallery, then merge.
        camera.dismiss();
        GuideView gallery = guide(main);
        assertNotNull(gallery);
        gallery.dismiss();
        GuideView merge = guide(main);
        assertNotNull(merge);
        merge.dismiss();
        assertNull(guide(main));
        // A second launch shows none, so the shown state outlives the activity.
        assertNull(guide(start()));
    }

    @Test
    public void drawerRowsRateFeedbackShareAndHotApps() {
        MainActivity main = start();
        main.findViewById(R.id.drawer).performClick();
        // Settling is needed before checking, since the drawer opens with an animation.
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.findViewById(R.id.rateus).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.rating.RateDialog);
        main.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=document.scanner.photo.pdf.converter"));
        main.findViewById(R.id.hotapp).performClick();
        assertEquals(HotAppsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsPanelShowsCacheAndVersionAndRunsItsRows() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.menu_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // settingFrameLayout is static on MainActivity, so its visibility is shared by all
        // instances.
        assertEquals(View.VISIBLE, MainActivity.settingFrameLayout.getVisibility());
        View panel = ((SettingsFragment) main.currentFragment).getView();
        assertEquals("1.0", ((TextView) panel.findViewById(R.id.version)).getText().toString());
        File junk = new File(main.getCacheDir(), "junk.bin");
        // Puts 4096 bytes in the cache directory, which clear cache must delete.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        panel.findViewById(R.id.clearcache).performClick();
        assertFalse(junk.exists());
        assertEquals("Cache Cleared", ShadowToast.getTextOfLatestToast());
        // Only checks that the size label holds some text after clearing.
        assertNotNull(((TextView) panel.findViewById(R.id.chache_int)).getText());

        panel.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        panel.findViewById(R.id.privacypolicy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        panel.findViewById(R.id.shareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        panel.findViewById(R.id.rate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.rating.RateDialog);
        panel.findViewById(R.id.close_setting).performClick();
        assertEquals(View.GONE, MainActivity.settingFrameLayout.getVisibility());
    }

    @Test
    public void backClosesDrawerSearchSettingsThenShowsExitScreen() {
        MainActivity main = start();
        // Opened without animation, so only the closing needs settle().
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.searchView.showSearch(false);
        main.onBackPressed();
        assertFalse(main.searchView.isSearchOpen());
        main.findViewById(R.id.menu_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        assertEquals(View.GONE, MainActivity.settingFrameLayout.getVisibility());
        // With drawer, search and settings closed, back shows the loading dialog; after 2000 ms of
        // looper time it hides and Exit_Activity starts.
        main.onBackPressed();
        assertTrue(main.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(Exit_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
