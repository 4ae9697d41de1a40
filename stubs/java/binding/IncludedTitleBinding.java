// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): a merged wrapper of one object, told apart by
// kind: a key-value store (kind 12) or an executor (kind 10) that runs the tasks given to it.
package binding;

import java.util.concurrent.Executor;

import t.KeyValueStorage;

public class IncludedTitleBinding extends KeyValueStorage {
    public final int kind;

    public IncludedTitleBinding(int kind, Object target) {
        super(target);
        this.kind = kind;
    }

    /** Runs the task on the wrapped executor (kind 10); other kinds run it at once. */
    public void execute(Runnable task) {
        if (store instanceof Executor) {
            ((Executor) store).execute(task);
        } else {
            task.run();
        }
    }
}
