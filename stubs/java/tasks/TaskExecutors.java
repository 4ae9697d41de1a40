// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's task runner with a parallel and a
// serial executor; execute() uses the serial one.
package tasks;

import app.analytics.AppHelper;
import binding.IncludedTitleBinding;

public class TaskExecutors extends yn.TaskExecutors {
    public final IncludedTitleBinding parallel;
    public final IncludedTitleBinding serial;
    public final AppHelper helper;

    public TaskExecutors(IncludedTitleBinding parallel, IncludedTitleBinding serial, AppHelper helper) {
        this.parallel = parallel;
        this.serial = serial;
        this.helper = helper;
    }

    @Override
    public void execute(Runnable task) {
        serial.execute(task);
    }
}
