package app.merge.listeners;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import android.view.View;



/**
 * Shortcut for a NoOp listener.
 */
public final class NoOpClickListener implements GuideListener {

    /**
     * Stateless shared instance. Its dismiss handler does nothing.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onDismiss(View view) {
    }
}
