package document.scanner.photo.pdf.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Files and permissions the tests set up as a user's device would have them. */
final class TestFiles {
    /**
     * The three permissions the app asks for, in the order its permission result expects.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static File appFolder() {
        // Created on each call, so callers can write into it before the app has run.
        File dir = new File(Environment.getExternalStorageDirectory(), "Document Scanner");
        dir.mkdirs();
        return dir;
    }

    /**
     * One external storage root for every test, as a device has, emptied before each test: the
     * app keeps its folder's path once it has read it.
     */
    static void clean() {
        File root = new File("target/external").getAbsoluteFile();
        root.mkdirs();
        // The root is set before the delete, so the delete empties that root and not another.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        delete(root);
    }

    /**
     * Empties the folder but keeps it, so the storage root stays in place.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
    }

    /** A PDF with one page of text per line given, modified at the given time. */
    static File pdf(String name, long modified, String... pages) throws Exception {
        return pdf(name, modified, PageSize.A4, pages);
    }

    /** The same with the given page size; a rotated size is a landscape page, as the app writes it. */
    static File pdf(String name, long modified, com.lowagie.text.Rectangle size, String... pages) throws Exception {
        File file = new File(appFolder(), name);
        Document document = new Document(size);
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (String page : pages) {
            document.add(new Paragraph(page));
            // Each text gets its own page. The trailing call on an empty page adds no page, so "A"
            // alone gives one page.
            document.newPage();
        }
        document.close();
        // Set after close, since writing the file would move its modification time.
        file.setLastModified(modified);
        return file;
    }

    static int pageCount(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getPath());
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    /** Runs the main looper, letting background work post back, until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms, about 6 seconds. It returns without failing, so callers
        // assert the condition themselves.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Real sleep gives background threads time before their posts are run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestFiles() {
    }
}
