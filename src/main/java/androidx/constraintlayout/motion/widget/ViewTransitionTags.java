package androidx.constraintlayout.motion.widget;

/**
 * The project's own tag settings of a view transition. stampTagKey is the view tag key set to a
 * timestamp when the transition runs, clearTagKey the tag key cleared; -1 means no tag.
 */
public class ViewTransitionTags {
    public int stampTagKey = -1;
    public int clearTagKey = -1;
}
