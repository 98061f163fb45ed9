package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the support library's AlertDialog under its shrunk name android.support.v7.app.d,
 * with its Builder as d.a: the same classes as {@link AlertDialog}, plus the short member names
 * this app calls.
 */
public class d extends AlertDialog {

    protected d(Context context) {
        super(context);
    }

    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }

        /** setTitle */
        public a a(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** setTitle */
        public a a(int titleId) {
            setTitle(getContext().getText(titleId));
            return this;
        }

        /** setCancelable */
        public a a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** setIcon */
        public a a(Drawable icon) {
            setIcon(icon);
            return this;
        }

        /** setPositiveButton */
        public a a(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(getContext().getText(textId), listener);
            return this;
        }

        /** setMessage */
        public a b(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setIcon */
        public a b(int iconId) {
            setIcon(iconId);
            return this;
        }

        /** setView */
        public a b(View view) {
            setView(view);
            return this;
        }

        /** create */
        public d b() {
            return apply(new d(getContext()));
        }
    }
}
