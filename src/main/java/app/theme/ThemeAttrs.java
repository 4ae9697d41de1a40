/*
 * Holds ATTRS, a constant one-element array of attribute ids.
 */
package app.theme;

public final class ThemeAttrs {

    public static final int[] ATTRS = {16842948};
}
