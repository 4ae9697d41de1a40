package k1;

/** Receives the reply of a call. */
public interface Reply {
    void reply(Object reply);
}
