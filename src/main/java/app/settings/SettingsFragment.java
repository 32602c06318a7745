/*
 * Builds the settings screen: it inflates the layout, shows the app version and the combined size
 * of the internal and external cache directories, and wires each row to a listener from this
 * package. The listeners call back into the fragment. CacheClearListener uses the static
 * deleteDirectory and then updateCacheSize, so cacheSizeText must already be bound by
 * onCreateView. localePreferences is static and reassigned on every view creation, so all
 * instances share the last value set.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import document.scanner.photo.pdf.converter.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingsFragment extends Fragment {

    public RelativeLayout clearCacheLayout;
    public RelativeLayout privacyPolicyLayout;
    public TextView cacheSizeText;
    public TextView versionText;
    public RelativeLayout rateLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout shareAppLayout;

    public SharedPreferences remoteChangesPreferences;

    /**
     * Static, so code without a fragment reference can reach it; it holds whatever the latest
     * onCreateView assigned.
     */
    public static SharedPreferences localePreferences;

    public SharedPreferences valuePreferences;
    public ImageView closeButton;


    /**
     * Sums both cache directories and formats the total with 1024-based units.
     */
    public final void updateCacheSize() {

        long internalSize = this.calculateDirectorySize(getActivity().getCacheDir());
        long totalSize = internalSize + 0;

        // getExternalCacheDir can return null when external storage is unavailable;
        // calculateDirectorySize counts null as 0.
        totalSize += calculateDirectorySize(getActivity().getExternalCacheDir());

        String readableSize;
        // Zero and below are handled separately because log10 of 0 is negative infinity.
        if (totalSize <= 0) {
            readableSize = "0 Bytes";
        } else {
            String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
            // digitGroups is the truncated base-1024 logarithm of the total. For 1,536,000 bytes,
            // 6.186 / 3.010 ≈ 2.05 truncates to 2, and 1,536,000 / 1024² ≈ 1.46 is formatted with
            // #,##0.# as 1.5 MB.
            int digitGroups = (int) (Math.log10(totalSize) / Math.log10(1024));
            DecimalFormat df = new DecimalFormat("#,##0.#");
            readableSize = df.format(totalSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        cacheSizeText.setText(readableSize);
    }

    /**
     * Deletes depth-first, removing children before their directory because File.delete fails on a
     * non-empty directory. It stops at the first entry it can't remove and returns false, leaving
     * the later entries in place. A path that is neither a file nor a directory, such as one that
     * doesn't exist, returns false.
     */
    public static boolean deleteDirectory(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDirectory(new File(path, children[i])))
                    return false;
            }
            return path.delete();
        }
        if (path.isFile()) {
            return path.delete();
        }
        return false;
    }

    /**
     * Recursively sums file lengths in bytes; a directory counts only by the files inside it. No
     * directory (no external storage) or one that can't be listed counts as empty.
     */
    public long calculateDirectorySize(File path) {
        long result = 0;
        File[] children = path == null ? null : path.listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            // Entries that are neither a regular file nor a directory add nothing to the total.
            if (child != null && child.isDirectory()) {
                result += calculateDirectorySize(child);
            } else if (child != null && child.isFile()) {
                result += child.length();
            }
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        clearCacheLayout = view.findViewById(R.id.clearcache);
        cacheSizeText = view.findViewById(R.id.chache_int);
        feedbackLayout = view.findViewById(R.id.feedback);
        closeButton = view.findViewById(R.id.close_setting);
        shareAppLayout = view.findViewById(R.id.shareapp);
        privacyPolicyLayout = view.findViewById(R.id.privacypolicy);
        versionText = view.findViewById(R.id.version);
        rateLayout = view.findViewById(R.id.rate);

        this.remoteChangesPreferences = getActivity().getSharedPreferences("RemoteChanges", Context.MODE_PRIVATE);
        this.remoteChangesPreferences.getInt("INTERVAL", 0);
        this.remoteChangesPreferences.edit();
        localePreferences = getActivity().getSharedPreferences("Locale Preference", Context.MODE_PRIVATE);
        localePreferences.edit();

        valuePreferences = getActivity().getSharedPreferences("value", Context.MODE_PRIVATE);
        valuePreferences.edit();

        getActivity();

        // If the package can't be resolved, the version label keeps the text from the layout.
        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs only after cacheSizeText is bound above, since updateCacheSize writes into it.
        updateCacheSize();
        // Close uses the shared stateless instance; the other listeners take this fragment for its
        // context or its callbacks.
        closeButton.setOnClickListener(HideViewListener.INSTANCE);
        feedbackLayout.setOnClickListener(new FeedbackOpenListener(this));
        clearCacheLayout.setOnClickListener(new CacheClearListener(this));
        rateLayout.setOnClickListener(new ShowDialogListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        privacyPolicyLayout.setOnClickListener(new WebsiteClickListener(this));

        return view;
    }

}
