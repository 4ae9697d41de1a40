package al;

/** The message codec for JSON values on Flutter channels; [INSTANCE] is its one instance. */
public final class JSONMessageCodec {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

    private JSONMessageCodec() {
    }
}
