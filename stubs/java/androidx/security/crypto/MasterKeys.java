/*
 * Stand-in for androidx.security:security-crypto's MasterKeys (the library is served only by
 * Google's Maven, which this build cannot reach). The real class creates a key in the device's
 * Android Keystore; here the alias is only named, and EncryptedSharedPreferences (the stand-in)
 * keeps its values in a private preferences file.
 */
package androidx.security.crypto;

public final class MasterKeys {

    /** The key specification the app asks for: AES-256 in GCM mode. */
    public static final String AES256_GCM_SPEC = "AES256_GCM";

    private static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    private MasterKeys() {
    }

    public static String getOrCreate(String keyGenParameterSpec)
            throws java.security.GeneralSecurityException, java.io.IOException {
        if (!AES256_GCM_SPEC.equals(keyGenParameterSpec)) {
            throw new java.security.GeneralSecurityException("Unsupported key spec " + keyGenParameterSpec);
        }
        return MASTER_KEY_ALIAS;
    }
}
