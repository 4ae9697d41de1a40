package app.logging;

import android.util.Base64;

import com.caldeto.tc2.core.data.model.response.camera.EnrollPartnerCameraResponse;
import com.caldeto.tc2.core.data.model.response.camera.EnrollPartnerCameraRestResponse;
import com.caldeto.tc2.core.data.model.response.camera.EnrollmentDetails;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.api.error.ApiFailedException;

/**
 * The app logger under the name app.logging.Logger2 (all logging calls are logging.Logger2's),
 * plus the helpers that callers importing this name use (toEventRecord is logging.Logger2's): the
 * partner camera response conversion, a lock type check and the doorbell migration encryption.
 */
public class Logger2 extends logging.Logger2 {

    /** Read by callbacks only to make sure this class is initialised; carries no value. */
    public static int initToken = 0;

    protected Logger2() {
    }

    /**
     * The enrollment details of a partner camera. A result code other than 0, or no details,
     * is an ApiFailedException carrying the server's code and text.
     */
    public static EnrollPartnerCameraResponse toEnrollPartnerCameraResponse(EnrollPartnerCameraRestResponse response)
            throws ApiFailedException {
        EnrollmentDetails details = response.getEnrollmentDetails();
        if (response.getResultCode() != 0 || details == null) {
            throw new ApiFailedException(response.getResultCode(), response.getResultData());
        }
        return new EnrollPartnerCameraResponse(details.getRegistrationID(),
                details.getProvisioningServerThumbprint(), details.getProvisioningServiceUri());
    }

    /** Lock types the status check knows; type 0 is a lock that reported no type. */
    public static boolean isDeviceTypeSupported(int deviceType) {
        return deviceType != 0;
    }

    /**
     * AES/CBC/PKCS5 encryption of text with the account's key and iv (Base64 text, or plain text
     * when not Base64), returned as Base64 without line breaks; null when it fails.
     */
    public static String encrypt(String text, String secretKey, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(secretKey), "AES"),
                    new IvParameterSpec(keyBytes(iv)));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            error("Logger2", "encrypt failed: " + e.getMessage());
            return null;
        }
    }

    private static byte[] keyBytes(String value) {
        try {
            byte[] decoded = Base64.decode(value, Base64.DEFAULT);
            if (decoded.length == 16 || decoded.length == 24 || decoded.length == 32) {
                return decoded;
            }
        } catch (IllegalArgumentException notBase64) {
            // plain text key
        }
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
