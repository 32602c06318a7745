/* Stand-in for the AdMob SDK (not served here): no ad ever fills; a load reports failure to its listener. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;

    public LoadAdError(int code, String message, String domain) {
        // Message and domain are dropped here; the SDK keeps both.
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
