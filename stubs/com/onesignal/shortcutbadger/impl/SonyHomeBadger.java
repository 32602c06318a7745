/* Stand-in for the OneSignal SDK (a push service, not served here): the badger type the app names, with nothing in it. */
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
