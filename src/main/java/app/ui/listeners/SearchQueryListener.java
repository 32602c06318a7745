/*
 * Each change of the query rebuilds the shown list. Matching entries from MainActivity.pdfItems go
 * into a new PdfListAdapter set on creationRecycler, and emptyHintText appears when nothing
 * matches.
 */
package app.ui.listeners;

import android.view.View;

import com.ferfalk.simplesearchview.SimpleOnQueryTextListener;

import app.pdf.list.PdfListAdapter;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import i.a.a.a.a.model.FileEntry;

import java.util.ArrayList;

/**
 * Filters the saved PDFs by name as the search text changes.
 */
public class SearchQueryListener extends SimpleOnQueryTextListener {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Both the query and each name are lowercased, so matching ignores case. An empty query
        // keeps every entry, since contains("") is always true.
        String query = newText.toLowerCase();
        ArrayList<FileEntry> filtered = new ArrayList<>();
        for (FileEntry item : activity.pdfItems) {
            if (item.name.toLowerCase().contains(query)) {
                filtered.add(item);
            }
        }
        // A fresh adapter replaces activity.pdfAdapter on every change, so later code reading that
        // field sees only the filtered list.
        activity.pdfAdapter = new PdfListAdapter(activity, filtered, activity.thumbnails, activity, activity, false);
        activity.creationRecycler.setAdapter(activity.pdfAdapter);
        activity.emptyHintText.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        // Returning true marks the text change as handled.
        return true;
    }
}
