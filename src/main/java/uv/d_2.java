package uv;

/** An object that can describe itself into a b_2. */
public interface d_2 {
    void describeTo(b_2 description);
}
