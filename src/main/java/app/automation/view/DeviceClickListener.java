package app.automation.view;

/**
 * Receives the choice of a row in the partner device list (Lyric, TCC, August, Veldetro, Carrier
 * ...): the row position, which is the partner's device type.
 */
public interface DeviceClickListener {
    void handleDeviceSelection(int type);
}
