/*
 * Each test changes BaseApp's Config through set(), which passes a value as text and saves. It
 * then logs through Logger or through an activity's lifecycle and looks for the lines in ShadowLog
 * or in the log file. Logcat tags put a NetTest- prefix before the logger's tag. File lines join a
 * dotted two-part field, a time with milliseconds, the level, the tag and the message with
 * semicolons. The tests rely on setting changes taking effect without a restart.
 */
package fix.std.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import de.sellemex.nettest.NCQAfqActivity;
import de.sellemex.nettest.a.IdleTimeoutManager;
import fix.std.app.BaseApp;
import fix.std.value.Value;

/**
 * Logging of the app (NCQAApp, started by Robolectric from the manifest) to logcat and to the log
 * file, switched through BaseApp.Config's settings as the settings screen does it. Robolectric keeps
 * statics between tests, and BaseApp keeps the first app as its instance, so the settings are always
 * taken from BaseApp.getInstance().
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /** The monitors' timers outlive the screen that started them; stop them between tests. */
    @After
    public void stopMonitors() {
        IdleTimeoutManager.stopNow();
    }

    private static BaseApp.Config set(Value value, String text) throws Exception {
        BaseApp.Config config = BaseApp.getInstance().getConfig();
        // The setting is found through its Value field and given the text form, as a preference
        // dialog would hand it on.
        config.findSetting(value).setValue(text);
        config.save();
        return config;
    }

    private static String read(File file) throws Exception {
        // A missing file reads as empty, so a log that has not been created yet equals "".
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    private static boolean inLogcat(String tag, int type, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Both the level and the exact message must match; tag is the full logcat tag, with
            // its prefix.
            if (item.type == type && item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logcatGetsAppAndRecordTagDebugOnlyWhileDebugOn() throws Exception {
        // This start line comes from the app that Robolectric created from the manifest before the
        // test ran.
        assertTrue(inLogcat("NetTest-NetTest", Log.INFO, "(" + BaseApp.getFullTitle() + ") started successfully."));
        BaseApp.Config config = set(BaseApp.getInstance().getConfig().verbose, "false");
        Logger.debugf("NetInfo", "cells: %d", 1);
        set(config.verbose, "true");
        Logger.debugf("NetInfo", "cells: %d", 2);
        // With verbose off, the first debug line never reaches logcat; turning verbose on lets the
        // second one through.
        assertFalse(inLogcat("NetTest-NetInfo", Log.DEBUG, "cells: 1"));
        assertTrue(inLogcat("NetTest-NetInfo", Log.DEBUG, "cells: 2"));
    }

    @Test
    public void fileLogFromSettingsGetsTheAppsLinesUntilSwitchedOff() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/nettest.txt");
        BaseApp.Config config = BaseApp.getInstance().getConfig();
        set(config.verbose, "true");
        set(config.flogFlush, "true");
        set(config.logFile, file.getPath());
        set(config.flogFlag, "true");
        // The device's sticky battery status, which the net info screen reads.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityController<NCQAfqActivity> main = Robolectric.buildActivity(NCQAfqActivity.class).setup();

        set(config.flogFlag, "false");
        String log = read(file);
        // (?s) lets . cross newlines, and the optional leading group allows earlier lines, so the
        // onCreate line only has to start some line of the file.
        assertTrue(log, log.matches("(?s)(.*\n)?\\d\\d\\.\\d\\d;\\d\\d:\\d\\d:\\d\\d\\.\\d{3};INFO;NCQAfqActivity;BaseActivity\\.onCreate\n.*"));
        assertTrue(log, log.contains(";INFO;NCQAfqActivity;BaseActivity.onResume\n"));
        assertTrue(inLogcat("NetTest-NCQAfqActivity", Log.INFO, "BaseActivity.onResume"));

        main.pause();
        assertTrue(inLogcat("NetTest-NCQAfqActivity", Log.INFO, "BaseActivity.onPause"));
        // File logging was switched off before the pause, so onPause reaches logcat while the file
        // stays as it was read.
        assertEquals(log, read(file));
    }

    @Test
    public void newFileNameTakesEffectAtOnceAndUnflushedLinesReachTheOldFile() throws Exception {
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "first.txt");
        File second = new File(RuntimeEnvironment.getApplication().getFilesDir(), "second.txt");
        BaseApp.Config config = set(BaseApp.getInstance().getConfig().flogFlush, "false");
        set(config.logFile, first.getPath());
        set(config.flogFlag, "true");
        Logger.warning("Upload", "one");
        // Flushing is off, so the line is still buffered and the file is empty or absent.
        assertEquals("", read(first));

        set(config.logFile, second.getPath());
        // Changing the file name writes the buffered line to the old file before the switch.
        assertTrue(read(first).endsWith(";WARNING;Upload;one\n"));
        Logger.warning("Upload", "two");
        set(config.flogFlag, "false");
        // The later line goes only to the new file; switching the file log off writes out what was
        // still buffered.
        assertFalse(read(first).contains("two"));
        assertTrue(read(second).endsWith(";WARNING;Upload;two\n"));
    }
}
