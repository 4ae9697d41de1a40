/*
 * Maps the server's signal strength text to a level; the text is also the value each constant
 * reports back.
 */
package app.wifi2;

public enum SignalStrength {
    POOR("Poor"),
    GOOD("Good"),
    VERY_GOOD("Very good"),
    EXCELLENT("Excellent");

    private final String mSignalStrengthValue;


    SignalStrength(String s) {
        mSignalStrengthValue = s;
    }

    /**
     * Matches the exact, case-sensitive text, for example "Very good" gives VERY_GOOD; "very good"
     * or null gives null.
     */
    public static SignalStrength fromServerValue(String serverValue) {
        for (SignalStrength signalStrength : values()) {
            if (signalStrength.getSignalStrengthValue().equals(serverValue)) {
                return signalStrength;
            }
        }
        return null;
    }

    public String getSignalStrengthValue() {
        return mSignalStrengthValue;
    }
}
