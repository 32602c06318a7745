/*
 * Shows a feedback form with a title field, a description field, a back icon and a send-email
 * label. onCreate binds these views into public fields, gives this activity to separate back and
 * send-email click listeners, and keeps the soft keyboard hidden on entry. Pressing system back
 * calls the interstitial ad helper and then finishes the activity.
 */
package document.scanner.photo.pdf.converter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import document.scanner.photo.pdf.converter.activity.InterstitialAdHelper;

import app.settings.BackClickListener;
import app.settings.SendEmailClickListener;

public class FeedbackActivity extends AppCompatActivity {
    public ImageView ImageView_back;
    public TextView SendEmail;
    public EditText EditText_Title;
    public EditText EditText_Description;

    @Override
    public void onBackPressed() {
        InterstitialAdHelper.showAd();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        TextView titleLabel = (TextView) findViewById(R.id.TitleText);
        TextView descriptionLabel = (TextView) findViewById(R.id.DescriptionTitle);
        this.EditText_Title = (EditText) findViewById(R.id.TextTitle);
        this.EditText_Description = (EditText) findViewById(R.id.TextDescription);
        this.SendEmail = (TextView) findViewById(R.id.SendEmail);
        ImageView imageView = (ImageView) findViewById(R.id.imageViewBack);
        this.ImageView_back = imageView;
        // Each listener is given the activity itself rather than a single view.
        imageView.setOnClickListener(new BackClickListener(this));
        this.SendEmail.setOnClickListener(new SendEmailClickListener(this));
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            // During onCreate no view may hold focus yet, so the explicit hide runs only when
            // getCurrentFocus returns a view; any failure is printed, not rethrown.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
