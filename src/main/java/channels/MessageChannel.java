package channels;

import io.flutter.plugin.common.BinaryMessenger;

/** A named channel to the Flutter side: sends a message and hands the decoded answer to a reply. */
public class MessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardCodec codec;

    public MessageChannel(BinaryMessenger messenger, String name, StandardCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.reply(codec.decodeMessage(bytes)));
    }

    /** Receives the answer to one message. */
    public interface Reply {
        void reply(Object answer);
    }
}
