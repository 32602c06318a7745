/*
 * Hides PhotoArrangeActivity's hint panel on click. GONE drops it from layout, and nothing here
 * shows it again.
 */
package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

public class PhotoArrangeHideClickListener implements View.OnClickListener {
    public final PhotoArrangeActivity photoArrangeActivity;

    public PhotoArrangeHideClickListener(PhotoArrangeActivity photoArrangeActivity) {
        this.photoArrangeActivity = photoArrangeActivity;
    }

    @Override
    public void onClick(View v) {
        photoArrangeActivity.hintLayout.setVisibility(View.GONE);
    }
}
