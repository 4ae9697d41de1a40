package delegation;

/** A target that HttpConnectionAdapter forwards to (its kind 5). */
public interface Delegate {
}
