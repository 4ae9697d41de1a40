package config;

/**
 * A node of a parsed settings document (as the app's merged functions read it): it has a text
 * value, and prints as its value.
 */
public class ConfigNode {

    private final String value;

    public ConfigNode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
