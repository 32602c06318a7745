package app.merge.ui;

import android.os.Handler;
import android.os.Message;

import app.scan.model.ExportParams;
import app.scan.util.FileUtils;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

import java.io.File;

/**
 * Applies a merge task's result to its row.
 */
public final class MergeMessageCallback implements Handler.Callback {
    public final ConvertAdapter presenter;
    public final ExportParams item;

    public MergeMessageCallback(ConvertAdapter convertAdapter, ExportParams ep) {
        this.presenter = convertAdapter;
        this.item = ep;
    }

    public final boolean handleMessage(Message message) {
        ConvertAdapter adapter = this.presenter;
        ExportParams ep = this.item;
        // ep must still be in items; if it is not, idx is -1 and set() throws.
        int idx = adapter.items.indexOf(ep);
        boolean status = message.what == 4;
        // Message 4 sets status "2" in memory only; it is not written to the database.
        if (status) {
            ep.title = String.valueOf(2);
        } else if (!new File(ep.outputPath).exists() || !message.obj.toString().equalsIgnoreCase("done")) {
            if (message.obj.toString().equalsIgnoreCase("memory")) {
                FileUtils.showToast(adapter.activity, "You selected files are large and your device has less memory to do merging !!!");
            }
            adapter.retry(ep);
            reloadNewerList(adapter);
            return true;
        } else {
            ep.title = String.valueOf(3);
            ConvertAdapter.started.remove(ep.pageCount);
            adapter.database.updateItem(ep);
            reloadNewerList(adapter);
        }
        adapter.items.set(idx, ep);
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
