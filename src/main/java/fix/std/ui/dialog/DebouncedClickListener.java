package fix.std.ui.dialog;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

	private long lastClickTime;

	@Override
	public final void onClick(View v) {
		// A click within 500 ms of the last processed click is dropped and does not reset the
		// timer, so a steady stream of taps still gets one through every 500 ms.
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		lastClickTime = System.currentTimeMillis();
		onDebouncedClick();
	}

	/**
	 * Called when the view is clicked. Clicks are debounced. That means that
	 * there will be at least 500 milliseconds between the processing of 2 clicks.
	 */
	protected abstract void onDebouncedClick();

}
