/*
 * Shared Handler callback that handles nothing. Returning false lets the Handler fall through to
 * its own handleMessage for each message.
 */
package app.merge.listeners;

import android.os.Handler;
import android.os.Message;


/**
 * NoOp handler callback.
 */
public final class NoOpMessageCallback implements Handler.Callback {
    public static final NoOpMessageCallback INSTANCE = new NoOpMessageCallback();

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }
}
