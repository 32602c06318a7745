/*
 * Covers merging PDFs: the merge screen's empty state and guide, choosing files in SelectForMerge,
 * and ordering them by drag in MultiFilesListArrangeActivity. It also covers the job list, which
 * runs merges, shows results and offers open, retry and delete. Merges run off the main thread, so
 * tests wait on a job's status string and then read the output back with OpenPDF. Later tests skip
 * the picker by setting MultiFilesListArrangeActivity.selectedPaths, the source paths joined with
 * "&&&&&".
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.merge.ui.ArrangeAdapter;
import app.merge.ui.ConvertAdapter;
import app.scan.model.ExportParams;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;
import document.scanner.photo.pdf.converter.pdfmerge.activity.SelectForMerge;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

@RunWith(RobolectricTestRunner.class)
public class MergeTest {
    @Before
    public void clean() {
        // Wipes the app folder so outputs such as one_merge.pdf never come from an earlier test.
        TestFiles.clean();
    }


    static void layout(View view) {
        // An exact 1080 by 1920 measure and layout make list and recycler views create their child
        // rows, so tests can reach them by index.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String pageText(File file, int page) throws Exception {
        PdfReader reader = new PdfReader(file.getPath());
        try {
            // Page numbers count from 1; the reader is closed in finally even when extraction
            // throws.
            return new PdfTextExtractor(reader).getTextFromPage(page).trim();
        } finally {
            reader.close();
        }
    }

    @Test
    public void mergeScreenShowsTheEmptyHintAndItsGuideOnce() {
        MergePDFActivity merge = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        assertEquals(View.VISIBLE, merge.emptyText.getVisibility());
        assertEquals(View.GONE, merge.listLayout.getVisibility());
        ViewGroup decor = (ViewGroup) merge.getWindow().getDecorView();
        // The guide is added as the decor view's last child on the first visit; a second instance
        // must not show it again.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof GuideView);
        MergePDFActivity again = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        ViewGroup decor2 = (ViewGroup) again.getWindow().getDecorView();
        assertTrue(!(decor2.getChildAt(decor2.getChildCount() - 1) instanceof GuideView));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pickArrangeAndMergePdfsInTheChosenOrder() throws Exception {
        // frames come at vsync times, so the drag's auto-scroll does not run the looper forever
        ShadowChoreographer.setPaused(true);
        TestFiles.grantStorage();
        TestFiles.pdf("one.pdf", 1000, "ONE-A", "ONE-B");
        TestFiles.pdf("two.pdf", 2000, "TWO");
        // Modification times of 1000, 2000 and 3000 ms list the files newest first, so three.pdf
        // is row 0 and one.pdf row 2; page texts let the merged order be read back.
        TestFiles.pdf("three.pdf", 3000, "THREE-A", "THREE-B", "THREE-C");
        MergePDFActivity merge = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        merge.findViewById(R.id.plus_icon).performClick();
        Intent pick = shadowOf(merge).getNextStartedActivity();
        assertEquals(SelectForMerge.class.getName(), pick.getComponent().getClassName());

        SelectForMerge select = Robolectric.buildActivity(SelectForMerge.class, pick).setup().get();
        // The file list loads asynchronously, and the adapter exists once it has loaded.
        TestFiles.waitFor(() -> select.fileAdapter != null);
        ListView list = select.listView;
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("three.pdf", select.files.get(0).file.getName());
        layout(list);
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        select.findViewById(R.id.next).performClick();
        // A single ticked file is refused with a toast and nothing is started.
        assertEquals("Select at least two files from list !!!", ShadowToast.getTextOfLatestToast());
        // Ticking one.pdf as well gives two files, three and one, in that order.
        list.getChildAt(2).findViewById(R.id.checkbox).performClick();
        select.findViewById(R.id.next).performClick();
        Intent arrangeIntent = shadowOf(select).getNextStartedActivity();

        MultiFilesListArrangeActivity arrange = Robolectric.buildActivity(MultiFilesListArrangeActivity.class, arrangeIntent).setup().get();
        RecyclerView rows = arrange.findViewById(R.id.recyclerview);
        layout(rows);
        ArrangeAdapter adapter = (ArrangeAdapter) rows.getAdapter();
        assertEquals("three.pdf", ((TextView) rows.getChildAt(0).findViewById(R.id.filename)).getText().toString());
        // drag "one" above "three": the row's press starts the drag
        View second = rows.getChildAt(1);
        // Presses 10 px inside the second row, moves up in 10 px steps from +10 to -60, and
        // releases 60 px above its top, inside the first row.
        touch(rows, MotionEvent.ACTION_DOWN, 100, second.getTop() + 10);
        for (int y = 10; y >= -60; y -= 10) {
            touch(rows, MotionEvent.ACTION_MOVE, 100, second.getTop() + y);
        }
        touch(rows, MotionEvent.ACTION_UP, 100, second.getTop() - 60);
        // One second of looper time lets the drop and its animations finish before the order is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("one.pdf", adapter.items.get(0).name);
        arrange.findViewById(R.id.next).performClick();
        TestFiles.waitFor(arrange::isFinishing);
        assertTrue(arrange.isFinishing());

        assertEquals(View.VISIBLE, merge.listLayout.getVisibility());
        // The output is named after the first source with _merge added.
        File out = new File(TestFiles.appFolder(), "one_merge.pdf");
        RecyclerView jobs = merge.recyclerView;
        TestFiles.waitFor(() -> {
            layout(jobs);
            ConvertAdapter convert = (ConvertAdapter) jobs.getAdapter();
            // Waits until the first job's status reads "3", the value this test expects once the
            // merge has written its file.
            return "3".equals(convert.items.get(0).status);
        });
        // one.pdf's 2 pages plus three.pdf's 3 give 5, and page 3 reads THREE-A only if one.pdf
        // comes first.
        assertEquals(5, TestFiles.pageCount(out));
        assertEquals("ONE-A", pageText(out, 1));
        assertEquals("THREE-A", pageText(out, 3));
        layout(jobs);
        TextView msg = jobs.getChildAt(0).findViewById(R.id.msg);
        assertTrue(msg.getText().toString().endsWith("KB"));

        jobs.getChildAt(0).findViewById(R.id.filenameLL).performClick();
        Intent open = shadowOf(merge).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file opens through the app's content provider authority rather than a file path.
        assertEquals("document.scanner.photo.pdf.converter.provider", open.getData().getAuthority());

        // the row menu from its info icon: delete drops the job
        jobs.getChildAt(0).findViewById(R.id.info_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) EditTest.find(popup.getContentView(), ListView.class);
        // Position 1 of the popup list deletes the job; with the only job gone, the empty hint
        // returns.
        items.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, merge.emptyText.getVisibility());
    }

    @Test
    public void aSecondMergeOfTheSameFirstFileIsNumberedAndAFailedJobRetries() throws Exception {
        TestFiles.grantStorage();
        File a = TestFiles.pdf("a.pdf", 1000, "A");
        File b = TestFiles.pdf("b.pdf", 2000, "B");
        // An existing a_merge.pdf forces the next output to be numbered, as a_merge(1).pdf.
        new File(TestFiles.appFolder(), "a_merge.pdf").createNewFile();
        MergePDFActivity merge = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        // Set directly, so the arrange screen is built without an intent.
        MultiFilesListArrangeActivity.selectedPaths = a.getPath() + "&&&&&" + b.getPath();
        MultiFilesListArrangeActivity arrange = Robolectric.buildActivity(MultiFilesListArrangeActivity.class).setup().get();
        arrange.findViewById(R.id.next).performClick();
        TestFiles.waitFor(arrange::isFinishing);
        RecyclerView jobs = merge.recyclerView;
        TestFiles.waitFor(() -> {
            layout(jobs);
            return "3".equals(((ConvertAdapter) jobs.getAdapter()).items.get(0).status);
        });
        ConvertAdapter convert = (ConvertAdapter) merge.recyclerView.getAdapter();
        ExportParams job = convert.items.get(0);
        assertTrue(job.outputPath.endsWith("a_merge(1).pdf"));
        assertEquals(2, TestFiles.pageCount(new File(job.outputPath)));

        // a job whose source has gone can be retried; retrying drops it
        b.delete();
        // Writes status "1" into both the row object and its database record, then reloads, so the
        // row shows the retry icon.
        job.status = "1";
        convert.database.updateItem(job);
        merge.refreshList();
        layout(jobs);
        assertEquals(View.VISIBLE, jobs.getChildAt(0).findViewById(R.id.retry_iv).getVisibility());
        // Retrying with b.pdf gone shows file_not_found and removes the job, leaving the list
        // empty.
        jobs.getChildAt(0).findViewById(R.id.retry_iv).performClick();
        assertEquals(merge.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, merge.emptyText.getVisibility());
    }

    @Test
    public void aListRefreshedWhileAMergeWaitsStartsItOnceAndShowsItsEnd() throws Exception {
        TestFiles.grantStorage();
        File a = TestFiles.pdf("a.pdf", 1000, "A");
        File b = TestFiles.pdf("b.pdf", 2000, "B");
        List<Runnable> queued = new ArrayList<>();
        // AsyncTasks are added to this list instead of running, so the test decides when each one
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        MergePDFActivity merge = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        MultiFilesListArrangeActivity.selectedPaths = a.getPath() + "&&&&&" + b.getPath();
        MultiFilesListArrangeActivity arrange = Robolectric.buildActivity(MultiFilesListArrangeActivity.class).setup().get();
        arrange.findViewById(R.id.next).performClick();
        // Runs the first queued task, then drains the main looper so anything it posted is
        // handled.
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        layout(merge.recyclerView);
        merge.refreshList();
        layout(merge.recyclerView);
        // The refresh must not queue a second task for the job still waiting, so exactly one
        // remains.
        assertEquals(1, queued.size());
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((ConvertAdapter) merge.recyclerView.getAdapter()).items.get(0).status);
        assertEquals(2, TestFiles.pageCount(new File(TestFiles.appFolder(), "a_merge.pdf")));
    }

    @Test
    public void unreadableSourcesAreRefusedAndAFailedMergeLeavesNoFile() throws Exception {
        TestFiles.grantStorage();
        File good = TestFiles.pdf("good.pdf", 1000, "G");
        File broken = new File(TestFiles.appFolder(), "broken.pdf");
        // Text bytes under a pdf name, which the arrange screen cannot open.
        java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());
        MergePDFActivity merge = Robolectric.buildActivity(MergePDFActivity.class).setup().get();
        MultiFilesListArrangeActivity.selectedPaths = good.getPath() + "&&&&&" + broken.getPath();
        MultiFilesListArrangeActivity arrange = Robolectric.buildActivity(MultiFilesListArrangeActivity.class).setup().get();
        arrange.findViewById(R.id.next).performClick();
        TestFiles.waitFor(() -> "Select only unlocked files !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Select only unlocked files !!!", ShadowToast.getTextOfLatestToast());
        // The screen stays open so another selection can be made.
        assertTrue(!arrange.isFinishing());

        // PDFs with no pages pass that check, but merging them fails
        File empty = new File(TestFiles.appFolder(), "empty.pdf");
        File blank = new File(TestFiles.appFolder(), "blank.pdf");
        for (File file : new File[]{empty, blank}) {
            // Two zero-page documents written with PDFBox.
            try (org.apache.pdfbox.pdmodel.PDDocument none = new org.apache.pdfbox.pdmodel.PDDocument()) {
                none.save(file);
            }
        }
        MultiFilesListArrangeActivity.selectedPaths = empty.getPath() + "&&&&&" + blank.getPath();
        MultiFilesListArrangeActivity second = Robolectric.buildActivity(MultiFilesListArrangeActivity.class).setup().get();
        second.findViewById(R.id.next).performClick();
        TestFiles.waitFor(second::isFinishing);
        RecyclerView jobs = merge.recyclerView;
        TestFiles.waitFor(() -> {
            layout(jobs);
            // Waits for status "0" on the first job.
            return "0".equals(((ConvertAdapter) jobs.getAdapter()).items.get(0).status);
        });
        assertEquals("0", ((ConvertAdapter) jobs.getAdapter()).items.get(0).status);
        // No output file may remain after the failed merge.
        assertTrue(!new File(TestFiles.appFolder(), "empty_merge.pdf").exists());
    }
}
