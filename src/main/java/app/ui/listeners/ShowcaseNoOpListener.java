package app.ui.listeners;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import android.view.View;

/**
 * Behaves the same as NoOpShowcaseListener. Either one ends a guide chain.
 */
public final class ShowcaseNoOpListener implements GuideListener {
    public static final ShowcaseNoOpListener INSTANCE = new ShowcaseNoOpListener();

    @Override
    public final void onDismiss(View view) {
        // Nothing to do when the guide is dismissed.
    }
}
