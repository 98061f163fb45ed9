/*
 * Text preference that is never persisted and never opens its edit dialog when clicked.
 */
package fix.std.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;

/**
 * It keeps the normal text-preference behaviour but overrides dialog display to do nothing.
 */
public final class InlineEditTextPreference extends EditTextPreference
{
	public InlineEditTextPreference(Context context)
	{
		super(context);
		setPersistent(false);
	}

	@Override protected void showDialog(Bundle state)
	{
		// Do nothing so the dialog isn't shown
	}
}
