package bq;

/** A named Flutter channel for values encoded with a codec. */
public final class c_2<T> {
    public final qp.a_2 messenger;
    public final String name;
    public final al.a_2 codec;

    public c_2(qp.a_2 messenger, String name, al.a_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Handles a message that arrives on the channel and answers it through the reply. */
    public interface d_2<T> {
        void b(T message, b_2<T> reply);
    }

    /** Receives the answer to a message sent on the channel. */
    public interface c_3<T> {
        void a(T reply);
    }
}
