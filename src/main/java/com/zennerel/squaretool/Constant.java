/*
 * Shared string constants: the log tag used when the camera cannot be opened, the screen name
 * reported on each resume, and the labels each control's listener sends to analytics when used.
 */
package com.zennerel.squaretool;

/**
 * @usage constants
 */
public class Constant {
    // Logging
    public static final String LOG_TAG = "Square Tool";

    // Google Analytics
    public static final String SCREEN_MAIN = "Camera";
    public static final String ACTION = "Action";
    public static final String ACTION_ANGLE_CHECKBOX = "Angle checkbox";
    public static final String ACTION_GRID_CHECKBOX = "Grid checkbox";
    public static final String ACTION_ANGLE_MINUS = "Angle minus";
    public static final String ACTION_GRID_MINUS = "Grid minus";
    public static final String ACTION_ANGLE_PLUS = "Angle plus";
    public static final String ACTION_GRID_PLUS = "Grid plus";
}
