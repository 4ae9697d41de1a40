package androidx.biometric;

import java.util.HashMap;

/** Project helper: builds an analytics attribute map from key, value pairs. */
public final class BiometricValues {
    private BiometricValues() {
    }

    public static HashMap<String, Object> attributesOf(Object... keysAndValues) {
        HashMap<String, Object> attributes = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            attributes.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return attributes;
    }
}
