package fix.std.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import fix.std.FxaResourceIds;
import fix.std.app.AppHelper;
import fix.std.app.BaseApp;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;
import fix.std.utils.ResourceUtils;

/**
 * AlertDialog für Meldungen.
 */
public final class Message2 {
    private static MessageDialog currentDialog;

    public static final int btnClose = FxaResourceIds.StringIds.FXA_MSG_BTN_CLOSE;
    public static final int btnYes = FxaResourceIds.StringIds.FXA_MSG_BTN_YES;
    public static final int btnNo = FxaResourceIds.StringIds.FXA_MSG_BTN_NO;
    public static final int btnExit = FxaResourceIds.StringIds.FXA_MSG_BTN_EXIT;
    public static final int btnContinue = FxaResourceIds.StringIds.FXA_MSG_BTN_CONTINUE;
    public static final int btnAgain = FxaResourceIds.StringIds.FXA_MSG_BTN_AGAIN;
    public static final int btnMenu = FxaResourceIds.StringIds.FXA_MSG_BTN_MENU;

    private Message2() {
    }

    public static final class MessageDialog extends DialogFragment {

        /**
         * Dialog
         */
        private android.support.v7.app.AlertDialog dialog;

        /**
         * Callback
         */
        private Callback callback;

        /**
         * Zeigt an, ob die Meldung als HTML-String interpretiert wird.
         */
        private boolean htmlEnabled;

        /**
         * Initialisiert einen Dialog nach seiner Erzeugung.
         *
         * @param buttons Button-Funktionen für den Dialog.
         */
        private void setupDialog(final DialogButtons buttons) {
            // Touching outside does not close the dialog, so a result comes only from a button or
            // Back.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // Back closes the dialog and reports it as a negative result to the buttons;
                    // any other key is left unhandled so the dialog processes it normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.cancel();
                        if (buttons != null) {
                            buttons.onResult(false);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });

