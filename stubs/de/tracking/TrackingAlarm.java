package de.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for de.tracking.TrackingAlarm of the outside measurement library, which is not here and that no
 * registry serves: a broadcast receiver that takes its event and runs no measurement.
 */
public class TrackingAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
