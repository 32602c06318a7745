package app.scan.util;

import android.content.Context;

import app.scan.model.FileItem;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * File helpers for the merge screens.
 */
public class FileUtils {

    public static void showToast(Context context, String message) {
        CommonUtils.showToast(context, message);
    }

    /** Adds the files in dir whose extension is ext (any case) to files. */
    public static void scanFiles(String dir, ArrayList<FileItem> files, String ext) {
        // listFiles gives null when dir is missing or is not a folder; files is then left
        // unchanged.
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Folders are skipped, and the extension is compared without regard to case.
            if (child.isFile() && getExtension(child).equalsIgnoreCase(ext)) {
                files.add(new FileItem(child));
            }
        }
    }

    /** The name without its last extension: "scan.pdf" gives "scan". */
    public static String getBaseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // With dot > 0, a name that starts with its only dot, such as ".pdf", is returned whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension without the dot, or "" when there is none. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot + 1) : "";
    }

    /** The size in B, KB or MB with one decimal, e.g. "1.5 KB". */
    public static String formatFileSize(File file) {
        long size = file.length();
        // Below 1024 the count is shown as whole bytes; 1536 bytes gives "1.5 KB".
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps the decimal mark a dot whatever the device language.
            return String.format(Locale.US, "%.1f KB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024.0));
    }

    /** Whether every path of a "&&&&&"-joined list names an existing file. */
    public static boolean allFilesExist(String joined) {
        // A string with no separator is checked as a single path.
        for (String path : joined.split("&&&&&")) {
            if (!new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
