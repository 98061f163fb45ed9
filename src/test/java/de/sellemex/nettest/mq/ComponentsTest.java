/*
 * Drives each component that the manifest declares through its entry point under Robolectric. It
 * resolves the boot receiver through its intent filter and creates the alarm receivers from the
 * class names the package manager reports. It runs the service through create, start and destroy,
 * and checks the job service's bind permission and its start and stop results. Every component is
 * looked up through the PackageManager, so the test depends on the manifest entries and not only
 * on the classes.
 */
package de.sellemex.nettest.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void manifestComponentsTakeTheirEvents() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final PackageManager pm = app.getPackageManager();

        // the boot broadcast reaches MQbootNT through its manifest filter
        final Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // get(0) takes the first matching receiver, so an empty result throws and fails the test.
        assertEquals(MQbootNT.class.getName(),
                pm.queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        app.sendBroadcast(boot);
        // Idling the main looper delivers the boot broadcast, so its onReceive runs here; the test
        // only needs it not to throw.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the alarm receivers, created from their manifest entries, take an explicit alarm intent
        for (Class<?> cls : new Class<?>[] {MQalarmNT.class, MQActBgNT.class, MQsrvActNT.class, MQbootNT.class}) {
            final ComponentName name = new ComponentName(app, cls);
            final String declared = pm.getReceiverInfo(name, 0).name;
            // The receiver is created from the declared name, not from cls, so the class the
            // manifest names is the one that gets exercised.
            final BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(declared).newInstance();
            receiver.onReceive(app, new Intent("de.sellemex.nettest.ALARM").setComponent(name));
        }

        // the service starts and stops
        final ServiceInfo service = pm.getServiceInfo(new ComponentName(app, MQserviceNT.class), 0);
        // startCommand passes no flags and start id 1; destroy ends the lifecycle so no service
        // outlives the test.
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class))
                .create().startCommand(0, 1).destroy();

        // the job service is bound by the job scheduler only, and runs and ends its job
        final ServiceInfo job = pm.getServiceInfo(new ComponentName(app, MQsrvJobNT.class), 0);
        assertEquals("android.permission.BIND_JOB_SERVICE", job.permission);
        final JobService jobService = Robolectric.buildService(
                Class.forName(job.name).asSubclass(JobService.class)).create().get();
        // false from onStartJob means no work goes on after it returns; false from onStopJob
        // declines a reschedule.
        assertFalse(jobService.onStartJob(null));
        assertFalse(jobService.onStopJob(null));
    }
}
