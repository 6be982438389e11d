/*
 * Raises the activity's grid value and redraws every 200 ms, a slower repeat than the angle steps,
 * while threadActive stays true.
 */
package com.zennerel.squaretool.thread;

import android.os.Handler;

import com.zennerel.squaretool.activity.MainActivity;

public class GridIncrementThread implements Runnable {
    private MainActivity activity;
    private Handler handler;

    public GridIncrementThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if(activity.threadActive) {
            activity.increaseGrid();
            activity.refresh();
            // The 200 ms delay sets the repeat rate, and the chain ends when threadActive is
            // cleared.
            handler.postDelayed(new GridIncrementThread(activity, handler), 200);
        }
    }
}
