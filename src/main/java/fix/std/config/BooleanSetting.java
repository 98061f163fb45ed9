/*
 * Binds a boolean value holder to a config. It loads and saves the value under the setting key in
 * the owner's preferences, parses text into the holder, and builds a checkbox or switch preference
 * whose toggles write straight into the holder. Observers of the owning config are told of a
 * change only when the boolean actually flips.
 */
package fix.std.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.SwitchPreference;

import fix.std.value.BooleanValue;
import fix.std.value.Value;

public final class BooleanSetting extends Setting {
    private final BooleanValue booleanStore;
    /**
     * Captured from the holder at construction, so it is whatever the holder held before any load.
     * It is used when the stored entry is absent or unreadable.
     */
    private final boolean defaultValue;
    private boolean useSwitch;

    public BooleanSetting(BooleanValue store, Config.ConfigKey definition, Config owner) {
        super(owner, definition, store);
        this.booleanStore = store;
        this.defaultValue = booleanStore.value;
    }

    public static BooleanSetting create(Config owner, BooleanValue store, Config.ConfigKey definition) {
        BooleanSetting set = new BooleanSetting(store, definition, owner);
        // Registration goes through the owner, so the setting joins its entries for load, save and
        // findSetting.
        set.registerWithOwner(store);
        return set;
    }

    @Override
    protected void saveTo(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), booleanStore.value);
    }


    @Override
    protected void loadFrom(SharedPreferences prefs) {
        try {
            booleanStore.value =  prefs.getBoolean(getKey(), defaultValue);
        } catch (Throwable ignore) {
            // getBoolean throws when a value of another type is stored under this key; the default
            // is restored instead of failing the whole load.
            booleanStore.value =defaultValue;
        }
    }

    @Override
    public void setValue(String text, boolean notify) throws Value.ValueParseException {
        // The old value is kept so that re-entering the current value does not notify observers.
        boolean oldValue = booleanStore.value;
        this.booleanStore.setText(text);
        if (notify) {
            if (oldValue != this.booleanStore.value) {
                owner.notifyObservers();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected Preference buildPreference(Activity activity) {
        Preference.OnPreferenceChangeListener changeListener = new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                // The listener sets the holder directly rather than through setText. Returning
                // true lets the widget keep its new checked state.
                boolean boolNew = ((Boolean) newValue).booleanValue();
                if (booleanStore.value!=boolNew) {
                    booleanStore.value=boolNew;
                    owner.notifyObservers();
                }
                return true;
            }
        };

        // SwitchPreference exists from API 14 on, so older devices get a checkbox, as does the
        // default where useSwitch is false.
        if (useSwitch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            SwitchPreference switchPref = new SwitchPreference(activity);
            switchPref.setChecked(booleanStore.value);
            switchPref.setOnPreferenceChangeListener(changeListener);
            return switchPref;
        }

        CheckBoxPreference checkPref = new CheckBoxPreference(activity);
        checkPref.setChecked(booleanStore.value);
        checkPref.setOnPreferenceChangeListener(changeListener);
        return checkPref;
    }

    /**
     * Only affects widgets built after the call; it returns this so it can be chained after
     * create.
     */
    public BooleanSetting setUseSwitch(boolean flag) {
        this.useSwitch = flag;
        return this;
    }

    @Override
    public Value getStore() {
        return getBooleanStore();
    }

    public BooleanValue getBooleanStore() {
        return booleanStore;
    }
}
