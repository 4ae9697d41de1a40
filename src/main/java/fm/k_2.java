package fm;

/** Receives the reply of a call. */
public interface k_2 {
    void a(Object reply);
}
