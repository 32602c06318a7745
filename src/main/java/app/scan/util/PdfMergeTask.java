/*
 * Runs a merge job off the main thread and reports back only through the caller's Handler.
 * doInBackground copies every page of each source into one PdfCopy stream and turns the outcome
 * into a status string. onPostExecute runs on the main thread, removes the partial output unless
 * that string is "done", and posts the string as the message object.
 */
package app.scan.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import app.scan.model.ExportParams;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Merges the job's sources, in their order, into its output file. The handler gets what=4 when
 * writing starts, then "done", "memory" on OutOfMemoryError, or the error's text. A failed merge
 * leaves no output file behind.
 */
public class PdfMergeTask extends AsyncTask<Void, Void, String> {
    public final ExportParams params;
    public final Handler handler;

    public PdfMergeTask(ExportParams params, Handler handler) {
        this.params = params;
        this.handler = handler;
    }

    @Override
    public String doInBackground(Void... voids) {
        // Sent from the worker thread before the output file is created; the final message from
        // onPostExecute keeps the default what of 0, which tells the two apart.
        handler.sendEmptyMessage(4);
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(params.outputPath)) {
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            // Splits on the same "&&&&&" separator that FileUtils.allFilesExist checks.
            for (String path : params.sourcePaths.split("&&&&&")) {
                PdfReader reader = new PdfReader(path);
                // PdfReader numbers pages from 1, so the bound is inclusive; sources of 2 and 3
                // pages give a 5-page output in list order.
                for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                    copy.addPage(copy.getImportedPage(reader, page));
                }
                copy.freeReader(reader);
                reader.close();
            }
            document.close();
            return "done";
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to become
            // a status.
            return "memory";
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(e.getMessage());
        }
    }

    @Override
    public void onPostExecute(String result) {
        if (!"done".equals(result)) {
            new File(params.outputPath).delete();
        }
        Message message = Message.obtain(handler);
        message.obj = result;
        message.sendToTarget();
    }
}
