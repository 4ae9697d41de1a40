package tj;

/** A lifecycle delegate, created later than its host. */
public interface LifecycleDelegate {
}
