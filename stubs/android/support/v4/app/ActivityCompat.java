package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the support library's ActivityCompat, with the member this app calls.
 */
public class ActivityCompat extends ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // There is no API-level check here, unlike the support library.
        activity.requestPermissions(permissions, requestCode);
    }
}
