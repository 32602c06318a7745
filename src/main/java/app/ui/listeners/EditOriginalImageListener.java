/*
 * Handles a tap on the original-image option. It marks originalLayout black and the other three
 * filter layouts transparent, then shows the unfiltered bitmap directly, with no background task.
 */
package app.ui.listeners;

import android.view.View;

import i.a.a.a.a.model.ImageHolder;
import app.util.Utils;
import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditOriginalImageListener implements View.OnClickListener {

    public final EditActivity activity;

    public EditOriginalImageListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.filterAdapter.setSelectionDisabled(true);
        Utils.setLayoutColor(activity, R.color.transparent, activity.autoMagicLayout);
        Utils.setLayoutColor(activity, R.color.black, activity.originalLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.grayLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.blackWhiteLayout);
        // No conversion runs here: currentBitmap is shown as is, and tempBitmap keeps whatever the
        // last filter stored.
        activity.imageView.setImageBitmap(ImageHolder.currentBitmap);
    }
}
