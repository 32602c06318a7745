/*
 * Builds a fixed sample folder path once, at class load, by adding "/scanSample" to the external
 * storage directory path.
 */
package scan.resources;

import android.os.Environment;

public class ScanConfig {
    public static final String samplePath = Environment.getExternalStorageDirectory().getPath() + "/scanSample";
}
