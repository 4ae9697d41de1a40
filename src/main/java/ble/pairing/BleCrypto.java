/*
 * Provides the key exchange and message protection used while pairing. P-256 public keys are read
 * from hex or Base64 text and written as 64 raw coordinate bytes. ECDH secrets are hashed with
 * SHA-256 and cut to 16-byte AES keys. AES-CBC messages travel as a random 16-byte IV followed by
 * the ciphertext, and encrypt produces exactly the layout that decrypt takes apart. Every method
 * is static, and no state is kept between calls.
 */
package ble.pairing;

import app.ble.HexUtils;
import logging.Logger2;
import lombok.SneakyThrows;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Performs the cryptographic methods required for pairing.
 * If Encrypt/Decrypt fails a crypto exception is thrown.
 */
public final class BleCrypto {

    /**
     * Shared by encrypt and decrypt, so both agree on CBC with PKCS7 padding.
     */
    private static final String AES = "AES/CBC/PKCS7Padding";

    /**
     * Lowercase hex, two characters per byte; a null array yields an empty string rather than
     * throwing.
     */
    public static String toHex(byte[] byteArray) {
        if (byteArray != null) {
            StringBuilder hexString = new StringBuilder(2 * byteArray.length);
            for (byte b : byteArray) {
                // b & 0xff turns each byte into 0 to 255, so byte -1 prints as ff.
                hexString.append(String.format("%02x", b & 0xff));
            }
            return hexString.toString();
        }
        return "";
    }

    /**
     * Reads the public key a panel or camera sends as text: the hex of its uncompressed P-256
     * point (X then Y, with or without the leading 04), or Base64 of an X.509 key. Returns null
     * when the text is neither.
     */
    public static ECPublicKey parsePublicKey(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        try {
            // Matches 128 hex digits (64 bytes, X then Y) with an optional 04 prefix,
            // case-insensitively; taking the last 128 characters drops that prefix when it is
            // present.
            if (trimmed.matches("(?i)(04)?[0-9a-f]{128}")) {
                byte[] point = fromHex(trimmed.substring(trimmed.length() - 128));
                AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                parameters.init(new ECGenParameterSpec("secp256r1"));
                return decodePublicKey(parameters.getParameterSpec(ECParameterSpec.class), point);
            }
            // Strips PEM armour lines such as -----BEGIN PUBLIC KEY----- and all whitespace before
            // decoding, so both bare Base64 and PEM text are accepted.
            byte[] encoded = Base64.getDecoder().decode(trimmed.replaceAll("-----[A-Z ]+-----|\\s", ""));
            return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            Logger2.error("e", "parsePublicKey(): " + e.getMessage());
            return null;
        }
    }

