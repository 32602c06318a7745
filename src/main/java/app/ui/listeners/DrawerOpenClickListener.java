package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import document.scanner.photo.pdf.converter.activity.MainActivity;

import app.util.Utils;

public final class DrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public DrawerOpenClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        drawerLayout.openDrawer(GravityCompat.START);

    }
}
