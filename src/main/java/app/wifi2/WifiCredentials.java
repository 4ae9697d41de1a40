/*
 * Gson body for joining a Wi-Fi network, with keys mode, SSID and PSK.
 */
package app.wifi2;

import com.google.gson.annotations.SerializedName;

public class WifiCredentials {
    /**
     * Always "connect"; no constructor or setter changes it.
     */
    @SerializedName("mode")
    private String mode = "connect";

    @SerializedName("SSID")
    private String ssid;

    @SerializedName("PSK")
    private String psk;

    public WifiCredentials(String ssid, String psk) {
        this.ssid = ssid;
        this.psk = psk;
    }
}
