/*
 * Binds a list of PathPair entries to rows for reordering. Each row shows the entry's name, and
 * pressing its pdf_view area passes the row to touchHelper through DragTouchListener to start a
 * drag. Both the list and the ItemTouchHelper are public fields set from outside, and touchHelper
 * must be assigned before any row is pressed.
 */
package app.merge.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.model.PathPair;
import app.scan.util.SwipeCallback;

import document.scanner.photo.pdf.converter.R;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

public class ArrangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeCallback.Listener {
   /**
    * Rows follow this list's order, and when it is null the adapter reports zero rows.
    */
   public List<PathPair> items;
   public ItemTouchHelper touchHelper;

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      ArrangeAdapter.ArrangeHolder arrangeHolder = (ArrangeAdapter.ArrangeHolder)holder;
      arrangeHolder.filenameView.setText(this.items.get(position).name);
      // A new listener is built on each bind so that it holds the holder now showing this row.
      arrangeHolder.pdfView.setOnTouchListener(new DragTouchListener(this, holder));
   }

   @Override
   public int getItemCount() {
      List list = this.items;
      int count;
      if (list == null) {
         count = 0;
      } else {
         count = list.size();
      }

      return count;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Rows are inflated without being attached to parent, because the RecyclerView adds them
      // itself.
      return new ArrangeAdapter.ArrangeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_arrange_item, parent, false));
   }

   public class ArrangeHolder extends RecyclerView.ViewHolder {
      public TextView filenameView;
      public RelativeLayout pdfView;

      public ArrangeHolder(View view) {
         super(view);
         this.filenameView = (TextView)view.findViewById(R.id.filename);
         ImageView reorderView = (ImageView)view.findViewById(R.id.imageview_reorder);
         this.pdfView = (RelativeLayout)view.findViewById(R.id.pdf_view);
      }
   }
}
