/*
 * Handles the angle plus button in three ways. A tap raises the angle by one and refreshes. A long
 * press posts an AngleIncrementThread task to the shared handler and sets threadActive. A touch
 * ending in ACTION_UP or ACTION_CANCEL clears that flag.
 */
package com.zennerel.squaretool.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;
import com.zennerel.squaretool.thread.AngleIncrementThread;

/**
 * @usage Listen to angle plus button for click event.
 */
public class AnglePlusListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;
    private Handler handler;

    /****************
     * CONSTRUCTORS *
     ****************/

    public AnglePlusListener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_ANGLE_PLUS);

        activity.increaseAngle();
        activity.refresh();
    }

    @Override
    public boolean onLongClick(View v) {
        AnalyticsService.hitAction(Constant.ACTION_ANGLE_PLUS);

        // The task runs on the handler's looper only after this callback returns, so the flag set
        // on the next line is already true when the task starts.
        handler.post(new AngleIncrementThread(activity, handler));
        activity.threadActive = true;
        // Because the long press is not consumed, releasing the button also triggers onClick: one
        // extra step, for example 45 to 46.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.threadActive = false;
        // Returning false lets the button's own touch handling continue, which click and
        // long-click detection rely on.
        return false;
    }
}
