package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

/**
 * Stand-in for the support library's DialogFragment, with the members this app calls: show,
 * dismiss, onCreateDialog, setStyle and a hook run when the dialog has closed.
 */
public class DialogFragment extends Fragment {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;

    private int style;
    private int theme;
    private Dialog dialog;

    /** Builds the dialog through {@link #onCreateDialog(Bundle)} and shows it. */
    public void show(FragmentManager manager, String tag) {
        // Ignores manager and tag, unlike the support library, which adds the fragment in a
        // transaction.
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                e();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), theme);
        if (style == STYLE_NO_TITLE) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return d;
    }

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    /** Runs once the dialog has closed. */
    public void e() {
    }
}
