/*
 * Shows image file paths as cards in a drag-to-reorder grid built on BaseDynamicGridAdapter, and
 * loads each image with Glide. Each card is sized from the screen size when its holder is made.
 * The holder is kept in the view's tag, so a recycled view keeps its size and only gets a new
 * image.
 */
package app.pdf.list;

import android.content.Context;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import document.scanner.photo.pdf.converter.R;

import java.util.ArrayList;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class ImageRearrangeAdapter extends BaseDynamicGridAdapter {

    public Context context;
    /**
     * This is the same list handed to the base adapter; getView reads its items through getItem.
     */
    public ArrayList<String> paths;

    public ImageRearrangeAdapter(Context context, ArrayList<String> paths, int resource) {
        super(context, paths, resource);
        this.context = context;
        this.paths = paths;
    }

    public class RearrangeViewHolder {
        public ImageView image;
        public CardView card;
        public RearrangeViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            card = (CardView) view.findViewById(R.id.card);
            // Sizes scale from a 1080 by 1920 layout, e.g. a 720 by 1280 screen gives 720*500/1080
            // = 333 wide and 1280*500/1920 = 333 high.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int width = (screenWidth * 500)/1080;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            int height = (screenHeight * 500)/1920;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // These margins are in pixels, not dp.
            params.setMargins(10,10,40,15);
            card.setLayoutParams(params);
            image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RearrangeViewHolder holder = null;

        String item = (String) getItem(position);
        if (convertView != null) {
            holder = (RearrangeViewHolder) convertView.getTag();
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // With no parent the root's XML layout attributes are not applied, which is why the
            // holder sets the card's params itself.
            convertView = layoutInflater.inflate(R.layout.rearrange_items, null);
            holder = new RearrangeViewHolder(convertView);
            convertView.setTag(holder);
        }

        try {
            ExifInterface exif = new ExifInterface(item);
        } catch (Exception e) {
        }

        // Glide replaces whatever image a recycled view was showing.
        Glide.with(context).load(item).into(holder.image);

        return convertView;
    }
}
