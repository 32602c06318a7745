/* Stand-in for Meta Audience Network (not served here): no ad ever fills; a load reports an error to its listener. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
