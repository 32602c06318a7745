package app.ui.listeners;

import android.view.View;

/**
 * Behaves the same as NoOpShowcaseListener. Either one ends a guide chain.
 */
public final class ShowcaseNoOpListener implements r.a.a.a.h.a {
    public static final ShowcaseNoOpListener INSTANCE = new ShowcaseNoOpListener();

    @Override
    public final void a(View view) {
        // Nothing to do when the guide is dismissed.
    }
}
