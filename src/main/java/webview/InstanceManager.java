/*
 * Pairs each native object with a number in two maps, one per lookup direction; every method locks
 * the manager so both maps change together.
 */
package webview;

import java.util.HashMap;
import java.util.Map;

/** Keeps the native objects that the web side refers to by number. */
public class InstanceManager {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new HashMap<>();

    public synchronized void addInstance(Object instance, long identifier) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    /**
     * Null when the object was never added.
     */
    public synchronized Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }
}