    public static ECPublicKey decodePublicKey(ECParameterSpec parameterSpec, byte[] data)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Coordinate width in bytes comes from the curve order: P-256 has a 256-bit order, giving
        // 32, so X is bytes 0 to 31 and Y is bytes 32 to 63.
        int partLength = parameterSpec.getOrder().bitLength() / Byte.SIZE;
        int offset = 0;
        // Signum 1 reads each slice as unsigned, so a leading byte of 0x80 or more does not turn
        // the coordinate negative.
        BigInteger ecX = new BigInteger(1, Arrays.copyOfRange(data, offset, offset + partLength));
        offset = partLength;
        BigInteger ecY = new BigInteger(1, Arrays.copyOfRange(data, offset, offset + partLength));
        ECPublicKeySpec pubSpec = new ECPublicKeySpec(new ECPoint(ecX, ecY), parameterSpec);
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(pubSpec);
    }

    @SneakyThrows
    public static byte[] decrypt(byte[] key, byte[] message) {
        // Expects the IV in the first 16 bytes, as written by encrypt.
        byte[] decryptIv = Arrays.copyOfRange(message, 0, 16);
        Logger2.info("e", "Decrypt IV = " + HexUtils.toHex(decryptIv));
        // For a message shorter than 16 bytes, this copyOfRange throws IllegalArgumentException
        // outside the try, so it is not wrapped in CryptoException.
        byte[] decryptMessage = Arrays.copyOfRange(message, 16, message.length);
        SecretKey secretKey = new SecretKeySpec(key, "AES_128");
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(decryptIv));
            return cipher.doFinal(decryptMessage);
        } catch (Exception e) {
            // Every cipher failure, such as a wrong key or bad padding, surfaces as
            // CryptoException; @SneakyThrows lets this checked exception leave without a throws
            // clause.
            throw new CryptoException("Decryption exception : " + e.getMessage());
        }
    }

    @SneakyThrows
    public static byte[] encrypt(byte[] key, byte[] message) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] encryptIv = new byte[16];
        // A fresh random IV on each call means encrypting the same message twice gives different
        // output.
        secureRandom.nextBytes(encryptIv);
        SecretKey secretKey = new SecretKeySpec(key, "AES_128");
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(encryptIv));
            message = cipher.doFinal(message);
            // Output is the IV plus the ciphertext. PKCS7 always adds 1 to 16 bytes, so a 20-byte
            // message becomes 32 bytes of ciphertext and 48 bytes in total, and a 16-byte message
            // also ends at 48.
            byte[] finalMessage = new byte[message.length + 16];
            Logger2.info("e", "Encrypt IV = " + HexUtils.toHex(encryptIv));
            System.arraycopy(encryptIv, 0, finalMessage, 0, 16);
            System.arraycopy(message, 0, finalMessage, 16, message.length);
            return finalMessage;
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoException("Encryption exception : " + e.getMessage());
        }

    }

    /**
     * The setup flows' name for decrypt.
     */
    public static byte[] decryptAes128bitFor(byte[] key, byte[] message) {
        return decrypt(key, message);
    }

    /**
     * Returns X then Y as 32 bytes each, 64 in all, with no 04 prefix; its hex is a form
     * parsePublicKey accepts.
     */
    public static byte[] encodePublicKey(ECPublicKey ecPublicKey) {
        byte[] xBytes = coordinate(ecPublicKey.getW().getAffineX());
        byte[] yBytes = coordinate(ecPublicKey.getW().getAffineY());
        byte[] part = new byte[xBytes.length + yBytes.length];
        System.arraycopy(xBytes, 0, part, 0, xBytes.length);
        System.arraycopy(yBytes, 0, part, xBytes.length, yBytes.length);
        Logger2.info("e", "PublicKey : ->" + toHex(part));
        return part;
    }

    /**
     * A coordinate as its 32 bytes: toByteArray adds a leading sign byte when the top bit is set
     * (33 bytes), which is dropped, and a shorter value (leading zero bytes) is padded at the front.
     */
    private static byte[] coordinate(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] part = new byte[32];
        // For a 33-byte array this copies bytes 1 to 32 into offset 0; for a 31-byte array it
        // copies all 31 into offset 1, leaving byte 0 as zero.
        System.arraycopy(bytes, Math.max(0, bytes.length - 32), part, Math.max(0, 32 - bytes.length), Math.min(32, bytes.length));
        return part;
    }

    /**
     * Mixes the ECDH secret with a random value and a PIN. It takes SHA-256 over the secret
     * followed by random, XORs that with the PIN, and folds the 32-byte result to 16 bytes by
     * XORing its two halves. An InvalidKeyException is logged and then reported as
     * IllegalStateException.
     */
    public static byte[] deriveSharedKey(PublicKey publicKey, ECPrivateKey privateKey,
                                  byte[] random, byte[] pinCode) throws NoSuchAlgorithmException {
        byte[] sharedSecret = null;
        try {
            KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(publicKey, true);
            sharedSecret = keyAgreement.generateSecret();
        } catch (InvalidKeyException e) {
            Logger2.error("e", "generateSharedSecretKey(): " + e.getMessage());
        }

        if (sharedSecret == null) {
            throw new IllegalStateException("sharedSecret key is null");
        }

        MessageDigest msgDigest = MessageDigest.getInstance("SHA-256");
        // pinCode is read as a signed big-endian integer. An empty array throws
        // NumberFormatException, and a PIN whose first byte is 0x80 or above is negative and is
        // sign-extended before the XOR.
        BigInteger pin = new BigInteger(pinCode);
        byte[] randomSecret = new byte[sharedSecret.length + random.length];
        System.arraycopy(sharedSecret, 0, randomSecret, 0, sharedSecret.length);
        System.arraycopy(random, 0, randomSecret, sharedSecret.length, random.length);
        byte[] shaDigest = msgDigest.digest(randomSecret);
        BigInteger xor = new BigInteger(shaDigest).xor(pin);
        // Taken as the low 32 bytes of the two's-complement value, so the returned key is always
        // 16 bytes.
        byte[] part2 = fixedLength(xor, 32);
        byte[] temp1 = new byte[16];
        byte[] temp2 = new byte[16];
        // temp1 takes bytes 0 to 15 and temp2 bytes 16 to 31; XORing them as BigIntegers and
        // keeping the low 16 bytes equals a bytewise XOR of the two halves.
        System.arraycopy(part2, 0, temp1, 0, temp1.length);
        System.arraycopy(part2, part2.length - temp2.length, temp2, 0, temp2.length);
        xor = new BigInteger(temp1).xor(new BigInteger(temp2));
        return fixedLength(xor, 16);
    }

    /**
     * The low length bytes of value in two's complement, sign extended when shorter.
     */
    private static byte[] fixedLength(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[length];
        // A negative value is pre-filled with 0xFF so the sign extends: -1, whose toByteArray is
        // FF, becomes FF FF FF FF for length 4, while 256 (01 00) cut to length 1 gives 00.
        if (value.signum() < 0) {
            Arrays.fill(out, (byte) 0xFF);
        }
        int n = Math.min(length, bytes.length);
        System.arraycopy(bytes, bytes.length - n, out, length - n, n);
        return out;
    }

    /**
     * Plain ECDH variant with no random value or PIN mixed in: the key is the first 16 bytes of
     * SHA-256 over the raw shared secret, and a key-agreement failure ends in
     * IllegalStateException after logging.
     */
    public static byte[] deriveSecretKey(ECPublicKey publicKey, ECPrivateKey privateKey) throws NoSuchAlgorithmException {
        byte[] secretKey = null;

        try {
            KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(publicKey, true);
            secretKey = keyAgreement.generateSecret();
        } catch (InvalidKeyException e) {
            Logger2.error("e", "generateSharedSecretKey(): " + e.getMessage());
        }

        if (secretKey == null) {
            throw new IllegalStateException("sharedSecret key is null");
        }

        MessageDigest hash = MessageDigest.getInstance("SHA-256");
        hash.update(secretKey, 0, secretKey.length);
        final byte[] aesKey = hash.digest();
        byte[] cut = new byte[16];

        if (aesKey.length > 16) {
            System.arraycopy(aesKey, 0, cut, 0, cut.length);
            return cut;
        } else {
            return aesKey;
        }
    }

    /**
     * Two characters per byte, high digit first, so ab becomes (byte) 0xAB. An odd-length string
     * throws StringIndexOutOfBoundsException at the last pair; parsePublicKey checks its text with
     * a regex before calling.
     */
    public static byte[] fromHex(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static final class CryptoException extends Exception {
        public CryptoException(String message) {
            super(message);
        }
    }
}
