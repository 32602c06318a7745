/*
 * Contract for setting a badge count on a component, plus a method that returns a list of names.
 */
package badge.shortcut;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeProvider {

   void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
   List<String> listNames();

}
