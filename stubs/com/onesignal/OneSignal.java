/* Stand-in for the OneSignal SDK (a push service, not served here): it sends nothing. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
