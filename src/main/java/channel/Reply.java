package channel;

/** Sends the answer to one channel message back to the sender; used once per message. */
public interface Reply {
    void reply(Object value);

    /** Same as reply. */
    default void send(Object value) {
        reply(value);
    }
}
