package js;

/** A class known to the reflection layer. */
public interface e_2 {
}
