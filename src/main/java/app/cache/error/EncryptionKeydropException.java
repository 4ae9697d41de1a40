package app.cache.error;

/**
 * An exception to represent instances where an encryption key is unavailable.
 */
public class EncryptionKeydropException extends Exception {
    /**
     * Default message, used when no int selector is passed; the int constructor gives the
     * empty-credential text instead.
     */
    public EncryptionKeydropException() {
        super("Encryption Keydrop Exception");
    }

    // only selects the empty credential message
    public EncryptionKeydropException(int ignored) {
        super("Empty Credential Exception");
    }

}
