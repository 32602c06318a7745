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
   public final ConvertAdapter presenter;
   public final int position;

   public PopupItemClickListener(ConvertAdapter presenter, int position) {
      this.presenter = presenter;
      this.position = position;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      ExportParams params = presenter.items.get(position);
      if (item.getItemId() == R.id.open) {
         presenter.openFile(params);
         return true;
      }
      if (item.getItemId() == R.id.delete) {
         presenter.database.deleteItem(params.pageCount);
         presenter.items.remove(position);
         presenter.notifyItemRemoved(position);
         presenter.notifyItemRangeChanged(position, presenter.items.size());
         if (ConvertAdapter.callback != null) {
            ((MergePDFActivity) ConvertAdapter.callback).refreshList();
         }
         return true;
      }
      return false;
   }
}
