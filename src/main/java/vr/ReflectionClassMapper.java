package vr;

/** Maps class descriptors to the reflection layer's classes. */
public interface ReflectionClassMapper {
    /** The class for a descriptor, or null when there is none. */
    js.ReflectionClass classFor(wr.ClassDescriptor descriptor);
}
