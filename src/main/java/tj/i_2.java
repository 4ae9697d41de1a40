package tj;

/** An action waiting for the lifecycle delegate. */
public interface i_2 {
    void a();
}
