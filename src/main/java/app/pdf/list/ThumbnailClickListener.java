/*
 * Handles a tap on a thumbnail: it records that bitmap as the adapter's selection. When filters
 * are enabled, it also applies the filter at the same index to the current image in EditActivity
 * and refreshes the thumbnails. The adapter's callback must be the EditActivity, or the cast
 * throws ClassCastException.
 */
package app.pdf.list;

import android.view.View;
import android.widget.RelativeLayout;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

import app.ThumbnailCallback;
import i.a.a.a.a.model.ImageHolder;
import app.rating.ShareState;
import app.util.CommonUtils;

public class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final int position;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;

    @Override
    public void onClick(View view) {
        adapter.selectedBitmap = adapter.bitmaps.get(position);
        ThumbnailCallback callback = adapter.callback;
        RelativeLayout container = holder.container;
        EditActivity activity = (EditActivity) callback;
        // While ShareState.filtersEnabled is false, a tap only records selectedBitmap and changes nothing
        // on screen.
        if (ShareState.filtersEnabled) {
            // Turns selection back on so the next binds can show the black background for
            // selectedBitmap.
            activity.filterAdapter.setSelectionDisabled(false);
            // The four named layouts get a transparent background.
            activity.originalLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            activity.autoMagicLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            activity.blackWhiteLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            activity.grayLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            ThumbnailAdapter.selectedPosition = position;
            // The values stored under seekc and seekb are reset to 0 and 50 on each pick.
            CommonUtils.putIntPref(activity.context, activity.prefName, "seekc", 0);
            CommonUtils.putIntPref(activity.context, activity.prefName, "seekb", 50);
            // The editor restarts from ImageHolder.currentBitmap each time; the filters list needs
            // an entry at this position, or get throws.
            activity.editor.setImage(ImageHolder.currentBitmap);
            activity.editor.setFilter(activity.filters.get(position));
            activity.editor.requestRender();
            activity.imageView.clearColorFilter();
            // clearColorFilter drops any tint on the view before it shows the editor's filtered
            // bitmap.
            activity.imageView.setImageBitmap(activity.editor.getBitmapWithFilterApplied());
            // Rebinds all thumbnails so the frame moves to the new selectedPosition.
            activity.filterAdapter.notifyDataSetChanged();
        }
    }

    public ThumbnailClickListener(ThumbnailAdapter adapter, int position, ThumbnailAdapter.ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
