package de.tracking;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for de.tracking.GpsSettings of the outside measurement library, which is not here and
 * that no registry serves: a started service that runs no measurement and offers no binding.
 */
public class GpsSettings extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
