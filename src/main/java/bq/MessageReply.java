package bq;

/** Sends the answer to a channel message back to the sender; called once per message. */
public interface MessageReply<T> {
    void reply(T reply);
}
