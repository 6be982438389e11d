/*
 * Raises the activity's angle and redraws every 25 ms on the handler's thread, repeating for as
 * long as threadActive stays true.
 */
package com.zennerel.squaretool.thread;

import android.os.Handler;

import com.zennerel.squaretool.activity.MainActivity;

public class AngleIncrementThread implements Runnable {
    private MainActivity activity;
    private Handler handler;

    public AngleIncrementThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if(activity.threadActive) {
            activity.increaseAngle();
            activity.refresh();
            // A new instance is scheduled for each tick, so the chain stops once threadActive is
            // false.
            handler.postDelayed(new AngleIncrementThread(activity, handler), 25);
        }
    }
}
