/*
 * Reads the log upload server's JSON reply into the wait, in milliseconds, before the next upload.
 */
package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;

/** The log upload server's answer: how long to wait before the next upload. */
public final class LogResponse {
    public final long nextRequestDelay;

    public LogResponse(long nextRequestDelay) {
        this.nextRequestDelay = nextRequestDelay;
    }

    public static LogResponse parse(Reader reader) {
        JsonElement element = JsonParser.parseReader(reader);
        long delay = 0L;
        // A reply that is not an object, lacks "nextRequestWaitMillis", or holds it as null, an
        // object or an array leaves the delay at 0.
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("nextRequestWaitMillis") && object.get("nextRequestWaitMillis").isJsonPrimitive()) {
                delay = object.get("nextRequestWaitMillis").getAsLong();
            }
        }
        return new LogResponse(delay);
    }
}
