package k1;

/** Receives the reply of a call. */
public interface h_2 {
    void a(Object reply);
}
