/*
 * Keeps an AES key in the Android Keystore under the alias "Crypkey" and decrypts Base64 AES-GCM
 * text with it. The constructor loads the keystore and creates the key the first time; decrypt
 * then needs the IV stored in preferences under a given key. Only a handle to the key is fetched
 * for each call.
 */
package com.caldeto.tc2.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.KeyStore;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.cache.error.EncryptionKeydropException;
import logging.Logger2;

public final class KeystoreCrypto {
    /**
     * Replaced by each decrypt call, like encryptedBytes; one instance's calls all share them.
     */
    public SecretKey secretKey;
    public KeyStore keyStore;
    public byte[] encryptedBytes;
    public final Context context;

    /**
     * Keystore load or key creation failures are only logged; if getInstance fails, keyStore stays
     * null and later calls fail.
     */
    public KeystoreCrypto(Context ctxt) {
        Logger2.info("f", "Cryptography ctx: " + ctxt);
        this.context = ctxt;
        Logger2.info("f", "initializeKey");
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore.load(null);
            createKeyIfMissing();
        } catch (Exception e) {
            Logger2.logException("f", "Exception", e);
        }
    }

    /**
     * Generates a key usable to encrypt and decrypt with GCM and no padding only when the alias is
     * absent, so an existing key, and data encrypted with it, is kept. Failures are logged, not
     * thrown.
     */
    public final void createKeyIfMissing() {
        try {
            if (!this.keyStore.containsAlias("Crypkey")) {
                Logger2.verbose("f", "createKey: ");
                Calendar endDate = Calendar.getInstance();
                final Calendar endDate1 = Calendar.getInstance();
                endDate1.add(Calendar.YEAR, 10);

                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                keyGenerator.init(new KeyGenParameterSpec
                        .Builder("Crypkey",
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());

                keyGenerator.generateKey();
            }
        } catch (Exception e) {
            Logger2.error("f", "Key didn't generated");
            Logger2.error("f", Log.getStackTraceString(e));
        }
    }

    /**
     * IV names the preference that holds the Base64 IV, not the IV itself; no stored IV gives
     * null. Failures reading the IV, loading the key or checking the 128-bit GCM tag are rethrown
     * as EncryptionKeydropException without a throws clause. Bad Base64 ciphertext fails before
     * the try, with IllegalArgumentException.
     */
    @SuppressLint("GetInstance")
    public final String decrypt(String encryptedData, String IV) {
        String decryptedData = null;
        encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
        try {

            Logger2.verbose("f", "in Decryption version m");
            String ivData = PreferenceHelper.getStringPref(context, IV);
            if (ivData != null) {
                byte[] iv = Base64.decode(ivData, Base64.DEFAULT);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                secretKey = (SecretKey) keyStore.getKey("Crypkey", null);
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                decryptedData = new String(decryptedBytes, "UTF-8");
                FileLogger.log("Keychain Access Attempted");

            }
        } catch (Exception ex) {
            Logger2.error("f", "AES/RSA Decryption Error.!" + ex);
            FileLogger.log("Keychain Access Failure");
            throw sneakyThrow(new EncryptionKeydropException());
        }
        return decryptedData;
    }

    // Throws a checked exception without declaring it in the method signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the exception is thrown as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) and the compiler sees the path
        // end.
        throw (T) thrown;
    }

}
