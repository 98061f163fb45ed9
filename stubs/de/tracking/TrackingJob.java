package de.tracking;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for de.tracking.TrackingJob of the outside measurement library, which is not here and
 * that no registry serves: a job service whose job ends at once, with nothing to reschedule.
 */
public class TrackingJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
