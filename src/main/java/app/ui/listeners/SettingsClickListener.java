/*
 * Settings-button handler that shows MainActivity's static settings container and places a new
 * SettingsFragment in it. It also records that fragment as the activity's current one.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import app.settings.SettingsFragment;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.settingFrameLayout.setVisibility(View.VISIBLE);
        activity.currentFragment = new SettingsFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.setting_frameLayout, activity.currentFragment);
        // With the transaction on the back stack, Back undoes the replace, and each click adds one
        // more entry; commit() applies the change later rather than at once.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
