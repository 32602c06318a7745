package app.ui.listeners;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import android.view.View;

public final class NoOpShowcaseListener implements GuideListener {
    /**
     * Shared stateless instance. Set as a guide's listener, it ends the chain with no follow-up.
     */
    public static final NoOpShowcaseListener INSTANCE = new NoOpShowcaseListener();

    @Override
    public final void onDismiss(View view) {
        // Nothing to do when the guide is dismissed.
    }
}
