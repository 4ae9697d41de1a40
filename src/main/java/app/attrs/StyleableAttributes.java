/*
 * A fixed table of attribute ids for one styleable resource, kept in ascending order exactly as
 * given.
 */
package app.attrs;

/**
 * Attribute ids of a styleable resource.
 */
public final class StyleableAttributes {
  public static final int[] attributeIds = {
    16842948,
    16842987,
    16842993,
    2130969023,
    2130969024,
    2130969025,
    2130969026,
    2130969027,
    2130969179,
    2130969479,
    2130969551,
    2130969566
  };
}
