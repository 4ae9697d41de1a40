package app.symeza;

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
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in: a camera's Bluetooth side, answering app.symeza.BleNetworkLogic as the app's code
 * defines it. It advertises service 0xB801 under a name with "VX3"; the app reads its details
 * (0xB801, JSON), writes M1 (0xB831: version, 16-byte nonce, P-256 point X|Y) and gets M2 as a
 * notification (0xB834: version, 32-byte nonce, its point as hex text); the key is
 * SHA-256(ECDH secret | phone nonce) XOR the camera nonce, its first and last 16 bytes XOR'ed, AES-CBC
 * with the IV in front. Then the app reads the camera's PIN (0xB841, encrypted with
 * that key). Frames of at
 * most 20 bytes carry a 1-byte header (sequence number, 0x80 = more).
 * Install it as the shadow of BluetoothGatt: @Config(shadows = CameraStandIn.Gatt.class).
 */
public final class CameraStandIn {

    public static CameraStandIn current;

    private static UUID uuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    public final String address = "00:11:22:33:44:66";
    public final String deviceId;
    public final String pin = "735108";

    private BluetoothGatt gatt;
    private final Set<UUID> notifying = new HashSet<>();
    private final Map<UUID, ByteArrayOutputStream> incoming = new HashMap<>();
    private final Map<UUID, ArrayDeque<byte[]>> reads = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] phoneNonce;
    private byte[] cameraNonce;
    private byte[] key;

    public CameraStandIn(String deviceId) {
        this.deviceId = deviceId;
        current = this;
    }

    /** The camera's advertisement reaches the app's running scans. */
    public void advertise(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        Shadows.shadowOf(device).setName(name);
        ScanResult found = new ScanResult(device, ScanRecord.parseFromBytes(new byte[] {3, 0x03, 0x01, (byte) 0xB8}), -50, 0);
        for (ScanCallback callback : Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
    }

    private BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(uuid(0xB801), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int[][] chars = {{0xB801, 2}, {0xB831, 8}, {0xB834, 18}, {0xB841, 2}};
        for (int[] c : chars) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(c[0]), c[1], 0);
            if ((c[1] & 16) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(app.ble.BleController.clientConfigUuid, 1 | 16));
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

    private byte[] readValue(UUID id) throws Exception {
        if (id.equals(uuid(0xB801))) {
            return new JSONObject().put("_Device ID", deviceId).put("_BLE MAC", address).put("_SW Version", "1.0.7")
                    .put("_HW Version", "A").put("_Product ID", "VX3").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (id.equals(uuid(0xB841))) {
            return seal(pin.getBytes(StandardCharsets.US_ASCII));
        }
        return new byte[0];
    }

    private void notify(UUID id, byte[] payload) {
        main.post(() -> {
            if (gatt == null || !notifying.contains(id)) {
                return;
            }
            BluetoothGattCharacteristic characteristic = gatt.getService(uuid(0xB801)).getCharacteristic(id);
            for (byte[] frame : frames(payload)) {
                Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
            }
        });
    }

    private void received(UUID id, byte[] payload) throws Exception {
        if (id.equals(uuid(0xB831))) {
            phoneNonce = Arrays.copyOfRange(payload, 1, 17);
            KeyPair keys;
            do {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keys = generator.generateKeyPair();
                cameraNonce = new byte[32];
                new SecureRandom().nextBytes(cameraNonce);
                key = sharedKey(keys, Arrays.copyOfRange(payload, 17, payload.length));
            } while (key.length != 16); // a camera picks a nonce whose key has the AES-128 size
            ECPoint w = ((ECPublicKey) keys.getPublic()).getW();
            ByteArrayOutputStream m2 = new ByteArrayOutputStream();
            m2.write(1);
            m2.write(cameraNonce);
            m2.write(String.format("%064x%064x", w.getAffineX(), w.getAffineY()).getBytes(StandardCharsets.US_ASCII));
            notify(uuid(0xB834), m2.toByteArray());
        }
    }

    private byte[] sharedKey(KeyPair keys, byte[] phonePoint) throws Exception {
        ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(new BigInteger(1, Arrays.copyOfRange(phonePoint, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(phonePoint, 32, 64))), ((ECPublicKey) keys.getPublic()).getParams());
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(spec), true);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(agreement.generateSecret());
        byte[] mixed = new BigInteger(sha.digest(phoneNonce)).xor(new BigInteger(cameraNonce)).toByteArray();
        BigInteger first = new BigInteger(Arrays.copyOfRange(mixed, 0, 16));
        return first.xor(new BigInteger(Arrays.copyOfRange(mixed, mixed.length - 16, mixed.length))).toByteArray();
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

    /** The phone's GATT client as Robolectric shadows it, talking to CameraStandIn.current. */
    @Implements(BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {

        @RealObject
        BluetoothGatt real;

        @Override
        public void setGattCallback(BluetoothGattCallback callback) {
            super.setGattCallback(callback);
            CameraStandIn camera = current;
            if (camera != null && real.getDevice().getAddress().equals(camera.address)) {
                addDiscoverableService(camera.service());
                camera.main.post(() -> camera.connected(real));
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
            CameraStandIn camera = current;
            ArrayDeque<byte[]> pending = camera.reads.get(characteristic.getUuid());
            try {
                if (pending == null || pending.isEmpty()) {
                    pending = frames(camera.readValue(characteristic.getUuid()));
                    camera.reads.put(characteristic.getUuid(), pending);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            byte[] frame = pending.poll();
            camera.main.post(() -> {
                characteristic.setValue(frame);
                super.readCharacteristic(characteristic);
            });
            return true;
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            CameraStandIn camera = current;
            byte[] frame = characteristic.getValue();
            UUID id = characteristic.getUuid();
            camera.incoming.computeIfAbsent(id, k -> new ByteArrayOutputStream()).write(frame, 1, frame.length - 1);
            if ((frame[0] & 0x80) == 0) {
                try {
                    camera.received(id, camera.incoming.remove(id).toByteArray());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return super.writeCharacteristic(characteristic);
        }
    }
}
