/*
 * Reports screen views and action events to the application's tracker, held in one static field
 * shared by all callers. init must run first, since both hit methods use the tracker directly.
 */
package com.zennerel.squaretool.service;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.SquareTool;

public class AnalyticsService {
    private static Tracker tracker;

    public static void init(Activity activity) {
        // Later calls keep the tracker fetched by the first call and ignore their activity.
        if(tracker == null) {
            final SquareTool application = (SquareTool) activity.getApplication();
            tracker = application.getDefaultTracker();
        }
    }

    public static void hitScreen(String screen) {
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void hitAction(String action) {
        // Every action goes out under the same category, Constant.ACTION.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Constant.ACTION)
                .setAction(action)
                .build());
    }
}
