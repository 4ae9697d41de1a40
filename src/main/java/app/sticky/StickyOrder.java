/*
 * Chooses whether headers are painted over the item views or under them.
 */
package app.sticky;

public enum StickyOrder {

  OverItems,
  UnderItems
}
