// Stand-in for Tink's key validators (Google Tink internals): AES keys must be 16 or 32 bytes.
package crypto;

import java.security.InvalidAlgorithmParameterException;

public final class Validators {
    private Validators() {
    }

    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(
                    "invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
