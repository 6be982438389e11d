/*
 * Handles the grid plus button in three ways. A tap raises the grid value by one and refreshes. A
 * long press posts a GridIncrementThread task to the shared handler and sets threadActive. A touch
 * ending in ACTION_UP or ACTION_CANCEL clears that flag.
 */
package com.zennerel.squaretool.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;
import com.zennerel.squaretool.thread.GridIncrementThread;

/**
 * @usage Listen to grid plus button for click event.
 */
public class GridPlusListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;
    private Handler handler;

    /****************
     * CONSTRUCTORS *
     ****************/

    public GridPlusListener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_GRID_PLUS);

        activity.increaseGrid();
        activity.refresh();
    }

    @Override
    public boolean onLongClick(View v) {
        AnalyticsService.hitAction(Constant.ACTION_GRID_PLUS);

        // The posted task runs on the handler's looper after this callback finishes, so it sees
        // threadActive already set to true.
        handler.post(new GridIncrementThread(activity, handler));
        activity.threadActive = true;
        // Since the long press is left unconsumed, releasing the button also runs onClick, adding
        // one more step, for example 2 to 3.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.threadActive = false;
        // Returning false lets the event reach the button's own handling, which recognises taps
        // and long presses.
        return false;
    }

}
