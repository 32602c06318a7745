package app.pdf.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Sends the PDF at the bound position to another app through the share chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    /**
     * Fixed when the row is bound and used as an index into adapter.items, so it must still be in
     * range when the row is clicked.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // A file:// Uri, as OpenPdfListener uses; the adapter's bind relaxes the VM policy for it.
        File file = new File(adapter.items.get(position).path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // The chooser starts from the adapter's activity, not from the clicked view's context.
        adapter.activity.startActivity(Intent.createChooser(intent, "Share PDF"));
    }

    public ShareClickListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
