/*
 * Lists files to choose for merging, newest first. Each row shows the name, size, a modified label
 * and a checkbox bound to the item's selected flag. Checkbox clicks go through
 * SelectClickListener, which flips the flag and reports to the handler whether all files are
 * selected. The constructor sorts the given list in place and registers the adapter as
 * SelectForMerge's static selectionListener, so the most recently built adapter is the one
 * registered.
 */
package app.merge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.scan.model.FileItem;
import app.scan.util.FileUtils;
import app.util.Utils;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.pdfmerge.activity.SelectForMerge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SelectAdapter extends BaseAdapter implements SelectForMerge.FileSelectionListener {
   public static final int DEFAULT_SORT = 0;
   public final Activity activity;
   public ArrayList<FileItem> files;
   public Handler handler;

   public SelectAdapter(Activity activity, ArrayList<FileItem> files, Handler handler) {
      // The caller's list itself is reordered, and files refers to that same list.
      Collections.sort(files, ModifiedComparator.INSTANCE);
      this.activity = activity;
      this.files = files;
      this.handler = handler;
      SelectForMerge.selectionListener = this;
   }

   @SuppressLint("SimpleDateFormat")
   public View getView(int position, View convertView, ViewGroup parent) {
      SelectAdapter.SelectHolder holder;
      // A new row is inflated only when no view is recycled. Its holder is kept as the view's tag
      // so later binds skip the lookups.
      if (convertView == null) {
         holder = new SelectAdapter.SelectHolder();
         convertView = LayoutInflater.from(this.activity).inflate(R.layout.row_files, parent, false);
         holder.nameView = (TextView)convertView.findViewById(R.id.filename);
         holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
         holder.sizeView = (TextView)convertView.findViewById(R.id.filesize);
         holder.modifiedView = (TextView)convertView.findViewById(R.id.modified);
         convertView.setTag(holder);
      } else {
         holder = (SelectAdapter.SelectHolder)convertView.getTag();
      }

      holder.nameView.setText(this.files.get(position).file.getName());
      // The listener is replaced on every bind, because a recycled checkbox would otherwise toggle
      // the file it showed before.
      holder.checkBox.setOnClickListener(new SelectClickListener(this, position));
      holder.checkBox.setChecked(this.files.get(position).selected);
      holder.sizeView.setText(FileUtils.formatFileSize(this.files.get(position).file));
      SimpleDateFormat fullFormat = new SimpleDateFormat("dd,MMM yyyy HH:mm");
      SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MMM/yyyy");
      Date modified = new Date(this.files.get(position).file.lastModified());
      String today = dayFormat.format(new Date());
      Date date = new Date();
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // The day before today.
      calendar.add(Calendar.DATE, -1);
      date = calendar.getTime();
      // Days are compared as day/month/year strings, so the time of day does not matter. A file
      // changed at 14:05 today shows "Today, " followed by " 14:05", and a file from the day
      // before shows "Yesterday, " with its time. Any other day, including a later one, uses the
      // full pattern of day, month, year and time.
      String yesterday = dayFormat.format(date);
      String modifiedDay = dayFormat.format(modified);
      String text;
      if (today.equalsIgnoreCase(modifiedDay)) {
         text = Utils.newBuilderOf("Today, ").append((new SimpleDateFormat(" HH:mm")).format(modified)).toString();
      } else if (yesterday.equalsIgnoreCase(modifiedDay)) {
         text = Utils.newBuilderOf("Yesterday, ").append((new SimpleDateFormat(" HH:mm")).format(modified)).toString();
      } else {
         text = fullFormat.format(modified);
      }

      holder.modifiedView.setText(text);
      return convertView;
   }

   public int getCount() {
      return this.files.size();
   }

   public Object getItem(int position) {
      // Returns the position itself, not the FileItem.
      return position;
   }

   public long getItemId(int position) {
      return position;
   }

   public class SelectHolder {
      public CheckBox checkBox;
      public TextView nameView;
      public TextView modifiedView;
      public TextView sizeView;

      private SelectHolder() {
      }
   }
}
