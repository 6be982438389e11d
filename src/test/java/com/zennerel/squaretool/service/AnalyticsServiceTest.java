/*
 * Checks that opening the main screen and clicking each of its six controls once yields seven
 * analytics hits in order: one screen view, then one event per control. The Google Analytics
 * library is set to dry run and its "GAv4" log lines are polled, since the hits are logged from
 * another thread some time after the clicks. Each logged hit is reduced by hit and field to a
 * short string naming its type and labels.
 */
package com.zennerel.squaretool.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.zennerel.squaretool.R;
import com.zennerel.squaretool.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    @Test
    public void screenAndEachControlAreReportedUnderTheirOwnLabels() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        // No hit may leave the machine: the library only logs what it would have sent.
        GoogleAnalytics.getInstance(application).setDryRun(true);
        // Network permissions are granted so the library's permission checks don't keep it from
        // going on to log the hits.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.angle_checkbox, R.id.angle_minus_button, R.id.angle_plus_button,
                R.id.grid_checkbox, R.id.grid_minus_button, R.id.grid_plus_button}) {
            activity.findViewById(id).performClick();
        }

        List<String> hits = new ArrayList<>();
        // Polls every 100 ms for at most 100 rounds, about ten seconds; the list is rebuilt from
        // all logs each round and the loop stops once seven hits are seen, so too few hits show up
        // as a short list in the assertion.
        for (int wait = 0; hits.size() < 7 && wait < 100; wait++) {
            Thread.sleep(100);
            hits.clear();
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("GAv4")) {
                if (log.msg.startsWith("Dry run enabled. Would have sent hit:")) hits.add(hit(log.msg));
            }
        }
        // The order matters: the screen view comes first, then the events in click order.
        assertEquals(Arrays.asList("screenview Camera", "event Action Angle checkbox", "event Action Angle minus",
                "event Action Angle plus", "event Action Grid checkbox", "event Action Grid minus",
                "event Action Grid plus"), hits);
    }

    /** The hit's type, then its screen name or its event category and action. */
    private static String hit(String message) {
        String type = field(message, "t");
        return "screenview".equals(type) ? type + " " + field(message, "cd")
                : type + " " + field(message, "ec") + " " + field(message, "ea");
    }

    private static String field(String message, String name) {
        // Takes the text after the first colon and splits it on ", "; with name "t", the pair
        // "t=event" yields "event", while "tid=..." does not match because the name is tested with
        // "=" appended. When no pair matches, null is returned and hit builds a string containing
        // "null".
        for (String pair : message.substring(message.indexOf(':') + 1).split(", ")) {
            if (pair.trim().startsWith(name + "=")) return pair.trim().substring(name.length() + 1);
        }
        return null;
    }
}
