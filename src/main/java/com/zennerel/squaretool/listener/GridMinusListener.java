/*
 * Handles the grid minus button in three ways. A tap lowers the grid value by one and refreshes. A
 * long press posts a GridDecrementThread task to the shared handler and sets threadActive. A touch
 * ending in ACTION_UP or ACTION_CANCEL clears that flag.
 */
package com.zennerel.squaretool.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;
import com.zennerel.squaretool.thread.GridDecrementThread;

/**
 * @usage Listen to grid minus button for click event.
 */
public class GridMinusListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;
    private Handler handler;

    /****************
     * CONSTRUCTORS *
     ****************/

    public GridMinusListener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_GRID_MINUS);

        activity.decreaseGrid();
        activity.refresh();
    }

    @Override
    public boolean onLongClick(View v) {
        AnalyticsService.hitAction(Constant.ACTION_GRID_MINUS);

        // Posted to the main looper, so the task runs after this callback returns, by which point
        // threadActive is true.
        handler.post(new GridDecrementThread(activity, handler));
        activity.threadActive = true;
        // Returning false leaves the long press unconsumed, so on release onClick also fires and
        // the grid drops once more, for example 2 to 1.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.threadActive = false;
        // Returning false keeps the button's own touch handling running, which tap and long-press
        // detection depend on.
        return false;
    }

}
