package app.cache.error;

/**
 * An exception to represent an empty credential.
 */
public final class EmptyCredentialException extends EncryptionKeydropException {

    public EmptyCredentialException() {
        // Any int selects the parent's empty-credential message; the value 0 itself is ignored.
        super(0);
    }
}
