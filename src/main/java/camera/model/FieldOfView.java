package camera.model;

/**
 * Lens field of view of a camera stream. DEFAULT is ordinal 0; the ordinal travels in parcels.
 */
public enum FieldOfView {

    DEFAULT,
    WIDE,
    LARGE;

    /**
     * Maps a configuration value to a constant: an ordinal number, or a name such as "wide" or
     * "large" in any case. Anything else gives DEFAULT.
     */
    public static FieldOfView fromValue(Object value) {
        if (value instanceof Number) {
            int index = ((Number) value).intValue();
            FieldOfView[] all = values();
            return (index >= 0 && index < all.length) ? all[index] : DEFAULT;
        }
        if (value != null) {
            String name = value.toString().trim();
            for (FieldOfView fov : values()) {
                if (fov.name().equalsIgnoreCase(name)) {
                    return fov;
                }
            }
        }
        return DEFAULT;
    }
}
