/*
 * Handles the angle minus button in three ways. A tap lowers the angle by one and refreshes. A
 * long press posts an AngleDecrementThread task to the shared handler and sets threadActive. A
 * touch ending in ACTION_UP or ACTION_CANCEL clears that flag.
 */
package com.zennerel.squaretool.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;
import com.zennerel.squaretool.thread.AngleDecrementThread;

/**
 * @usage Listen to angle minus button for click event.
 */
public class AngleMinusListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;
    private Handler handler;

    /****************
     * CONSTRUCTORS *
     ****************/

    public AngleMinusListener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_ANGLE_MINUS);

        activity.decreaseAngle();
        activity.refresh();
    }

    @Override
    public boolean onLongClick(View v) {
        AnalyticsService.hitAction(Constant.ACTION_ANGLE_MINUS);

        // The handler runs this task on its looper after the callback returns, so threadActive is
        // already true when the task starts.
        handler.post(new AngleDecrementThread(activity, handler));
        activity.threadActive = true;
        // Returning false leaves the long press unconsumed, so on release the button also fires
        // onClick and lowers the angle one more step.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.threadActive = false;
        // Returning false passes every event on to the button's own handling, which is what
        // detects taps and long presses.
        return false;
    }
}
