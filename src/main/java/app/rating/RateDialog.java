/*
 * Shows a five-star rating dialog and acts on the chosen score. A star tap sets rating from 1 to 5
 * and refreshes the star images and the submit label. Submitting with 4 or more opens the app's
 * Play Store page and saves a rated flag. A rating from 1 to 3 opens FeedbackActivity. A rating of
 * 0 shakes the bar and keeps the dialog open. Later either finishes the host activity or just
 * dismisses the dialog, depending on finishOnLater.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import document.scanner.photo.pdf.converter.FeedbackActivity;
import document.scanner.photo.pdf.converter.R;

public class RateDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * When true, Later finishes the activity and returns before the dismiss call. When false,
     * Later only dismisses the dialog.
     */
    public final boolean finishOnLater;
    /**
     * Index i holds star i+1, so updateRatingViews can fill the first entries up to the rating.
     */
    public final ImageView[] stars = new ImageView[5];
    public TextView submitButton;
    public ViewGroup ratingBar;
    /**
     * Chosen score: 0 until a star is tapped, then 1 to 5.
     */
    public int rating;

    public RateDialog(Activity activity, boolean finishOnLater) {
        super(activity);
        this.activity = activity;
        this.finishOnLater = finishOnLater;

        setContentView(R.layout.dialog_smart_rate);

        submitButton = findViewById(R.id.tv_submit);
        ratingBar = findViewById(R.id.scaleRatingBar);

        TextView laterButton = findViewById(R.id.tv_later);
        submitButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        final ImageView star_1 = findViewById(R.id.star_1);
        final ImageView star_2 = findViewById(R.id.star_2);
        final ImageView star_3 = findViewById(R.id.star_3);
        final ImageView star_4 = findViewById(R.id.star_4);
        final ImageView star_5 = findViewById(R.id.star_5);

        star_1.setOnClickListener(this);
        star_2.setOnClickListener(this);
        star_3.setOnClickListener(this);
        star_4.setOnClickListener(this);
        star_5.setOnClickListener(this);

        stars[0] = star_1;
        stars[1] = star_2;
        stars[2] = star_3;
        stars[3] = star_4;
        stars[4] = star_5;

        // Shakes the stars when the dialog opens to draw attention to them.
        ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        rating = 0;
    }

    @Override
    public void onClick(View v) {
        // Star cases return without dismissing. Later and Submit break to the shared dismiss at
        // the end unless an earlier return skips it.
        switch (v.getId()) {
            case R.id.star_1:
                rating = 1;
                updateRatingViews();
                return;
            case R.id.star_2:
                rating = 2;
                updateRatingViews();
                return;
            case R.id.star_3:
                rating = 3;
                updateRatingViews();
                return;
            case R.id.star_4:
                rating = 4;
                updateRatingViews();
                return;
            case R.id.star_5:
                rating = 5;
                updateRatingViews();
                return;
            case R.id.tv_later:
                if (finishOnLater) {
                    activity.finish();
                    return;
                }
                break;
            case R.id.tv_submit:
                // Example: a rating of 5 goes to the store, 2 goes to feedback, and 0 means no
                // star was tapped.
                if (rating >= 4) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=document.scanner.photo.pdf.converter")));
                    // The flag is saved as is_rated_2 in the PHOTO_EDITOR_PRO_2019 preferences.
                    // apply writes it in the background.
                    SharedPreferences.Editor ratingPref = activity.getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).edit();
                    ratingPref.putBoolean("is_rated_2", true);
                    ratingPref.apply();
                } else if (rating > 0) {
                    Intent feedbackIntent = new Intent(activity, FeedbackActivity.class);
                    activity.startActivity(feedbackIntent);
                } else {
                    ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    // Returning keeps the dialog open until a star is chosen.
                    return;
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    public final void updateRatingViews() {
        // Example: a rating of 3 fills stars 0 to 2 and blurs 3 and 4.
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                // Stars up to the rating are filled
                stars[i].setImageResource(R.drawable.ic_star);
            } else {
                // Stars past the rating are blurred
                stars[i].setImageResource(R.drawable.ic_star_blur);
            }
        }

        // Below 4, including 0, the button shows the feedback title, matching submit's route to
        // FeedbackActivity. At 4 and above it shows the submit text.
        if (rating < 4) {
            submitButton.setText(R.string.rating_dialog_feedback_title);
        } else {
            submitButton.setText(R.string.rating_dialog_submit);
        }
    }

}
