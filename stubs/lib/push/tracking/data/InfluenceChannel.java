/* Stand-in for the OneSignal SDK (a push service, not served here): it records its setup and sends nothing. */
package lib.push.tracking.data;

public enum InfluenceChannel {
    IAM, NOTIFICATION
}
