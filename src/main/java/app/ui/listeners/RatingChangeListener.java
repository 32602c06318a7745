/*
 * Reacts to a star rating on the exit screen. It stores the whole-star value in
 * Exit_Activity.rating and sets a matching label. Ratings of 1 to 3 call onLowRating, and 4 or 5
 * open the app's store listing. Any other value shows a "No Point" toast.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import app.util.Utils;

import document.scanner.photo.pdf.converter.activity.Exit_Activity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final Exit_Activity exitActivity;

    public RatingChangeListener(Exit_Activity exitActivity) {
        this.exitActivity = exitActivity;
    }

    /**
     * fromUser is not checked, so a rating set from code runs the same branches as a tap.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the bar rather than the rating argument. The int cast drops half stars, so 3.5
        // becomes 3.
        exitActivity.rating = (int) exitActivity.ratingBar.getRating();
        if (exitActivity.rating == 1) {
            exitActivity.ratingText.setText("Bad");
            exitActivity.onLowRating();
        } else if (exitActivity.rating == 2) {
            exitActivity.ratingText.setText("GOOD");
            exitActivity.onLowRating();
        } else if (exitActivity.rating == 3) {
            exitActivity.ratingText.setText("Superb");
            exitActivity.onLowRating();
        } else if (exitActivity.rating == 4) {
            exitActivity.ratingText.setText("Good Job");
            // Opens the listing in the store app with an ACTION_VIEW intent. Without one,
            // ActivityNotFoundException is thrown and the web page opens instead.
            try {
                // The market scheme points the store app at this package, since the id is whatever
                // getPackageName returns.
                String url = "market://details?id=" + exitActivity.getPackageName();
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
            } catch (ActivityNotFoundException e) {
                // The browser fallback builds the web details address from the fixed prefix
                // followed by the package name.
                String url = Utils.newBuilderOf("https://play.google.com/store/apps/details?id=").append(exitActivity.getPackageName()).toString();
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
            }
        } else if (exitActivity.rating == 5) {
            exitActivity.ratingText.setText("Awesome");
            try {
                String url = "market://details?id=" + exitActivity.getPackageName();
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
            } catch (ActivityNotFoundException e) {
                String url = Utils.newBuilderOf("https://play.google.com/store/apps/details?id=").append(exitActivity.getPackageName()).toString();
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
            }
        } else {
            // Reached for 0 stars, which the int cast also gives for a half-star rating of 0.5.
            Toast.makeText(exitActivity.getApplicationContext(), "No Point", Toast.LENGTH_SHORT).show();
        }
    }
}
