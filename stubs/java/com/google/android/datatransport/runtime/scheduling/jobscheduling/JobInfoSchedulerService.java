// Stub: stand-in for the transport runtime's job-scheduler service (Google datatransport, not on
// the build path). It only finishes the jobs it is given; uploads are the host runtime's work.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
