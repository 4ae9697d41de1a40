package androidx.constraintlayout.motion.widget;

/**
 * R8 helper (project's own): the tag settings of a view transition. p is the view tag key set to
 * a timestamp when the transition runs, q the tag key cleared; -1 means no tag.
 */
public class c_2 {
    public int p = -1;
    public int q = -1;
}
