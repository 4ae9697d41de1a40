// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): schedules the upload of events on its executor
// (here it keeps what it was built from; no event is sent anywhere).
package scheduling;

import java.util.concurrent.Executor;

import backends.BackendLookup;
import events.EventStorage;
import sync.SyncGuard;
import work.WorkPlanner;

public class TaskScheduler {
    public final Executor executor;
    public final BackendLookup backends;
    public final WorkPlanner workPlanner;
    public final EventStorage eventStorage;
    public final SyncGuard syncGuard;

    public TaskScheduler(Executor executor, BackendLookup backends, WorkPlanner workPlanner,
                         EventStorage eventStorage, SyncGuard syncGuard) {
        this.executor = executor;
        this.backends = backends;
        this.workPlanner = workPlanner;
        this.eventStorage = eventStorage;
        this.syncGuard = syncGuard;
    }
}
