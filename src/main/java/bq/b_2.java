package bq;

/** Sends the answer to a channel message back to the sender; called once per message. */
public interface b_2<T> {
    void a(T reply);
}
