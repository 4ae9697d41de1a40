package transport;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The event upload backend: read timeout, the JSON encoder, and its request and response types. */
public class HttpBackend {
    public final int readTimeout;
    public final Encoder encoder;

    public HttpBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    /** Encodes request bodies as JSON with the given settings. */
    public static class Encoder {
        public final Settings settings;

        public Encoder(Settings settings) {
            this.settings = settings;
        }
    }

    /** The encoders the JSON writer uses. */
    public static class Settings {
        public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
        public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
        public Object fallbackEncoder;
        public boolean ignoreNullValues;
    }

    /** One upload: where to, the body to encode, and the optional API key. */
    public static class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The upload's outcome: status code, redirect location (or null) and the next-request delay. */
    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestDelay;

        public Response(int code, URL redirectUrl, long nextRequestDelay) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestDelay = nextRequestDelay;
        }
    }
}
