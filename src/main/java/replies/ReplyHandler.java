package replies;

/** Receives the answer to a channel call. */
public interface ReplyHandler {
    void reply(Object value);
}