            // Stil abhängig davon, ob das Fenster einen Titel hat.
            if (dialog.getWindow().getAttributes().getTitle() == null) {
                setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light);
            } else {
                setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
            }
        }

        /**
         * Erzeugt einen Dialog mit Callback-Aktion.
         *
         * @param builder  Builder für den Dialog.
         * @param callback Rückrufverwaltung oder null (wenn nc) --> ohne Rückruf.
         * @param buttons  Button-Funktionen für den Dialog.
         * @return Konfigurierter (modaler) Dialog.
         */
        private static MessageDialog create(android.support.v7.app.AlertDialog.Builder builder, final Callback callback, final DialogButtons buttons) {
            // The callback stored here runs from e(); buttons, if given, add their buttons to the
            // builder before the dialog is built, because the builder cannot change a built
            // dialog.
            MessageDialog dlg = new MessageDialog();
            if (buttons != null) {
                buttons.addTo(builder);
            }
            dlg.dialog = builder.create();
            dlg.callback = callback;

            dlg.setupDialog(buttons);
            return dlg;
        }

        /**
         * Erzeugt einen Dialog mit Callback-Aktion.
         *
         * @param title    Text für den Titel.
         * @param message  Text für die Meldung.
         * @param iconId   Id der Icon-Resource.
         * @param getter   EInfügegetter oder null --> nc.
         * @param listener Listener des Dialogs oder NULL (OK --> schließen dialog).
         * @return Konfigurierter (modaler) Dialog.
         */
        private static MessageDialog createWithMessage(CharSequence title, CharSequence message, int iconId, Html.ImageGetter getter, DialogButtons listener) {
            MessageDialog dlg = new MessageDialog();
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(BaseApp.getActivity());

            // interpretation des Textes
            builder.setTitle(title);
            String messageText = message.toString();
            // Only text that begins exactly with "<html>" (case and leading whitespace matter) is
            // parsed as HTML; anything else is shown as plain text, tags included.
            dlg.htmlEnabled = messageText.startsWith("<html>");
            // The image getter is used only for HTML text; for plain text it is ignored.
            builder.setMessage(dlg.htmlEnabled ? Html.fromHtml(messageText, getter, null) : messageText);

            if (iconEnabled) {
                builder.setIcon(iconId);
            }

            // Without a listener a single OK button is added whose null handler just closes the
            // dialog.
            if (listener == null) {
                builder.setPositiveButton(android.R.string.ok, null);
            } else {
                listener.addTo(builder);
            }

            dlg.dialog = builder.create();
            // Dialogs created from a message text never carry a Callback; results reach the caller
            // only through the DialogButtons.
            dlg.callback = null;

            dlg.setupDialog(listener);
            return dlg;
        }

        /* (non-Javadoc)
         * @see android.support.v4.app.DialogFragment#show(android.support.v4.app.FragmentManager, java.lang.String)
         */
        @Override
        public void show(FragmentManager manager, String tag) {
            // Shown through the fragment, so its hook e() runs the callback once the dialog closes.
            super.show(manager, tag);

            // müssen erst angezeigt werden ...
            if (htmlEnabled) {
                assert (dialog.findViewById(android.R.id.message) instanceof TextView);
                ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        /**
         * Entfernt den Dialog vorzeitig.
         */
        @Override
        public void dismiss() {
            // Safe to call repeatedly: after the first call the dialog reference is null and later
            // calls do nothing.
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        /* (non-Javadoc)
         * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Returns the dialog built in create or createWithMessage; after dismiss() this is null.
            return dialog;
        }

        /* (non-Javadoc)
         * @see android.support.v4.app.DialogFragment#e()
         */
        @Override
        public void e() {
            // The callback runs after the superclass step, once per call of e().
            super.e();
            if (callback != null) {
                callback.onAction();
            }
        }
    }

    /**
     * Zeigt einen Dialog an.
     *
     * @param builder Builder für den Dialog.
     * @param buttons Button-Funktionen für den Dialog.
     * @return Dialog oder NULL (wenn nc).
     */
    public static MessageDialog showDialog(final android.support.v7.app.AlertDialog.Builder builder, final DialogButtons buttons) {
        return showDialogWithCallback(builder, null, buttons);
    }

    /**
     * Zeigt einen Dialog an.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param builder  Builder für den Dialog.
     * @param callback Rückrufverwaltung oder null --> ohne Rückruf.
     * @param buttons  Button-Funktionen für den Dialog.
     * @return Dialog oder NULL (wenn nc).
     */
    public static MessageDialog showDialogWithCallback(android.support.v7.app.AlertDialog.Builder builder, final Callback callback, final DialogButtons buttons) {
        // Cleared first so that a failed show leaves currentDialog null and the method returns
        // null instead of the previous dialog.
        currentDialog = null;
        MessageDialog msgDialog = MessageDialog.create(builder, callback, buttons);
        try {
            // A missing activity or a failure while showing is logged and not rethrown; the caller
            // sees only a null return.
            msgDialog.show(BaseApp.getActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = msgDialog;
        } catch (Throwable ex) {
            Logger.error("FXAuiToolsMsg2", ex);
        }
        return currentDialog;
    }

    /**
     * Zeigt eine Message-Box als Dialog (mit Resource-String)
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param titleId    Titel-Text-Id.
     * @param iconId     Icon-Id oder 0.
     * @param messageId  Text für Meldung (ID der Resourcestrings).
     * @param imgGetter  ImgGetter für das Html-Bild oder null (wenn nc).
     * @param clickClose Fensterschließungsfunktion.
     */
    public static void showResourceMessage(int titleId, int iconId, int messageId, final Html.ImageGetter imgGetter, DialogButtons clickClose) {
        showCharSequenceMessage(ResourceUtils.getString2(titleId), iconId, ResourceUtils.getString2(messageId), imgGetter, clickClose);
    }

    /**
     * Zeigt eine Message-Box als Dialog (mit Resource-String)
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param titleId    Titel-Text-Id.
     * @param iconId     Icon-Id oder 0.
     * @param messageId  Text für Meldung (ID der Resourcestrings).
     * @param clickClose Fensterschließungsfunktion.
     */
    public static void showResourceMessage(int titleId, int iconId, int messageId, DialogButtons clickClose) {
        showResourceMessage(titleId, iconId, messageId, null, clickClose);
    }

    /**
     * Zeigt eine Message-Box für eine View (mit Resource-String)
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param titleId Titel-Text-Id.
     * @param iconId  Icon-Id oder 0.
     * @param view    View die dem Dialog unterlegt werden soll.
     */
    public static void showResourceView(int titleId, int iconId, View view) {
        showViewMessage(ResourceUtils.getString2(titleId), iconId, view);
    }

    /**
     * Zeigt eine Message-Box als Dialog (mit Resource-String)
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param messageId  Text für Meldung (ID der Resourcestrings).
     * @param clickClose Fensterschließungsfunktion.
     */
    public static void showResourceMessage(int messageId, DialogButtons clickClose) {
        // No title and icon zero, so the alert icon is used.
        showTextMessageWithListener(null, 0, ResourceUtils.getString2(messageId), clickClose);
    }

    /**
     * Zeigt eine Meldung als Toast an (mit Resource-String).
     *
     * @param messageId  Text für Meldung (ID der Resourcestrings).
     * @param args       Parameter der Meldung oder null (wenn nc).
     */
    public static void showFormattedMessage(int messageId, Object... args) {
        // Formatted resource messages are shown as a short toast, not as a dialog.
        showToastMessage(ResourceUtils.getFormattedString(messageId, args), false);
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param title    Titel.
     * @param icon     Id des Symbols.
     * @param message  Meldungstext.
     * @param getter   Imggetter für HTML oder null.
     * @param listener Callback für Fenster-Button.
     */
    public static void showCharSequenceMessage(final CharSequence title, final int icon, final CharSequence message, final Html.ImageGetter getter, final DialogButtons listener) {
        // Dialogs must be built and shown on the main thread; any other caller re-posts this same
        // call with the same arguments to the main looper and returns at once, so the dialog
        // appears later and currentDialog is not yet set when the caller regains control.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            postToMainThread(new Runnable() {

                @Override
                public void run() {
                    showCharSequenceMessage(title, icon, message, getter, listener);
                }

            });
            return;
        }

        // Reset before building so currentDialog refers to this dialog only when showing
        // succeeded.
        currentDialog = null;
        // An icon id of zero or below falls back to the platform info icon; the icon only appears
        // when iconEnabled is true.
        MessageDialog msgDialog = MessageDialog.createWithMessage(title, message, icon <= 0 ? android.R.drawable.ic_dialog_info : icon, getter, listener);
        try {
            msgDialog.show(BaseApp.getActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = msgDialog;
        } catch (Throwable ex) {
            // The message text is appended to the log so its content is not lost when the dialog
            // could not be shown.
            Logger.errorMessage("FXAuiToolsMsg2", FileUtils.describe(ex) + '\n' + message);
        }
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag =  "FXAuiToolsMsg2".
     *
     * @param title   Titel.
     * @param message Meldungstext.
     */
    public static void showCharSequenceMessage(CharSequence title, CharSequence message, DialogButtons listener) {
        showCharSequenceMessage(title, 0, message, listener);
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param title    Titel.
     * @param icon     Icon für den Dialog.
     * @param message  Meldungstext.
     * @param listener Callback für Fenster-Button.
     */
    public static void showCharSequenceMessage(CharSequence title, int icon, CharSequence message, DialogButtons listener) {
        showCharSequenceMessage(title, icon, message, null, listener);
    }

    private static Handler handler;

    private static void postToMainThread(Runnable runnable) {
        // The handler is created lazily on first use and then reused; it is always bound to the
        // main looper regardless of the calling thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param message Meldungstext.
     */
    public static void showMessage(String message) {
        showTextMessageWithListener(null, 0, message, null);
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param title   Titel der Box.
     * @param message Meldungstext.
     */
    public static void showTextMessage(final String title, final String message) {
        showTextMessage(title, 0, message);
    }

    /**
     * Zeigt eine Message-Box als Dialog.
     * Verwendet den FragmentManager von BaseApp.activity und Tag = "FXAuiToolsMsg2".
     *
     * @param title   Titel der Box.
     * @param icon    Resource-Id des Symbols.
     * @param message Meldungstext.
     */
    public static void showTextMessage(final String title, final int icon, final String message) {
        // Same main-thread rule as showCharSequenceMessage: calls from other threads are re-posted
        // and return immediately.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            postToMainThread(new Runnable() {

                @Override
                public void run() {
                    showTextMessage(title, icon, message);
                }

            });
            return;
        }

        currentDialog = null;
        // This variant has no listener, so the dialog gets a plain OK button and the info icon by
        // default.
        MessageDialog msgDialog = MessageDialog.createWithMessage(title, message, icon <= 0 ? android.R.drawable.ic_dialog_info : icon, null, null);
        try {
            msgDialog.show(BaseApp.getActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = msgDialog;
        } catch (Throwable ex) {
            Logger.errorMessage("FXAuiToolsMsg2", FileUtils.describe(ex) + '\n' + message);
        }
    }

    /**
     * Anzeige eines Textes als Messagebox
     * Rückgabeverarbeitung durch Aufrufer
     *
     * @param title    Titel.
     * @param icon     Icon oder 0 für Standard-Symbol.
     * @param message  Meldung.
     * @param listener Listener des Dialogs oder NULL (ok --> Fensterschließung).
     */
    public static void showTextMessageWithListener(final String title, final int icon, final String message, final DialogButtons listener) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            postToMainThread(new Runnable() {

                @Override
                public void run() {
                    showTextMessageWithListener(title, icon, message, listener);
                }

            });
            return;
        }

        currentDialog = null;
        // Unlike the other text variants, the default icon here is the alert icon, not the info
        // icon.
        MessageDialog msgDialog = MessageDialog.createWithMessage(title, message, icon <= 0 ? android.R.drawable.ic_dialog_alert : icon, null, listener);
        try {
            msgDialog.show(BaseApp.getActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = msgDialog;
        } catch (Throwable ex) {
            Logger.errorMessage("FXAuiToolsMsg2", FileUtils.describe(ex) + '\n' + message);
        }
    }

    /**
     * Anzeige einer Ausnahme
     *
     * @param title    Titel der Anzeige.
     * @param icon     Id des Symbols oder 0 für Standard-Symbol.
     * @param t        Ausnahme.
     * @param listener Listener des Dialogs oder NULL (ok --> Fensterschließung).
     */
    public static void showErrorMessage(final String title, final int icon, final Throwable t, final DialogButtons listener) {
        showTextMessageWithListener(title, icon, FileUtils.describe(t), listener);
    }

    /**
     * Anzeige einer View als Dialog
     *
     * @param title Titel der Anzeige.
     * @param icon  Id des Symbols.
     * @param view  View die angezeigt werden soll.
     */
    public static void showViewMessage(final String title, final int icon, View view) {
        final FragmentActivity activity = BaseApp.getActivity();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        // Null or empty titles are skipped so the dialog is built without a title bar.
        if (!FileUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
        }

        if (iconEnabled) {
            builder.setIcon(icon);
        }
        // The view is placed inside the dialog; it may be added to a parent only once, which is
        // why it is detached on close.
        builder.setView(view);

        DialogButtons buttons = new DialogButtons(DialogButtons.ButtonSet.cancel) {

            @Override
            public String getCancelText() {
                return getString(btnClose);
            }

            @Override
            public void onResult(boolean ok) {
                // Detaches the view from the dialog for either result, so the same view can be
                // shown again in a later dialog.
                ViewUtils.removeFromParent(view);
            }

        };

        currentDialog = null;
        MessageDialog msgDialog = MessageDialog.create(builder, null, buttons);
        try {
            msgDialog.show(activity.getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = msgDialog;
        } catch (Throwable ex) {
            Logger.error("FXAuiToolsMsg2", ex);
        }
    }

    /**
     * Anzeige einer Ausnahme
     *
     * @param t Ausnahme.
     */
    public static void showErrorMessage(Throwable t) {
        showErrorMessage(null, 0, t, null);
    }

    /**
     * Interface für eine Aktion, die nach dem Schließen des Dialogs ausgeführt wird.
     */
    public static interface Callback {

        /**
         * Methode die nach dem Schließen des Dialogs ausgeführt wird
         */
        public void onAction();

    }

    private static Toast lastToast;

    public static void showToast(String text) {
        showToastMessage(text, false);
    }

    private static void showToastMessage(final String message, final boolean longDuration) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            postToMainThread(new Runnable() {

                @Override
                public void run() {
                    showToastMessage(message, longDuration);
                }

            });
            return;
        }

        // Only one toast is kept: a still-visible earlier toast is cancelled so messages do not
        // queue up.
        if (lastToast != null) {
            lastToast.cancel();
        }

        // Cleared before creating the new toast so a failed creation leaves no stale reference to
        // a cancelled toast.
        lastToast = null;
        try {
            // The application context is used so a toast can be shown even without a current
            // activity.
            lastToast = Toast.makeText(AppHelper.getApplication(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            lastToast.show();
        } catch (Throwable ex) {
            Logger.error("FXAuiToolsMsg2", ex);
        }
    }

    /**
     * Schaltet die Anzeige von Icons in den Dialogen ein oder aus.
     *
     * @param enabled true = Icons anzeigen.
     */
    public static void setIconEnabled(boolean enabled) {
        iconEnabled = enabled;
    }

    /**
     * Read when each dialog is built; changing it affects only dialogs created afterwards.
     */
    private static boolean iconEnabled = true;
}
