package js;

/** A class known to the reflection layer. */
public interface ReflectionClass {
}
