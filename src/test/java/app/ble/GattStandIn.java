/*
 * Simulates a Bluetooth device's GATT side under Robolectric: subclasses supply the service, the
 * values to read and the handling of written payloads. The nested Gatt shadow replaces the phone's
 * BluetoothGatt, and the static current links the two. When the app sets its callback for the
 * device's address, the shadow adds the service and posts the connection on the main looper.
 * Writes arrive as frames, are joined per characteristic and reach received after the last frame.
 * Read values and notifications are cut into frames the same way. The key that subclasses set,
 * often from sharedKey, drives seal and open.
 */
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
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Test stand-in base: a Bluetooth device's GATT side (frames, keys, advertising, the BluetoothGatt shadow). */
public abstract class GattStandIn {

    /**
     * Every constructor overwrites this, so the device created last is the one the shadow reaches.
     */
    public static GattStandIn current;

    /**
     * Puts a 16-bit id into the Bluetooth base UUID, e.g. 0xB801 gives
     * 0000b801-0000-1000-8000-00805f9b34fb.
     */
    protected static UUID uuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    public final String address;
    /** The service the device offers and notifies on. */
    private final UUID serviceUuid;

    /**
     * Set by connected; until then notify drops everything.
     */
    private BluetoothGatt gatt;
    /**
     * Characteristics the app enabled through setCharacteristicNotification; notify sends only to
     * these.
     */
    private final Set<UUID> notifying = new HashSet<>();
    /**
     * Payload bytes written so far per characteristic, header bytes stripped, until a frame
     * without the 0x80 bit ends it.
     */
    private final Map<UUID, ByteArrayOutputStream> incoming = new HashMap<>();
    /**
     * Frames of a value still being read, one frame per readCharacteristic; refilled from
     * readValue once empty.
     */
    private final Map<UUID, ArrayDeque<byte[]>> reads = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The networks around the device, with the password each takes ("" for an open one). */
    public final Map<String, String> networks = new LinkedHashMap<>();
    /** Networks that join but do not show in the device's scan (hidden ones). */
    public final Map<String, String> hidden = new HashMap<>();
    /** The network the device has joined, or null. */
    public volatile String joined;
    /** While set, the device does not answer a scan for networks (it times out). */
    public volatile boolean scanUnanswered;
    /**
     * Subclasses set both nonces before calling sharedKey and set key before seal or open is used.
     */
    protected byte[] phoneNonce;
    protected byte[] deviceNonce;
    protected byte[] key;

    protected GattStandIn(String address, int service) {
        this.address = address;
        this.serviceUuid = uuid(service);
        current = this;
    }

