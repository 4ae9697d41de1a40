package fq;

/** Message callbacks of the platform channel. */
public final class a_2 {
    private a_2() {
    }

    /** Receives a result. */
    public interface a_3<T> {
        void a(T result);
    }
}
