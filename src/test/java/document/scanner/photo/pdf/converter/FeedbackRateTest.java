/*
 * Checks three small screens under Robolectric: the feedback form's validation and the email it
 * hands to a chooser, the rate dialog's routing of high and low ratings, and the privacy policy
 * page. Each test builds its activity with setup() and reads toasts, started intents and
 * preferences through shadows.
 */
package document.scanner.photo.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.rating.RateDialog;
import document.scanner.photo.pdf.converter.activity.MainActivity;
import document.scanner.photo.pdf.converter.activity.Privacy_policyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRateTest {

    @Test
    public void feedbackNeedsTitleAndDescriptionThenOpensEmailChooser() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The title is checked before the description, so an empty form reports the title, and
        // nothing starts until both are filled.
        feedback.findViewById(R.id.SendEmail).performClick();
        assertEquals("Please enter title.", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.TextTitle)).setText("Crop");
        feedback.findViewById(R.id.SendEmail).performClick();
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.TextDescription)).setText("Corners are hard to drag");
        feedback.findViewById(R.id.SendEmail).performClick();
        // The started intent is a chooser that wraps the email under EXTRA_INTENT. The inner
        // SENDTO intent carries both fields in its body.
        Intent email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("Title : Crop") && body.contains("Description : Corners are hard to drag"));
    }

    @Test
    public void rateDialogSendsHighRatingsToStoreAndLowOnesToFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RateDialog dialog = new RateDialog(main, false);
        dialog.show();
        // Submitting with no star chosen starts nothing.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Five stars send submit to the store page for this package and set is_rated_2 in
        // PHOTO_EDITOR_PRO_2019.
        dialog.findViewById(R.id.star_5).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=document.scanner.photo.pdf.converter"));
        assertTrue(main.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("is_rated_2", false));

        RateDialog low = new RateDialog(main, false);
        low.show();
        // Two stars relabel submit with the feedback title, and submit then opens FeedbackActivity
        // instead of the store.
        low.findViewById(R.id.star_2).performClick();
        assertEquals(main.getString(R.string.rating_dialog_feedback_title), low.submitButton.getText().toString());
        low.findViewById(R.id.tv_submit).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RateDialog later = new RateDialog(main, false);
        later.show();
        // Later only dismisses the dialog and leaves MainActivity running.
        later.findViewById(R.id.tv_later).performClick();
        assertFalse(later.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsItsPageAndBackCloses() {
        Privacy_policyActivity privacy = Robolectric.buildActivity(Privacy_policyActivity.class).setup().get();
        // The web view must have loaded the policy address during setup, and the back button
        // finishes the screen.
        assertEquals("https://privacy-policy.example/home", shadowOf(privacy.viewPrivacyPolicy).getLastLoadedUrl());
        privacy.findViewById(R.id.back_btn).performClick();
        assertTrue(privacy.isFinishing());
    }
}
