/* Stand-in for Meta Audience Network (not served here): no ad ever fills; a load reports an error to its listener. */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
