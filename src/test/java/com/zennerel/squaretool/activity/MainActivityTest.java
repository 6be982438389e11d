/*
 * Robolectric tests of the main screen: launching it through the launcher intent and checking its
 * first values, opening it when Camera.open throws, releasing the camera on destroy, tap-and-hold
 * stepping of the angle and grid buttons, and starting the banner request. Each test builds its
 * own activity. The hold tests move the paused main looper's clock by hand, so repeat periods are
 * checked in virtual time rather than by waiting.
 */
package com.zennerel.squaretool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.R;
import com.zennerel.squaretool.SquareTool;
import com.zennerel.squaretool.view.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A device whose camera is in use by another app: Camera.open throws, as it does there. */
    @Implements(Camera.class)
    public static class ShadowCameraInUse {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    public void launcherStartsTheScreenWithItsInitialValues() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher must resolve to MainActivity before the test builds that class directly
        // with the same intent.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(activity.getApplication() instanceof SquareTool);
        FrameLayout cameraLayout = activity.findViewById(R.id.camera_layout);
        // The preview is expected as the first child of camera_layout; the other tests find it the
        // same way.
        assertTrue(cameraLayout.getChildAt(0) instanceof CameraPreview);
        // First values: angle 45 with its guide ticked, grid 2 with its grid unticked; the
        // assertTapAndHold starts and the drawing tests rely on these.
        assertEquals("45", text(activity, R.id.angle_text));
        assertEquals("2", text(activity, R.id.grid_text));
        assertTrue(((CheckBox) activity.findViewById(R.id.angle_checkbox)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.grid_checkbox)).isChecked());
    }

    @Test
    @Config(shadows = ShadowCameraInUse.class)
    public void screenOpensAndWorksWithoutCamera() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.camera_layout)).getChildAt(0);
        // The test fires the surface callbacks itself so the preview's surface handling runs with
        // no camera; restartPreview returns at once on a null camera, and the test passes only if
        // nothing throws.
        shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(callback -> {
            callback.surfaceCreated(preview.getHolder());
            callback.surfaceChanged(preview.getHolder(), 0, 320, 240);
        });
        // The controls must still work without a camera: 45 steps to 46.
        activity.findViewById(R.id.angle_plus_button).performClick();
        assertEquals("46", text(activity, R.id.angle_text));
        // Index 0 requires the open failure to be the first message logged under the app's tag.
        assertTrue(ShadowLog.getLogsForTag(Constant.LOG_TAG).get(0).msg.contains("Cannot get camera instance"));
    }

    @Test
    public void cameraIsReleasedWhenTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // ReflectionHelpers reads the activity's private field named camera, so renaming that
        // field breaks this test.
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");

        // The release may happen in any of pause, stop or destroy; the test only checks after the
        // whole sequence.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void angleButtonsStepOnTapAndRepeatEvery25msWhileHeld() {
        // For the minus button the trace is 45, 44, 43, 39, 38, 36; for plus it is 45, 46, 47, 51,
        // 52, 54.
        assertTapAndHold(R.id.angle_minus_button, R.id.angle_text, 45, -1, 25);
        assertTapAndHold(R.id.angle_plus_button, R.id.angle_text, 45, 1, 25);
    }

    @Test
    public void gridButtonsStepOnTapAndRepeatEvery200msWhileHeld() {
        assertTapAndHold(R.id.grid_minus_button, R.id.grid_text, 2, -1, 200);
        assertTapAndHold(R.id.grid_plus_button, R.id.grid_text, 2, 1, 200);
    }

    @Test
    public void bannerRequestStartsWithTheScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();

        // The test depends on the exact text the ads library logs under the "Ads" tag.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Starting ad request.")));
    }

    /**
     * A tap steps the value once. A hold steps it once when the long press is seen, then once every
     * period, until the finger lifts (the click of the release steps it once more) or the touch is
     * cancelled.
     */
    private void assertTapAndHold(int buttonId, int textId, int start, int step, int period) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = activity.findViewById(buttonId);

        button.performClick();
        assertEquals(start + step, value(activity, textId));

        // While the finger is down only the long press steps the value, so the timeout alone gives
        // one step: 46 to 47 for angle plus.
        touch(button, MotionEvent.ACTION_DOWN);
        idle(ViewConfiguration.getLongPressTimeout());
        assertEquals(start + 2 * step, value(activity, textId));
        // Four periods give four repeats, e.g. 47 to 51 at 25 ms each over 100 ms.
        idle(4 * period);
        assertEquals(start + 6 * step, value(activity, textId));
        touch(button, MotionEvent.ACTION_UP);
        // The release's click steps once (51 to 52), and the idle afterwards proves the repeats
        // stopped.
        idle(4 * period);
        assertEquals(start + 7 * step, value(activity, textId));

        touch(button, MotionEvent.ACTION_DOWN);
        // One extra period after the long press gives the long-press step and one repeat: 52 to
        // 54.
        idle(ViewConfiguration.getLongPressTimeout() + period);
        assertEquals(start + 9 * step, value(activity, textId));
        // A cancel brings no click, so the value stays at start + 9 * step and no repeats follow.
        touch(button, MotionEvent.ACTION_CANCEL);
        idle(4 * period);
        assertEquals(start + 9 * step, value(activity, textId));
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Each event gets a fresh time with downTime equal to eventTime, at (1, 1) in the button's
        // own coordinates near its top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due by then, so
        // posted repeats fire with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int value(MainActivity activity, int id) {
        // parseInt throws NumberFormatException if the text is not a whole number.
        return Integer.parseInt(text(activity, id));
    }
}
