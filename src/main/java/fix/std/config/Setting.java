/*
 * Base of every config entry. It holds the owning config, the preference key, an optional
 * describing definition and the value holder, and turns these into an Android Preference.
 * Subclasses supply saveTo, loadFrom and buildPreference, and createPreference then sets the
 * title, enabled state, dialog texts and summary around what they built. The title and summary
 * both come from the definition's description, split at its first newline. setValue notifies the
 * owner's observers, while visibility changes go to a single registered ChangeListener.
 */
package fix.std.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.SwitchPreference;

import fix.std.error.ErrorException;
import fix.std.error.FixException;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;
import fix.std.utils.StringUtils;
import fix.std.value.Value;

import static fix.std.FxaResourceIds.StringIds.*;

public abstract class Setting {
    protected final Config owner;
    protected final String key;
    protected final Config.ConfigKey definition;
    protected final int index;
    private final Value store;
    protected boolean visible;
    protected boolean locked;
    private ChangeListener listener;


    protected Setting(Config owner, Config.ConfigKey definition, int index, Value store) {
        // An index above zero is appended to the key, so name PATH with index 2 gives PATH2. Zero
        // or less keeps the bare name.
        this(owner, index > 0 ? (definition.name() + index) : definition.name(), definition, index, store);
    }

    protected Setting(Config owner, Config.ConfigKey definition, Value store) {
        this(owner, definition.name(), definition, 0, store);
    }

    private Setting(Config owner, String key, Config.ConfigKey definition, int index, Value store) {
        // Checked only when assertions are enabled.
        assert !FileUtils.isNullOrEmpty(key);
        this.store = store;
        this.owner = owner;
        this.key = key;
        this.definition = definition;
        this.index = index;
        this.visible = true;
        this.locked = false;
    }

    protected Setting(Config owner, String key, Value store) {
        this(owner, key, null, 0, store);
    }

    public final Preference createPreference(Activity activity) {
        Preference pref = buildPreference(activity);
        // Not persistent, so Android does not write the value itself; saving is left to saveTo and
        // the config's own file.
        pref.setPersistent(false);
        pref.setEnabled(!locked);
        pref.setTitle(getTitle());
        if (pref instanceof DialogPreference) {
            DialogPreference dialog = ((DialogPreference) pref);
            dialog.setDialogTitle(getTitle());
            // Lists get only the dialog title. Other dialogs also show the summary as their
            // message.
            if (!(pref instanceof ListPreference)) {
                dialog.setDialogMessage(getSummary());
            }
        }
        updateSummary(pref);
        return pref;
    }

    public final String getKey() {
        return key;
    }

    protected abstract void saveTo(SharedPreferences.Editor editor);

    protected abstract void loadFrom(SharedPreferences prefs);

    protected final void updateSummary(Preference pref) {
        String s = getSummary();
        // Checkboxes and switches show their state themselves, so no quoted value is added to
        // their summary.
        boolean skipVal = pref instanceof CheckBoxPreference
                || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH && pref instanceof SwitchPreference;
        if (!skipVal) {
            // Example: summary "Folder" and value /sd give "Folder '/sd'". With no summary the
            // result is just "'/sd'".
            String text = "'" + getValueText() + "'";
            if (FileUtils.isNullOrEmpty(s)) {
                s = text;
            } else {
                s = s + ' ' + text;
            }
            // For a ListPreference on API 14 and later, a lone % is doubled, since its summary is
            // handled as format text. Text that already holds %% is left as it is.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
                    && pref instanceof ListPreference
                    && s.indexOf('%') >= 0 && !s.contains("%%")) {
                Logger.warning(getClass().getSimpleName(), getKey() + ": contains '%' -> problem with ListPreference!");
                s = s.replace("%", "%%");
            }
        }
        pref.setSummary(s);
    }

    public final void registerWith(ChangeListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    protected void registerWithOwner(Value store) {
        owner.register(this, store);
    }


    public void setValue(String text) throws SettingException, Value.ValueParseException {
        setValue(text, true);
    }

    /**
     * Subclasses override this. The base parses into the holder and notifies whenever notify is
     * true, whether or not the value changed.
     */
    public void setValue(String text, boolean notify) throws SettingException, Value.ValueParseException {
        this.store.setText(text);
        if (notify) {
            owner.notifyObservers();
        }
    }


    public final void setVisible(boolean visible) {
        // Setting the same visibility again does not call the listener.
        if (this.visible == visible) return;
        this.visible = visible;
        if (listener != null) {
            listener.onChanged();
        }
    }

    protected abstract Preference buildPreference(Activity activity);


    public final String getTitle() {
        // Example: description "Path\nWhere files go" gives the title "Path". A newline splits the
        // text only when it is not the first character.
        if (definition == null) {
            return key;
        }
        String text = definition.describe();
        int i;
        if (index > 0) {
            // The index follows the title after a space, as it follows the key.
            text += " " + index;
        }
        if ((i = StringUtils.indexOfChar(text, '\n')) > 0) {
            return text.substring(0, i);
        } else {
            return text;
        }
    }

    public final String getSummary() {
        // The summary is everything after the first newline, so the example above gives "Where
        // files go". It is null when no such newline exists.
        if (definition == null) {
            return null;
        }
        String text = definition.describe();
        int i;
        if ((i = StringUtils.indexOfChar(text, '\n')) > 0) {
            return text.substring(i + 1);
        } else {
            return null;
        }
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isLocked() {
        return locked;
    }

    public Value getStore() {
        return store;
    }


    public String getValueText() {
        return store.getText();
    }

    public static final class SettingException extends ErrorException {
        private SettingException(SettingErrorCode code, Object... arguments) {
            super(code, null, arguments);
        }

        /**
         * Each code holds a string resource id, which FixException uses to look up the message.
         */
        public enum SettingErrorCode implements FixException.ErrorCodeProvider {

            CNF_STR_REG(FXA_CNF_STR_REG),
            CNF_STR_EMP(FXA_CNF_STR_EMP),
            CNF_NUM_LIM(FXA_CNF_NUM_LIM),
            CNF_FILE_NEX(FXA_CNF_FILE_NEX),
            CNF_FILE_CRD(FXA_CNF_FILE_CRD),
            ;
            private final int value;

            SettingErrorCode(int code) {
                this.value = code;
            }

            @Override
            public int getCode() {
                return value;
            }

            public SettingException newException(Object... arguments) {
                return new SettingException(this, arguments);
            }
        }
    }
}
