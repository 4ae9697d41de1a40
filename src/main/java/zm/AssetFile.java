package zm;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of a JSON message (the doorbell's stream description): an object's members as child
 * nodes, or a value read as text or number.
 */
@JsonAdapter(AssetFile.Reader.class)
public class AssetFile {

    /** Gson reads a reply body as its node. */
    static final class Reader implements JsonDeserializer<AssetFile> {
        @Override
        public AssetFile deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return new AssetFile(json);
        }
    }

    public final Map<String, AssetFile> children = new LinkedHashMap<>();

    private final JsonElement element;

    public AssetFile(JsonElement element) {
        this.element = element;
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                children.put(entry.getKey(), new AssetFile(entry.getValue()));
            }
        }
    }

    /** The node of a JSON text. */
    public static AssetFile parse(String json) {
        return new AssetFile(JsonParser.parseString(json));
    }

    /** The member of this object with the given name, or an empty node. */
    public AssetFile get(String name) {
        AssetFile child = children.get(name);
        return child != null ? child : new AssetFile(null);
    }

    /** The value as text; "" for a missing or null value. */
    public String asString() {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The value as a number; 0 for a missing value or one that is not a number. */
    public int asInt() {
        try {
            return element == null || element.isJsonNull() ? 0 : element.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
