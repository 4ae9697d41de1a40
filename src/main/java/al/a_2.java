package al;

/** The message codec for JSON values on Flutter channels; [k] is its one instance. */
public final class a_2 {
    public static final a_2 k = new a_2();

    private a_2() {
    }
}
