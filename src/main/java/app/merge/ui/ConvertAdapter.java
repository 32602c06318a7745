/*
 * Shows the merge jobs stored in the database as rows and moves each job through its states. The
 * constructor reads every stored row into items. onBindViewHolder draws each row from its status,
 * and for a job in status "1" it starts a PdfMergeTask whose results come back to
 * MergeMessageCallback through a Handler. Every instance shares the static started set, so a
 * running job is never started twice, and retry removes a job from it. Click listeners built on
 * each bind open the output, show the item menu or retry the job.
 */
package app.merge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.merge.MergeDbHelper;
import app.scan.model.ExportParams;
import app.scan.util.FileUtils;
import app.scan.util.PdfMergeTask;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.pdfmerge.activity.MergePDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/**
 * Adapter for merge jobs stored in mergetable. Row status is kept as a numeric string.
 */
public class ConvertAdapter extends RecyclerView.Adapter {
   /**
    * This is static, so listeners and MergeMessageCallback can reach the activity without holding
    * it. Each use casts it to MergePDFActivity.
    */
   public static MergeCallback callback;
   public final Activity activity;
   public MergeDbHelper database;
   /**
    * Replaced each time a merge starts, so it ends up tied to the latest job started; earlier
    * tasks keep the handler they were given.
    */
   public Handler handler = new Handler();
   public List<ExportParams> items;
   // Ids of the jobs whose merge is running, so neither a rebind nor the new adapter of a
   // refreshed list starts it again.
   public static final Set<Integer> started = new HashSet<>();

   public ConvertAdapter(Activity activity) {
      this.activity = activity;
      this.database = new MergeDbHelper(activity);
      ArrayList<ExportParams> list = new ArrayList<>();
      SQLiteDatabase db = this.database.getWritableDatabase();
      // Loads every job with the newest id first; id holds the id1 key that deleteItem uses.
      Cursor cursor = db.rawQuery("SELECT  * FROM mergetable ORDER BY id1 DESC", (String[])null);
      // An empty table leaves items empty, so getItemCount returns zero.
      if (cursor.moveToFirst()) {
         do {
            ExportParams params = new ExportParams();
            params.id = cursor.getInt(cursor.getColumnIndex("id1"));
            params.sourcePaths = cursor.getString(cursor.getColumnIndex("pathFrom1"));
            params.outputPath = cursor.getString(cursor.getColumnIndex("pathTo1"));
            params.status = cursor.getString(cursor.getColumnIndex("status1"));
            list.add(params);
         } while(cursor.moveToNext());
      }

      cursor.close();
      this.items = list;
   }

   @Override
   @SuppressLint({"SetTextI18n", "WrongConstant", "ResourceType"})
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
      final ConvertHolder holder = (ConvertHolder)viewHolder;
      // Status: "0" failed, "1" merging, "2" downloading, "3" finished
      String status = this.items.get(position).status;
      holder.fileNameView.setText((new File(this.items.get(position).outputPath)).getName());
      // A recycled holder may still show another status, so the colour, icons, progress bar and
      // clickable areas are reset before the status branch sets its own.
      holder.messageView.setTextColor(this.activity.getResources().getColor(R.color.black));
      holder.retryIcon.setVisibility(View.GONE);
      holder.progressBar.setVisibility(View.GONE);
      holder.infoIcon.setVisibility(View.GONE);
      holder.leftLayout.setEnabled(false);
      holder.fileNameLayout.setEnabled(false);
      if (status.equalsIgnoreCase("0")) {
         holder.messageView.setText(this.activity.getResources().getString(R.string.retry_file));
         holder.messageView.setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
         holder.retryIcon.setVisibility(View.VISIBLE);
      } else if (status.equalsIgnoreCase("1")) {
         holder.messageView.setText(this.activity.getResources().getString(R.string.merging_file));
         holder.progressBar.setVisibility(View.VISIBLE);
         // The first bind of a row in status "1" starts its PdfMergeTask and replaces this.handler
         // with one tied to that row. If any source is missing, the row is marked failed so it
         // can be retried.
         ExportParams params = this.items.get(position);
         if (FileUtils.allFilesExist(params.sourcePaths)) {
            // add returns false when the id is already present, so rebinding a running job, for
            // example after scrolling, starts no second task.
            if (started.add(params.id)) {
               this.handler = new Handler(new MergeMessageCallback(this, params));
               (new PdfMergeTask(this.items.get(position), this.handler)).execute();
            }
         } else {
            // Saving "0" keeps the failed state when the table is read again.
            params.status = "0";
            this.database.updateItem(params);
            holder.messageView.setText(this.activity.getResources().getString(R.string.retry_file));
            holder.progressBar.setVisibility(View.GONE);
            holder.retryIcon.setVisibility(View.VISIBLE);
         }
      } else if (status.equalsIgnoreCase("2")) {
         // The text is set only when it differs from the downloading string, so repeated binds
         // leave it alone.
         if (!holder.messageView.getText().toString().equalsIgnoreCase(this.activity.getResources().getString(R.string.downloading_file))) {
            holder.messageView.setText(this.activity.getResources().getString(R.string.downloading_file));
         }

         holder.progressBar.setVisibility(View.VISIBLE);
      } else if (status.equalsIgnoreCase("3")) {
         // With source and output both on disk, size texts a and b give "b from a". With only the
         // output present, the row shows just its size. With no output, the row reads "File does
         // not exist" in the primary colour.
         if (new File(this.items.get(position).sourcePaths).exists() && new File(this.items.get(position).outputPath).exists()) {
            String sourceSize = FileUtils.formatFileSize(new File(this.items.get(position).sourcePaths));
            String outputSize = FileUtils.formatFileSize(new File(this.items.get(position).outputPath));
            holder.messageView.setText(outputSize + " from " + sourceSize);
            holder.messageView.setTextColor(this.activity.getResources().getColor(R.color.black));
         } else if (!new File(this.items.get(position).sourcePaths).exists() && new File(this.items.get(position).outputPath).exists()) {
            holder.messageView.setText(FileUtils.formatFileSize(new File(this.items.get(position).outputPath)));
         } else {
            holder.messageView.setText("File does not exist");
            holder.messageView.setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
         }

         holder.retryIcon.setVisibility(View.GONE);
         holder.progressBar.setVisibility(View.GONE);
         holder.infoIcon.setVisibility(View.VISIBLE);
         // Only finished rows enable the preview and file name areas, so their click listeners act
         // only in status "3".
         holder.leftLayout.setEnabled(true);
         holder.fileNameLayout.setEnabled(true);
      }

