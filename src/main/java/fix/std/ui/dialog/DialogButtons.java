/*
 * Translates a ButtonSet choice into buttons and a cancel listener on an AlertDialog.Builder, and
 * routes the resulting clicks to overridable hook methods that subclasses replace. addTo picks one
 * setup method from the fixed mode. Each installed listener only posts a Runnable to the main
 * looper, so the hooks run in a later main-thread message rather than inside the dialog's own
 * click dispatch. The text getters supply the button labels from resources and can be overridden
 * to change them.
 */
package fix.std.ui.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog.Builder;

import fix.std.utils.ResourceUtils;

/**
 * Utility abstract class used to capture user's confirmation and cancellation
 * choices.
 * 
 */
public abstract class DialogButtons {

	/** Specifies which buttons are to be displayed. */
	public static enum ButtonSet {
		ok, cancel, okCancel, yesNo, yesNoCancel
	}

	/**
	 * Chosen once in the constructor and read by addTo on every call to decide which buttons are
	 * installed.
	 */
	private final ButtonSet mode;

	protected DialogButtons(ButtonSet mode) {
		this.mode = mode;
	}

	/**
	 * Must be called before the builder creates its dialog, since only listeners already set on
	 * the builder are attached to the dialog it builds.
	 */
	public final void addTo(Builder builder) {
		// The mode is fixed at construction, so addTo may be called on several builders with the
		// same button set.
		switch (mode) {
		case ok:
			setupOk(builder);
			break;
		case cancel:
			setupCancel(builder);
			break;
		case okCancel:
			setupOkCancel(builder);
			break;
		case yesNo:
			setupYesNo(builder);
			break;
		case yesNoCancel:
			setupYesNoCancel(builder);
			break;
		default:
			assert false;
			break;
		}
	}

	private void setupOk(Builder builder) {
		builder.setPositiveButton(getOkText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postCancelClick(which);
			}
		});
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postCancelClick(-1);
			}
		});
	}

	/**
	 * In the cancel-only set, pressing the button reports onResult(true), while dismissing by back
	 * or an outside touch reports onResult(false), so a subclass can tell the two apart.
	 */
	private void setupCancel(Builder builder) {
		builder.setNegativeButton(getCancelText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postResult(true);
			}
		});
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postResult(false);
			}
		});
	}

	/**
	 * Same cancel split as the other sets: the Cancel button yields onResult(true) and a dismissal
	 * without a button yields onResult(false). OK goes through the yes path, so both onYesClicked
	 * and onOkClicked run.
	 */
	private void setupOkCancel(Builder builder) {
		builder.setPositiveButton(getOkText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postYesClick(which);
			}
		});
		builder.setNegativeButton(getCancelText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postResult(true);
			}
		});
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postResult(false);
			}
		});
	}

	private void setupYesNo(Builder builder) {
		builder.setPositiveButton(getYesText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postYesClick(which);
			}
		});
		builder.setNegativeButton(getNoText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postNoClick();
			}
		});
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postResult(false);
			}
		});
	}

	/**
	 * Cancel takes the neutral slot because the positive and negative slots are taken by Yes and
	 * No.
	 */
	private void setupYesNoCancel(Builder builder) {
		builder.setPositiveButton(getYesText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postYesClick(which);
			}
		});
		builder.setNegativeButton(getNoText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postNoClick();
			}
		});
		builder.setNeutralButton(getCancelText(), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				postResult(true);
			}
		});
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postResult(false);
			}
		});
	}

	/**
	 * Receives true when an explicit cancel button is pressed and false when the dialog is
	 * cancelled without a button.
	 */
	public void onResult(boolean result) {
		// Do nothing by default.
	}

	// To be implemented in subclasses.
	public void onYesClicked() {
	}

	/**
	 * All default labels are resolved through ResourceUtils.getString2, so a subclass overriding a
	 * text getter can use the same lookup.
	 */
	protected final String getString(int id) {
		return ResourceUtils.getString2(id);
	}

	public String getYesText() {
		return getString(Message2.btnYes);
	}

	public void onOkClicked(int which) {
	}

	public String getNoText() {
		return getString(Message2.btnNo);
	}

	public void onNoClicked() {
	}

	public String getCancelText() {
		return getString(android.R.string.cancel);
	}

	public void onCancelClicked(int which) {
	}

	public String getOkText() {
		return getString(android.R.string.ok);
	}

	public void onBeforeClick() {
	}

	/**
	 * Runs onYesClicked before onOkClicked, so a subclass overriding both sees them in that order;
	 * which is the button index the dialog passed to onClick.
	 */
	private void postYesClick(final int which) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				onYesClicked();
				onOkClicked(which);
			}
		};
		// A Handler on the main looper queues the Runnable behind the current click event, so the
		// hooks run only after the dialog has finished handling the click.
		new Handler(Looper.getMainLooper()).post(r);
	}

	private void postNoClick() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				onNoClicked();
			}
		};
		new Handler(Looper.getMainLooper()).post(r);
	}

	private void postCancelClick(final int which) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				onBeforeClick();
				onCancelClicked(which);
			}
		};
		new Handler(Looper.getMainLooper()).post(r);
	}

	/**
	 * Shared by every cancel path; the boolean is captured in a final parameter so the deferred
	 * Runnable can read it.
	 */
	private void postResult(final boolean result) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				onResult(result);
			}
		};
		new Handler(Looper.getMainLooper()).post(r);
	}
}
