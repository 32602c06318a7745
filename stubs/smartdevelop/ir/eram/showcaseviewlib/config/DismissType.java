/* Replacement for the GuideView showcase library (not served here): an overlay that marks a target view with a title and a text, dismissed by a touch. */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    /**
     * Only outside here; GuideView has more kinds.
     */
    outside
}
