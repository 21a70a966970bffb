/*
 * Resolves the manifest's launcher entry for the app's package and starts that activity through
 * Robolectric with the launcher intent. It then checks which Application class runs, lays the
 * window out at 1080 by 1920 pixels and writes it to a PNG file. The NATIVE graphics mode makes
 * Robolectric render real pixels, so the screenshot shows the drawn screen.
 */
package com.selrovan.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the launcher activity that the manifest names in the
 * Application that it names, and saves a screenshot of its screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {
    @Test
    public void startsTheLauncherAndSavesAScreenshot() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", info);
        // The launcher entry is the enabled launcher icon alias (the disguise setting), so the
        // activity to start is its target.
        String name = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        // asSubclass throws a ClassCastException if the manifest's entry is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        settle();
        assertEquals("com.selrovan.photovault.App", activity.getApplication().getClass().getName());

        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at an exact size, so the drawing does
        // not depend on the size of Robolectric's display.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The "screenshot" system property chooses the output path. Without it the file goes to
        // target/screenshot.png under the working directory, and any missing folders are created.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when the bitmap cannot be encoded, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Started " + launcherClass.getName() + "; screenshot saved to " + out);
    }
}
