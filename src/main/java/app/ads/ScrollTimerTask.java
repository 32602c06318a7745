/*
 * Timer task that hands its runnable to a Handler on each tick; the activity argument is not
 * stored.
 */
package app.ads;

import android.os.Handler;

import document.scanner.photo.pdf.converter.adsapp.HotAppsActivity;

import java.util.TimerTask;

public class ScrollTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public ScrollTimerTask(HotAppsActivity hotAppsActivity, Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        // Ticks arrive on the Timer's own thread; posting runs the runnable on the Handler's
        // thread instead.
        handler.post(task);
    }
}
