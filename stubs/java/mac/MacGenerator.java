// Stand-in for Tink's MAC primitive interface (Google Tink internals): computes a tag of
// tagLength bytes over data.
package mac;

import java.security.GeneralSecurityException;

public interface MacGenerator {
    byte[] generateMac(byte[] data, int tagLength) throws GeneralSecurityException;
}
