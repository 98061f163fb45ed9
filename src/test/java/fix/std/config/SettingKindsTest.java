/*
 * Builds a Kinds config that holds an int, an enum and a string setting. It shows the config
 * through the Host settings activity and feeds text to each preference's change listener, as its
 * dialog would. A value that is taken updates the field at once, and saving then building a fresh
 * Kinds, whose constructor loads, proves it was stored. A refused value must leave the field
 * unchanged and raise an alert dialog. That dialog's message is compared with the library string,
 * formatted with the same arguments.
 */
package fix.std.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fix.std.FxaResourceIds.StringIds;
import fix.std.collect.ImmutableArray;
import fix.std.ui.settings.PrefActivity;
import fix.std.ui.settings.SettingsFragment;
import fix.std.value.EnumValue;
import fix.std.value.IntValue;
import fix.std.value.StringValue;

/**
 * The library's setting kinds a caller uses in its own Config: each builds its
 * preference on a settings screen, saves and loads its value, and refuses a bad value with its
 * message, keeping the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingKindsTest {

    enum Key implements Config.ConfigKey {
        /**
         * The text before the newline becomes the preference title, as the "Count" assertion
         * shows; the part after it is not checked here.
         */
        KINDS("Kinds"), COUNT("Count\nHow many"), MODE("Mode"), NAME("Name\nLower-case letters");

        private final String text;

        Key(String text) {
            this.text = text;
        }

        @Override
        public String describe() {
            return text;
        }
    }

    enum Mode implements EnumValue.EnumItem {
        FAST, SLOW;

        @Override
        public String describe() {
            return name();
        }

        @Override
        public String getLabel() {
            return name();
        }
    }

    static final class Kinds extends Config {
        final IntValue count = new IntValue(5);
        /**
         * Both Mode items are offered, so the list preference has two entries, and its value
         * starts at FAST.
         */
        final EnumValue<Mode> mode = EnumValue.of(ImmutableArray.<Mode, Mode>of(Mode.values()));
        final StringValue name = new StringValue("abc");

        Kinds() {
            super(Key.KINDS);
            NumberSetting.create(this, count, Key.COUNT, 1, 10);
            ListSetting.create(this, mode, Key.MODE);
            // The settings are registered in this order, which gives them indexes 0, 1 and 2 for
            // show(). load() runs last, so stored values replace the defaults 5, FAST and abc.
            RegexTextPreference.create(this, name, Key.NAME).setPattern("[a-z]+");
            load();
        }
    }

    /** A settings screen showing one test Config. */
    public static final class Host extends PrefActivity {
        /**
         * Static because Robolectric creates the activity with no arguments; show() sets it before
         * each build.
         */
        static Config group;

        @Override
        protected Config[] getGroups() {
            return new Config[] {group};
        }

        @Override
        public String getLogTag() {
            return "Host";
        }
    }

    /** Shows the config on a settings screen and returns the preference of entry k. */
    private static Preference show(Kinds kinds, int k) {
        Host.group = kinds;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is looked up under id 1, and this config's preferences sit in the
        // screen's first category.
        PreferenceCategory category = (PreferenceCategory) ((SettingsFragment) host.getFragmentManager().findFragmentById(1)).getScreen().getPreference(0);
        return category.getPreference(k);
    }

    /** Enters a value as the preference's dialog hands it on; true when taken. */
    private static boolean enter(Preference pref, String text) {
        // Calls the listener directly, skipping the dialog; its result decides whether the
        // preference keeps the new text.
        return pref.getOnPreferenceChangeListener().onPreferenceChange(pref, text);
    }

    private static String errorShown() {
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first, so a dialog posted to the main looper exists before the
        // latest one is read.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void numberSettingKeepsItsLimits() {
        Kinds kinds = new Kinds();
        EditTextPreference pref = (EditTextPreference) show(kinds, 0);
        assertEquals("Count", pref.getTitle());
        assertEquals("5", pref.getText());
        assertEquals(InputType.TYPE_CLASS_NUMBER, pref.getEditText().getInputType());
        assertTrue(enter(pref, "7"));
        kinds.save();
        assertEquals(7, new Kinds().count.value);
        // 12 is above the limit of 10. The message formats the value and limits as doubles (12.0,
        // 1.0, 10.0), and the count stays 7.
        assertFalse(enter(pref, "12"));
        assertEquals(pref.getContext().getString(StringIds.FXA_CNF_NUM_LIM, 12.0, "Count", 1.0, 10.0), errorShown());
        assertEquals(7, kinds.count.value);
    }

    @Test
    public void listSettingOffersItsItems() {
        Kinds kinds = new Kinds();
        ListPreference pref = (ListPreference) show(kinds, 1);
        assertEquals("FAST", pref.getValue());
        assertEquals(2, pref.getEntries().length);
        assertTrue(enter(pref, "SLOW"));
        assertEquals(Mode.SLOW, kinds.mode.getCurrent());
        kinds.save();
        assertEquals(Mode.SLOW, new Kinds().mode.getCurrent());
    }

    @Test
    public void regexTextPreferenceKeepsItsPattern() {
        Kinds kinds = new Kinds();
        EditTextPreference pref = (EditTextPreference) show(kinds, 2);
        assertEquals("abc", pref.getText());
        assertTrue(enter(pref, "xyz"));
        kinds.save();
        assertEquals("xyz", new Kinds().name.value);
        // X1 fails [a-z]+ on both the capital letter and the digit, so the stored xyz must remain.
        assertFalse(enter(pref, "X1"));
        assertEquals(pref.getContext().getString(StringIds.FXA_CNF_STR_REG, "X1", "Name", "[a-z]+"), errorShown());
        assertEquals("xyz", kinds.name.value);
    }
}
