/*
 * Opens the PDF of a row in another app through an ACTION_VIEW intent with a file URI.
 */
package app.pdf.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class OpenPdfListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        try {
            // The position is looked up in the adapter's list at tap time, so a list changed since
            // binding can give another file or throw, and the general catch logs that.
            File file = new File(adapter.items.get(position).path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "Please install PDF viewer", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenPdfListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
