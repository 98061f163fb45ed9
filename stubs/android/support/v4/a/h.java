package android.support.v4.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

/**
 * Stand-in for the support library's DialogFragment (shrunk name android.support.v4.a.h), with
 * the members this app calls: show, dismiss, onCreateDialog, setStyle and a hook run when the
 * dialog has closed.
 */
public class h extends i {

    private int style;
    private int theme;
    private Dialog dialog;

    /** show: builds the dialog through {@link #c(Bundle)} and shows it. */
    public void a(n manager, String tag) {
        dialog = c(null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                e();
            }
        });
        dialog.show();
    }

    /** dismiss */
    public void b() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** onCreateDialog */
    public Dialog c(Bundle savedInstanceState) {
        Dialog d = new Dialog(k(), theme);
        if (style == 1) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return d;
    }

    /** setStyle (0 = normal, 1 = no title) */
    public void a(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    /** Runs once the dialog has closed. */
    public void e() {
    }
}
