/*
 * Draws and drives the real CameraPreview inside a newly started MainActivity under Robolectric
 * native graphics. ShadowOpenedCamera keeps the camera the activity opens, so a test can inspect
 * its shadow. Each test starts from the screen's first state, which the tests rely on: angle 45
 * ticked, grid 2 unticked. draw renders the preview into an ARGB bitmap; the tests take a pixel of
 * 0 as unpainted and any other value as covered by a green line.
 */
package com.zennerel.squaretool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerel.squaretool.R;
import com.zennerel.squaretool.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraPreviewTest.ShadowOpenedCamera.class)
public class CameraPreviewTest {

    /** Robolectric's camera, keeping the one that the app opened. */
    @Implements(Camera.class)
    public static class ShadowOpenedCamera extends ShadowCamera {
        /**
         * Static, so the static open can store the camera and the tests can read it; each setup
         * opens the camera again, which replaces it.
         */
        static Camera opened;

        @Implementation
        protected static Camera open() {
            // Delegating to ShadowCamera.open keeps Robolectric's camera shadow, whose preview
            // display and state the test then reads.
            return opened = ShadowCamera.open();
        }
    }

    private MainActivity activity;
    private CameraPreview preview;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.camera_layout)).getChildAt(0);
    }

    @Test
    public void cameraShowsItsPictureOnTheSurface() {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Firing surfaceCreated on every registered callback, the preview among them, runs
        // restartPreview against this holder.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);

        ShadowCamera camera = shadowOf(ShadowOpenedCamera.opened);
        assertSame(holder, camera.getPreviewDisplay());
        assertTrue(camera.isPreviewing());

        // A size change restarts the preview on the surface.
        ShadowOpenedCamera.opened.stopPreview();
        // The preview was stopped just before, so previewing again shows that surfaceChanged
        // itself restarted it.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        assertTrue(camera.isPreviewing());
    }

    @Test
    public void angleGuideIsDrawnAtTheAngleWhileTicked() {
        // 20 px right of centre lies on the horizontal line through the centre, which the guide
        // always draws.
        int x = preview.getWidth() / 2 + 20;
        int y = preview.getHeight() / 2;
        Bitmap picture = draw();
        assertNotEquals(0, picture.getPixel(x, y));
        // 45 degrees counter-clockwise: up and to the right of the centre, not down.
        assertNotEquals(0, picture.getPixel(x, y - 20));
        // At 45 degrees the slanted line passes (centre x + 20, centre y - 20), since dx and dy
        // are equal in size and dy is negated; the point 20 px below is on neither line.
        assertEquals(0, picture.getPixel(x, y + 20));

        activity.findViewById(R.id.angle_checkbox).performClick();
        picture = draw();
        assertEquals(0, picture.getPixel(x, y));
        assertEquals(0, picture.getPixel(x, y - 20));
    }

    @Test
    public void gridCutsThePictureIntoGridByGridCellsWhileTicked() {
        // The angle guide is unticked first so that only grid lines can colour the bitmap.
        activity.findViewById(R.id.angle_checkbox).performClick();
        int width = preview.getWidth();
        int height = preview.getHeight();
        assertEquals(0, draw().getPixel(width / 2, height / 4));

        activity.findViewById(R.id.grid_checkbox).performClick();
        Bitmap picture = draw();
        // With grid 2 the loop runs once, i = 1, drawing a vertical line at width / 2 and a
        // horizontal one at height / 2.
        assertNotEquals(0, picture.getPixel(width / 2, height / 4));
        assertNotEquals(0, picture.getPixel(width / 4, height / 2));

        // Grid 3 moves the lines to thirds, so (width / 2, height / 4) is now blank, while (width
        // / 3, height / 4) and (width / 4, 2 * height / 3) are on lines; the 3 px stroke covers
        // rounding from integer division.
        activity.findViewById(R.id.grid_plus_button).performClick();
        picture = draw();
        assertEquals(0, picture.getPixel(width / 2, height / 4));
        assertNotEquals(0, picture.getPixel(width / 3, height / 4));
        assertNotEquals(0, picture.getPixel(width / 4, 2 * height / 3));

        // Below 2 there are no lines to draw.
        activity.findViewById(R.id.grid_minus_button).performClick();
        // Two steps take the grid from 3 to 1, and the loop from 1 while i < 1 then runs no times.
        activity.findViewById(R.id.grid_minus_button).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.grid_text)).getText().toString());
        picture = draw();
        assertEquals(0, picture.getPixel(width / 2, height / 4));
        assertEquals(0, picture.getPixel(width / 4, height / 2));

        activity.findViewById(R.id.grid_plus_button).performClick();
        // Back at grid 2 with the box unticked, the pixel is blank: the checkbox hides the grid
        // whatever its value.
        activity.findViewById(R.id.grid_checkbox).performClick();
        assertEquals(0, draw().getPixel(width / 2, height / 4));
    }

    private Bitmap draw() {
        // Idling first runs the work the clicks posted to the main looper, so the drawing shows
        // the latest values.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        return bitmap;
    }
}
