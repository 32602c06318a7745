/*
 * On click, hides the list-arrange activity's hint layout with GONE, so the layout also stops
 * taking up space.
 */
package app.merge.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.pdfmerge.activity.MultiFilesListArrangeActivity;

public class HideViewClickListener implements View.OnClickListener {
    public final MultiFilesListArrangeActivity activity;

    public HideViewClickListener(MultiFilesListArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintLayout.setVisibility(View.GONE);
    }
}
