package com.zennerel.squaretool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zennerel.squaretool.Constant;

/**
 * @usage Show the camera's live picture with the angle guide and the grid over it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /***********
     * PRIVATE *
     ***********/

    // The activity owns the camera; it is null when Camera.open failed.
    private Camera camera;
    private Paint paint = new Paint();

    private boolean angleVisible;
    private boolean gridVisible;
    private int angle;
    private int grid;

    /****************
     * CONSTRUCTORS *
     ****************/

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);

        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3);
        // A SurfaceView draws nothing of its own unless told it will draw.
        setWillNotDraw(false);
    }

    /********
     * EVTS *
     ********/

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        restartPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        restartPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        if (angleVisible) {
            float centerX = width / 2;
            float centerY = height / 2;
            // Long enough to cross the whole view from its centre, whatever the angle.
            float radius = (float) Math.hypot(width, height);
            double radians = Math.toRadians(angle);
            float dx = (float) Math.cos(radians) * radius;
            // Screen y grows downwards, so a counter-clockwise angle goes up.
            float dy = (float) -Math.sin(radians) * radius;
            canvas.drawLine(0, centerY, width, centerY, paint);
            canvas.drawLine(centerX - dx, centerY - dy, centerX + dx, centerY + dy, paint);
        }

        if (gridVisible) {
            for (int i = 1; i < grid; i++) {
                float x = width * i / grid;
                float y = height * i / grid;
                canvas.drawLine(x, 0, x, height, paint);
                canvas.drawLine(0, y, width, y, paint);
            }
        }
    }

    /********
     * SETS *
     ********/

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setGrid(int grid) {
        this.grid = grid;
    }

    public void setAngleVisible(boolean visible) {
        this.angleVisible = visible;
    }

    public void setGridVisible(boolean visible) {
        this.gridVisible = visible;
    }

    /***********
     * PRIVATE *
     ***********/

    private void restartPreview(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            // Stopping a camera that shows no preview does nothing.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(Constant.LOG_TAG, "Cannot start camera preview!", e);
        }
    }
}
