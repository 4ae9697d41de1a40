package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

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
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in: a security panel's Bluetooth side, answering the Wi-Fi setup protocol of
 * app.wifisetup.BleManager (protocol 2) as the app's code defines it. It advertises service 0xC300;
 * the app reads its device details (0xB801, JSON), writes M1 (0xB831: version, 16-byte nonce,
 * P-256 point X|Y, 1), gets M2 as a notification (0xB834: version, 32-byte nonce, the panel's
 * point as hex text), writes M3 (0xB832: SHA-256 of both nonces and the CRC-16 of the device id,
 * encrypted) and reads its verdict (0xB833). Then text commands go encrypted to 0xB851 and the
 * answers come as notifications on 0xB852. Everything goes in 20-byte frames, a 1-byte header
 * (sequence number, 0x80 = more) in front. Keys: ECDH, then SHA-256(secret | phone nonce) XOR
 * the panel nonce, its first and last 16 bytes XOR'ed; AES-CBC with the IV in front.
 * Enrollment (ble.pairing.BlePairingController): the app reads the panel's certificate (0xB804),
 * its public point as hex text (0xB834) and its key bytes (0xB833, the point X|Y), writes its own
 * point X|Y (0xB831) and a 28-byte nonce (0xB832), then reads the panel's PIN (0xB841), encrypted
 * with the first 16 bytes of SHA-256(ECDH secret | panel key bytes | phone nonce). Then the phone
 * writes the scan command (0xB825: 16 zero bytes, encrypted) and reads the networks (0xB821).
 * Install it as the shadow of BluetoothGatt: @Config(shadows = PanelStandIn.Gatt.class).
 */
public final class PanelStandIn {

    public static PanelStandIn current;

    private static UUID uuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    public final String address = "00:11:22:33:44:55";
    public final String deviceId;
    /** The networks around the panel, with the password each takes ("" for an open one). */
    public final Map<String, String> networks = new LinkedHashMap<>();
    /** Networks that join but do not show in the panel's scan (hidden ones). */
    public final Map<String, String> hidden = new HashMap<>();
    /** The network the panel has joined, or null. */
    public volatile String joined;
    /** Maker data the panel advertises (its model code first, e.g. 0xC1), or null for none. */
    public byte[] maker;
    /** The PIN the panel gives an enrolling phone, and the key both sides agreed on. */
    public final String pin = "482913";
    public byte[] enrollmentKey;
    private KeyPair enrollmentKeys;
    private byte[] phonePoint;

