package camera.model;

/**
 * Constant names are lowercase, and valueOf matches them case-sensitively.
 */
public enum ToggleMode {


    /**
     * On toggle mode.
     */
    on,
    /**
     * Off toggle mode.
     */
    off,
    /**
     * Auto toggle mode.
     */
    auto;
}
