package app.symeza;

import android.bluetooth.BluetoothGattService;

import app.ble.GattStandIn;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.UUID;

/**
 * Test stand-in: a camera's Bluetooth side, answering app.symeza.BleNetworkLogic as the app's code
 * defines it. It advertises service 0xB801 under a name with "VX3"; the app reads its details
 * (0xB801, JSON), writes M1 (0xB831: version, 16-byte nonce, P-256 point X|Y) and gets M2 as a
 * notification (0xB834: version, 32-byte nonce, its point as hex text); the key is
 * SHA-256(ECDH secret | phone nonce) XOR the camera nonce, its first and last 16 bytes XOR'ed, AES-CBC
 * with the IV in front. Then the app reads the camera's PIN (0xB841, encrypted with
 * that key). Frames of at
 * most 20 bytes carry a 1-byte header (sequence number, 0x80 = more).
 * Its frames, keys and BluetoothGatt shadow are app.ble.GattStandIn's.
 * Install it as the shadow of BluetoothGatt: @Config(shadows = CameraStandIn.Gatt.class).
 */
public final class CameraStandIn extends GattStandIn {

    public final String deviceId;
    public final String pin = "735108";

    public CameraStandIn(String deviceId) {
        super("00:11:22:33:44:66", 0xB801);
        this.deviceId = deviceId;
    }

    /** The camera's advertisement reaches the app's running scans. */
    public void advertise(String name) {
        advertise(name, new byte[] {3, 0x03, 0x01, (byte) 0xB8});
    }

    @Override
    protected BluetoothGattService service() {
        return service(new int[][] {{0xB801, 2}, {0xB831, 8}, {0xB834, 18}, {0xB841, 2}});
    }

    @Override
    protected byte[] readValue(UUID id) throws Exception {
        if (id.equals(uuid(0xB801))) {
            return new JSONObject().put("_Device ID", deviceId).put("_BLE MAC", address).put("_SW Version", "1.0.7")
                    .put("_HW Version", "A").put("_Product ID", "VX3").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (id.equals(uuid(0xB841))) {
            return seal(pin.getBytes(StandardCharsets.US_ASCII));
        }
        return new byte[0];
    }

    @Override
    protected void received(UUID id, byte[] payload) throws Exception {
        if (id.equals(uuid(0xB831))) {
            phoneNonce = Arrays.copyOfRange(payload, 1, 17);
            KeyPair keys;
            do {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keys = generator.generateKeyPair();
                deviceNonce = new byte[32];
                new SecureRandom().nextBytes(deviceNonce);
                key = sharedKey(keys, Arrays.copyOfRange(payload, 17, payload.length));
            } while (key.length != 16); // a camera picks a nonce whose key has the AES-128 size
            ECPoint w = ((ECPublicKey) keys.getPublic()).getW();
            ByteArrayOutputStream m2 = new ByteArrayOutputStream();
            m2.write(1);
            m2.write(deviceNonce);
            m2.write(String.format("%064x%064x", w.getAffineX(), w.getAffineY()).getBytes(StandardCharsets.US_ASCII));
            notify(uuid(0xB834), m2.toByteArray());
        }
    }
}
