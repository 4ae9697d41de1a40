/*
 * Holds constant int arrays for the swipe UI package. The last one refers to the seek bar
 * styleable array in the app's generated R class instead of listing its values here.
 */
package app.swipe.ui;

public final class AttrIds {
    public static final int[] singleAttrs = {2130968910};
    public static final int[] listAttrs = {2130968917, 2130969132, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969442, 2130969443, 2130969444, 2130969521};
    public static final int[] colorAttrs = {2130969261, 2130969582, 2130969583, 2130969584};
    public static final int[] iconAttrs = {2130968918, 2130969332};
    /** The attributes of the material seek bar, read by position (R.styleable.MaterialSeekBar). */
    public static final int[] MATERIAL_SEEK_BAR = com.northstar.connect.R.styleable.MaterialSeekBar;
}
