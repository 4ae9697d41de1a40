package app.lormelor;

/**
 * Independent flags, all false on construction; no combination is enforced here.
 */
public final class FlagSet {
    public boolean locked;
    public boolean visible;
    public boolean selected;
    public boolean active;
    public boolean dirty;
    public boolean paused;

}
