/*
 * Keeps one AmplitudeClient per normalized instance name, creating it on the first request and
 * caching it in a static map; the lock on getInstance makes concurrent callers share one instance.
 */
package analytics.amplitude;

import java.util.HashMap;

public final class AmplitudeRegistry {
    public static final HashMap instances = new HashMap<>();

    public static synchronized AmplitudeClient getInstance(String namespace) {
        String s = AmplitudeUtils.normalizeInstanceName(namespace);

        HashMap map = instances;
        AmplitudeClient instance = (AmplitudeClient) map.get(s);

        if (instance == null) {
            instance = new AmplitudeClient(s);
            map.put(s, instance);
        }
        return instance;
    }
}
