package serial;

/** Runs tasks one after another; next() starts the following task. */
public interface OrderedExecutor {
    void next();
}
