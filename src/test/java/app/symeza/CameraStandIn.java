package app.symeza;

import android.bluetooth.BluetoothGattService;
import android.graphics.Bitmap;

import app.ble.GattStandIn;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
 * that key) and shows a QR code of that PIN and a PIN of its own: the camera reads it (scan), the
 * app polls its verdict (0xB813: "00" none yet, "01" valid, "02" not) and reads back its own PIN
 * (0xB842). Then Wi-Fi commands go encrypted to 0xB871, the answers come as notifications on
 * 0xB852, and the app reads the camera's Wi-Fi and Ethernet status (0xB803, 0xB802, JSON).
 * Frames of at most 20 bytes carry a 1-byte header (sequence number, 0x80 = more).
 * Its frames, keys and BluetoothGatt shadow are app.ble.GattStandIn's.
 * Install it as the shadow of BluetoothGatt: @Config(shadows = CameraStandIn.Gatt.class).
 */
public final class CameraStandIn extends GattStandIn {

    public final String deviceId;
    public final String pin = "735108";
    /** The QR code verdict the app polls, and the phone's PIN the camera read from the code. */
    public volatile String qrState = "00";
    public volatile String phonePin;
    /** Whether the app read the camera's network status (its last read), and told it to stop Bluetooth (the end). */
    public volatile boolean statusRead;
    public volatile boolean bleStopped;

    public CameraStandIn(String deviceId) {
        super("00:11:22:33:44:66", 0xB801);
        this.deviceId = deviceId;
    }

    /** The camera's advertisement reaches the app's running scans. */
    public void advertise(String name) {
        advertise(name, new byte[] {3, 0x03, 0x01, (byte) 0xB8});
    }

    /** The camera's lens reads the QR code the app shows: its own PIN, then the phone's. */
    public void scan(Bitmap code) throws Exception {
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        qrState = text.startsWith(pin) ? "01" : "02";
        phonePin = text.substring(pin.length());
    }

    @Override
    protected BluetoothGattService service() {
        return service(new int[][] {{0xB801, 2}, {0xB831, 8}, {0xB834, 18}, {0xB841, 2}, {0xB813, 2}, {0xB842, 2},
                {0xB871, 8}, {0xB852, 18}, {0xB803, 2}, {0xB802, 2}});
    }

    @Override
    protected byte[] readValue(UUID id) throws Exception {
        if (id.equals(uuid(0xB801))) {
            return new JSONObject().put("_Device ID", deviceId).put("_BLE MAC", address).put("_SW Version", "1.0.7")
                    .put("_HW Version", "A").put("_Product ID", "VX3").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (id.equals(uuid(0xB841)) || id.equals(uuid(0xB813)) || id.equals(uuid(0xB842))) {
            String value = id.equals(uuid(0xB841)) ? pin : id.equals(uuid(0xB813)) ? qrState : phonePin;
            return seal(value.getBytes(StandardCharsets.US_ASCII));
        }
        if (id.equals(uuid(0xB803))) {
            return seal(new JSONObject().put("ssid", joined).put("ipAddress", "192.168.1.41").put("rssi", -45)
                    .put("connectionStatus", joined != null ? 1 : 0).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (id.equals(uuid(0xB802))) {
            statusRead = true;
            return seal("{\"connectionStatus\":0}".getBytes(StandardCharsets.UTF_8));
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
        } else if (id.equals(uuid(0xB871))) {
            String command = new String(open(payload), StandardCharsets.UTF_8);
            bleStopped |= command.startsWith("@/SET/BLE/Stop");
            String answer = wifiAnswer(command);
            if (answer != null) {
                notify(uuid(0xB852), seal(answer.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }
}
