/* Stand-in for the OneSignal SDK (a push service, not served here): it records its setup and sends nothing. */
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
