/*
 * Opens MainActivity's navigation drawer when the bound view is clicked.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import document.scanner.photo.pdf.converter.activity.MainActivity;


public final class DrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public DrawerOpenClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // openDrawer finds the drawer whose layout gravity matches LEFT. If no drawer sits on that
        // side, DrawerLayout throws IllegalArgumentException.
        int gravity = Gravity.LEFT;
        drawerLayout.openDrawer(gravity);
    }
}
