/* Stand-in for Meta Audience Network (not served here): no ad ever fills; a load reports an error to its listener. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    public AdError(int code, String message) {
    }
}
