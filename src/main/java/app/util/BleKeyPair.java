package app.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

/**
 * The phone's ephemeral P-256 (secp256r1) key pair for the Bluetooth pairing key exchange: its
 * public key goes to the panel or camera in M1, its private key derives the shared AES key.
 * Both keys stay null until generate() runs.
 */
public final class BleKeyPair {

    public ECPublicKey publicKey;
    public ECPrivateKey privateKey;

    /**
     * Creates a fresh key pair, replacing any earlier one. A platform without P-256 support
     * fails with IOException, which the pairing callers report as a key creation failure.
     */
    public void generate() throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            publicKey = (ECPublicKey) pair.getPublic();
            privateKey = (ECPrivateKey) pair.getPrivate();
        } catch (GeneralSecurityException e) {
            throw new IOException("EC key pair generation failed", e);
        }
    }
}
