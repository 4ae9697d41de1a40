package app.messaging;

/** Hands incoming push message intents to the messaging service; the lock guards the hand-over. */
public final class MessagingBroadcastProcessor {
    public static final Object lock = new Object();

    private MessagingBroadcastProcessor() {
    }
}
