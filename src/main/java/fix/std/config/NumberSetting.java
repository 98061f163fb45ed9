/*
 * Wraps a numeric value holder with inclusive bounds, saves it as a float and edits it in a text
 * preference with a numeric keyboard. Text goes through setValue, which parses into the holder,
 * rejects results out of range and rolls the holder back on such errors. When parsing or the
 * bounds check fails, the preference listener reopens the dialog and shows the error.
 */
package fix.std.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.text.InputType;

import fix.std.error.ErrorException;
import fix.std.ui.dialog.Message2;
import fix.std.ui.settings.ImeEditTextPreference;
import fix.std.value.NumericValue;
import fix.std.value.Value;

public final class NumberSetting extends Setting {
    private final NumericValue numberStore;
    private final double defaultValue;
    private final double minimum;
    /**
     * The bounds default to minus and plus Double.MAX_VALUE, which every finite number meets.
     */
    private final double maximum;

    private NumberSetting(NumericValue store, Config.ConfigKey definition, Config owner, double minimum, double maximum) {
        super(owner, definition, store);
        this.numberStore = store;
        this.minimum = minimum;
        this.maximum = maximum;
        this.defaultValue = numberStore.getNumber();

    }

    /**
     * This form keys the setting by a plain string with no definition, so its title is the key and
     * it has no summary.
     */
    private NumberSetting(NumericValue store, String key, Config owner, double minimum, double maximum) {
        super(owner, key, store);
        this.numberStore = store;
        this.minimum = minimum;
        this.maximum = maximum;
        this.defaultValue = numberStore.getNumber();

    }

    public static NumberSetting create(Config owner, NumericValue store, Config.ConfigKey definition) {
        NumberSetting set = new NumberSetting(store, definition, owner, -Double.MAX_VALUE, Double.MAX_VALUE);
        set.registerWithOwner(store);
        return set;
    }

    public static NumberSetting create(Config owner, NumericValue store, Config.ConfigKey definition,
                                       double minimum, double maximum) {
        NumberSetting set = new NumberSetting(store, definition, owner, minimum, maximum);
        set.registerWithOwner(store);
        return set;

    }

    public static NumberSetting create(Config owner, NumericValue store, String key) {
        NumberSetting set = new NumberSetting(store, key, owner, -Double.MAX_VALUE, Double.MAX_VALUE);
        set.registerWithOwner(store);
        return set;
    }

    @Override
    protected void saveTo(SharedPreferences.Editor editor) {
        // The number is narrowed to float, so a double such as 0.1 comes back from load slightly
        // changed.
        editor.putFloat(getKey(), (float) numberStore.getNumber());
    }


    @Override
    protected void loadFrom(SharedPreferences prefs) {
        try {
            // getFloat throws when the key holds another type, and the default is used then.
            numberStore.setNumber(prefs.getFloat(getKey(), (float) defaultValue));
        } catch (Throwable ignore) {
            numberStore.setNumber(defaultValue);
        }
    }

    @Override
    public void setValue(String text, boolean notify) throws SettingException, Value.ValueParseException {
        double oldValue = numberStore.getNumber();
        try {
            this.numberStore.setText(text);
            double newValue = numberStore.getNumber();
            // An unchanged number returns before the bounds check and without notifying.
            if (newValue == oldValue) {
                return;
            }
            // Example: with bounds 0 to 10, the text "12" parses to 12, which exceeds 10, so a
            // CNF_NUM_LIM exception carries the value, the title and both bounds.
            if (newValue < minimum || newValue > maximum) {
                throw SettingException.SettingErrorCode.CNF_NUM_LIM.newException(newValue, getTitle(), minimum, maximum);
            }

            if (notify) {
                owner.notifyObservers();
            }
        } catch (ErrorException e) {
            numberStore.setNumber(oldValue);
            throw e;
        }
    }

    @Override
    protected Preference buildPreference(Activity activity) {
        final ImeEditTextPreference editPreference = new ImeEditTextPreference(activity);
        int typeDecimal = 0, typeNegative = 0;
        if (numberStore.isEmpty()) {
            typeDecimal = InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        // Negative input is allowed unless the minimum is zero or more. A NaN minimum also allows
        // it, because the comparison is false.
        if (!(minimum >= 0)) {
            typeNegative = InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        editPreference.getEditText().setInputType(
                typeDecimal | typeNegative | InputType.TYPE_CLASS_NUMBER);
        editPreference.setText(getValueText());
        editPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    setValue(newValue.toString());
                    updateSummary(preference);

                } catch (Throwable e) {
                    // Reopening the dialog lets the user correct the entry, and returning false
                    // leaves the preference text unchanged.
                    editPreference.showDialog(null);
                    Message2.showErrorMessage(e);
                    return false;
                }
                return true;
            }
        });


        return editPreference;
    }

    @Override
    public Value getStore() {
        return getNumberStore();
    }

    public NumericValue getNumberStore() {
        return numberStore;
    }
}
