/*
 * Lists saved PDF files in a RecyclerView. Each row shows the name, the last-modified date and a
 * first-page thumbnail, which PdfiumCore renders on the main thread during bind. Binding attaches
 * open, share, delete and rename listeners; these hold this adapter plus the row's position or
 * entry, and read the adapter's fields when tapped. The activity passed in must be a MainActivity,
 * because it serves as the context, as the dialog host and, through mainActivity, as the target
 * that reloads the list after a rename.
 */
package app.pdf.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.MainActivity;

import i.a.a.a.a.callback.ActionCallback;
import i.a.a.a.a.callback.DataCallback;
import i.a.a.a.a.model.FileEntry;

import app.rating.RatingMarker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PdfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to each row's path as that row binds, so it holds the path of the last-bound row, not of
     * a selected one.
     */
    public String currentPath;
    public final Activity activity;
    /**
     * The row data; getItemCount and every row listener index into this same list.
     */
    public ArrayList<FileEntry> items;
    public DataCallback listener;
    public ActionCallback mainCallback;
    public RatingMarker mainActivity;
    /**
     * Overwritten with the current screen height on every bind.
     */
    public int screenHeight;

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView dateView;
        public ImageView deleteButton;
        public ImageView editButton;
        public ImageView shareButton;
        public ImageView thumbnail;

        public PdfViewHolder(final View view) {
            super(view);
            title = view.findViewById(R.id.f_name);
            shareButton = view.findViewById(R.id.share);
            deleteButton = view.findViewById(R.id.delete);
            editButton = view.findViewById(R.id.edit);
            dateView = view.findViewById(R.id.date);
            thumbnail = view.findViewById(R.id.image_pdf);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing the parent without attaching lets the row root's XML layout attributes take
        // effect.
        return new PdfViewHolder(LayoutInflater.from(activity).inflate(R.layout.mycreation_row, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final PdfViewHolder pdfHolder = (PdfViewHolder) holder;

        // Resets the VM policy so file:// URIs can be handed to other apps
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        FileEntry item = items.get(position);
        currentPath = item.path;
        RequestManager requestManager = Glide.with(activity);
        File pdfFile = new File(currentPath);
        // A new PdfiumCore is made for every bind.
        PdfiumCore pdfiumCore = new PdfiumCore(activity);
        Bitmap firstPage = null;
        ParcelFileDescriptor descriptor = null;
        try {
            try {
                descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                descriptor = null;
            }
            // A missing file leaves descriptor null, and it is still passed on; what that or a
            // damaged file throws is caught below, and the row shows no thumbnail.
            PdfDocument document = pdfiumCore.newDocument(descriptor);
            // Only page 0 is opened and rendered.
            pdfiumCore.openPage(document, 0);
            int width = pdfiumCore.getPageWidthPoint(document, 0);
            int height = pdfiumCore.getPageHeightPoint(document, 0);
            // The bitmap matches the page size in points, one pixel per point; an A4 page of 595
            // by 842 points gives 595 by 842 pixels, and at RGB_565's 2 bytes per pixel that is
            // about 1 MB.
            Bitmap pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Renders the whole page from origin 0,0 into the full bitmap.
            pdfiumCore.renderPageBitmap(document, pageBitmap, 0, 0, 0, width, height);
            pdfiumCore.closeDocument(document);
            firstPage = pageBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // closeDocument closes the descriptor; a failed open leaves it to close here.
            try {
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
        // firstPage stays null when rendering failed, and that null is what Glide receives.
        requestManager.load(firstPage).into(pdfHolder.thumbnail);
        // hh with a gives a 12-hour clock, so 14:05 shows as 02:05 PM; a missing file has
        // lastModified 0, the start of the epoch.
        String format = new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date(new File(currentPath).lastModified()));
        pdfHolder.dateView.setText(format);
        pdfHolder.editButton.setOnClickListener(new RenameDialogListener(this, item));
        pdfHolder.title.setText(item.name);
        // Listeners keep the position from this bind and look it up in items only when tapped.
        pdfHolder.itemView.setOnClickListener(new OpenPdfListener(this, position));
        pdfHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        pdfHolder.deleteButton.setOnClickListener(new DeletePdfListener(this, position));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        new RelativeLayout.LayoutParams(-1, (100 * screenHeight) / 1920).addRule(12);
    }

    /**
     * activity must be a MainActivity, or the constructor throws ClassCastException.
     */
    public PdfListAdapter(Activity activity, ArrayList<FileEntry> fileNames, ArrayList<Bitmap> bitmaps, DataCallback dataCallback, ActionCallback callback, boolean shown) {
        // fileNames is kept by reference, not copied, so changes to that list appear after a
        // notify call.
        this.activity = activity;
        items = fileNames;
        listener = dataCallback;
        mainCallback = callback;
        mainActivity = (MainActivity) activity;
    }

}
