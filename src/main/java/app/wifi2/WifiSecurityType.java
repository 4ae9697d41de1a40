/*
 * Maps the server's security type text to a constant; each constant pairs that text with a display
 * label.
 */
package app.wifi2;

public enum WifiSecurityType {
    OPEN("OPEN", "None"),
    WEP_PERSONAL("WEP PERSONAL", "WEP Personal"),
    WEP_SHARED("WEP SHARED", "WEP Shared"),
    WPA("WPA", "WPA"),
    WPA2("WPA2", "WPA2"),
    WPA_PERSONAL_TKIP("WPA PERSONAL TKIP", "WPA Personal (TKIP)"),
    WPA_PERSONAL_AES("WPA PERSONAL AES", "WPA Personal (AES)"),
    WPA2_PERSONAL_AES("WPA2 PERSONAL AES", "WPA2 Personal (AES)"),
    WPA2_PERSONAL_TKIP("WPA2 PERSONAL TKIP", "WPA2 Personal (TKIP)"),
    WPA2_PERSONAL_MIXED("WPA2 PERSONAL MIXED", "WPA2 Personal (Mixed)"),
    WPA3_SAE("WPA3", "WPA3 (SAE)"),
    WPS_OPEN("WPS OPEN", "WPS Open"),
    WPS_SECURE("WPS SECURE", "WPS Secure");

    /**
     * The text matched in fromServerValue; the display label alongside it is not used for lookup.
     */
    private final String mSecurityTypeValue;
    private final String mSecurityTypeResString;

    WifiSecurityType(String securityType, String securityTypeResString) {
        mSecurityTypeValue = securityType;
        mSecurityTypeResString = securityTypeResString;
    }

    public String getSecurityTypeValue() {
        return mSecurityTypeValue;
    }

    /**
     * Matches the exact, case-sensitive text, for example "WPA2 PERSONAL AES" gives
     * WPA2_PERSONAL_AES.
     */
    public static WifiSecurityType fromServerValue(String serverValue) {
        for (WifiSecurityType wifiSecurityType : values()) {
            if (wifiSecurityType.getSecurityTypeValue().equals(serverValue)) {
                return wifiSecurityType;
            }
        }
        // Any unmatched text, including null or a different case such as "wpa2", falls back to
        // OPEN, never null.
        return OPEN;
    }
}
