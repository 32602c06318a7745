/*
 * Checked exception for badge failures, carrying a message and, optionally, the exception that
 * caused it.
 */
package badge.shortcut;

public class BadgeException extends Exception {

   public BadgeException(String message) {

      super(message);

   }

   public BadgeException(String message, Exception nestedErrorMessage) {

      super(message, nestedErrorMessage);

   }

}
