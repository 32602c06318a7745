package app.merge.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.scan.model.ExportParams;
import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

/**
 * Keeps the adapter and the row position that the popup menu was opened for, and runs the item
 * chosen: open the merged file, or delete the row.
 */
public class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final ConvertAdapter adapter;
   public final int position;

   public PopupItemClickListener(ConvertAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      ExportParams params = adapter.items.get(position);
      if (item.getItemId() == R.id.open) {
         adapter.openFile(params);
         return true;
      }
      if (item.getItemId() == R.id.delete) {
         adapter.database.deleteItem(params.id);
         adapter.items.remove(position);
         adapter.notifyItemRemoved(position);
         adapter.notifyItemRangeChanged(position, adapter.items.size());
         if (ConvertAdapter.callback != null) {
            ((MergePDFActivity) ConvertAdapter.callback).refreshList();
         }
         return true;
      }
      return false;
   }
}
