/*
 * Two display states, hidden or shown, held as an enum value.
 */
package app.ble2;

public enum Visibility {
    HIDDEN,
    SHOWN
}
