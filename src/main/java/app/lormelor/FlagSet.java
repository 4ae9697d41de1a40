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
    /** Whether the contact event codes 10104, 10203, 10218, 10222, 10200 and 10201 can trigger a scene. */
    public boolean canTrigger10104;
    public boolean canTrigger10203;
    public boolean canTrigger10218;
    public boolean canTrigger10222;
    public boolean canTrigger10200;
    public boolean canTrigger10201;

}
