/*
 * Single camera screen. onCreate opens the camera, puts a CameraPreview inside the camera layout,
 * and wires both checkboxes and all four plus/minus buttons to listeners that hold this activity
 * and one shared Handler. The activity owns the overlay state: the two visibility flags, the angle
 * and the grid. Listeners change that state through the setters and the increase/decrease methods,
 * then call refresh, which copies everything into the text views and the preview and redraws. A
 * long press posts a task to the handler and raises threadActive, and releasing the touch clears
 * it. The camera is released in onDestroy.
 */
package com.zennerel.squaretool.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerel.squaretool.Constant;
import com.zennerel.squaretool.R;
import com.zennerel.squaretool.listener.AngleCheckboxListener;
import com.zennerel.squaretool.listener.AngleMinusListener;
import com.zennerel.squaretool.listener.AnglePlusListener;
import com.zennerel.squaretool.listener.GridCheckboxListener;
import com.zennerel.squaretool.listener.GridMinusListener;
import com.zennerel.squaretool.listener.GridPlusListener;
import com.zennerel.squaretool.service.AdMobService;
import com.zennerel.squaretool.service.AnalyticsService;
import com.zennerel.squaretool.view.CameraPreview;

public class MainActivity extends Activity {

    /**********
     * PUBLIC *
     **********/

    public boolean threadActive = false;

    /***********
     * PRIVATE *
     ***********/

    private Camera camera;
    private CameraPreview preview;
    /**
     * Created during field initialisation on the main thread, so it posts to the main looper. The
     * same instance goes to every plus/minus listener, and tasks they post run after the current
     * UI callback returns.
     */
    private Handler handler = new Handler();

    private TextView angleView;
    private TextView gridView;

    /**
     * Starting overlay state is angle shown and grid hidden; onCreate copies these flags into the
     * checkboxes so the two start in sync.
     */
    private boolean angleVisible = true;
    private boolean gridVisible = false;

    /**
     * Values shown before any button press: angle 45, grid 2.
     */
    private int angle = 45;
    private int grid = 2;

    /********
     * EVTS *
     ********/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        //
        // VIEWS
        //
        camera = getCameraInstance();
        // camera is null here when getCameraInstance failed, and it is passed on unchanged.
        preview = new CameraPreview(this, camera);
        FrameLayout cameraLayout = (FrameLayout) findViewById(R.id.camera_layout);
        angleView = (TextView) findViewById(R.id.angle_text);
        gridView = (TextView) findViewById(R.id.grid_text);

        CheckBox angleCheckbox = (CheckBox) findViewById(R.id.angle_checkbox);
        Button angleMinusButton = (Button) findViewById(R.id.angle_minus_button);
        Button anglePlusButton = (Button) findViewById(R.id.angle_plus_button);

        CheckBox gridCheckbox = (CheckBox) findViewById(R.id.grid_checkbox);
        Button gridMinusButton = (Button) findViewById(R.id.grid_minus_button);
        Button gridPlusButton = (Button) findViewById(R.id.grid_plus_button);

        //
        // CALLBACKS
        //
        angleCheckbox.setOnClickListener(new AngleCheckboxListener(this));

        // Each button gets three separate listener instances, one per event type. They hold only
        // the activity and the handler, so they behave alike.
        angleMinusButton.setOnClickListener(new AngleMinusListener(this, handler));
        angleMinusButton.setOnLongClickListener(new AngleMinusListener(this, handler));
        angleMinusButton.setOnTouchListener(new AngleMinusListener(this, handler));

        anglePlusButton.setOnClickListener(new AnglePlusListener(this, handler));
        anglePlusButton.setOnLongClickListener(new AnglePlusListener(this, handler));
        anglePlusButton.setOnTouchListener(new AnglePlusListener(this, handler));

        gridCheckbox.setOnClickListener(new GridCheckboxListener(this));

        gridMinusButton.setOnClickListener(new GridMinusListener(this, handler));
        gridMinusButton.setOnLongClickListener(new GridMinusListener(this, handler));
        gridMinusButton.setOnTouchListener(new GridMinusListener(this, handler));

        gridPlusButton.setOnClickListener(new GridPlusListener(this, handler));
        gridPlusButton.setOnLongClickListener(new GridPlusListener(this, handler));
        gridPlusButton.setOnTouchListener(new GridPlusListener(this, handler));

        //
        // INIT VIEW VALUES
        //
        angleCheckbox.setChecked(angleVisible);
        gridCheckbox.setChecked(gridVisible);

        // Must run after the views and preview above are assigned, because refresh writes to all
        // of them. It displays 45 and 2 and pushes the initial flags into the preview.
        refresh();

        //
        // ADDING CONTENTS
        //
        cameraLayout.addView(preview);

        //
        // INITIALIZE 3RD PARTY SERVICES
        //
        AdMobService.loadAdView(this);
        AnalyticsService.init(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, so coming back from another app reports the screen again.
        AnalyticsService.hitScreen(Constant.SCREEN_MAIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The camera is released so that the next screen, or another app, can open it.
        if (camera != null) camera.release();
    }

    /*******************
     * INTER-COMPONENT *
     *******************/

    public void refresh() {
        // Appending an empty string turns the int into its decimal text, so 45 becomes "45".
        angleView.setText(angle + "");
        gridView.setText(grid + "");

        // All four values are pushed on every call, whichever one changed, so the preview always
        // matches these fields.
        preview.setAngleVisible(angleVisible);
        preview.setGridVisible(gridVisible);
        preview.setAngle(angle);
        preview.setGrid(grid);

        // Asks the preview to redraw so the new overlay values appear.
        preview.invalidate();
    }

    public void increaseAngle() {
        // Only the stored field changes; nothing is redrawn until a caller runs refresh.
        angle++;
    }

    public void decreaseAngle() {
        angle--;
    }

    public void increaseGrid() {
        // For example, grid 2 becomes 3 and stays undisplayed until refresh.
        grid++;
    }

    public void decreaseGrid() {
        grid--;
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

    private Camera getCameraInstance() {
        // Stays null when Camera.open throws; Camera.open itself also returns null when there is
        // no back-facing camera. Callers must accept a null result, as onDestroy does.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.e(Constant.LOG_TAG, "Cannot get camera instance!", e);
        }
        return c;
    }
}
