/*
 * Forwards a click to the held feedback activity's back handling, so the tapped view behaves like
 * the system back key.
 */
package app.settings;

import android.view.View;

import document.scanner.photo.pdf.converter.FeedbackActivity;

public final class BackClickListener implements View.OnClickListener {

    public final FeedbackActivity feedbackActivity;

    @Override
    public final void onClick(final View view) {
        feedbackActivity.onBackPressed();
    }

    public BackClickListener(final FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

}
