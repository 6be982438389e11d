/*
 * Click listener for the grid checkbox. It reports the click to analytics, stores the checkbox's
 * checked state as the activity's grid visibility flag, and refreshes so the preview shows or
 * hides the grid.
 */
package com.zennerel.squaretool.listener;

import android.view.View;
import android.widget.CheckBox;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.activity.MainActivity;
import com.zennerel.squaretool.service.AnalyticsService;

/**
 * @usage Listen to grid visibility checkbox button for click event.
 */
public class GridCheckboxListener implements View.OnClickListener {

    /***********
     * PRIVATE *
     ***********/

    private MainActivity activity;

    /****************
     * CONSTRUCTORS *
     ****************/

    public GridCheckboxListener(MainActivity activity) {
        this.activity = activity;
    }

    /********
     * EVTS *
     ********/

    @Override
    public void onClick(View view) {
        AnalyticsService.hitAction(Constant.ACTION_GRID_CHECKBOX);

        // The checkbox has already toggled when onClick runs, so isChecked gives the state just
        // chosen.
        activity.setGridVisible(((CheckBox) view).isChecked());
        activity.refresh();
    }

}
