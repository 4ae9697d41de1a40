package app.ble;

import android.bluetooth.BluetoothGattService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.crypto.KeyAgreement;

/**
 * Test stand-in: a security panel's Bluetooth side, answering the Wi-Fi setup protocol of
 * app.wifisetup.BleManager (protocol 2) as the app's code defines it. It advertises service 0xC300;
 * the app reads its device details (0xB801, JSON), writes M1 (0xB831: version, 16-byte nonce,
 * P-256 point X|Y, 1), gets M2 as a notification (0xB834: version, 32-byte nonce, the panel's
 * point as hex text), writes M3 (0xB832: SHA-256 of both nonces and the CRC-16 of the device id,
 * encrypted) and reads its verdict (0xB833). Then text commands go encrypted to 0xB871 and the
 * answers come as notifications on 0xB852. Everything goes in 20-byte frames, a 1-byte header
 * (sequence number, 0x80 = more) in front. Keys: ECDH, then SHA-256(secret | phone nonce) XOR
 * the panel nonce, its first and last 16 bytes XOR'ed; AES-CBC with the IV in front.
 * Enrollment (ble.pairing.BlePairingController): the app reads the panel's certificate (0xB804),
 * its public point as hex text (0xB834) and its key bytes (0xB833, the point X|Y), writes its own
 * point X|Y (0xB831) and a 28-byte nonce (0xB832), then reads the panel's PIN (0xB841), encrypted
 * with the first 16 bytes of SHA-256(ECDH secret | panel key bytes | phone nonce). Then the phone
 * writes the scan command (0xB825: 16 zero bytes, encrypted) and reads the networks (0xB821).
 * Its frames, keys and BluetoothGatt shadow are GattStandIn's.
 * Install it as the shadow of BluetoothGatt: @Config(shadows = PanelStandIn.Gatt.class).
 */
public class PanelStandIn extends GattStandIn {

    public final String deviceId;
    /** Maker data the panel advertises (its model code first, e.g. 0xC1), or null for none. */
    public byte[] maker;
    /** The PIN the panel gives an enrolling phone, and the key both sides agreed on. */
    public final String pin = "482913";
    public byte[] enrollmentKey;
    private KeyPair enrollmentKeys;
    private byte[] phonePoint;

    private boolean verified;
    /** Whether an enrolling phone asked the panel to scan for networks (0xB825). */
    private boolean scanned;

    public PanelStandIn(String deviceId) {
        super("00:11:22:33:44:55", 0xC300);
        this.deviceId = deviceId;
    }

    /** The panel's advertisement reaches the app's running scans: its setup service and name. */
    public void advertise(String name) {
        byte[] advert = {3, 0x03, 0x00, (byte) 0xC3};
        if (maker != null) {
            ByteArrayOutputStream withMaker = new ByteArrayOutputStream();
            withMaker.write(advert, 0, advert.length);
            withMaker.write(maker.length + 1);
            withMaker.write(0xFF);
            withMaker.write(maker, 0, maker.length);
            advert = withMaker.toByteArray();
        }
        advertise(name, advert);
    }

    @Override
    protected BluetoothGattService service() {
        return service(new int[][] {{0xB801, 2}, {0xB831, 8}, {0xB834, 18}, {0xB832, 8}, {0xB833, 2}, {0xB871, 8}, {0xB852, 18}, {0xB804, 2}, {0xB841, 2}, {0xB825, 8}, {0xB821, 2}});
    }

    /** The enrollment key's point X|Y as 128 hex digits, or as its 64 bytes. */
    private String pointHex() {
        ECPoint w = ((ECPublicKey) enrollmentKeys.getPublic()).getW();
        return String.format("%064x%064x", w.getAffineX(), w.getAffineY());
    }

    private byte[] point() {
        return Arrays.copyOfRange(new BigInteger("01" + pointHex(), 16).toByteArray(), 1, 65);
    }

