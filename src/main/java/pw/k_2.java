package pw;

/**
 * R8-named observer of a single deferred result (see e_2): b when the work is subscribed, c with
 * the result, onError when the work threw.
 */
public interface k_2 {
    void onError(Throwable e);

    void b();

    void c(Object result);
}
