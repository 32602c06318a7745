/*
 * Callback for a click that passes no view or arguments.
 */
package matisse.listener;

public interface ClickListener {
    void onClick();
}
