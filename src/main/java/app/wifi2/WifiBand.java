/*
 * Maps the server's band text to a Wi-Fi band; each constant also reports its text back.
 */
package app.wifi2;

public enum WifiBand {
    SMALL_BAND("2.4GHz"),
    LARGE_BAND("5GHz"),
    BOTH_BAND("2.45.0GHz");

    private final String mBandValue;


    WifiBand(String s) {
        mBandValue = s;
    }

    /**
     * Only an exact, case-sensitive match counts: "5GHz" gives LARGE_BAND, while "5 GHz" or null
     * gives null.
     */
    public static WifiBand fromServerValue(String serverValue) {
        for (WifiBand wifiBand : values()) {
            if (wifiBand.getBandValue() != null && wifiBand.getBandValue().equals(serverValue)) {
                return wifiBand;
            }
        }
        return null;
    }

    public String getBandValue() {
        return mBandValue;
    }
}
