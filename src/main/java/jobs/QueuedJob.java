package jobs;

/** A job waiting in a queue to be run. */
public class QueuedJob {
    public final String name;

    public QueuedJob(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "QueuedJob(" + name + ")";
    }
}
