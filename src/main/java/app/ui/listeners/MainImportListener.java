package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Opens the MatisseActivity picker for importing. The result comes back with request code 111,
 * which the result handler must match.
 */
public final class MainImportListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public MainImportListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The spec is a static shared instance, so every field is rewritten here instead of
        // relying on values left by another picker.
        g.n.a.l.a.b spec = g.n.a.l.a.b.b_2.a;
        // Dismissed before launching so the dialog is not still showing when the picker returns.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        WeakReference weakActivity = new WeakReference(activity);
        WeakReference weakFragment = new WeakReference(null);
        Set<g.n.a.a> mimeTypes = g.n.a.a.h();
        // Reset the picker spec to its defaults, then apply this picker's settings
        spec.a_4 = null;
        spec.b = true;
        spec.c = false;
        spec.d = g.n.a.j_2.Matisse_Zhihu;
        spec.e = 0;
        spec.f = false;
        spec.g_3 = 1;
        spec.h = 3;
        spec.i = 0.5F;
        spec.j = new g.n.a.k.a.a();
        spec.k = true;
        spec.l = Integer.MAX_VALUE;
        spec.m = true;
        // Later writes win. e ends at -1, i at 0.85F and g_3 at 30, the one field set differently
        // from MainPickImageListener.
        spec.a_4 = mimeTypes;
        spec.b = false;
        spec.e = -1;
        spec.c = true;
        spec.d = R.style.Matisse_Dracula;
        spec.f = true;
        spec.g_3 = 30;
        spec.e = -1;
        spec.i = 0.85F;
        spec.j = new g.n.a.k.a.a();
        spec.m = false;
        Activity hostActivity = (Activity) weakActivity.get();
        if (hostActivity != null) {
            Intent intent = new Intent(hostActivity, MatisseActivity.class);
            Fragment fragment = (Fragment) weakFragment.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 111);
            } else {
                hostActivity.startActivityForResult(intent, 111);
            }
        }

    }
}
