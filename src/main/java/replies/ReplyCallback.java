package replies;

/** Receives the answer to a channel call. */
public interface ReplyCallback {
    void reply(Object value);
}
