package store;

/** A clean-up job run inside a guarded block; returns its result. */
public interface Cleanup {
    Object perform();
}
