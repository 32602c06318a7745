/*
 * Opens the image picker for a single image. It dismisses the dialog that held the button,
 * rewrites the picker's shared SelectionSpec and launches MatisseActivity with request code 123.
 * MainImportListener writes the same spec object for its own launch, so every field is reset here
 * first to keep no import setting behind.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class MainPickImageListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainPickImageListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // getInstance returns the single spec object the picker reads, so these writes decide how
        // the next picker behaves.
        SelectionSpec spec = SelectionSpec.getInstance();
        // A null dialog or one already closed is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        WeakReference weakActivity = new WeakReference(activity);
        // The fragment reference is built on null, so its get() below returns null and the
        // activity launches the picker.
        WeakReference weakFragment = new WeakReference(null);
        Set<MimeType> mimeTypes = MimeType.ofImage();
        // Reset the picker spec to its defaults, then apply this picker's settings
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.spanCount = 3;
        spec.thumbnailScale = 0.5F;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        // Later writes win. orientation ends at -1, thumbnailScale at 0.85F and maxSelectable at
        // 1, the one field set differently from MainImportListener (30 there).
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = false;
        spec.orientation = -1;
        spec.showSingleMediaType = true;
        spec.themeId = R.style.Matisse_Dracula;
        spec.countable = true;
        spec.maxSelectable = 1;
        spec.orientation = -1;
        spec.thumbnailScale = 0.85F;
        spec.imageEngine = new GlideEngine();
        spec.showPreview = false;
        // If get() returns null, nothing is launched.
        Activity hostActivity = (Activity) weakActivity.get();
        if (hostActivity != null) {
            Intent intent = new Intent(hostActivity, MatisseActivity.class);
            Fragment fragment = (Fragment) weakFragment.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 123);
            } else {
                // Request code 123 lets the activity's result callback tell this single pick apart
                // from multi-image imports, which use 111.
                hostActivity.startActivityForResult(intent, 123);
            }
        }

    }
}