    @Override
    protected byte[] readValue(UUID id) throws Exception {
        if (id.equals(uuid(0xB804))) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            enrollmentKeys = generator.generateKeyPair();
            return ("-----BEGIN PUBLIC KEY-----" + java.util.Base64.getEncoder().encodeToString(enrollmentKeys.getPublic().getEncoded())
                    + "-----END PUBLIC KEY-----").getBytes(StandardCharsets.US_ASCII);
        }
        if (enrollmentKeys != null && id.equals(uuid(0xB834))) {
            return pointHex().getBytes(StandardCharsets.US_ASCII);
        }
        if (enrollmentKeys != null && id.equals(uuid(0xB833))) {
            return point();
        }
        if (enrollmentKeys != null && id.equals(uuid(0xB841))) {
            return seal(pin.getBytes(StandardCharsets.US_ASCII));
        }
        if (enrollmentKeys != null && id.equals(uuid(0xB821))) {
            return scanned ? seal(scanList()) : "no result".getBytes(StandardCharsets.US_ASCII);
        }
        if (id.equals(uuid(0xB801))) {
            return new JSONObject().put("_Device ID", deviceId).put("_BLE MAC", address).put("_SW Version", "2.1")
                    .put("_HW Version", "B").put("_Battery Level", 100).put("_Product ID", "14").toString()
                    .getBytes(StandardCharsets.UTF_8);
        }
        return seal((verified ? "true" : "false").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void received(UUID id, byte[] payload) throws Exception {
        if (enrollmentKeys != null && id.equals(uuid(0xB831))) {
            phonePoint = payload;
        } else if (enrollmentKeys != null && id.equals(uuid(0xB832))) {
            java.security.spec.ECParameterSpec params = ((ECPublicKey) enrollmentKeys.getPublic()).getParams();
            // The phone drops a coordinate's leading zero byte: the split that lies on the curve is its point.
            int xLength = onCurve(params, phonePoint, 32) ? 32 : phonePoint.length - 32;
            ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(new BigInteger(1, Arrays.copyOfRange(phonePoint, 0, xLength)),
                    new BigInteger(1, Arrays.copyOfRange(phonePoint, xLength, phonePoint.length))), params);
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(enrollmentKeys.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(spec), true);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(agreement.generateSecret());
            sha.update(point());
            sha.update(payload);
            key = enrollmentKey = Arrays.copyOf(sha.digest(), 16);
        } else if (enrollmentKeys != null && id.equals(uuid(0xB825))) {
            scanned = Arrays.equals(open(payload), new byte[16]); // the scan command: 16 zero bytes
        } else if (id.equals(uuid(0xB831))) {
            phoneNonce = Arrays.copyOfRange(payload, 1, 17);
            KeyPair keys;
            do {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keys = generator.generateKeyPair();
                deviceNonce = new byte[32];
                new SecureRandom().nextBytes(deviceNonce);
                key = sharedKey(keys, Arrays.copyOfRange(payload, 17, 81));
            } while (key.length != 16); // a panel picks a nonce whose key has the AES-128 size
            ECPoint w = ((ECPublicKey) keys.getPublic()).getW();
            String point = String.format("%064x%064x", w.getAffineX(), w.getAffineY());
            ByteArrayOutputStream m2 = new ByteArrayOutputStream();
            m2.write(2);
            m2.write(deviceNonce);
            m2.write(point.getBytes(StandardCharsets.US_ASCII));
            notify(uuid(0xB834), m2.toByteArray());
        } else if (id.equals(uuid(0xB832))) {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(phoneNonce);
            sha.update(deviceNonce);
            int crc = crc16(deviceId.toUpperCase().getBytes(StandardCharsets.US_ASCII));
            sha.update(new byte[] {(byte) (crc >> 8), (byte) crc});
            verified = Arrays.equals(sha.digest(), open(payload));
        } else if (id.equals(uuid(0xB871)) && verified) {
            String answer = wifiAnswer(new String(open(payload), StandardCharsets.UTF_8));
            if (answer == null) {
                return;
            }
            notify(uuid(0xB852), seal(answer.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** The networks for an enrolling phone (0xB821): signal, security (0 open, 4 WPA2), channel and SSID, a line each. */
    private byte[] scanList() {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (Map.Entry<String, String> n : networks.entrySet()) {
            list.write(45);
            list.write(n.getValue().isEmpty() ? 0 : 4);
            list.write(6);
            list.writeBytes(n.getKey().getBytes(StandardCharsets.US_ASCII));
            list.write('\n');
        }
        return list.toByteArray();
    }

    private static boolean onCurve(java.security.spec.ECParameterSpec params, byte[] point, int xLength) {
        BigInteger p = ((java.security.spec.ECFieldFp) params.getCurve().getField()).getP();
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(point, 0, xLength));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(point, xLength, point.length));
        return y.pow(2).subtract(x.pow(3).add(params.getCurve().getA().multiply(x)).add(params.getCurve().getB())).mod(p).signum() == 0;
    }

    /** CRC-16, polynomial 0x8005, start 0, bits most significant first, no final XOR. */
    private static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            for (int bit = 7; bit >= 0; bit--) {
                boolean feedback = ((crc >> 15) & 1) != ((b >> bit) & 1);
                crc = (crc << 1) & 0xFFFF;
                if (feedback) {
                    crc ^= 0x8005;
                }
            }
        }
        return crc;
    }

}
