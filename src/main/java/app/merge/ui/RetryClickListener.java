/*
 * Retries a failed merge job when its retry icon is clicked. A job with any missing source is
 * removed instead. A job whose sources are all present is set to status "1" and saved only while a
 * network is connected, and the rebind that follows makes ConvertAdapter start the merge. Without
 * a connection, only a toast is shown and nothing changes.
 */
package app.merge.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.scan.util.FileUtils;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final ConvertAdapter adapter;
    public final int position;

    public RetryClickListener(ConvertAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // If any source file is gone, the row is dropped from the database by its id, from the
        // list, and from the activity's list. ConvertAdapter.callback must be a MergePDFActivity
        // here.
        if (!FileUtils.allFilesExist(adapter.items.get(position).sourcePaths)) {
            adapter.database.deleteItem(adapter.items.get(position).id);
            adapter.items.remove(position);
            // Rows after the removed one shift down, so they are rebound to keep their stored
            // positions right.
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
            FileUtils.showToast(adapter.activity, adapter.activity.getString(R.string.file_not_found));
            ((MergePDFActivity) ConvertAdapter.callback).refreshList();
        } else if (((ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected()) {
            adapter.items.get(position).status = "1";
            adapter.database.updateItem(adapter.items.get(position));
            // This rebind runs onBindViewHolder in status "1", which starts the PdfMergeTask if
            // the id is not in started.
            adapter.notifyItemRangeChanged(position, 1);
        } else {
            FileUtils.showToast(adapter.activity, adapter.activity.getString(R.string.no_internet));
        }
    }
}
