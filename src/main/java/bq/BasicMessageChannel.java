package bq;

/** A named Flutter channel for values encoded with a codec. */
public final class BasicMessageChannel<T> {
    public final qp.ChannelMessenger messenger;
    public final String name;
    public final al.JSONMessageCodec codec;

    public BasicMessageChannel(qp.ChannelMessenger messenger, String name, al.JSONMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Handles a message that arrives on the channel and answers it through the reply. */
    public interface MessageHandler<T> {
        void onMessage(T message, MessageReply<T> reply);
    }

    /** Receives the answer to a message sent on the channel. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
