package webview;

/** Passes the result of a call on to the reply of the message that asked for it. */
public final class ReplyForwarder {
    private ReplyForwarder() {
    }

    /** Receives the result. */
    public interface Callback<T> {
        void onReply(T result);
    }
}
