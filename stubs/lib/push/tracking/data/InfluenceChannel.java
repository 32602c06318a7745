/* Stand-in for the OneSignal SDK (a push service, not served here): the channels an influence comes through, as the app names them. */
package lib.push.tracking.data;

public enum InfluenceChannel {
    IAM, NOTIFICATION
}