    /** The device's advertisement (its name and these advert bytes) reaches the app's running scans. */
    protected void advertise(String name, byte[] advert) {
        // The result carries RSSI -50 and timestamp 0 and goes only to callbacks registered with
        // the shadowed scanner at this moment; a scan started later sees nothing.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        Shadows.shadowOf(device).setName(name);
        ScanResult found = new ScanResult(device, ScanRecord.parseFromBytes(advert), -50, 0);
        for (ScanCallback callback : Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
    }

    /**
     * Called on every setGattCallback for this device's address, so each connection gets a fresh
     * service object.
     */
    protected abstract BluetoothGattService service();

    /**
     * Called when a read starts with no frames pending; the whole value is then framed.
     */
    protected abstract byte[] readValue(UUID id) throws Exception;

    /**
     * Gets the whole reassembled payload of a write, never a single frame.
     */
    protected abstract void received(UUID id, byte[] payload) throws Exception;

    /** The device's service with these characteristics ({id, properties} each). */
    protected BluetoothGattService service(int[][] chars) {
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int[] c : chars) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(c[0]), c[1], 0);
            // Bit 16 is PROPERTY_NOTIFY; such characteristics get the client config descriptor,
            // readable (1) and writable (16).
            if ((c[1] & 16) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(BleController.clientConfigUuid, 1 | 16));
            }
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private void connected(BluetoothGatt gatt) {
        this.gatt = gatt;
        // The device is first listed as GATT-connected in the BluetoothManager shadow, then the
        // connection is reported through the gatt shadow.
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        Shadows.shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.getDevice());
        Shadows.shadowOf(gatt).notifyConnection(address);
    }

    /**
     * Splits into chunks of at most 19 bytes, each behind a header with a sequence number from 1
     * and 0x80 on every frame but the last; 45 bytes give frames of 19, 19 and 7 bytes with
     * headers 0x81, 0x82, 0x03. An empty payload gives no frames.
     */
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

    /** Sends a notification, after the write that asked for it is acknowledged, as a device does. */
    protected void notify(UUID id, byte[] payload) {
        // Posting makes the notification arrive after the current write is acknowledged; gatt and
        // notifying are checked when it runs, not when it is posted.
        main.post(() -> {
            if (gatt == null || !notifying.contains(id)) {
                return;
            }
            BluetoothGattCharacteristic characteristic = gatt.getService(serviceUuid).getCharacteristic(id);
            for (byte[] frame : frames(payload)) {
                Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
            }
        });
    }

    /**
     * phonePoint holds X then Y, 32 unsigned big-endian bytes each, read on the device key's
     * curve; the ECDH secret is hashed with phoneNonce appended.
     */
    protected byte[] sharedKey(KeyPair keys, byte[] phonePoint) throws Exception {
        ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(new BigInteger(1, Arrays.copyOfRange(phonePoint, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(phonePoint, 32, 64))), ((ECPublicKey) keys.getPublic()).getParams());
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(spec), true);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(agreement.generateSecret());
        // The XOR as its 32 bytes of two's complement, then its first 16 bytes XOR its last 16.
        BigInteger xor = new BigInteger(sha.digest(phoneNonce)).xor(new BigInteger(deviceNonce));
        byte[] raw = xor.toByteArray();
        byte[] mixed = new byte[32];
        // Sign extension: a negative XOR fills with 0xFF. A 33-byte raw (leading sign byte 0x00)
        // copies its last 32 bytes; a 31-byte raw lands in bytes 1 to 31 behind one fill byte.
        Arrays.fill(mixed, (byte) (xor.signum() < 0 ? 0xFF : 0));
        System.arraycopy(raw, Math.max(0, raw.length - 32), mixed, Math.max(0, 32 - raw.length), Math.min(32, raw.length));
        // Folding 32 bytes in half always yields 16, the AES-128 key size.
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) (mixed[i] ^ mixed[i + 16]);
        }
        return key;
    }

    protected byte[] seal(byte[] plain) throws Exception {
        // A fresh random IV per call, written in front: sealing 6 bytes gives 16 bytes of IV plus
        // one 16-byte block.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    protected byte[] open(byte[] sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 bytes are the IV; a wrong key or padding throws, which the shadow turns
        // into an AssertionError when this runs inside a write.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(sealed, 16)));
        return cipher.doFinal(Arrays.copyOfRange(sealed, 16, sealed.length));
    }

    /**
     * The answer to a Wi-Fi command of the app's view model (text, 0xB871): the networks around
     * (ScanList), joining one (SSID and PSK as JSON) and the Wi-Fi mode; null for another command.
     */
    protected String wifiAnswer(String command) throws Exception {
        // The ScanList answer lists networks in insertion order, RSSI -40, -50, -60 by position
        // since list.length() is read before each put; an empty password marks an open network.
        // Returning null means nothing is sent.
        if (command.startsWith("@/SET/ViewModel/Data/WiFi/ScanList")) {
            if (scanUnanswered) {
                return null;
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> n : networks.entrySet()) {
                list.put(new JSONObject().put("SSID", n.getKey()).put("RSSI", -40 - 10 * list.length())
                        .put("SecurityMode", n.getValue().isEmpty() ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]").put("Freq", 2412));
            }
            return "@/ViewModel/Data/WiFi/ScanList " + list;
        }
        if (command.startsWith("@/SET/ViewModel/Data/WiFi ")) {
            // The JSON starts after the first space. The password comes from networks first, then
            // hidden; an unknown SSID gives null, so the join fails and clears joined. A missing
            // PSK counts as "", so it joins an open network.
            JSONObject join = new JSONObject(command.substring(command.indexOf(' ') + 1));
            String ssid = join.getString("SSID");
            String password = networks.containsKey(ssid) ? networks.get(ssid) : hidden.get(ssid);
            boolean ok = password != null && password.equals(join.optString("PSK", ""));
            joined = ok ? ssid : null;
            return "@/ViewModel/Data/WiFi/mode " + (ok ? "Connected" : "off");
        }
        if (command.startsWith("@/GET/ViewModel/Data/WiFi/mode")) {
            // Answers from joined alone, so it reflects the last join attempt.
            return "@/ViewModel/Data/WiFi/mode " + (joined != null ? "Connected" : "off");
        }
        return null;
    }

    /** The phone's GATT client as Robolectric shadows it, talking to GattStandIn.current. */
    @Implements(BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {

        @RealObject
        BluetoothGatt real;

        @Override
        public void setGattCallback(BluetoothGattCallback callback) {
            super.setGattCallback(callback);
            // Only the current device with a matching address is wired up; the service is added
            // before the connection is posted, so discovery finds it.
            GattStandIn device = current;
            if (device != null && real.getDevice().getAddress().equals(device.address)) {
                addDiscoverableService(device.service());
                device.main.post(() -> device.connected(real));
            }
        }

        @Implementation
        @Override
        protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
            // Only the flag is tracked; notify needs no descriptor write to start sending.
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
            GattStandIn device = current;
            // The first read of a value frames readValue; later reads hand out the next frame
            // until none are left, and the read after that frames a new value. The app must keep
            // reading while the 0x80 bit is set.
            ArrayDeque<byte[]> pending = device.reads.get(characteristic.getUuid());
            try {
                if (pending == null || pending.isEmpty()) {
                    pending = frames(device.readValue(characteristic.getUuid()));
                    device.reads.put(characteristic.getUuid(), pending);
                }
            } catch (Exception e) {
                // A failure inside the device surfaces as a test failure, not as a false return.
                throw new AssertionError(e);
            }
            byte[] frame = pending.poll();
            device.main.post(() -> { // a device answers later, not within the request
                characteristic.setValue(frame);
                super.readCharacteristic(characteristic);
            });
            return true;
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            GattStandIn device = current;
            byte[] frame = characteristic.getValue();
            UUID id = characteristic.getUuid();
            // The header byte is dropped unchecked, so sequence numbers are not verified; only the
            // 0x80 bit decides when the payload ends.
            device.incoming.computeIfAbsent(id, k -> new ByteArrayOutputStream()).write(frame, 1, frame.length - 1);
            if ((frame[0] & 0x80) == 0) {
                try {
                    // received runs before the write is acknowledged below, so whatever it
                    // notifies, being posted, arrives after that acknowledgement.
                    device.received(id, device.incoming.remove(id).toByteArray());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return super.writeCharacteristic(characteristic);
        }
    }
}
