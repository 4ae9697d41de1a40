/*
 * Holds one doorbell's diagnostic values. `from()` fills them from the server's result, and the
 * getters read them back. With no setters, the only values beyond the no-arg constructor's nulls
 * and zeros come from `from()`.
 */
package pelvovik;

import com.obrinia.wcf.ElleFenDiagnosticInfoResult;

/**
 * Diagnostic details of one doorbell as the settings screen shows them.
 */
public final class DiagnosticInfo {
    private String lastCheckIn;
    private String firmwareVersion;
    private String serialNumber;
    private String model;
    private String name;
    private String ipAddress;
    private int bitRate;
    private String wifiLink;
    private String linkQuality;
    private String noise;
    private int signalLevel;

    public DiagnosticInfo() {
    }

    /**
     * Copies the fields of the server's diagnostics result; missing numbers stay 0.
     */
    public static DiagnosticInfo from(ElleFenDiagnosticInfoResult result) {
        // The result must not be null, since the first field read would throw.
        DiagnosticInfo info = new DiagnosticInfo();
        info.lastCheckIn = result.LastCheckIn;
        info.firmwareVersion = result.FirmwareVersion;
        info.serialNumber = result.DeviceSerialNumber;
        info.model = result.Model;
        // `name` takes the result's `WifiName`, so `getName` returns that field.
        info.name = result.WifiName;
        info.ipAddress = result.IPAddress;
        // `BitRate` and `WifiSignalLevel` are boxed and may be null. Checking before unboxing
        // turns a missing value into 0 instead of a `NullPointerException`, so a 0 here can mean a
        // real 0 or no data.
        info.bitRate = result.BitRate != null ? result.BitRate : 0;
        info.wifiLink = result.WifiLink;
        info.linkQuality = result.LinkQuality;
        info.noise = result.Noise;
        info.signalLevel = result.WifiSignalLevel != null ? result.WifiSignalLevel : 0;
        return info;
    }

    public String getLastCheckIn() {
        return lastCheckIn;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getBitRate() {
        return bitRate;
    }

    public String getWifiLink() {
        return wifiLink;
    }

    public String getLinkQuality() {
        return linkQuality;
    }

    public String getNoise() {
        return noise;
    }

    public int getSignalLevel() {
        return signalLevel;
    }
}
