/*
 * Pager adapter that shows one page per ad, with its media image, name and title, and opens the ad
 * link when the page is tapped. Each page view is its own key for ViewPager: instantiateItem adds
 * and returns it, isViewFromObject matches by identity, and destroyItem removes it. The page count
 * reads the list passed in, so it follows any change to that list.
 */
package app.ads.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeAdModel;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public class AdsPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<NativeAdModel.Datass> ads;

    public AdsPagerAdapter(Context context, ArrayList<NativeAdModel.Datass> ads) {
        this.ads = ads;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int i, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching so that it can be added on the next line, because
        // the pager expects the item to be in the container when it is returned.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.nativepageritem, container, false);
        container.addView(viewGroup);
        ImageView imageView = viewGroup.findViewById(R.id.ads_icon);
        TextView nameTextView = viewGroup.findViewById(R.id.ads_name);
        TextView title = viewGroup.findViewById(R.id.title);
        // CenterCrop runs before RoundedCorners, so the 16-pixel corners are cut on the cropped
        // image and stay visible at the view's edges.
        Glide.with(context).load(ads.get(position).getAds_media()).transform(new CenterCrop(), new RoundedCorners(16)).into(imageView);
        nameTextView.setText(ads.get(position).getAds_name());
        title.setText(ads.get(position).getAds_title());
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    final Uri uri = Uri.parse(ads.get(position).getAds_url());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The flag is set here too, although this context is the activity passed in by
                    // AdsLoadCallback; a failed launch is only printed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return viewGroup;
    }
}
