package de.sellemex.nettest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fix.std.FxaResourceIds.StringIds;
import fix.std.FxaResourceIds.ViewIds;
import fix.std.app.BaseApp;
import fix.std.ui.settings.SettingsFragment;
import de.sellemex.nettest.a.IdleTimeoutManager;

/**
 * Drawer, settings, log-file picker, about and exit, run from the app's start as a user meets them.
 * The settings are those of the Application of the running test (a fresh one per test).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {

    /** The monitors' timers outlive the screen that started them; stop them between tests. */
    @After
    public void stopMonitors() {
        IdleTimeoutManager.stopNow();
    }

    private static NCQAfqActivity start() throws Exception {
        // Element 1 of what StartApp.start returns is taken as the main screen.
        return (NCQAfqActivity) StartApp.start()[1].get();
    }

    private static void idle() {
        // This runs the tasks posted to the main looper, such as those a click leaves behind,
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView drawer(NCQAfqActivity main) {
        return main.findViewById(ViewIds.fxa_act_drw_mDrwLeft);
    }

    /** Opens the drawer with the home button and taps the row with this title. */
    private static void pick(NCQAfqActivity main, int titleId) {
        shadowOf(main).clickMenuItem(android.R.id.home);
        shadowOf(drawer(main)).clickFirstItemContainingText(main.getString(titleId));
        idle();
    }

    /** Picks Settings in the drawer and starts the screen it asks for. */
    private static NCQASettings openSettings(NCQAfqActivity main) {
        pick(main, StringIds.FXA_APPLBASE_CONFIG_TIT);
        // Robolectric only records the started intent, so the settings screen is built from it
        // here.
        NCQASettings settings = Robolectric.buildActivity(NCQASettings.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return settings;
    }

    private static PreferenceScreen screen(NCQASettings settings) {
        // The settings fragment sits under id 1 in the screen's fragment manager.
        return ((SettingsFragment) settings.getFragmentManager().findFragmentById(1)).getScreen();
    }

    /** Taps the preference with this title in the settings list. */
    private static Preference tap(NCQASettings settings, int titleId) {
        // Only the text before the first line break is compared with a preference's title.
        String title = settings.getString(titleId).split("\n")[0];
        ListView list = settings.findViewById(android.R.id.list);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object item = list.getAdapter().getItem(k);
            if (item instanceof Preference && title.equals(((Preference) item).getTitle())) {
                shadowOf(list).performItemClick(k);
                idle();
                return (Preference) item;
            }
        }
        // No row of the list carries this title.
        throw new AssertionError(title);
    }

    private static BaseApp.Config config() {
        return ((NCQAApp) RuntimeEnvironment.getApplication()).getConfig();
    }

    /** Home button and menu key open and close the drawer; back closes it first. */
    @Test
    public void homeAndMenuKeyToggleDrawerAndBackClosesItFirst() throws Exception {
        NCQAfqActivity main = start();
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isDrawerOpen());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(main.isDrawerOpen());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(main.isDrawerOpen());
        main.onBackPressed();
        assertFalse(main.isDrawerOpen());
        assertFalse(main.isFinishing());
        // an item other than home is left to the screen's other handlers
        assertFalse(shadowOf(main).clickMenuItem(1));
        assertFalse(main.isDrawerOpen());
    }

    /** The drawer's rows carry the library's titles and subtitles; Settings starts NCQASettings. */
    @Test
    public void drawerRowsShowLibraryTitlesAndLeadToSettings() throws Exception {
        NCQAfqActivity main = start();
        ListView list = drawer(main);
        int[][] rows = {{StringIds.FXA_APPLBASE_CONFIG_TIT, StringIds.FXA_APPLBASE_CONFIG_SUBTL},
            {StringIds.FXA_DLG_ABOUT_TIT, StringIds.FXA_DLG_ABOUT_SUBTL}};
        // The drawer holds exactly these two rows, in this order.
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int k = 0; k < rows.length; k++) {
            View row = list.getAdapter().getView(k, null, list);
            assertEquals(main.getString(rows[k][0]), ((TextView) row.findViewById(ViewIds.fxa_drawer_mTitle)).getText().toString());
            assertEquals(main.getString(rows[k][1]), ((TextView) row.findViewById(ViewIds.fxa_drawer_mText)).getText().toString());
        }
        pick(main, StringIds.FXA_APPLBASE_CONFIG_TIT);
        assertEquals(NCQASettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isDrawerOpen());
    }

    /** One category per group; a changed switch is saved on exit and there after a restart. */
    @Test
    public void settingsListGroupsAndKeepAChangeAfterRestart() throws Exception {
        NCQAfqActivity main = start();
        NCQASettings settings = openSettings(main);
        PreferenceScreen screen = screen(settings);
        assertEquals(2, screen.getPreferenceCount());
        assertEquals(settings.getString(StringIds.FXA_APPLBASE_KEY), screen.getPreference(0).getTitle());
        assertEquals(4, ((PreferenceCategory) screen.getPreference(0)).getPreferenceCount());
        assertEquals(settings.getString(R.string.NCQA_SETTINGS_PARAM), screen.getPreference(1).getTitle());
        // The tap leaves the switch checked, and the config reads true at once, before any save.
        assertTrue(((CheckBoxPreference) tap(settings, StringIds.FXA_APPLBASE_FLOG_FLUSH)).isChecked());
        assertTrue(config().flogFlush.value);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // The first back press only shows the exit hint; the second one finishes the main screen.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // restart: the values a new process starts with, then loaded from storage
        config().flogFlush.value = false;
        config().load();
        assertTrue(config().flogFlush.value);
        // On a fresh main screen and settings screen, the third entry of the first category must
        // still show the switch checked.
        assertTrue(((CheckBoxPreference) ((PreferenceCategory) screen(openSettings(Robolectric.buildActivity(NCQAfqActivity.class).setup().get())).getPreference(0)).getPreference(2)).isChecked());
    }

    /** A settings screen closed while its new list still waits to be bound closes cleanly. */
    @Test
    public void settingsClosedBeforeBindingCloseCleanly() throws Exception {
        ActivityController<NCQASettings> screen = Robolectric.buildActivity(NCQASettings.class).setup();
        SettingsFragment fragment = (SettingsFragment) screen.get().getFragmentManager().findFragmentById(1);
        // A new, empty screen is set just before destroy, so its binding is still pending when the
        // screen goes. idle then runs it, and that must not throw.
        fragment.setPreferenceScreen(fragment.getPrefManager().createPreferenceScreen(screen.get()));
        screen.destroy();
        idle();
    }

    /** The log-file setting opens the file dialog; a named .txt file becomes its value. */
    @Test
    public void logFileSettingPicksATxtFile() throws Exception {
        NCQASettings settings = openSettings(start());
        Preference pref = tap(settings, StringIds.FXA_APPLBASE_FLOG_NAME);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's path field gives the folder. "trace", typed without an extension, is saved
        // there as trace.txt.
        String dir = ((TextView) dialog.findViewById(ViewIds.fxa_dlg_file_mTxtPath)).getText().toString();
        ((EditText) dialog.findViewById(ViewIds.fxa_dlg_file_mEdtNewFile)).setText("trace");
        dialog.findViewById(ViewIds.fxa_dlg_file_mBtnSave).performClick();
        idle();
        File picked = new File(dir, "trace.txt");
        assertEquals(picked, config().logFile.getFile());
        assertFalse(dialog.isShowing());
        assertTrue(pref.getSummary().toString().contains(picked.getPath()));
    }

    /** About shows the app's title, its version and the about text. */
    @Test
    public void aboutShowsTitleVersionAndText() throws Exception {
        NCQAfqActivity main = start();
        pick(main, StringIds.FXA_DLG_ABOUT_TIT);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(BaseApp.getFullTitle(), shadowOf(about).getTitle().toString());
        assertEquals(main.getString(StringIds.FXA_DLG_ABOUT_VERS_TXT, BaseApp.getVersion().toString()),
            ((TextView) about.findViewById(ViewIds.fxa_dlg_about_mTxtVersNum)).getText().toString());
        assertEquals(main.getString(StringIds.FXA_DLG_ABOUT_TXT),
            shadowOf((WebView) about.findViewById(ViewIds.fxa_dlg_about_mTxtText)).getLastLoadDataWithBaseURL().data);
    }

    /** Back on the main screen shows the exit hint first and leaves on the second press. */
    @Test
    public void backTwiceLeavesAfterTheExitHint() throws Exception {
        NCQAfqActivity main = start();
        // idle lets the toast be shown before its text is read.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(StringIds.FXA_APP_EXIT_HINT), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
