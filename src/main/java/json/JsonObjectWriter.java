/*
 * Writes objects as JSON through one Gson instance straight into the caller's writer. encode may
 * be called several times in a row. finish only flushes, so the caller still owns and closes the
 * writer.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import encoding.EncodeFailure;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes one object as JSON to a writer; nulls are left out when ignoreNullValues is set. */
public class JsonObjectWriter {
    public final Writer output;
    private final Gson gson;

    public JsonObjectWriter(Writer output, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                            Object fallbackEncoder, boolean ignoreNullValues) {
        this.output = output;
        GsonBuilder builder = new GsonBuilder();
        // Gson leaves null fields out by default, so they are written only when nulls are not to
        // be ignored.
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public JsonObjectWriter encode(Object value) throws IOException {
        try {
            gson.toJson(value, output);
        } catch (RuntimeException e) {
            // Gson's runtime errors are rewrapped as EncodeFailure, naming the value's class, or
            // "null" for a null value.
            throw new EncodeFailure("Couldn't encode " + (value == null ? "null" : value.getClass().getName()), e);
        }
        return this;
    }

    public void finish() throws IOException {
        // Flushing does not close the writer.
        output.flush();
    }
}
