package calls;

import java.util.HashMap;
import java.util.Map;

/**
 * State of one SOAP call. The client makes a new one per operation and hands it to the transport
 * (through its CallContextHolder) for the span of that call only; values put here are seen by the
 * transport of that call and by nothing else.
 */
public class CallContext {

    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
