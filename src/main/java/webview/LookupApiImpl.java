package webview;

import java.util.HashMap;
import java.util.Map;

/** Gives the value registered under a name, or null when none is. */
public class LookupApiImpl implements WebViewPigeon.LookupApi {
    public final Map<String, Object> values = new HashMap<>();

    public Object lookup(String name) {
        return values.get(name);
    }
}
