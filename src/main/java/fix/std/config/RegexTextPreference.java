/*
 * Binds a string setting held in a StringValue to Android preferences: loadFrom and saveTo move
 * the text under the setting's key, setValue validates it and notifies the owner, and
 * buildPreference creates a single-line edit dialog that routes edits back through setValue.
 * Validation rejects empty text when allowEmpty is false and, when a pattern is set, text that
 * does not match it in full. The store's value at construction time becomes the default used when
 * nothing has been saved.
 */
package fix.std.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.view.inputmethod.EditorInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fix.std.config.Config.ConfigKey;
import fix.std.config.Setting.SettingException.SettingErrorCode;
import fix.std.error.ErrorException;
import fix.std.ui.dialog.Message2;
import fix.std.ui.settings.ImeEditTextPreference;
import fix.std.value.StringValue;
import fix.std.value.Value;

public final class RegexTextPreference extends Setting {
	private final StringValue textStore;
	private boolean allowEmpty = true;
	private String defaultValue;
	private Pattern pattern;

	protected RegexTextPreference(StringValue textStore, ConfigKey key, Config owner,
	                              int index, String pattern) {
		super(owner, key, index, textStore);
		this.textStore = textStore;
		this.defaultValue = this.textStore.value;
		this.setPattern(pattern);
	}

	public static RegexTextPreference create(Config owner, StringValue textStore,
	                                         ConfigKey key) {
		return create(owner, textStore, key, 0);
	}

	public static RegexTextPreference create(Config owner, StringValue textStore,
	                                         ConfigKey key, int index) {
		RegexTextPreference pref = new RegexTextPreference(textStore, key, owner,
				index, null);
		pref.registerWithOwner(textStore);
		return pref;
	}

	private void validate() throws SettingException {
		if (this.textStore.isEmpty()) {
			if (!this.allowEmpty)
				throw SettingErrorCode.CNF_STR_EMP.newException(this
						.getTitle());
			return;
		}
		if (this.pattern == null)
			return;
		// matches() requires the whole text to fit: with the pattern \d+ the text 42 passes and
		// 4a2 fails.
		Matcher m = this.pattern.matcher(this.textStore.value);
		if (!m.matches())
			throw SettingErrorCode.CNF_STR_REG.newException(this.textStore.value,
					this.getTitle(), this.pattern.pattern());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fix.std.config.Setting#saveTo(android.content.SharedPreferences.Editor)
	 */
	@Override
	protected void saveTo(Editor editor) {
		editor.putString(this.getKey(), this.textStore.value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fix.std.config.Setting#loadFrom(android.content.SharedPreferences)
	 */
	@Override
	protected void loadFrom(SharedPreferences prefs) {
		this.textStore.value = prefs.getString(this.getKey(), this.defaultValue);
	}

	@Override
	public void setValue(String value, boolean notify)
			throws SettingException {
		String oldValue = this.textStore.value;
		// An unchanged value returns at once without validating or notifying.
		if (oldValue != null && oldValue.equals(value))
			return;
		try {
			// The new value is stored before validate because validate reads the store; if an
			// ErrorException occurs, the old value is put back and the error is rethrown.
			this.textStore.value = value;
			this.validate();
			if (notify)
				this.owner.notifyObservers();
		} catch (ErrorException e) {
			this.textStore.value = oldValue;
			throw e;
		}
	}

	@Override
	protected Preference buildPreference(Activity context) {
		final ImeEditTextPreference p = new ImeEditTextPreference(context);
		p.setText(this.getValueText());
		p.getEditText().setSingleLine();
		p.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
		p.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				try {
					setValue(newValue.toString());
					updateSummary(preference);
				} catch (Throwable t) {
					// On failure the dialog is reopened for correction, and returning false tells
					// the preference not to keep the rejected text.
					p.showDialog(null);
					Message2.showErrorMessage(t);
					return false;
				}
				return true;
			}
		});
		return p;
	}

	public void setPattern(String pattern) {
		// Pattern.compile throws PatternSyntaxException for an invalid expression; null removes
		// the pattern.
		this.pattern = pattern == null ? null : Pattern.compile(pattern);
	}

	@Override
	public Value getStore() {
		return this.getTextStore();
	}

	public StringValue getTextStore() {
		return this.textStore;
	}
}
