/*
 * Connection states, each with a string from getValue; case varies, e.g. CONNECTED gives
 * "Connected" but CONNECT gives "connect".
 */
package app.wifisetup;

public enum BleConnectionStatus {
    SUCCESS("success"),
    FAIL("fail"),
    CONNECTED("Connected"),
    OFF("off"),
    SCANNING("Scanning"),
    CONNECT("connect");
    private String value;

    private BleConnectionStatus(String value) {
        this.value = value;
    }

    public String getValue()  {
        return value;
    }
}
