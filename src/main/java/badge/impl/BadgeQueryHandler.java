/*
 * Binds an AsyncQueryHandler to the given content resolver; the badger argument is not stored.
 */
package badge.impl;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {
   public BadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
      super(cr);
   }
}
