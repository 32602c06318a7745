/*
 * Grid adapter for the ad list. Each row shows an app icon loaded by Glide, the app name and a
 * progress bar that the icon listener hides, and a tap opens the ad link. Holders are created once
 * and rebound as rows scroll, so each bind sets the icon, the text and the click listener again.
 */
package app.ads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeAdModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdsRecyclerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list directly.
     */
    public ArrayList<NativeAdModel.Datass> ads = new ArrayList<>();

    public AdsRecyclerAdapter(Context context, ArrayList<NativeAdModel.Datass> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ads_itms, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        // A new listener for each bind ties the progress bar to this holder, and loading into
        // iconView replaces any load still pending for a recycled row.
        AdIconLoadListener listener = new AdIconLoadListener(AdsRecyclerAdapter.this, adViewHolder);
        // replace any earlier request listeners with this one
        Glide.with(context).load(ads.get(position).getAds_icon()).listener(listener).into(adViewHolder.iconView);
        adViewHolder.nameView.setText(ads.get(position).getAds_name());
        // The position is captured at bind time, so a tap opens the entry that was at that index
        // when the row was bound.
        adViewHolder.itemView.setOnClickListener(
new AdItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * The three row views are looked up once here, so binding does not search the layout again.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ProgressBar progressBar;

        public AdViewHolder(View rowView) {
            super(rowView);
            progressBar = rowView.findViewById(R.id.progressBar);
            iconView = rowView.findViewById(R.id.ads_singal_item);
            nameView = rowView.findViewById(R.id.ads_text);
        }
    }
}
