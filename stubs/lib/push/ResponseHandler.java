/* Stand-in for the OneSignal SDK's response callback type (a push service, not served here). */
package lib.push;

public interface ResponseHandler {
}
