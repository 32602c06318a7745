/* Stand-in for the AdMob SDK (not served here): no ad ever fills; a load reports failure to its listener. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
