/*
 * Starts the app's launcher activity under Robolectric with native graphics, draws its whole
 * window into a bitmap and writes it as a PNG to target/screen.png, then prints which application
 * class and activity ran. The activity is found through the package manager's launch intent, so
 * whichever activity the manifest marks for the launcher is the one started, not a fixed class.
 */
package com.zennerel.squaretool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * @usage Start the app as its launcher does and write its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The intent only names the component, so its class is loaded by name and narrowed to
        // Activity; asSubclass throws ClassCastException if the class is not one.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so the window is
        // laid out and has a size before it is drawn.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();

        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the width or height is zero, which is
        // what an unlaid-out window would give.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws
        // FileNotFoundException; try-with-resources closes the stream even if compression fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(context.getApplicationContext().getClass().getName() + " started "
                + activityClass.getName() + "; its window is in target/screen.png");
    }
}
