package media;

/** Handles the answer to a call into the Flutter side; kind 13 (post message) expects none. */
public class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    public void onReply(Object answer) {
        // Posting a JavaScript channel message returns nothing, so the answer is ignored.
    }
}
