package options;

/** The options of a load. */
public final class Options {
}
