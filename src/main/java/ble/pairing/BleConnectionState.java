/*
 * Pairing, Wi-Fi and cloud outcomes; listeners receive these as ordinals, so the order of the
 * constants fixes the numbers reported.
 */
package ble.pairing;

public enum BleConnectionState {
    Connected,
    DisConnected,
    Failed,
    Timeout,
    WifiConnected,
    WifiConnectionError,
    CloudConnected,
    CloudConnectionFailed,
    CloudInternetConnectionFailed,
    CloudConnectStateCheckingSuccess,
    CloudConnectStateCheckingFailed,
    NetworkConnectPasswordInvalid,
    CloudDisconnected,
    NA,
}
