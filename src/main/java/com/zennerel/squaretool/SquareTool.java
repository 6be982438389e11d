/*
 * Application subclass that builds one analytics Tracker from the global_tracker XML resource on
 * the first request, then returns that same cached instance to every later caller.
 */
package com.zennerel.squaretool;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class SquareTool extends Application {

    /********
     * GETS *
     ********/

    public synchronized Tracker getDefaultTracker() {
        // The synchronized method and this null check together mean that concurrent first calls
        // still create only one tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Dispatch periodically every 15 seconds
            analytics.setLocalDispatchPeriod(15);

            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    /***********
     * PRIVATE *
     ***********/

    private Tracker mTracker;
}
