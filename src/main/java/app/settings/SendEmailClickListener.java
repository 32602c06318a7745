/*
 * Validates the feedback form and hands a prepared email to a mail app the user picks. A click
 * checks the title field and then the description field, showing a toast and stopping at the first
 * one that has no text. Otherwise it builds a SENDTO intent with a fixed recipient, a subject made
 * from the app name and version, and a body holding the title, the description and device details,
 * then opens a chooser.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.util.Utils;
import document.scanner.photo.pdf.converter.FeedbackActivity;
import document.scanner.photo.pdf.converter.R;

public final class SendEmailClickListener implements View.OnClickListener {

    public final FeedbackActivity feedbackActivity;

    @Override
    public final void onClick(final View view) {
        // Only a field with no characters at all is rejected; a title made only of spaces passes.
        if (feedbackActivity.EditText_Title.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(feedbackActivity, "Please enter title.", Toast.LENGTH_SHORT).show();
        } else if (feedbackActivity.EditText_Description.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(feedbackActivity, "Please enter description.", Toast.LENGTH_SHORT).show();
        } else {
            final Intent email = new Intent(Intent.ACTION_SENDTO);
            // A mailto: URI with ACTION_SENDTO limits the candidate apps to email handlers.
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            PackageInfo pInfo = null;

            try {
                pInfo = feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            final String version = pInfo.versionName;
            // No space is added before the version, so an app name Scanner with version 2.1 yields
            // the subject Scannerv.2.1 - Feedback.
            final String verCode = feedbackActivity.getResources().getString(R.string.app_name) + "v.";
            email.putExtra(Intent.EXTRA_SUBJECT, verCode + version + " - Feedback");

            final String title = Utils.newBuilderOf("Title : ").append(feedbackActivity.EditText_Title.getText().toString()).toString();
            final String desc = "Description : " + feedbackActivity.EditText_Description.getText().toString();
            // The body ends with brand and model, the app version, and the SDK level, each on its
            // own line.
            final String deviceInfo = Build.BRAND + " " + Build.MODEL + "\n" +
                    "v." + version + "\n" +
                    "Version" + " : " + Build.VERSION.SDK_INT;
            email.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n\n" + deviceInfo);

            // If no activity can take the chooser, the user sees a toast instead of the click
            // failing silently.
            try {
                feedbackActivity.startActivity(Intent.createChooser(email, "Send Email"));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(feedbackActivity, "No email application is found.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SendEmailClickListener(final FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

}
