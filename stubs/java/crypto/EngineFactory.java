// Stand-in for Tink's crypto engine factory (Google Tink internals, which R8 merged into the app's
// classes under other names): hands out JCE engines by transformation name.
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class EngineFactory {
    public static final EngineFactory CIPHER = new EngineFactory();

    private EngineFactory() {
    }

    public Cipher getInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(transformation);
    }
}
