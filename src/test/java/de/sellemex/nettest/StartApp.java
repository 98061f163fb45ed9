package de.sellemex.nettest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric as Android does (README "Start"): the manifest's Application, the
 * MAIN/LAUNCHER activity, the main looper run until the splash has handed over; then prints the
 * visible screen and writes it as start.png into the build folder (target/ unless -Dbuild.dir is
 * given). Its name is not a test name, so only this runs it: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Returns the launcher activity's controller, and the one it handed over to (null if none within 10 s). */
    static ActivityController<?>[] start() throws Exception {
        // Robolectric runs no boot, so the sticky battery status Android would already hold has to
        // be provided here.
        Application app = RuntimeEnvironment.getApplication();
        // Android holds a sticky battery broadcast from boot on; Robolectric has none, so an empty
        // one stands in (it knows no level, so the app shows its own fallback) unless a test has set one.
        if (app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) == null) {
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        }
        // Resolved from the manifest's MAIN/LAUNCHER entry; it is null if no such activity is
        // declared, and then launch() fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<?> first = launch(launch);
        Intent next = null;
        // Polls every 20 ms for at most 10 s. Each pass runs the main looper's pending work, then
        // checks whether an activity was started; the loop ends at the first one.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            return new ActivityController<?>[] {first, null};
        }
        // The first activity is paused before the next one is set up, the same order Android uses
        // when one activity starts another.
        first.pause();
        ActivityController<?> second = launch(next);
        // Only a first activity that called finish() is stopped and destroyed; otherwise it stays
        // paused, as it would behind the new one.
        if (first.get().isFinishing()) {
            first.stop().destroy();
        }
        // Runs work the second activity posted during its setup, so the screen is complete when
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return new ActivityController<?>[] {first, second};
    }

    private static ActivityController<?> launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent: the component's class name is loaded and must be an Activity
        // subclass.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void run() throws Exception {
        ActivityController<?>[] started = start();
        // Prefers the activity handed over to, and falls back to the launcher activity.
        Activity shown = (started[1] != null ? started[1] : started[0]).get();
        System.out.println("== " + shown.getClass().getSimpleName() + " | title: "
            + (shown.getActionBar() != null && shown.getActionBar().isShowing() ? shown.getActionBar().getTitle() : "(no action bar)"));
        print(shown.findViewById(android.R.id.content), "");

        View root = shown.getWindow().getDecorView();
        // Measured and laid out at a fixed 480x800, so the view tree fills exactly the bitmap
        // drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative build.dir, and the default "target", resolve against the working directory.
        File png = new File(System.getProperty("build.dir", "target"), "start.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    /** Prints the texts of the visible views, one horizontal row per line. */
    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            // In a horizontal row only direct visible TextView children are joined with " | ";
            // groups nested in the row are not printed. A row without texts prints an empty line.
            StringBuilder row = new StringBuilder();
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View child = ((ViewGroup) view).getChildAt(k);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    row.append(row.length() > 0 ? " | " : "").append(((TextView) child).getText());
                }
            }
            System.out.println(indent + row);
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                // The indent is passed on unchanged, so the output stays flat.
                print(((ViewGroup) view).getChildAt(k), indent);
            }
        }
    }
}
