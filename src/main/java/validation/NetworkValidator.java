package validation;

/**
 * Checks what the user typed for a Wi-Fi network the camera should join. Security types are the
 * set-up list's indexes: 0 open, 1 WEP, 2 WPA, 3 WPA2, 4 WPA2/WPA3 enterprise (a user name too,
 * outside Canada), 5 WPA2.
 */
public final class NetworkValidator {

    /** WPA passphrases are 8 to 63 characters, or 64 hex digits. */
    public static final int WPA_MIN_LENGTH = 8;
    public static final int WPA_MAX_LENGTH = 64;

    public NetworkValidator() {
    }

    public boolean isValid(CharSequence password, int securityType, String networkName, String userName) {
        if (networkName == null || networkName.trim().isEmpty() || networkName.length() > 32) {
            return false;
        }
        int length = password == null ? 0 : password.length();
        switch (securityType) {
            case 0:
                return true;
            case 1:
                // WEP keys: 5 or 13 characters, or 10 or 26 hex digits
                return length == 5 || length == 13 || length == 10 || length == 26;
            case 4:
                return length >= WPA_MIN_LENGTH && length <= WPA_MAX_LENGTH
                        && (userName == null || userName.isEmpty() ? isUserOptional() : true);
            default:
                return isWpaKey(password, length);
        }
    }

    private static boolean isWpaKey(CharSequence password, int length) {
        if (length < WPA_MIN_LENGTH || length > WPA_MAX_LENGTH) {
            return false;
        }
        if (length < WPA_MAX_LENGTH) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if ("0123456789abcdefABCDEF".indexOf(password.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /** The user name field is hidden (and so optional) for Canadian accounts. */
    private static boolean isUserOptional() {
        return "CA".equalsIgnoreCase(settings.AppSettings.get().getCountryCode());
    }
}