    private BluetoothGatt gatt;
    private final Set<UUID> notifying = new HashSet<>();
    private final Map<UUID, ByteArrayOutputStream> incoming = new HashMap<>();
    private final Map<UUID, ArrayDeque<byte[]>> reads = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] phoneNonce;
    private byte[] panelNonce;
    private byte[] key;
    private boolean verified;
    /** Whether an enrolling phone asked the panel to scan for networks (0xB825). */
    private boolean scanned;

    public PanelStandIn(String deviceId) {
        this.deviceId = deviceId;
        current = this;
    }

    /** The panel's advertisement reaches the app's running scans: its setup service and name. */
    public void advertise(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        Shadows.shadowOf(device).setName(name);
        byte[] advert = {3, 0x03, 0x00, (byte) 0xC3};
        if (maker != null) {
            ByteArrayOutputStream withMaker = new ByteArrayOutputStream();
            withMaker.write(advert, 0, advert.length);
            withMaker.write(maker.length + 1);
            withMaker.write(0xFF);
            withMaker.write(maker, 0, maker.length);
            advert = withMaker.toByteArray();
        }
        ScanResult found = new ScanResult(device, ScanRecord.parseFromBytes(advert), -50, 0);
        for (ScanCallback callback : Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
    }

    private BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(uuid(0xC300), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int[][] chars = {{0xB801, 2}, {0xB831, 8}, {0xB834, 18}, {0xB832, 8}, {0xB833, 2}, {0xB851, 8}, {0xB852, 18}, {0xB804, 2}, {0xB841, 2}, {0xB825, 8}, {0xB821, 2}};
        for (int[] c : chars) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(c[0]), c[1], 0);
            if ((c[1] & 16) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(BleController.clientConfigUuid, 1 | 16));
            }
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private void connected(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        Shadows.shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.getDevice());
        Shadows.shadowOf(gatt).notifyConnection(address);
    }

    private static ArrayDeque<byte[]> frames(byte[] payload) {
        ArrayDeque<byte[]> frames = new ArrayDeque<>();
        for (int at = 0, seq = 1; at < payload.length; at += 19, seq++) {
            int n = Math.min(19, payload.length - at);
            byte[] frame = new byte[n + 1];
            frame[0] = (byte) (seq | (at + n < payload.length ? 0x80 : 0));
            System.arraycopy(payload, at, frame, 1, n);
            frames.add(frame);
        }
        return frames;
    }

    /** The enrollment key's point X|Y as 128 hex digits, or as its 64 bytes. */
    private String pointHex() {
        ECPoint w = ((ECPublicKey) enrollmentKeys.getPublic()).getW();
        return String.format("%064x%064x", w.getAffineX(), w.getAffineY());
    }

    private byte[] point() {
        return Arrays.copyOfRange(new BigInteger("01" + pointHex(), 16).toByteArray(), 1, 65);
    }

    private byte[] readValue(UUID id) throws Exception {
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

    /** Sends a notification, after the write that asked for it is acknowledged, as a device does. */
    private void notify(UUID id, byte[] payload) {
        main.post(() -> {
            if (gatt == null || !notifying.contains(id)) {
                return;
            }
            BluetoothGattCharacteristic characteristic = gatt.getService(uuid(0xC300)).getCharacteristic(id);
            for (byte[] frame : frames(payload)) {
                Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
            }
        });
    }

    private void received(UUID id, byte[] payload) throws Exception {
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
                panelNonce = new byte[32];
                new SecureRandom().nextBytes(panelNonce);
                key = sharedKey(keys, Arrays.copyOfRange(payload, 17, 81));
            } while (key.length != 16); // a panel picks a nonce whose key has the AES-128 size
            ECPoint w = ((ECPublicKey) keys.getPublic()).getW();
            String point = String.format("%064x%064x", w.getAffineX(), w.getAffineY());
            ByteArrayOutputStream m2 = new ByteArrayOutputStream();
            m2.write(2);
            m2.write(panelNonce);
            m2.write(point.getBytes(StandardCharsets.US_ASCII));
            notify(uuid(0xB834), m2.toByteArray());
        } else if (id.equals(uuid(0xB832))) {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(phoneNonce);
            sha.update(panelNonce);
            int crc = crc16(deviceId.toUpperCase().getBytes(StandardCharsets.US_ASCII));
            sha.update(new byte[] {(byte) (crc >> 8), (byte) crc});
            verified = Arrays.equals(sha.digest(), open(payload));
        } else if (id.equals(uuid(0xB851)) && verified) {
            String command = new String(open(payload), StandardCharsets.UTF_8);
            String answer;
            if (command.startsWith("@/SET/ViewModel/Data/WiFi/ScanList")) {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, String> n : networks.entrySet()) {
                    list.put(new JSONObject().put("SSID", n.getKey()).put("RSSI", -40 - 10 * list.length())
                            .put("SecurityMode", n.getValue().isEmpty() ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]").put("Freq", 2412));
                }
                answer = "@/ViewModel/Data/WiFi/ScanList " + list;
            } else if (command.startsWith("@/SET/ViewModel/Data/WiFi ")) {
                JSONObject join = new JSONObject(command.substring(command.indexOf(' ') + 1));
                String ssid = join.getString("SSID");
                String password = networks.containsKey(ssid) ? networks.get(ssid) : hidden.get(ssid);
                boolean ok = password != null && password.equals(join.optString("PSK", ""));
                joined = ok ? ssid : null;
                answer = "@/ViewModel/Data/WiFi/mode " + (ok ? "Connected" : "off");
            } else if (command.startsWith("@/GET/ViewModel/Data/WiFi/mode")) {
                answer = "@/ViewModel/Data/WiFi/mode " + (joined != null ? "Connected" : "off");
            } else {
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

    private byte[] sharedKey(KeyPair keys, byte[] phonePoint) throws Exception {
        ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(new BigInteger(1, Arrays.copyOfRange(phonePoint, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(phonePoint, 32, 64))), ((ECPublicKey) keys.getPublic()).getParams());
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(spec), true);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(agreement.generateSecret());
        byte[] mixed = new BigInteger(sha.digest(phoneNonce)).xor(new BigInteger(panelNonce)).toByteArray();
        BigInteger first = new BigInteger(Arrays.copyOfRange(mixed, 0, 16));
        return first.xor(new BigInteger(Arrays.copyOfRange(mixed, mixed.length - 16, mixed.length))).toByteArray();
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

    private byte[] seal(byte[] plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    private byte[] open(byte[] sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(sealed, 16)));
        return cipher.doFinal(Arrays.copyOfRange(sealed, 16, sealed.length));
    }

    /** The phone's GATT client as Robolectric shadows it, talking to PanelStandIn.current. */
    @Implements(BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {

        @RealObject
        BluetoothGatt real;

        @Override
        public void setGattCallback(BluetoothGattCallback callback) {
            super.setGattCallback(callback);
            PanelStandIn panel = current;
            if (panel != null && real.getDevice().getAddress().equals(panel.address)) {
                addDiscoverableService(panel.service());
                panel.main.post(() -> panel.connected(real));
            }
        }

        @Implementation
        @Override
        protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
            if (enable) {
                current.notifying.add(characteristic.getUuid());
            } else {
                current.notifying.remove(characteristic.getUuid());
            }
            return true;
        }

        @Implementation
        @Override
        protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
            PanelStandIn panel = current;
            ArrayDeque<byte[]> pending = panel.reads.get(characteristic.getUuid());
            try {
                if (pending == null || pending.isEmpty()) {
                    pending = frames(panel.readValue(characteristic.getUuid()));
                    panel.reads.put(characteristic.getUuid(), pending);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            byte[] frame = pending.poll();
            panel.main.post(() -> { // a device answers later, not within the request
                characteristic.setValue(frame);
                super.readCharacteristic(characteristic);
            });
            return true;
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            PanelStandIn panel = current;
            byte[] frame = characteristic.getValue();
            UUID id = characteristic.getUuid();
            panel.incoming.computeIfAbsent(id, k -> new ByteArrayOutputStream()).write(frame, 1, frame.length - 1);
            if ((frame[0] & 0x80) == 0) {
                try {
                    panel.received(id, panel.incoming.remove(id).toByteArray());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return super.writeCharacteristic(characteristic);
        }
    }
}
