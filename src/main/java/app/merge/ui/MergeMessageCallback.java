/*
 * Handles the messages a PdfMergeTask posts for one job and updates the job's status. Code 4 marks
 * the job downloading, in memory only. Any other message counts as success only when its text is
 * "done" and the output exists, and success saves status "3". In every other case the job goes
 * back to failed through ConvertAdapter.retry.
 */
package app.merge.ui;

import android.os.Handler;
import android.os.Message;

import app.scan.model.ExportParams;
import app.scan.util.FileUtils;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

import java.io.File;

public final class MergeMessageCallback implements Handler.Callback {
    public final ConvertAdapter adapter;
    public final ExportParams item;

    public MergeMessageCallback(ConvertAdapter adapter, ExportParams item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final boolean handleMessage(Message message) {
        // item must still be in items; if it is not, idx is -1 and set() throws.
        int idx = adapter.items.indexOf(item);
        boolean downloading = message.what == 4;
        if (downloading) {
            item.status = "2";
        } else if (!new File(item.outputPath).exists() || !message.obj.toString().equalsIgnoreCase("done")) {
            if (message.obj.toString().equalsIgnoreCase("memory")) {
                FileUtils.showToast(adapter.activity, "You selected files are large and your device has less memory to do merging !!!");
            }
            adapter.retry(item);
            reloadNewerList(adapter);
            return true;
        } else {
            item.status = "3";
            // Dropping the id lets the same job be merged again later.
            ConvertAdapter.started.remove(item.id);
            adapter.database.updateItem(item);
            reloadNewerList(adapter);
        }
        adapter.items.set(idx, item);
        adapter.notifyItemChanged(idx);
        return true;
    }

    /**
     * A list refreshed while the merge ran has its own rows, read before this result, so it is
     * read again.
     */
    static void reloadNewerList(ConvertAdapter adapter) {
        MergePDFActivity activity = (MergePDFActivity) ConvertAdapter.callback;
        if (activity != null && activity.recyclerView.getAdapter() != adapter) {
            activity.refreshList();
        }
    }
}
