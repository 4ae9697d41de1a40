/*
 * Two-value link state handed to connection-state listener callbacks.
 */
package app.ble;

public enum ConnectionState {
    Connected,
    DisConnected
}
