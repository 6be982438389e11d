/*
 * Lowers the activity's grid value and redraws every 200 ms, a slower repeat than the angle steps,
 * while threadActive stays true.
 */
package com.zennerel.squaretool.thread;

import android.os.Handler;

import com.zennerel.squaretool.activity.MainActivity;

public class GridDecrementThread implements Runnable {
    private MainActivity activity;
    private Handler handler;

    public GridDecrementThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if(activity.threadActive) {
            activity.decreaseGrid();
            activity.refresh();
            // Each step schedules a new instance for the next tick, and none is posted after the
            // flag clears.
            handler.postDelayed(new GridDecrementThread(activity,handler), 200);
        }
    }
}
