package app.ui.listeners;

import android.view.View;

public final class NoOpShowcaseListener implements r.a.a.a.h.a {
    /**
     * Shared stateless instance. Set as a guide's listener, it ends the chain with no follow-up.
     */
    public static final NoOpShowcaseListener INSTANCE = new NoOpShowcaseListener();

    @Override
    public final void a(View view) {
        // Nothing to do when the guide is dismissed.
    }
}
