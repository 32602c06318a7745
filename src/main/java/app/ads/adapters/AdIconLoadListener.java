/*
 * Glide request listener for one grid row's icon that hides that row's progress bar whether the
 * load succeeds or fails; the adapter argument is not kept.
 */
package app.ads.adapters;

import android.view.View;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AdIconLoadListener implements RequestListener<Drawable> {
    public final AdsRecyclerAdapter.AdViewHolder holder;

    public AdIconLoadListener(AdsRecyclerAdapter adapter, AdsRecyclerAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the row's progress bar goes too.
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still put the result or error drawable into the target
        // itself, as it does without a listener.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The progress bar is hidden once the icon has arrived.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
