/*
 * Text preference that is never persisted and that treats the keyboard's Done action like the OK
 * button. On Done it hides the soft keyboard, records a positive click and dismisses the dialog.
 * Whenever the dialog is dismissed, a delayed task hides the keyboard again from the current
 * activity's focused view.
 */
package fix.std.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import fix.std.app.BaseApp;

public final class ImeEditTextPreference extends EditTextPreference implements TextView.OnEditorActionListener
{
	public ImeEditTextPreference(Context context)
	{
		super(context);
		initEditor();
	}

	@Override public void showDialog(Bundle state)
	{
		super.showDialog(state);
	}

	@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// Recording the positive button before dismissing makes the dismiss handling treat the
			// close as confirmed, so the typed value is applied and not thrown away.
			onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
			getDialog().dismiss();
			return true;
		}
		return false;
	}

	@Override public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// Hide the soft keyboard shortly after the dialog is dismissed
		new Handler(Looper.getMainLooper()).postDelayed(
			new Runnable() {
				@Override
				public void run()
				{
					InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					try {
						// A missing activity, window or focused view throws inside the chain, and
						// the catch turns that into a skipped hide.
						imm.hideSoftInputFromWindow(BaseApp.getActivity().getWindow().getCurrentFocus().getApplicationWindowToken(), 0);
					} catch(Throwable ignored) {
						// Ignore any problems here
					}
				}
			}, 100);
	}

	private void initEditor()
	{
		setPersistent(false);
		getEditText().setOnEditorActionListener(this);
	}
}
