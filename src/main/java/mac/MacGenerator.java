package mac;

import java.security.GeneralSecurityException;

/**
 * Computes a message authentication code: the first tlen bytes of the MAC of data under the
 * implementation's key (AddRemoveWidgetBinding's AES-CMAC role).
 */
public interface MacGenerator {
    byte[] generateMac(byte[] data, int tlen) throws GeneralSecurityException;
}
