package tasks;

/** A finished piece of work and its outcome (null when no result came back). */
public interface ResultTask {
    Object getOutcome();
}
