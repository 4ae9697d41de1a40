package testsupport;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Binder;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The system's job scheduler for the work the app enqueues (JobIntentService.enqueueWork):
 * Robolectric's keeps the job but drops its work, so this shadow (a test's
 * {@code @Config(shadows = QueuedWork.class)}) keeps it too, and {@link #run()} does what the
 * system does with it: binds the job's service, starts the job and hands the service the work as
 * it asks for it.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final List<Object[]> queued = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        queued.add(new Object[] {job, work});
        return super.enqueue(job, work);
    }

    /** Runs each job whose work the app has enqueued, until its service has taken all the work. */
    public static void run() throws Exception {
        List<Object[]> due = new ArrayList<>(queued);
        queued.clear();
        for (Object[] entry : due) {
            JobInfo job = (JobInfo) entry[0];
            ArrayDeque<JobWorkItem> work = new ArrayDeque<>(List.of((JobWorkItem) entry[1]));
            Binder system = new Binder();
            IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                    new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "dequeueWork": return work.poll();
                            case "completeWork": return true;
                            case "asBinder": return system;
                            default: return null;
                        }
                    });
            system.attachInterface(callback, "android.app.job.IJobCallback");
            Service service = Robolectric.buildService(Class.forName(job.getService().getClassName())
                    .asSubclass(Service.class)).create().get();
            IJobService engine = IJobService.Stub.asInterface(service.onBind(new Intent().setComponent(job.getService())));
            engine.startJob(new JobParameters(system, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null));
            if (!SignedIn.waitFor(work::isEmpty)) {
                throw new AssertionError("the job's service took no work");
            }
        }
    }
}
