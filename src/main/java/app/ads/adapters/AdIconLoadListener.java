package app.ads.adapters;

import android.view.View;

import g.c.a.m.v.r_2;
import g.c.a.q.h.h_2;

public class AdIconLoadListener implements g.c.a.q.d_2 {
    public final AdsRecyclerAdapter.AdViewHolder holder;

    public AdIconLoadListener(AdsRecyclerAdapter adapter, AdsRecyclerAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(r_2 e, Object model, h_2 target, boolean isFirstResource) {
        // On failure the row's progress bar stays visible.
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, g.c.a.m.a dataSource, boolean isFirstResource) {
        // The progress bar is hidden only once the icon has arrived.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
