/*
 * Click listener for the angle checkbox. It reports the click to analytics, copies the checkbox's
 * checked state into the activity's angle visibility flag, and refreshes so the preview shows or
 * hides the angle overlay.
 */
package com.zennerel.squaretool.listener;

import android.view.View;
import android.widget.CheckBox;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;

/**
 * @usage Listen to angle visibility checkbox button for click event.
 */
public class AngleCheckboxListener implements View.OnClickListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;

    /****************
     * CONSTRUCTORS *
     ****************/

    public AngleCheckboxListener(MainActivity activity) {
        this.activity = activity;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_ANGLE_CHECKBOX);

        // By the time onClick runs the checkbox has already toggled, so isChecked gives the new
        // state.
        activity.setAngleVisible(((CheckBox) view).isChecked());
        activity.refresh();
    }

}