      // Listeners are rebuilt on every bind because each one captures the position at bind time; a
      // row that moves without a rebind keeps its old position.
      holder.retryIcon.setOnClickListener(new RetryClickListener(this, position));
      holder.infoIcon.setOnClickListener(new ItemMenuListener(this, position, holder));
      holder.leftLayout.setOnClickListener(new PreviewClickListener(this, position));
      holder.fileNameLayout.setOnClickListener(new OpenFileClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated from the activity's context and not attached to parent.
      return new ConvertHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_convert, parent, false));
   }

   /**
    * Marks the job failed so its row shows the retry icon. Its id is dropped from started so a
    * later bind in status "1" can start a new task. params must be in items, since its index is
    * used for set and notify.
    */
   public void retry(ExportParams params) {
      int index = this.items.indexOf(params);
      params.status = "0";
      started.remove(params.id);
      this.database.updateItem(params);
      this.items.set(index, params);
      this.notifyItemChanged(index);
   }

   @SuppressLint("WrongConstant")
   public void openFile(ExportParams params) {
      try {
         File file = new File(params.outputPath);
         if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this.activity, "document.scanner.photo.pdf.converter.provider", file);
            // FileProvider reports the type from the file's extension.
            String type = this.activity.getContentResolver().getType(uri);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            // Lets the viewer read the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(intent);
         } else {
            int index = this.items.indexOf(params);
            this.database.deleteItem(params.id);
            FileUtils.showToast(this.activity, "File does not exist !!!");
            List<ExportParams> list = this.items;
            index = list.indexOf(list.get(index));
            this.items.remove(index);
            this.notifyItemRemoved(index);
            int size = this.items.size();
            // Rows after the removed one shift down, so they are rebound to pick up their new
            // positions.
            this.notifyItemRangeChanged(index, size);
            if (callback != null) {
               ((MergePDFActivity)callback).refreshList();
            }
         }
      } catch (ActivityNotFoundException exception) {
         // Only the case where no app can view the file is caught; the error is printed and
         // nothing else changes.
         exception.printStackTrace();
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so an id is not tied to a job and changes when rows move.
      return (long)position;
   }

   public class ConvertHolder extends RecyclerView.ViewHolder {
      public LinearLayout fileNameLayout;
      public TextView fileNameView;
      public LinearLayout leftLayout;
      public TextView messageView;
      public ImageView infoIcon;
      public ProgressBar progressBar;
      public ImageView retryIcon;

      public ConvertHolder(View view) {
         super(view);
         RelativeLayout rowLayout = (RelativeLayout)view.findViewById(R.id.row_convert_file);
         this.leftLayout = (LinearLayout)view.findViewById(R.id.leftLayout);
         this.fileNameLayout = (LinearLayout)view.findViewById(R.id.filenameLL);
         this.fileNameView = (TextView)view.findViewById(R.id.filename);
         this.messageView = (TextView)view.findViewById(R.id.msg);
         this.progressBar = (ProgressBar)view.findViewById(R.id.merge_progress);
         this.retryIcon = (ImageView)view.findViewById(R.id.retry_iv);
         this.infoIcon = (ImageView)view.findViewById(R.id.info_iv);
      }
   }

   /**
    * Declares no methods. Each use of callback casts it to MergePDFActivity, so the value stored
    * there has to be one.
    */
   public interface MergeCallback {
   }
}
