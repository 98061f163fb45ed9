/*
 * Runs under Robolectric to check Message2.showDialogWithCallback with an ok/cancel DialogButtons.
 * Pressing the positive button must call onOkClicked, then the Callback once the dialog has
 * closed, and must never call onCancelClicked.
 */
package fix.std.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.sellemex.nettest.NCQASettings;

@RunWith(RobolectricTestRunner.class)
public class Message2Test {

    /** OK on an ok/cancel dialog is reported as OK, and the caller's callback runs once it closes. */
    @Test
    public void okIsOkAndCallbackRunsOnClose() {
        // Builds the settings activity through its full lifecycle so the dialog builder gets a
        // real Activity context.
        NCQASettings main = Robolectric.buildActivity(NCQASettings.class).setup().get();
        final List<String> heard = new ArrayList<>();
        DialogButtons buttons = new DialogButtons(DialogButtons.ButtonSet.okCancel) {
            @Override
            public void onOkClicked(int which) {
                heard.add("ok");
            }

            @Override
            public void onCancelClicked(int which) {
                heard.add("cancel");
            }
        };
        Message2.showDialogWithCallback(new android.support.v7.app.AlertDialog.Builder(main).setTitle("Sure?"), new Message2.Callback() {
            @Override
            public void onAction() {
                heard.add("closed");
            }
        }, buttons);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog dismissal is delivered through a message on the main looper, so the looper must
        // be idled before the callback can run.
        shadowOf(Looper.getMainLooper()).idle();
        // The order proves that the OK handler ran before the close callback and that cancel was
        // never reported.
        assertEquals("[ok, closed]", heard.toString());
    }
}
