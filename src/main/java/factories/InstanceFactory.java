package factories;

/** Makes an instance on request (a factory of the app's components, e.g. the task scheduler). */
public interface InstanceFactory {
    Object get();
}
