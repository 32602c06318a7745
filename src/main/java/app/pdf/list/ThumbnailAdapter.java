/*
 * Shows a list of bitmaps as round thumbnails and marks the chosen one in two ways. A frame shows
 * on the row whose index equals the static selectedPosition, and a black background on the row
 * whose bitmap is the same object as selectedBitmap. ThumbnailClickListener sets both on a tap,
 * and setSelectionDisabled switches the background marker off for all rows.
 */
package app.pdf.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import document.scanner.photo.pdf.converter.R;

import app.ThumbnailCallback;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Bitmap> bitmaps;
    public Context context;
    public ThumbnailCallback callback;
    /**
     * Compared by reference, not by content, so an equal copy does not count as selected.
     */
    public Bitmap selectedBitmap;
    /**
     * Static, so every instance shares it and it outlives a rebuilt adapter; it starts at 0, which
     * frames the first row until a tap.
     */
    public static int selectedPosition = 0;
    /**
     * While true, every bind clears selectedBitmap and paints the row transparent.
     */
    public boolean selectionDisabled;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public CircleImageView thumbnail;
        public ImageView frame;
        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = (CircleImageView) itemView.findViewById(R.id.givitem);
            container = (RelativeLayout) itemView.findViewById(R.id.rel);
            frame = (ImageView) itemView.findViewById(R.id.frame);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cm_cam_scan_iview, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;

        // INVISIBLE keeps the frame's space, so rows do not change size.
        if (selectedPosition == position)
            thumbnailHolder.frame.setVisibility(View.VISIBLE);
        else
            thumbnailHolder.frame.setVisibility(View.INVISIBLE);

        Glide.with(context).load(bitmaps.get(position)).into(thumbnailHolder.thumbnail);
        // The holder is passed along so the click handler can reach this row's views.
        thumbnailHolder.itemView.setOnClickListener(new ThumbnailClickListener(this, position, thumbnailHolder));
        
        if (selectionDisabled) {
            selectedBitmap = null;
            thumbnailHolder.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        try {
            if (selectedBitmap != null) {
                for (int i = 0; i < bitmaps.size(); i++) {
                    RelativeLayout container = thumbnailHolder.container;
                    // Only this row's bitmap is checked: black when it is the selected object,
                    // transparent otherwise.
                    int resId = bitmaps.get(position) == selectedBitmap
                            ?  R.color.black
                            : R.color.transparent;
                    container.setBackgroundColor(context.getResources().getColor(resId));
                }
            } else {
                thumbnailHolder.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
 
    @Override 
    public int getItemCount() {
        return bitmaps.size(); 
    }

    /**
     * Rebinds every visible row so each one picks up the new state.
     */
    public void setSelectionDisabled(boolean disabled) {
        selectionDisabled = disabled;
        notifyDataSetChanged();
    }

    /**
     * bitmaps is kept by reference; getItemCount reads its size on every call.
     */
    public ThumbnailAdapter(Context context, ArrayList<Bitmap> bitmaps, ThumbnailCallback callback) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.callback = callback;
    }
}
