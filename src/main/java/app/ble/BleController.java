/*
 * Manages one Bluetooth LE GATT client. It scans for advertisers whose service UUIDs match
 * serviceUuidFilter, connects over LE, optionally requests an MTU, and discovers services into
 * characteristicMap; after that it reads, writes and receives notifications on characteristics by
 * UUID. Outgoing payloads are split by Segmenter into segments with a one-byte header and queued
 * in commandQueue. writeBleInfo sends a segment only while no write is in flight, and
 * onCharacteristicWrite sends each next segment, or a read queued behind them. Read results and
 * notifications are rebuilt in two separate SegmentReassembler buffers until a segment with the
 * more flag clear arrives, and failures are reported through listener.onCharacteristicRead with
 * the UUID involved.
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
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.CharacteristicOperation;
import app.bluetooth.CharacteristicRead;
import app.bluetooth.CharacteristicWrite;
import app.sequence.Segment;
import app.sequence.SegmentReassembler;
import app.sequence.Segmenter;

import com.caldeto.tc2.ble.BleDevice;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class BleController
{
    /**
     * Descriptor that setNotification looks up on a characteristic and writes with the enable or
     * disable notification value, so the peer starts or stops sending changes.
     */
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set by executeRead just before each read request; onCharacteristicRead rejects any result
     * whose UUID differs. Being static, it is shared by every BleController instance.
     */
    public static BluetoothGattCharacteristic currentReadCharacteristic;

    /**
     * Set by executeWrite before each write; onCharacteristicWrite treats an acknowledgement for
     * any other UUID as a failure. Static, like currentReadCharacteristic.
     */
    public static BluetoothGattCharacteristic currentWriteCharacteristic;

    public final String logTag = getClass().getCanonicalName();

    /**
     * Devices accepted during scanning, in first-seen order; a device seen again keeps its slot
     * and only its rssi and scanRecord are refreshed.
     */
    public final ArrayList<BleDevice> devices;

    public final BleEventListener listener;

    public final Context context;

    /**
     * Pending CharacteristicWrite segments, possibly followed by CharacteristicRead entries
     * waiting for them. It is null until doRead or pushWriteCharacteristic first creates it, so
     * every use checks for null. A read only stays queued while writes sit ahead of it.
     */
    public ArrayDeque commandQueue;

    /** Set while a segment write is outstanding, until its onCharacteristicWrite arrives. */
    private boolean writeInFlight;

    public final BluetoothAdapter bluetoothAdapter;

    public final BluetoothManager bluetoothManager;

    /**
     * Rebuilds segmented payloads returned by characteristic reads; kept apart from
     * writePacketBuffer so a notification arriving in the middle of a read does not mix into the
     * read payload.
     */
    public final SegmentReassembler readPacketBuffer;
    /**
     * Rebuilds payloads that arrive as characteristic notifications in onCharacteristicChanged.
     */
    public final SegmentReassembler writePacketBuffer;
    /**
     * True until the first multi-byte segment of a read payload arrives; that segment resets
     * readPacketBuffer so leftovers from an abandoned payload are discarded. Set back to true
     * after each complete payload or error.
     */
    public boolean isFirstReadPacket = true;
    /**
     * Same role as isFirstReadPacket, for notification payloads and writePacketBuffer.
     */
    public boolean isFirstWritePacket = true;

    /**
     * When true, a disconnect starts internal reconnects while reconnectTrials is below 3 instead
     * of reporting DisConnected; cleared on connection and when retries run out.
     */
    public boolean reconnecting;
    /**
     * Counts reconnect attempts. Only the disconnect callback increments it and only setRetryCount
     * sets it, so a successful connection does not reset it.
     */
    public int reconnectTrials;
    /**
     * MTU requested after connecting; zero skips the request and goes straight to service
     * discovery. disconnect resets it to zero.
     */
    public int mtu;


    /**
     * Boxed flag; when false no MTU is requested even if mtu is set.
     */
    public Boolean useMtu = true;

    /**
     * UUID to characteristic across all discovered services, rebuilt on each successful discovery.
     * If two services share a characteristic UUID, the later one overwrites the earlier.
     */
    public final HashMap<UUID, BluetoothGattCharacteristic> characteristicMap = new HashMap<UUID, BluetoothGattCharacteristic>();
    /**
     * The current client; null before connectToDevice and again after closeBluetoothGatt runs on a
     * disconnect.
     */
    public BluetoothGatt gatt;

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // On success rebuilds characteristicMap, drops any queued commands and clears
        // writeInFlight so no segment chain from before discovery is resumed, then hands the
        // services to the listener. A failed discovery is only logged, leaving the map and queue
        // as they were.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(logTag, System.currentTimeMillis() + " [BLE]  onServicesDiscovered success");

                characteristicMap.clear();

                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService gattService : services) {
                    Log.d(logTag, "[BLE]  ------ onServicesDiscovered, service Type:" + gattService.getType()
                            + ", UUID:" + gattService.getUuid());

                    List<BluetoothGattCharacteristic> gattCharacterList = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic gattCharacter : gattCharacterList) {

                        Log.d(logTag, "[BLE] ----- onServicesDiscovered, characteristic UUID:" + gattCharacter.getUuid()
                                + ", Value:" + gattCharacter.getValue() + ", Property:" + gattCharacter.getProperties()
                                + ", Permission:" + gattCharacter.getPermissions());

                        characteristicMap.put(gattCharacter.getUuid(), gattCharacter);
                    }
                }
                clearCommandQueue();
                writeInFlight = false;
                if (listener != null) listener.onServicesDiscovered(services);
            } else {
                Log.w(logTag, "[BLE] onServicesDiscovered Error received: " + status);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            Log.d(logTag, "[BLE] onConnectionStateChange(): mBleGattConnected = " + isBleGattConnected2() + ",status="
                    + status + " , newState=" + newState);

            BluetoothDevice connectedDevice = gatt.getDevice();
            if (null != connectedDevice) {
                Log.d(logTag, "[BLE] onConnectionStateChange(): Gatt connected BLE Type : " + connectedDevice.getType()
                        + " : Bond state : " + connectedDevice.getBondState());
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(logTag, "[BLE] ------ Connected to GATT server : " + BleController.this.gatt
                        + ", status=" + status + " , newState=" + newState);
                // Asks for a shorter connection interval before the MTU exchange and service
                // discovery that follow.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

                // Connected is reported before services are known; characteristic calls must wait
                // for onServicesDiscovered, since getCharacteristic returns null until then.
                listener.onConnectionState(ConnectionState.Connected);

                // With useMtu true and mtu set, discovery is deferred to onMtuChanged; otherwise
                // it starts here. Example: mtu 0 with useMtu true still discovers at once.
                if (useMtu) {
                    if (mtu != 0) {
                        BleController.this.gatt.requestMtu(mtu);
                    } else {
                        BleController.this.gatt.discoverServices();
                    }
                } else {
                    if (BleController.this.gatt != null) {
                        BleController.this.gatt.discoverServices();
                    }
                }
                reconnecting = false;

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(logTag, "[BLE] ------ Disconnected from GATT server., status="
                        + status + " , newState=" + newState);
                // Closes and nulls gatt before any reconnect, so connectToDevice creates a fresh
                // client and isBleGattConnected2 reports false meanwhile.
                closeBluetoothGatt();
                if (reconnecting) {
                    // Example: starting from reconnectTrials 0, three consecutive disconnects each
                    // reconnect (count 1, 2, 3) and the fourth reports DisConnected. Returning
                    // skips the DisConnected report while a retry is pending.
                    if (reconnectTrials < 3) {
                        reconnectTrials++;
                        Log.i(logTag, "[BLE] status is " + status
                                + " - so reconnecting internally : Trial " + reconnectTrials);

                        // The address comes from the device taken from the callback's gatt before
                        // it was closed.
                        connectToDevice(connectedDevice.getAddress());
                        return;
                    }
                }
                Log.d(logTag, "[BLE] reconnecting failed");
                reconnecting = false;
                listener.onConnectionState(ConnectionState.DisConnected);
            }
        }

        // Descriptor writes from setNotification are not checked; their outcome does not reach the
        // listener.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            super.onDescriptorWrite(gatt, descriptor, status);
        }

        // Service discovery starts here whatever the status, so a failed MTU request still leads
        // to discovery.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            Log.i(logTag, "[BLE] onMtuChanged::mtu = " + mtu + ", status=" + status);
            BleController.this.gatt.discoverServices();
        }

        // Advances the segment chain: each acknowledged segment sends the next queued segment, and
        // once the writes are gone a queued read or onWriteComplete follows. A failed status, or
        // an acknowledgement for a characteristic other than currentWriteCharacteristic, ends the
        // chain.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt
                , BluetoothGattCharacteristic mCharacteristic, int status) {
            final UUID uuid = mCharacteristic.getUuid();
            if (status != BluetoothGatt.GATT_SUCCESS || !mCharacteristic.getUuid().equals(currentWriteCharacteristic.getUuid())) {
                Log.e(logTag, "[BLE] Writing packet not successful");
                // Clearing the flag lets the next writeBleInfo start a new chain at once.
                writeInFlight = false;
                // Segments left from the failed payload are dropped, and a read waiting behind
                // them is issued.
                while (commandQueue != null && commandQueue.peekFirst() instanceof CharacteristicWrite) {
                    commandQueue.removeFirst();
                }
                // After draining the writes, a non-empty queue starts with a read.
                if (commandQueue != null && !commandQueue.isEmpty()) {
                    executeRead((CharacteristicOperation) commandQueue.removeFirst());
                }
                // The failure is signalled through onCharacteristicRead with the UUID from the
                // acknowledgement.
                listener.onCharacteristicRead(uuid);
                return;
            }
            Log.d(logTag, "[BLE] Writing packet");
            // Cleared before the next step; a segment sent below marks itself in flight again.
            writeInFlight = false;
            if (commandQueue != null && commandQueue.size() > 0) {
                Log.d(logTag, "[BLE] " + commandQueue.size() + "packets left to write");

                if (commandQueue != null && commandQueue.size() > 0) {
                    // A write at the head advances the chain. A read at the head was queued behind
                    // the written segments, so it is issued once they are all written.
                    if (commandQueue.peekFirst() instanceof CharacteristicWrite) {
                        writeInFlight = true;
                        executeWrite((CharacteristicWrite) commandQueue.removeFirst());
                    } else {
                        Log.d(logTag, "[BLE] Not writing Next Command");
                        // Example: a two-segment write followed by a read queues W1, W2, R. W1 is
                        // sent at once, W1's ack sends W2, and W2's ack lands here, issuing R and
                        // reporting onWriteComplete.
                        executeRead((CharacteristicOperation) commandQueue.removeFirst());
                        listener.onWriteComplete(uuid);
                    }
                } else {
                    Log.d(logTag, "[BLE] Not writing Next Command might be queue is null or size is zero");
                }
            } else {
                // Queue empty: the last segment was acknowledged, so the whole payload is written.
                listener.onWriteComplete(uuid);
            }
        }

        // Older platform releases call this two-argument form; it forwards the characteristic's
        // current value so both forms share one handler.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        // Rebuilds a notified payload from segments. A zero- or one-byte value restarts reassembly
        // before it is added, and the first multi-byte value of a payload also clears leftovers.
        // When the last segment has its more flag clear, the whole buffer goes to
        // onCharacteristicWritten and reassembly starts over.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
            Log.d(logTag, "[BLE] onCharacteristicChanged :: Data(" + data.length + ")  : " + HexUtils.toHex(data));

            try {
                boolean more;
                if (data.length == 0 || data.length == 1) {
                    Log.d(logTag, "[BLE] onCharacteristicChanged : length " + data.length);
                    isFirstWritePacket = true;
                    writePacketBuffer.reset();
                } else if (isFirstWritePacket) {
                    Log.d(logTag, "[BLE] onCharacteristicChanged : isFirstPacket");
                    writePacketBuffer.reset();
                    isFirstWritePacket = false;
                }
                Log.d("[BLE] onCharacteristicChanged", "Data(" + data.length + ")  : " + HexUtils.toHex(data));
                writePacketBuffer.addSegment(data);
                ArrayList<Segment> segments = writePacketBuffer.segments;
                Segment lastSegment = !segments.isEmpty() ? segments.get(segments.size() - 1) : null;
                // Completion is judged from the last entry in the reassembler's segment list.
                more = lastSegment.more;

                if (!more) {
                    Log.d(logTag, "[BLE] onCharacteristicChanged : no more data present, start processing");
                    byte[] buffer = writePacketBuffer.buffer.array();

                    listener.onCharacteristicWritten(characteristic.getUuid(), buffer);
                    isFirstWritePacket = true;
                    writePacketBuffer.reset();
                }
            } catch (Exception e) {
                writePacketBuffer.reset();
                isFirstWritePacket = true;
                String errorText = "[BLE] onCharacteristicChanged : " + e.getMessage();
                Log.e(logTag, errorText);
                listener.onCharacteristicRead(characteristic.getUuid());
            }
        }

        // Older platform releases call this form; it forwards the characteristic's current value
        // to the handler below.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        // Each read returns one segment; while segments report more, the same characteristic is
        // read again through doRead, and the rebuilt payload goes to onCharacteristicChanged2. A
        // failed status, or a result for a characteristic other than currentReadCharacteristic, is
        // reported through onCharacteristicRead and leaves readPacketBuffer as it is.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
            try {

                if (status != BluetoothGatt.GATT_SUCCESS || !characteristic.getUuid().equals(currentReadCharacteristic.getUuid())) {
                    Log.d(logTag, "[BLE] not reading characteristics status: "
                            + status + " charateristics UUID: " + characteristic.getUuid()
                            + " mCurrentCharacteristicRead UUID: " + currentReadCharacteristic.getUuid());

                    listener.onCharacteristicRead(characteristic.getUuid());
                    return;
                }

                // A null value is dropped with no callback and no further read, so that read flow
                // ends here.
                if (data == null) {
                    Log.d(logTag, "[BLE] onCharacteristicRead : ignoring null packet");
                    return;
                }

                boolean more;

                // Example: a read returning one byte resets the buffer, then that byte is added as
                // a segment of its own.
                if (data.length == 0 || data.length == 1) {
                    Log.d(logTag, "[BLE] onCharacteristicRead : length " + data.length);
                    isFirstReadPacket = true;
                    readPacketBuffer.reset();
                } else if (isFirstReadPacket) {
                    Log.d(logTag, "[BLE] onCharacteristicRead : isFirstPacket");
                    readPacketBuffer.reset();
                    isFirstReadPacket = false;
                }

                readPacketBuffer.addSegment(data);
                ArrayList<Segment> segments = readPacketBuffer.segments;
                Segment lastSegment = !segments.isEmpty() ? segments.get(segments.size() - 1) : null;
                more = lastSegment.more;

                if (!more) {

                    Log.d(logTag, "[BLE] onCharacteristicRead : no more data present, start processing");

                    byte[] buffer = readPacketBuffer.buffer.array();

                    UUID uuid = characteristic.getUuid();
                    // A complete read payload is delivered through onCharacteristicChanged2, with
                    // the characteristic's UUID.
                    listener.onCharacteristicChanged2(uuid, buffer);
                    isFirstReadPacket = true;
                    readPacketBuffer.reset();
                } else {
                    Log.d(logTag, "[BLE] onCharacteristicRead : more data present, request for next packet");

                    // Goes through doRead, so if writes were queued meanwhile, the follow-up read
                    // waits behind them.
                    doRead(characteristic);
                }

            } catch (Exception e) {
                readPacketBuffer.reset();
                isFirstReadPacket = true;
                String errorText = "[BLE] onCharacteristicRead : " + e.getMessage();
                Log.e(logTag, errorText);
                listener.onCharacteristicRead(characteristic.getUuid());
            }
        }
    };

    /**
     * Service UUIDs of which a scanned device must advertise at least one; null after
     * construction. Checked by filter in updateDeviceListFromScanResults.
     */
    public ParcelUuid[] serviceUuidFilter;

    /**
     * Receives results from the scan started by startDiscovery; each single result passes through
     * updateDeviceListFromScanResults.
     */
    public final BleScanCallback scanCallback = new BleScanCallback() {

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {

            Log.d(logTag, "[BLE] ++++onScanResult()::callbackType = " + callbackType);

            if (result != null) {
                Log.d(logTag, "[BLE] onScanResult():: scan result = " + result);
            }

            BluetoothDevice device = result.getDevice();
            byte[] scanRecord = result.getScanRecord().getBytes();
            int rssi = result.getRssi();
            updateDeviceListFromScanResults(device, scanRecord, rssi);

            Log.d(logTag, "[BLE] ----onScanResult()::");
        }

        // The scan error code is passed to listener.onRssiRead, the same callback startDiscovery
        // uses to report the adapter as off.
        @Override
        public void onScanFailed(int i) {
            Log.d("[BLE] OnError", i + "");
            listener.onRssiRead(i);
            return;
        }

        // Batched results are only logged; devices are added only from onScanResult.
        @Override
        public void onBatchScanResults(List<ScanResult> list) {
            Log.d(logTag, "[BLE] onBatchScanResults():: called");
        }

        // Lists a device only when its advertisement parses to at least one service UUID that
        // passes filter against serviceUuidFilter. The listed BleDevice carries its manufacturer
        // data as a hex string, and the listener receives the whole list after each accepted
        // result, repeats included.
        private void updateDeviceListFromScanResults(BluetoothDevice device, byte[] scanRecord, int rssi) {

            Log.d(logTag, "[BLE] updateDeviceListFromScanResults: " + device);

            if (device == null || TextUtils.isEmpty(device.getAddress()) || device.getAddress().equals("00:00:00:00:00:00")) {
                Log.d(logTag, "[BLE] updateDeviceListFromScanResults device address is empty or zero, ignore");
                return;
            }

            // A record that fails to parse gives null service UUIDs, and the device is skipped
            // below.
            ScanRecordData scanRecordObject = parseFromBytes(scanRecord);

            List<ParcelUuid> serviceUUIDs = scanRecordObject.serviceUuids;

            if (serviceUUIDs != null) {

                ParcelUuid[] deviceUUID = serviceUUIDs.toArray(new ParcelUuid[serviceUUIDs.size()]);

                // parseFromBytes turns an empty UUID list into null, so deviceUUID has at least
                // one entry here; with serviceUuidFilter still null, filter returns false, so
                // setServiceUuids must be called before any device is listed.
                if (filter(deviceUUID, serviceUuidFilter)) {

                    String name = device.getName();
                    String address = device.getAddress();

                    String serializable = toHexString(scanRecordObject.manufacturerData);

                    BleDevice bleDevice = new BleDevice(device, name, address, serializable, rssi, scanRecord);
                    // contains and indexOf use BleDevice equality; a match keeps its name and
                    // manufacturer string and only takes the new rssi and raw record.
                    if (devices.contains(bleDevice)) {
                        int index = devices.indexOf(bleDevice);
                        devices.get(index).rssi = rssi;
                        devices.get(index).scanRecord = scanRecord;

                    } else {
                        devices.add(bleDevice);
                    }

                    if (listener != null) {
                        listener.onScanResults(devices);
                    }

                }
            } else {
                Log.d(logTag, "[BLE] updateDeviceListFromScanResults device serviceUUIDs are null, ignore");
            }
        }

    };


    /**
     * True when the two arrays share at least one UUID. A null array counts as empty: two nulls
     * match, and a null on one side matches only an empty array on the other. Two non-null empty
     * arrays give false, as the loop never runs. Example: list {A, B} with filter {B} gives true.
     */
    private boolean filter(ParcelUuid[] list, ParcelUuid[] filter) {
        if (list == null && filter == null) return true;
        if (list == null) return filter.length == 0;
        if (filter == null) return list.length == 0;

        HashSet<ParcelUuid> set = new HashSet<ParcelUuid>(Arrays.asList(list));

        for (ParcelUuid p : filter) {
            if (set.contains(p)) {
                return true;
            }
        }
        return false;
    }

    // Walks the advertisement structures (length, type, data) of a raw scan record
    private static ScanRecordData parseFromBytes(byte[] scanRecord) {
        // A null record yields null rather than an empty result.
        if (scanRecord == null) {
            return null;
        }
        ArrayList<ParcelUuid> serviceUuids = new ArrayList<ParcelUuid>();
        HashMap<ParcelUuid, byte[]> serviceData = new HashMap<ParcelUuid, byte[]>();
        // Each structure is one length byte, counting the type byte and the data, then the type
        // byte and length minus one data bytes. Example: bytes 3, 3, a, b, 0 give length 3, type 3
        // and two data bytes read as one 2-byte UUID; currentPos then moves to 4, where the zero
        // length ends the walk.
        int currentPos = 0;
        byte[] manufacturerData = null;
        try {
            while (currentPos < scanRecord.length) {
                int length = scanRecord[currentPos++] & 0xff;
                // A zero length stops the walk, ignoring any bytes after it.
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                int fieldType = scanRecord[currentPos++] & 0xff;
                switch (fieldType) {
                    case 1:
                    case 10: {
                        // flags and tx power level are not kept
                        byte ignored = scanRecord[currentPos];
                        break;
                    }
                    case 2:
                    case 3:
                        // The fourth argument is the byte width of each UUID in the list: 2 here,
                        // 4 and 16 below.
                        ScanRecordData.parseServiceUuids(scanRecord, currentPos, dataLength, 2, serviceUuids);
                        break;
                    case 4:
                    case 5:
                        ScanRecordData.parseServiceUuids(scanRecord, currentPos, dataLength, 4, serviceUuids);
                        break;
                    case 6:
                    case 7:
                        ScanRecordData.parseServiceUuids(scanRecord, currentPos, dataLength, 16, serviceUuids);
                        break;
                    case 8:
                    case 9: {
                        // the local name is not kept
                        byte[] nameBytes = new byte[dataLength];
                        System.arraycopy(scanRecord, currentPos, nameBytes, 0, dataLength);
                        break;
                    }
                    // Service data starts with a 2-byte UUID; the remaining dataLength minus 2
                    // bytes are stored under that UUID.
                    case 22: {
                        byte[] uuidBytes = new byte[2];
                        System.arraycopy(scanRecord, currentPos, uuidBytes, 0, 2);
                        ParcelUuid serviceUuid = UuidUtils.fromBytes(uuidBytes);
                        int serviceDataLength = dataLength - 2;
                        byte[] serviceDataBytes = new byte[serviceDataLength];
                        System.arraycopy(scanRecord, currentPos + 2, serviceDataBytes, 0, serviceDataLength);
                        serviceData.put(serviceUuid, serviceDataBytes);
                        break;
                    }
                    // If several manufacturer data structures appear, the last one wins.
                    case 255:
                        manufacturerData = new byte[dataLength];
                        System.arraycopy(scanRecord, currentPos, manufacturerData, 0, dataLength);
                        break;
                    default:
                        break;
                }
                // Skips the data of every type, including unhandled ones, leaving currentPos on
                // the next length byte.
                currentPos += dataLength;
            }
            // An empty UUID list is returned as null, which updateDeviceListFromScanResults treats
            // as no match.
            return new ScanRecordData(serviceUuids.isEmpty() ? null : serviceUuids, manufacturerData, serviceData);
        } catch (Exception e) {
            Log.e("f6.g", "unable to parse scan record: " + Arrays.toString(scanRecord));
            return new ScanRecordData(null, null, null);
        }
    }

    // Formats bytes as colon separated upper case hex pairs, empty for null
    private static String toHexString(byte[] data) {
        // Example: bytes 0x0A and 0xFF give "0A:FF"; no separator follows the last byte, and an
        // empty array gives an empty string.
        if (data == null) {
            return "";
        }
        int length = data.length;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < length; index++) {
            builder.append(String.format("%02X%s", Integer.valueOf(data[index] & 0xff), index < length - 1 ? ":" : ""));
        }
        return builder.toString();
    }


    /**
     * Gets the adapter from the system BluetoothManager; the scan filter starts null and the
     * command queue is created on first use.
     */
    public BleController(Context context, BleEventListener eventListener) {
        this.context = context;
        this.serviceUuidFilter = null;
        this.listener = eventListener;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        readPacketBuffer = new SegmentReassembler();
        writePacketBuffer = new SegmentReassembler();
        devices = new ArrayList<BleDevice>();
        Log.d(logTag, "[BLE] BleController():: constructor");
    }

    /**
     * Scans with no platform filters in low-latency mode, leaving all filtering to scanCallback.
     * When no scanner is available or the adapter is off, BluetoothAdapter.STATE_OFF is reported
     * through onRssiRead; a null adapter is only logged.
     */
    public final void startDiscovery() {

        BluetoothAdapter mBtAdapter = this.bluetoothAdapter;
        Log.d(logTag, "[BLE] start ble discovery with adapter == " + mBtAdapter);
        if (mBtAdapter != null) {
            BluetoothLeScanner mLeScanner = mBtAdapter.getBluetoothLeScanner();
            if ((mLeScanner != null) && (mBtAdapter.isEnabled())) {
                Log.d(logTag, "[BLE] bluetooth adapter is enabled and lBleScanner is NOT NULL");
                ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                mLeScanner.startScan(null, settings, scanCallback);
            } else if (listener != null) {
                Log.d(logTag, "[BLE] Posting BLE State OFF");
                listener.onRssiRead(BluetoothAdapter.STATE_OFF);
            }
        } else {
            Log.d(logTag, "[BLE] Adapter is null");
        }
    }

    /**
     * Stops the scan started with the same scanCallback instance; does nothing without an adapter
     * or scanner.
     */
    public final void stopDiscovery() {
        if (bluetoothAdapter != null) {
            BluetoothLeScanner mLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (mLeScanner != null) {
                Log.d(logTag, "[BLE] Stopping BLE Discovery");
                mLeScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * Opens an LE-only GATT connection without auto-connect and stores the client in gatt at once;
     * progress arrives in onConnectionStateChange, which also calls this to reconnect.
     */
    public final void connectToDevice(String address) {

        Log.d(logTag, "[BLE] startBlePairing()::connectGatt() called..");

        BluetoothDevice connectedDevice = bluetoothAdapter.getRemoteDevice(address);

        Log.d(logTag, "[BLE] startBlePairing():: BLE Type : " +
                connectedDevice.getType() + " : Bond state : " + connectedDevice.getBondState());
        int transport = BluetoothDevice.TRANSPORT_LE;

        Log.d(logTag, "[BLE] startBlePairing()::connectGatt() connect via LE");
        gatt = connectedDevice.connectGatt(context, false, gattCallback, transport);

    }

    /**
     * Only requests the disconnect; gatt is closed and nulled when the disconnected state arrives.
     * Resetting mtu means the next connection skips the MTU request unless setMtuSize is called
     * again.
     */
    public final void disconnect() {
        Log.d(logTag, "[BLE] stopBlePairing():: called");

        disconnectBluetoothGatt();
        mtu = 0;

    }

    /**
     * Called from the disconnected-state callback; nulling gatt makes isBleGattConnected2,
     * setNotification and executeWrite treat the link as gone.
     */
    private void closeBluetoothGatt() {
        Log.d(logTag, "[BLE] closeBluetoothGatt::called");

        if (gatt != null) {
            gatt.close();
            gatt = null;
            Log.d(logTag, "[BLE] closeBluetoothGatt::called::close completed");
        } else {
            Log.d(logTag, "[BLE] closeBluetoothGatt::called but mBluetoothGatt is null");
        }
    }

    private void disconnectBluetoothGatt() {
        Log.d(logTag, "[BLE] disconnectBluetoothGatt::called");

        if (gatt != null) {
            Log.d(logTag, "[BLE] disconnectBluetoothGatt::called::befor disconnect");
            gatt.disconnect();
            Log.d(logTag, "[BLE] disconnectBluetoothGatt::called::disconnect complete");
        } else {
            Log.d(logTag, "[BLE] disconnectBluetoothGatt::called but mBluetoothGatt is null");
        }
    }

    /**
     * Drops pending segments and waiting reads; writeInFlight is left alone here, and
     * onServicesDiscovered clears it itself.
     */
    public final void clearCommandQueue() {

        Log.d(logTag, "[BLE] clearBleCommandQueue " + commandQueue);

        if (commandQueue != null) {
            commandQueue.clear();
        }

    }
    /**
     * Returns false only when not connected. Otherwise it returns true even for an undiscovered
     * UUID, in which case doRead only logs and nothing reaches the listener.
     */
    public final boolean readBleInfo2(UUID uuid) {
        Log.d(logTag, "[BLE] readBleInfo():: called");

        if (!isBleGattConnected2())
            return false;

        Log.d(logTag, "[BLE] readBleInfo():: isBleGattConnected()");

        Log.d(logTag, "[BLE] readCharacteristic : " + uuid);

        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);

        doRead(characteristic);

        return true;
    }

    /**
     * Accepts only characteristics whose properties are exactly write (8) or read plus write (10);
     * any other combination, such as write plus notify, is refused. Returns false only when not
     * connected; a refused or unknown UUID still returns true and is reported through
     * onCharacteristicRead.
     */
    public final boolean writeBleInfo(UUID uuid, byte[] data) {
        if (!isBleGattConnected2()) {
            Log.d(logTag, "[BLE] WriteBleInfo returning false since BLE not connected");
            return false;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);

        if (characteristic != null && (characteristic.getProperties() == 8 || characteristic.getProperties() == 10)) {
            pushWriteCharacteristic(characteristic, data);
            Log.d(logTag, "[BLE] ------- writeCharacteristic ------ mBleCommandQueue.size :  " + commandQueue.size());

            // Only the first segment is sent here, and only when no write is outstanding. The rest
            // follow from onCharacteristicWrite as each write is acknowledged.
            if (!writeInFlight && commandQueue.peekFirst() instanceof CharacteristicWrite) {
                writeInFlight = true;
                CharacteristicWrite writeCharacteristic = (CharacteristicWrite) commandQueue.removeFirst();
                executeWrite(writeCharacteristic);
            }

            return true;
        }
        Log.d(logTag, "[BLE] Not writing characteristic may be property state is unknow or characteristic is null " + uuid);
        listener.onCharacteristicRead(uuid);
        return true;
    }

    /**
     * Returns null for a UUID not found by the last successful service discovery.
     */
    public final BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        if (characteristicMap != null && characteristicMap.containsKey(uuid)) {
            return characteristicMap.get(uuid);
        } else {
            Log.d(logTag, "[BLE] returning null");
            return null;
        }
    }

    /**
     * Asks BluetoothManager for the GATT profile state of the current device; the local 2 equals
     * BluetoothProfile.STATE_CONNECTED, so connecting and disconnecting states count as not
     * connected.
     */
    public final boolean isBleGattConnected2() {
        int ProfileState;
        int STATE_CONNECTED = 2;

        if (gatt != null && gatt.getDevice() != null) {
            BluetoothDevice device = gatt.getDevice();
            ProfileState = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
            Log.d(logTag, "[BLE]  GATT connection state ==>  " + ProfileState);

            boolean state = STATE_CONNECTED == ProfileState ? true : false;
            return state;
        }
        Log.d(logTag, " [BLE] GATT connection state ==>  0");

        return false;
    }

    /**
     * Queues a read and issues it at once unless writes are ahead of it. A characteristic with
     * read, write or notify among its properties is accepted; any other, or null, is only logged.
     */
    public final void doRead(BluetoothGattCharacteristic characteristic) {
        String errorMsg;
        if (characteristic != null) {
            final int property = characteristic.getProperties();
            if ((property & BluetoothGattCharacteristic.PROPERTY_READ) == BluetoothGattCharacteristic.PROPERTY_READ
                    || (property & BluetoothGattCharacteristic.PROPERTY_WRITE) == BluetoothGattCharacteristic.PROPERTY_WRITE
                    || (property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {

                CharacteristicRead readCharacteristic = new CharacteristicRead(characteristic);
                if (commandQueue == null) {
                    commandQueue = new ArrayDeque<CharacteristicOperation>();
                }
                commandQueue.addLast(readCharacteristic);
                // A read queued behind write segments waits for onCharacteristicWrite to issue it.
                // Otherwise it is at the head and is dispatched at once.
                if (commandQueue.peekFirst() != readCharacteristic) {
                    Log.d(logTag, "[BLE] Read queued behind writes");
                    return;
                }
                CharacteristicOperation operation = (CharacteristicOperation) commandQueue.removeFirst();
                Log.d(logTag, "[BLE] Reading command doRead");
                executeRead(operation);
                return;

            }
            errorMsg = "[BLE] UNKNOW PROPERTY";
        } else {
            errorMsg = "[BLE] Unable to read characteristics due to instance is null";
        }
        Log.d(logTag, errorMsg);
    }

    /**
     * Records currentReadCharacteristic before the request so onCharacteristicRead can match the
     * result; the boolean returned by readCharacteristic is not checked.
     */
    private void executeRead(CharacteristicOperation operation) {

        BluetoothGattCharacteristic characteristic = operation.characteristic;
        currentReadCharacteristic = characteristic;
        gatt.readCharacteristic(characteristic);
    }

    /**
     * Loads the segment bytes into the characteristic and sends it; a null value leaves the
     * characteristic's previous value in place.
     */
    public final void executeWrite(CharacteristicWrite writeCharacteristic) {

        if (writeCharacteristic != null) {
            if (writeCharacteristic.value != null) {
                writeCharacteristic.characteristic.setValue(writeCharacteristic.value);
            }
            currentWriteCharacteristic = (writeCharacteristic.characteristic);
            if (null != gatt) {
                gatt.writeCharacteristic(writeCharacteristic.characteristic);
            }
        } else {
            Log.d(logTag, "[BLE] Not writing since data is null");
            return;
        }
    }

    /**
     * Splits the payload with Segmenter and queues one CharacteristicWrite per segment, each
     * prefixed by a header byte. Nothing is sent here; writeBleInfo and onCharacteristicWrite send
     * them. An exception is logged, and segments queued before it stay in the queue.
     */
    public final void pushWriteCharacteristic(BluetoothGattCharacteristic characteristic, byte[] buffer) {
        Log.d(logTag, "[BLE] -------writeCharacteristic uuid: " + (characteristic == null ? "null" : characteristic.getUuid()));

        Log.d(logTag, "[BLE] -------writeCharacteristic writeValue Size:" + (buffer == null ? "null" : buffer.length));

        try {
            List<Segment> segments = Segmenter.split(buffer);
            for (Segment segment : segments) {
                if (segment == null)
                    throw new Segment.SegmentException("Invalid payload data");

                byte[] payload = segment.payload;
                byte[] segmentData = new byte[payload.length + 1];

                // Example: sequence number 3 with more set gives header 0x83; a final segment
                // numbered 4 gives 0x04.
                int sequenceNumber = (byte) segment.sequenceNumber;
                byte segmentHeader = (byte) sequenceNumber;
                // the high bit marks that more segments follow
                if (segment.more) {
                    segmentHeader = (byte) (segmentHeader | 0x80);
                }
                segmentData[0] = segmentHeader;

                System.arraycopy(payload, 0, segmentData, 1, payload.length);
                CharacteristicWrite writeCharacteristic = new CharacteristicWrite(characteristic, segmentData);
                if (commandQueue == null) {
                    commandQueue = new ArrayDeque<CharacteristicOperation>();
                }
                commandQueue.addLast(writeCharacteristic);

            }
        } catch (Exception e) {
            String errorMsg = "[BLE] pushWriteCharacteristic : " + e;
            Log.e(logTag, errorMsg);
        }
    }

    /**
     * Enables notifications locally and, when the characteristic has the client configuration
     * descriptor, writes it so the peer starts or stops sending changes. The result reflects only
     * the local setCharacteristicNotification call.
     */
    public final boolean setNotification(UUID uuid, boolean enabled) {

        if (bluetoothAdapter == null || gatt == null) {
            Log.d(logTag, "[BLE] returning false since adapter or Gatt is null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        if (characteristic == null) {
            Log.d(logTag, "[BLE] returning false since characteristic is null");
            return false;
        }

        final boolean success = gatt.setCharacteristicNotification(characteristic, enabled);

        final BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(clientConfigUuid);

        if (clientConfig != null) {
            clientConfig.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(clientConfig);
        }
        return success;
    }

    /*
     * The names the Wi-Fi setup manager (app.wifisetup.BleManager) uses for the connection
     * settings above: the MTU to request, the reconnect trial count, whether to request the MTU,
     * the address to connect to, and notifications.
     */
    public final void setMtuSize(int size) {
        // Takes effect on the next connection; zero means no MTU request.
        mtu = size;
    }

    public final int getMtuSize() {
        return mtu;
    }

    /**
     * Sets the reconnect counter directly; zero allows three internal reconnects, and three or
     * more allows none.
     */
    public final void setRetryCount(int count) {
        reconnectTrials = count;
    }

    public final int getRetryCount() {
        return reconnectTrials;
    }

    /**
     * Turns the MTU step after each connection on or off.
     */
    public final void setMtuRequestEnabled(boolean enabled) {
        useMtu = enabled;
    }

    public final boolean isMtuRequestEnabled() {
        return useMtu;
    }

    /**
     * Address used by connect(); set through setDeviceAddress.
     */
    private String deviceAddress;

    /** Set when the app asks to pair with a device (the camera setup screen before connect). */
    public boolean isPairingRequested;

    /** The service UUIDs a scanned device must advertise to be listed (serviceUuidFilter). */
    public ParcelUuid[] getServiceUuids() {
        return serviceUuidFilter;
    }

    /**
     * Only scan results received after this call are filtered with the new UUIDs; devices already
     * in the list stay.
     */
    public void setServiceUuids(ParcelUuid[] serviceUuids) {
        serviceUuidFilter = serviceUuids;
    }

    /** The log tag of this controller (logTag). */
    public String getTag() {
        return logTag;
    }

    public final void setDeviceAddress(String address) {
        deviceAddress = address;
    }

    /**
     * Connects to the address given to setDeviceAddress.
     */
    public final void connect() {
        connectToDevice(deviceAddress);
    }

    public final boolean setCharacteristicNotification(UUID uuid, boolean enabled) {
        return setNotification(uuid, enabled);
    }
}
