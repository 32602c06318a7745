package app.ui.listeners;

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
        // The container is made visible before the fragment is placed in it. Each click creates a
        // new SettingsFragment and stores it on the activity.
        MainActivity.settingFrameLayout.setVisibility(View.VISIBLE);
        activity.settingsFragment = new SettingsFragment();
        f.m.d.o_2 fragmentManager = activity.x();
        f.m.d.a transaction = new f.m.d.a(fragmentManager);
        transaction.h(R.id.setting_frameLayout, activity.settingsFragment);
        transaction.c(null);
        transaction.d();
    }
}
