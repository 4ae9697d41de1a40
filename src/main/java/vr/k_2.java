package vr;

/** Maps class descriptors to the reflection layer's classes. */
public interface k_2 {
    /** The class for a descriptor, or null when there is none. */
    js.e_2 f(wr.e_2 descriptor);
}
