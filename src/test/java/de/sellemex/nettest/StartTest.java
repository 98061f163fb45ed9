/*
 * Checks the app's launch path from end to end. StartApp.start runs the launcher intent, waits for
 * the activity it hands over to, and returns both controllers. The test then expects the splash to
 * be destroyed and the main activity to hold the net info fragment in its content frame. It also
 * expects the action bar title to match the string resource. Monitor timers are stopped after each
 * test.
 */
package de.sellemex.nettest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import de.sellemex.nettest.a.IdleTimeoutManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The monitors' timers outlive the screen that started them; stop them between tests. */
    @After
    public void stopMonitors() {
        IdleTimeoutManager.stopNow();
    }

    /** Launcher -> splash -> main activity showing the net info screen. */
    @Test
    public void launcherLandsOnNetInfo() throws Exception {
        ActivityController<?>[] started = StartApp.start();
        assertTrue(started[0].get() instanceof NCQASplash);
        // The splash must finish during the handover; start() stops and destroys it only when it
        // is finishing.
        assertTrue(started[0].get().isDestroyed());
        NCQAfqActivity main = (NCQAfqActivity) started[1].get();
        assertTrue(main.getFragmentManager().findFragmentById(main.getContentFrame().getId()) instanceof NetInfoFragment);
        assertEquals(main.getString(R.string.NCQA_NETINFO_TOP_BAR_TITLE), main.getActionBar().getTitle().toString());
    }
}
