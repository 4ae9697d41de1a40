package uv;

/** An object that can describe itself into a Description. */
public interface SelfDescribing {
    void describeTo(Description description);
}
