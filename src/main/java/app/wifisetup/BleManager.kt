/*
 * Runs a BLE pairing handshake with one panel, then carries encrypted Wi-Fi scan, configure and
 * status commands over the resulting session, and reports every outcome to a BleCallbacks
 * listener. BleController callbacks enter through the overrides and are routed by characteristic
 * UUID and by the shared `mode` field. The handshake reads the device detail, checks its id, sends
 * an M1 message with a fresh key pair, takes an M2 message carrying the panel's key (plus a nonce
 * in versions 2 and 3) and derives `aesKey`. Versions 2 and 3 then write an M3 auth value and read
 * back the panel's verdict. A single `timeoutRunnable` on the main-looper `handler` is re-armed by
 * each read and write, and its action depends on `mode` when it fires.
 */
package app.wifisetup

import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ble.BleController
import app.ble.BleEventListener
import app.ble.ConnectionState
import app.ble.HexUtils
import app.ble2.BleUuids
import app.common.ZoneStatusUtils
import logging.Logger2.logDebug
import logging.Logger2.logError
import logging.Logger2.logInfo
import logging.Logger2.logVerbose
import logging.Logger2.logWarning
import app.logging.KibanaLogManager
import app.sequence.Segment
import settings.AppSettings
import app.util.BleKeyPair
import app.util.DiyBleUtil
import app.wifi2.WifiCredentials
import ble.device.BleDeviceInfo
import ble.device.WifiInfo2
import ble.pairing.BleConnectionState
import ble.pairing.BleCrypto
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.Gson
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.UUID

/**
 * Service class that handles ble related operations
 *
 */
class BleManager : BleEventListener {

    /**
     * Set to Connected only inside onConnectionStateChanged, and only while a listener is set.
     * onServicesDiscovered needs it to be Connected before it starts the handshake, and the Wi-Fi
     * status timeout branch reads it.
     */
    private var connectionState: BleConnectionState = BleConnectionState.DisConnected

    /**
     * Protocol selector, defaulting to 1. Value 1 selects the CRC-based M1 message, a read of M2
     * and no M3 step. Value 2 or 3 selects the nonce-based M1, an M2 notification and an M3 auth
     * exchange. Any other value follows neither M1 path in sendM1Message but takes the non-1
     * branch in generateSharedSecret.
     */
    var protocolVersion = 1

    /**
     * Hex CRC of the selected device id, computed in sendM1Message. Version 1 puts its bytes into
     * M1, and versions 2 and 3 use them as the pin in the M3 auth value.
     */
    private var deviceCrc: String? = null

    /**
     * Replaced with a freshly generated pair on every sendM1Message call. Its public key goes into
     * M1 and its private key into the shared-secret derivation. If it is still null there, the
     * `!!` throws a NullPointerException that is caught and reported as
     * EncryptionKeyGenerationFailed.
     */
    var clientKeyPair: BleKeyPair? = null

    /**
     * Built once in the constructor with this manager as its event listener, so every BLE callback
     * lands in the overrides below.
     */
    val bleClient: BleController

    /**
     * Matched case-insensitively against the deviceId in the device-detail characteristic. A
     * mismatch stops the handshake with WrongDeviceConnected.
     */
    var selectedDeviceId = ""

    /**
     * Receives all results. Nearly every call uses `?.`, so with no listener set, events are
     * dropped. onConnectionStateChanged and onCharacteristicRead also skip their state updates
     * entirely in that case.
     */
    var listener: BleCallbacks? = null

    /** The listener's name in the panel list screens. */
    @set:JvmName("assignBleListener")
    var bleListener: BleCallbacks?
        get() = listener
        set(value) {
            // Writes the same field as setBleListener() but without the log line. The setter's JVM
            // name is changed because the generated setter and setBleListener(BleCallbacks?) would
            // otherwise share one JVM signature.
            listener = value
        }

    /**
     * Panel key material from M2. The notification path copies it from byte 33 to the end, and the
     * version 1 read path copies it from byte 2 into a 64-byte buffer.
     */
    private var serverPublicKey: ByteArray? = null

    /**
     * Generated as 16 SecureRandom bytes in sendM1MessageForVersion2. It is used in M1, in the key
     * derivation and in the M3 auth input.
     */
    private var phoneNonce: ByteArray? = null

    /**
     * Always 32 bytes, copied from bytes 1 to 32 of an M2 notification.
     */
    private var panelNonce: ByteArray? = null

    private val NONCE_LENGTH = 16

    /**
     * Session key. It stays null until generateSharedSecret succeeds and is overwritten, possibly
     * with null, on every attempt. sendWifiConfig refuses to send without it, and
     * onCharacteristicWritten decrypts incoming data only when it is set.
     */
    var aesKey: ByteArray? = null

    /**
     * Main-looper handler that owns every post of timeoutRunnable. removeCallbacks drops all
     * pending posts of that runnable, which is why most posts are preceded by it.
     */
    var handler = Handler(Looper.getMainLooper())

    /** The handler's name in the Wi-Fi list screen. */
    val timeoutHandler: Handler
        get() = handler

    /**
     * Last scan result list. The discovery-mode timeout hands it to the listener as the final
     * result.
     */
    var discoveredDevices: List<BleDevice> = ArrayList()

    /**
     * Compared against the scan-list payload after the route prefix is stripped and whitespace is
     * trimmed.
     */
    private val EMPTY_LIST_JSON = "[]"

    /**
     * One runnable shared by every operation, whose meaning depends on `mode` at the moment it
     * fires. Each branch reports a timeout or switches to a follow-up step, and control then falls
     * through to reset `mode` to NA. The only exception is the Wi-Fi connect branch, which returns
     * early after successfully writing its status request so that status mode survives.
     */
    val timeoutRunnable: Runnable = Runnable {
        logWarning(TAG, "[BLE] Timeout happened : Mode = $mode")
        when (mode) {
            // A discovery timeout is the normal end of a scan. Scanning is stopped and whatever
            // onScanResults collected is delivered, possibly the empty initial list.
            BleOperationMode.BleDiscoveryMode -> {
                bleClient.stopDiscovery()
                listener?.onBleDevicesFound(discoveredDevices)
            }
            // Every single-step read or write, and the pairing wait from startBlePairing, report a
            // plain Timeout under the mode that was active.
            BleOperationMode.BleReadMode,
            BleOperationMode.BlePairingMode,
            BleOperationMode.BLEWifiScanMode,
            BleOperationMode.BleWriteMode -> {
                listener?.onConnectionStateChanged(
                    mode,
                    BleConnectionState.Timeout
                )
                mode = BleOperationMode.NA
            }
            BleOperationMode.BLEWifiConnectionStatusMode -> {
                // The link is still up at GATT level while the connection state is DisConnected,
                // so this is reported as a disconnect rather than a timeout. Without a listener,
                // only the mode is cleared.
                if (bleClient.isBleGattConnected2 && connectionState == BleConnectionState.DisConnected) {
                    listener?.onConnectionStateChanged(
                        mode,
                        BleConnectionState.DisConnected
                    )
                    mode = BleOperationMode.NA
                } else if (listener != null) {
                    listener?.onConnectionStateChanged(
                        mode,
                        BleConnectionState.Timeout
                    )
                    mode = BleOperationMode.NA
                } else {
                    mode = BleOperationMode.NA
                }
            }
            // After the 20 s wait that sendWifiConfig arms, the configure step is not failed.
            // Instead, the mode becomes connection-status and an encrypted GET of the Wi-Fi mode
            // is sent. The reply is then handled by parseWifiConnectionStatus.
            BleOperationMode.BLEWifiConnectMode -> {
                logInfo(
                    TAG,
                    "[BLE] 20 sec Wait over : Checking Connection mode = " + BleOperationMode.BLEWifiConnectionStatusMode
                )
                // 20s wait is over check the wifi status now
                logVerbose(TAG, "[BLE] start checking wifi status")
                mode = BleOperationMode.BLEWifiConnectionStatusMode
                // This 20 s post is replaced by writeCharacteristic's 60 s post. Once the write is
                // confirmed, onServiceFound re-arms it for 30 s, because the mode is no longer
                // connect mode.
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, (20 * 1000).toLong())
                try {
                    val encryptedRequest = BleCrypto.encrypt(
                        aesKey,
                        "@/GET/ViewModel/Data/WiFi/mode".toByteArray(Charsets.UTF_8)
                    )
                    // Decrypts the request it just encrypted, only to log the plaintext.
                    logInfo(
                        "[BLE] Decrypted message: ",
                        String(BleCrypto.decryptAes128bitFor(aesKey, encryptedRequest), StandardCharsets.UTF_8)
                    )
                    writeCharacteristic(
                        BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL,
                        encryptedRequest,
                        mode
                    )
                    // Stay in connection status mode until the status response arrives
                    return@Runnable
                } catch (e: BleCrypto.CryptoException) {
                    // If encryption fails, nothing is written. The listener gets
                    // ConnectEncryptionException and the mode falls through to NA below.
                    e.printStackTrace()
                    listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
                }
            }
            else -> {
                logInfo(TAG, "[BLE] mTimeoutRunnable - case not handled")
            }
        }
        // Reached by every branch except a successful status request in the connect branch.
        mode = BleOperationMode.NA
    }

    /**
     * Stored at the start of sendWifiConfig, even when that call then gives up for lack of a
     * session key.
     */
    var pendingWifiNetwork: RawWiFiNetwork? = null

    /**
     * Passing null clears the listener; the log line is written only for a non-null listener.
     */
    fun setBleListener(listener: BleCallbacks?) {
        if (listener != null) {
            logVerbose(TAG, "[BLE] setBleListener() $listener")
        }
        this.listener = listener
    }

    /**
     * Opens the GATT link and starts the pairing wait. The handshake itself continues in
     * onConnectionStateChanged, onServicesDiscovered and onCharacteristicChanged2. If no
     * connection callback cancels the timer within 15 s, the pairing-mode timeout reports Timeout.
     */
    fun startBlePairing(
        bleDevice: BleDevice
    ) {
        val deviceMacAddress: String? = bleDevice.address
        val blePairPeriod = 15000
        val mtuSize = 400
        logVerbose(TAG, "[BLE] startBlePairing() Ble Device MAC: $deviceMacAddress")
        logVerbose(
            TAG,
            "[BLE] startBlePairing() blePairPeriod : $blePairPeriod mtuSize : $mtuSize"
        )
        // Global setting on Segment, applied before connecting, together with the MTU request on
        // bleClient.
        Segment.maxSize = 178
        val controllerTag = bleClient.logTag
        Log.d(controllerTag, "[BLE] startBlePairing():: with MTU size called")
        bleClient.mtuSize = mtuSize
        Log.d(controllerTag, "[BLE] startBlePairing():: called")
        // Retry counter reset so that each pairing attempt starts from zero on the controller.
        bleClient.retryCount = 0
        bleClient.isMtuRequestEnabled = true
        bleClient.setDeviceAddress(deviceMacAddress)
        bleClient.connect()
        mode = BleOperationMode.BlePairingMode
        // Posted without first removing earlier posts, so a prior pending timeout would also still
        // fire.
        handler.postDelayed(timeoutRunnable, blePairPeriod.toLong())
    }

    /**
     * Disconnects and cancels the timer. Keys, nonces and `aesKey` are left as they are.
     */
    fun stopBlePairing() {
        logVerbose(TAG, "[BLE] stopBlePairing()")
        connectedDevice = null
        bleClient.disconnect()
        mode = BleOperationMode.NA
        connectionState = BleConnectionState.DisConnected
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Should be called for once in application lifetime
     */
    constructor() {
        // Takes the application context from ApplicationHolder. The getInstance() factory below is
        // what normally calls this, and it does so once.
        bleClient = BleController(
            ApplicationHolder.instance.context,
            this
        )
    }

    /**
     * Stops discovery and its timer(if any)
     */
    fun stopBleDiscovery() {
        logInfo(TAG, "[BLE] stopBleDiscovery()")
        // Mode is cleared and the timer removed, so the discovery-mode timeout cannot deliver a
        // second result after an explicit stop.
        mode = BleOperationMode.NA
        bleClient.stopDiscovery()
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Treated as an error callback: any call reports BleErrorCode.Scan to the listener, and
     * errorCode is only logged.
     */
    override fun onRssiRead(errorCode: Int) {
        logDebug(TAG, "[BLE] in errorcode")
        logDebug(TAG, "[BLE] onBleError() errorCode : $errorCode")
        listener?.onStatusChanged(BleErrorCode.Scan)
    }

    override fun onConnectionStateChanged(connectionStatus: ConnectionState) {
        logVerbose(TAG, "[BLE] onBleDeviceConnected() BleConnectionStatus : $connectionStatus")
        // Without a listener the state change is ignored completely, so connectionState stays as
        // it was. onServicesDiscovered would then log "not connected" and skip the handshake.
        if (listener != null) {
            when (connectionStatus) {
                ConnectionState.Connected -> {
                    // Connecting cancels the 15 s pairing timeout. The listener is not told here;
                    // it hears Connected only when the handshake finishes in parseM2Message or
                    // parseM3Message.
                    handler.removeCallbacks(timeoutRunnable)
                    connectionState = BleConnectionState.Connected
                }
                else -> {
                    connectionState = BleConnectionState.DisConnected
                    // Any non-Connected state is reported as DisConnected under whatever mode was
                    // active, such as a scan or a pairing.
                    listener?.onConnectionStateChanged(mode, connectionState)
                }
            }
        }
    }

    /**
     * Shared operation state. It is set by startBlePairing, writeCharacteristic,
     * readCharacteristic and sendWifiConfig. It is read by the timeout runnable, by
     * onCharacteristicWritten to choose a parser, and by onCharacteristicRead to choose an error
     * code.
     */
    var mode: BleOperationMode = BleOperationMode.NA

    /**
     * Called when ble scanning completed
     *
     * @param bleDeviceList List<BleDevice>
     */
    override fun onScanResults(bleDeviceList: ArrayList<BleDevice>) {
        logInfo(TAG, "[BLE] onBleDeviceDisCovered() size : " + bleDeviceList.size)
        // Replaces the previous list wholesale; the same list is passed to the listener
        // immediately.
        discoveredDevices = bleDeviceList
        listener?.onBleDevicesFound(bleDeviceList)
    }

    var connectedDevice: BleDevice? = null

    /**
     * Called when services are discovered.
     *
     * @param gattServices Bluetooth GATT services
     */
    override fun onServicesDiscovered(gattServices: List<BluetoothGattService>) {
        logInfo(
            TAG,
            "[BLE] onServiceDiscovered() called..."
        )
        // The handshake starts only if both the controller's GATT flag and this manager's
        // connection state agree. The device-detail read comes first because its reply triggers
        // sendM1Message. onScanStarted is sent in both branches.
        if (bleClient.isBleGattConnected2 && connectionState == BleConnectionState.Connected) {
            for (gattService in gattServices) {
                logInfo(
                    TAG,
                    "[BLE] Discovered service " + gattService.uuid
                )
            }
            // readCharacteristic switches the mode from pairing to BleReadMode and arms a 60 s
            // timeout.
            readCharacteristic(BleUuids.UUID_DEVICE_DETAIL)
            if (protocolVersion == 1) {
                // Version 1 enables notifications on the Wi-Fi receive characteristic from a
                // main-thread coroutine. The 1 s delay that follows gates nothing else.
                readCharacteristicDelayed(BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL, 1000)
            }
        } else {
            logInfo(TAG, "[BLE] Device is not connected!")
        }
        listener?.onScanStarted()
    }

    /**
     * Called when characteristic is read
     *
     * @param  characteristic read Characteristic
     */
    override fun onCharacteristicChanged2(
        characteristic: UUID,
        byteValue: ByteArray
    ) {
        // Handles values received for a characteristic, chosen by UUID. The device detail starts
        // M1, M2 and the M3 result advance the handshake, and Wi-Fi view-model data is only logged
        // here. Whatever the branch, or a decryption failure, the raw bytes are also forwarded to
        // the listener at the end.
        logInfo(
            TAG,
            "[BLE] uuid : $characteristic received byte data : $byteValue"
        )
        val cmd = String(byteValue, Charsets.UTF_8)
        val hexCmd = HexUtils.toHex(byteValue)
        logInfo(
            TAG,
            "[BLE] uuid : " + characteristic + " received data : " + hexCmd
        )
        // Any received value cancels the pending timeout. The branches that send or read something
        // next re-arm it through writeCharacteristic or readCharacteristic.
        handler.removeCallbacks(timeoutRunnable)
        try {
            // Data on this characteristic is only decrypted for the log. Wi-Fi results are parsed
            // in onCharacteristicWritten instead.
            if (characteristic == BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL) {
                logInfo(
                    "Decrypted msg = ",
                    String(BleCrypto.decryptAes128bitFor(aesKey, byteValue), StandardCharsets.UTF_8)
                )
            } else if (characteristic == BleUuids.UUID_DEVICE_DETAIL) {
                // The raw UTF-8 text of the characteristic is turned into a BleDeviceInfo.
                val deviceInfo = ZoneStatusUtils.createForClass(
                    BleDeviceInfo::class.java,
                    cmd
                )
                logInfo(
                    TAG,
                    "[BLE] device info $deviceInfo"
                )
                // A null id, or an id that differs from selectedDeviceId, ends the handshake here.
                // For example, "ab12" matches a selected "AB12" because the comparison ignores
                // case.
                if (deviceInfo.deviceId != null && deviceInfo.deviceId.equals(
                        selectedDeviceId,
                        ignoreCase = true
                    )
                ) {
                    logInfo(
                        TAG,
                        "[BLE] device id " + deviceInfo.deviceId
                    )
                    logInfo(
                        TAG,
                        "[BLE] selected device $selectedDeviceId"
                    )
                    sendM1Message(deviceInfo)
                } else {
                    logInfo(
                        TAG,
                        "[BLE] device id is null or wrong device connected"
                    )
                    listener?.onStatusChanged(BleErrorCode.WrongDeviceConnected)
                }
            } else if (characteristic == BleUuids.UUID_MESSAGE_M2) {
                // Version 1 path: the M2 value arrives as the result of the read issued from
                // onServiceFound.
                parseM2Message(byteValue)
            } else if (characteristic == BleUuids.UUID_MESSAGE_M3_READ) {
                // A CryptoException thrown while decrypting M3 is caught below and reported as
                // ScanDecryptionException.
                parseM3Message(byteValue)
            } else {
                logInfo(
                    TAG,
                    "[BLE] onBleDeviceCharacteristicRead else not handled - Sonar Cube"
                )
            }
        } catch (e: BleCrypto.CryptoException) {
            // A decryption failure is reported, but processing continues to the listener
            // forwarding below.
            if (listener != null) {
                listener?.onStatusChanged(BleErrorCode.ScanDecryptionException)
            }
            e.printStackTrace()
        }
        // Every value is forwarded with the fixed first argument 17, including values that failed
        // to decrypt.
        listener?.onCharacteristicChanged(
            17,
            characteristic,
            byteValue
        )
    }

    /**
     * Handles characteristic data outside the read path. An M2 notification completes key
     * agreement and, for versions 2 and 3, sends the M3 auth value. Any other UUID is decrypted
     * with the session key, if one exists, and routed by `mode` to the scan, connect or status
     * parser.
     */
    override fun onCharacteristicWritten(
        characteristic: UUID,
        byteValue: ByteArray
    ) {
        logInfo(
            TAG,
            "[BLE] onBleCharacteristicChange uuid : " + characteristic + " received byte data : " + byteValue
        )
        if (characteristic == BleUuids.UUID_MESSAGE_M2) {
            logInfo(
                TAG,
                "[BLE] onBleCharacteristicChange : Got M2 Message"
            )
            // Cancels the 15 s M2 wait that onServiceFound armed after M1.
            handler.removeCallbacks(timeoutRunnable)
            // Layout: byte 0 is skipped, bytes 1 to 32 hold the panel nonce and the rest is the
            // server key. For a 100-byte value, that gives a 32-byte nonce and a 67-byte key.
            serverPublicKey = ByteArray(byteValue.size - 33)
            panelNonce = ByteArray(32)
            System.arraycopy(byteValue, 1, panelNonce, 0, 32)
            System.arraycopy(byteValue, 33, serverPublicKey, 0, byteValue.size - 33)
            logInfo(
                TAG,
                "[BLE] Server Public Key : " + BleCrypto.toHex(serverPublicKey)
            )
            logInfo(
                TAG,
                "[BLE] Server Public Key (String): " + String(serverPublicKey!!, Charsets.UTF_8)
            )
            // Success needs both a derived key and a listener. Otherwise, the failure events below
            // are logged even if a key was derived.
            if (generateSharedSecret() && aesKey != null && listener != null) {
                logInfo(
                    TAG,
                    "[BLE] Secure connection successful!"
                )
                logInfo(
                    TAG,
                    "[BLE] AES key generated"
                )
                logInfo(
                    TAG,
                    "[BLE] sendM3Message"
                )
                // Version 1 skips M3; its success is reported from parseM2Message instead.
                if (protocolVersion == 2 || protocolVersion == 3) {
                    val phoneNonceBytes = phoneNonce
                    val panelNonceBytes = panelNonce
                    // The pin is the byte form of deviceCrc as hex. For example, four hex digits
                    // give a 2-byte pin.
                    val userPin = BleCrypto.fromHex(deviceCrc)
                    logInfo(TAG, "[BLE] generateAuthVal")
                    logInfo(
                        TAG,
                        "[BLE] phone Nonce(" + phoneNonceBytes?.size + ") = " + BleCrypto.toHex(phoneNonceBytes)
                    )
                    logInfo(
                        TAG,
                        "[BLE] panel Nonce(" + panelNonceBytes?.size + ") = " + BleCrypto.toHex(panelNonceBytes)
                    )
                    logInfo(
                        TAG,
                        "[BLE] user pin(" + userPin.size + ") = " + BleCrypto.toHex(userPin)
                    )
                    // Auth value is SHA-256 over phone nonce, panel nonce and pin
                    val digest = MessageDigest.getInstance("SHA-256")
                    // Input order is phone nonce, then panel nonce, then pin. With a 16-byte phone
                    // nonce, a 32-byte panel nonce and a 2-byte pin, the input is 50 bytes, and
                    // the SHA-256 output is always 32 bytes.
                    val authInput = ByteArray(phoneNonceBytes!!.size + panelNonceBytes!!.size + userPin.size)
                    System.arraycopy(phoneNonceBytes, 0, authInput, 0, phoneNonceBytes.size)
                    System.arraycopy(panelNonceBytes, 0, authInput, phoneNonceBytes.size, panelNonceBytes.size)
                    System.arraycopy(
                        userPin,
                        0,
                        authInput,
                        phoneNonceBytes.size + panelNonceBytes.size,
                        userPin.size
                    )
                    val authVal: ByteArray? = digest.digest(authInput)
                    if (authVal != null) {
                        logInfo(
                            TAG,
                            "[BLE] Auth Val without encryption: " + BleCrypto.toHex(authVal)
                        )
                        // Lets send M3 message should be encrypted with aesKey
                        val encryptedAuthVal =
                            BleCrypto.encrypt(aesKey, authVal)
                        logInfo(
                            TAG,
                            "[BLE] Auth Val with encryption: " + BleCrypto.toHex(encryptedAuthVal)
                        )
                        // BleWriteMode arms a 60 s timeout. Write completion reaches
                        // onServiceFound, which then reads the panel's M3 verdict.
                        writeCharacteristic(
                            BleUuids.UUID_MESSAGE_M3,
                            encryptedAuthVal,
                            BleOperationMode.BleWriteMode
                        )
                    }
                }
                // Logged as a successful key exchange for every protocol version, before any M3
                // verdict.
                FileLogger.log("BT_SECRET_GENERATED")
                KibanaLogManager.logSuccessWithDefaults(
                    "BT_COMMUNICATION_M2",
                    connectedDevice?.address ?: ""
                )
            } else {
                logInfo(
                    TAG,
                    "[BLE] Shared secret generation failed"
                )
                KibanaLogManager.logEventWithDefaults(
                    "BT_COMMUNICATION_M2",
                    connectedDevice?.address ?: "",
                    "FAILED_VALIDATION"
                )
                FileLogger.log("BT_SECRET_GENERATION_FAIL")
            }
        } else {
            try {
                // Before a session key exists, the data is read as plain UTF-8.
                val cmd: String = if (aesKey != null) {
                    String(
                        BleCrypto.decryptAes128bitFor(
                            aesKey,
                            byteValue
                        ),
                        StandardCharsets.UTF_8
                    )
                } else {
                    String(byteValue, StandardCharsets.UTF_8)
                }
                logInfo(
                    TAG,
                    "[BLE] onBleCharacteristicChange " + mode.name
                )
                logInfo(
                    TAG,
                    "[BLE] onBleCharacteristicChange decrypted result: $cmd"
                )
                // In scan mode, only text starting with the scan-list route, ignoring case and
                // leading whitespace, is parsed. Anything else is ignored, and the timer keeps
                // running.
                if (mode == BleOperationMode.BLEWifiScanMode) {
                    if (cmd
                            .trim()
                            .startsWith(
                                "@/ViewModel/Data/WiFi/ScanList",
                                ignoreCase = true
                            )
                    ) {
                        parseWifiScanList(cmd)
                    } else {
                        logInfo(
                            TAG,
                            "[BLE] onBleCharacteristicChange wifi list was expected but got something else, ignored"
                        )
                    }
                } else if (mode == BleOperationMode.BLEWifiConnectMode) {
                    // The connect and status parsers look for status substrings in the decrypted
                    // text and report a result under BLEWifiConnectionStatusMode.
                    parseWifiConnectResult(cmd)
                } else if (mode == BleOperationMode.BLEWifiConnectionStatusMode) {
                    parseWifiConnectionStatus(cmd)
                } else {
                    // In any other mode the decrypted text is only logged.
                    logInfo(
                        TAG,
                        "[BLE] SonarQube issue - current mode is not scan or connectMode or connectionStatus mode"
                    )
                }
            } catch (e: BleCrypto.CryptoException) {
                // A decryption failure in any mode is reported as ScanDecryptionException.
                listener?.onStatusChanged(BleErrorCode.ScanDecryptionException)
                e.printStackTrace()
            }
        }
    }

    fun isBleConnected(): Boolean {
        // Reflects only the controller's GATT flag, not this manager's connectionState.
        return bleClient.isBleGattConnected2
    }

    /**
     * Handles a failed operation on a characteristic. A failed Wi-Fi command write in connect mode
     * reports WifiConnectionError. A failure on the Wi-Fi receive characteristic reports Scan in
     * scan mode and is ignored in other modes. Every other UUID reports ReadWrite. Nothing is
     * reported without a listener.
     */
    override fun onCharacteristicRead(characteristic: UUID) {
        logDebug(
            TAG,
            "[BLE] onBleError() uuid : $characteristic"
        )
        if (listener != null) {
            var errCode = BleErrorCode.ReadWrite
            if (characteristic == BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL &&
                mode == BleOperationMode.BLEWifiConnectMode
            ) {
                listener?.onConnectionStateChanged(
                    BleOperationMode.BLEWifiConnectMode,
                    BleConnectionState.WifiConnectionError
                )
                return
            } else if (characteristic == BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL) {
                if (mode == BleOperationMode.BLEWifiScanMode) {
                    errCode = BleErrorCode.Scan
                } else {
                    return
                }
            }
            listener?.onStatusChanged(errCode)
        }
    }

    /**
     * Handles completion of a characteristic write. The pending timer, including
     * writeCharacteristic's 60 s post, is always cancelled first. Each handshake or command UUID
     * then chooses its next step and its own wait. Other UUIDs are passed to the listener with the
     * current mode.
     */
    override fun onServiceFound(characteristic: UUID) {
        handler.removeCallbacks(timeoutRunnable)
        if (characteristic == BleUuids.UUID_MESSAGE_M1) {
            if (protocolVersion == 1) {
                logInfo(
                    TAG,
                    "[BLE] M1 written completely. Lets read M2"
                )
                // Version 1 reads M2 directly. A false return means the controller could not start
                // the read; it is only logged, and the 60 s read timeout remains armed.
                if (!readCharacteristic(BleUuids.UUID_MESSAGE_M2)) {
                    logInfo(
                        TAG,
                        "[BLE] onBleDeviceCharacteristicWrite - Device is not connected!"
                    )
                }
            } else {
                logInfo(
                    TAG,
                    "[BLE] M1 written completely. Lets wait for M2 message in onCharacteristicChanged()"
                )
                // Versions 2 and 3 expect M2 as a notification within 15 s, which is handled in
                // onCharacteristicWritten.
                handler.postDelayed(timeoutRunnable, (15 * 1000).toLong())
                KibanaLogManager.logSuccessWithDefaults(
                    "BT_SCANNING",
                    connectedDevice?.address ?: ""
                )
                FileLogger.log("BT_KEY_EXCHANGED")
            }
        } else if (characteristic == BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL) {
            logInfo(
                TAG,
                "[BLE] Command written successfully!"
            )
            // wait for 30 seconds for wifi scan (20 seconds for wifi connect) ...after that it automatically
            // times out
            handler.postDelayed(
                timeoutRunnable,
                (if (mode == BleOperationMode.BLEWifiConnectMode) 20 * 1000 else 30 * 1000).toLong()
            )
        } else if (characteristic == BleUuids.UUID_MESSAGE_M3) {
            logInfo(
                TAG,
                "[BLE] M3 written successfully! Lets read M3 sucess from Panel"
            )
            // Reads the panel's verdict on the auth value; the reply is handled by parseM3Message.
            if (!readCharacteristic(BleUuids.UUID_MESSAGE_M3_READ)) {
                logInfo(
                    TAG,
                    "[BLE] Reading M3 Failed!"
                )
            }
        } else {
            // Writes to any other characteristic are reported to the listener with the active
            // mode.
            listener?.onServiceDiscovered(characteristic, mode)
        }
    }

    /**
     * Starts key agreement for a device whose id has been verified. It computes the CRC and
     * generates a new client key pair, then sends M1 in the layout of the active protocol version.
     * A key-pair IOException reports M1msgCreationFailed and stops here.
     */
    fun sendM1Message(deviceInfo: BleDeviceInfo) {
        logInfo(TAG, "[BLE] device id " + deviceInfo.deviceId)
        deviceCrc = DiyBleUtil.computeCrc16Hex(
            deviceInfo.deviceId
        )
        logInfo(TAG, "[BLE] Generated CRC = $deviceCrc")
        try {
            clientKeyPair = BleKeyPair()
            clientKeyPair!!.generate()
        } catch (e: IOException) {
            logError(
                TAG,
                "[BLE] generateKeyPair()::Client key pair generation failed! " + e.message
            )
            if (listener != null) {
                listener?.onStatusChanged(BleErrorCode.M1msgCreationFailed)
            }
            return
        }
        // Versions 2 and 3 enable M2 notifications first, then build and write M1 after 3 s in
        // sendM1MessageForVersion2.
        if (protocolVersion == 2 || protocolVersion == 3) {
            readCharacteristicDelayed(
                BleUuids.UUID_MESSAGE_M2,
                3000
            )
        } else {
            logInfo(TAG, "[BLE] sendM1Message")
            // Version 1 layout: one version byte (1), then the CRC bytes, then the encoded public
            // key. With a 2-byte CRC and a 65-byte key, M1 is 68 bytes and the key starts at
            // offset 3.
            val version = byteArrayOf(1)
            val crc = BleCrypto.fromHex(deviceCrc)
            val publicKey = BleCrypto.encodePublicKey(clientKeyPair!!.publicKey)
            val m1Msg = ByteArray(version.size + crc.size + publicKey.size)
            System.arraycopy(version, 0, m1Msg, 0, version.size)
            System.arraycopy(crc, 0, m1Msg, 1, crc.size)
            System.arraycopy(publicKey, 0, m1Msg, crc.size + 1, publicKey.size)
            logInfo(
                TAG,
                "[BLE] M1 msg in hex :" + BleCrypto.toHex(m1Msg)
            )
            handler.removeCallbacks(timeoutRunnable)
            // Passes the current mode through (normally BleReadMode, left by the device-detail
            // read), so the mode does not change here.
            writeCharacteristic(BleUuids.UUID_MESSAGE_M1, m1Msg, mode)
        }
    }

    /**
     * Every write goes through here. It makes the given mode current, replaces any pending timeout
     * with a 60 s one and queues the bytes on the controller. A confirmed write comes back through
     * onServiceFound, which re-arms a shorter wait.
     */
    fun writeCharacteristic(
        characteristic: UUID,
        byteValue: ByteArray?,
        operationName: BleOperationMode
    ) {
        mode = operationName
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, (60 * 1000).toLong())
        bleClient.writeBleInfo(
            characteristic, byteValue
        )
    }

    /**
     * Starts a read in BleReadMode with a 60 s timeout. It returns the controller's answer on
     * whether the read was started, and callers only log a false result.
     */
    private fun readCharacteristic(characteristic: UUID): Boolean {
        mode = BleOperationMode.BleReadMode
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, (60 * 1000).toLong())
        logInfo(
            TAG,
            "[BLE] Reading value for uuid $characteristic"
        )
        return bleClient.readBleInfo2(characteristic)
    }

    /**
     * Used to set notification/delay the reads based upon command response(
     * move to next read only once it receives the response of one uuid which is read
     *
     * @param uuid  UUID
     * @param delay int
     */
    private fun readCharacteristicDelayed(uuid: UUID, delay: Int) {
        // Each call launches a new main-thread coroutine that is not tied to this object's
        // lifetime. Notification is enabled at once. For M2, the delay is passed on and the
        // version 2 M1 is written after it. For other UUIDs, the delay is the last step and gates
        // nothing.
        CoroutineScope(Dispatchers.Main).launch {
            bleClient.setCharacteristicNotification(uuid, true)
            if (uuid == BleUuids.UUID_MESSAGE_M2) {
                sendM1MessageForVersion2(this@BleManager, delay)
            } else {
                kotlinx.coroutines.delay(delay.toLong())
            }
        }
    }

    /**
     * Resets (frees) pair data
     */
    fun resetData() {
        // Clears the timer and the controller's write buffering and command queue. Mode, keys and
        // nonces are kept.
        handler.removeCallbacks(timeoutRunnable)
        Log.d(bleClient.logTag, "[BLE] resetData ")
        bleClient.isFirstWritePacket = true
        bleClient.writePacketBuffer.reset()
        bleClient.clearCommandQueue()
    }

    /**
     * Derives the session key from the stored server key and the client private key, and returns
     * true only if a key came out. Version 1 decodes raw key bytes using the client key's
     * parameters. Other versions parse the key from UTF-8 text and mix in both nonces. The listed
     * exceptions report EncryptionKeyGenerationFailed and yield false; any other exception
     * propagates to the caller.
     */
    private fun generateSharedSecret(): Boolean {
        var sharedKey: ByteArray? = null
        if (protocolVersion == 1) {
            try {
                val serverPubKey = BleCrypto.decodePublicKey(
                    clientKeyPair!!.publicKey.params,
                    serverPublicKey
                )
                sharedKey = BleCrypto.deriveSecretKey(
                    serverPubKey,
                    clientKeyPair!!.privateKey
                )
            } catch (e: UnsupportedEncodingException) {
                logError(
                    TAG,
                    "[BLE] Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: NoSuchAlgorithmException) {
                logError(
                    TAG,
                    "[BLE] Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: IllegalStateException) {
                logError(
                    TAG,
                    "[BLE] Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: NullPointerException) {
                logError(
                    TAG,
                    "[BLE] Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: InvalidKeySpecException) {
                logError(
                    TAG,
                    "[BLE] Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            }
            // Assigned even on failure, so a failed attempt leaves aesKey null and sendWifiConfig
            // will refuse to send.
            aesKey = sharedKey
        } else {
            try {
                val serverPubKey = BleCrypto.parsePublicKey(
                    String(
                        serverPublicKey!!,
                        Charsets.UTF_8
                    )
                )
                sharedKey = BleCrypto.deriveSharedKey(
                    serverPubKey,
                    clientKeyPair!!.privateKey, phoneNonce, panelNonce
                )
            } catch (e: UnsupportedEncodingException) {
                logError(
                    TAG,
                    "Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: NoSuchAlgorithmException) {
                logError(
                    TAG,
                    "Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: IllegalStateException) {
                logError(
                    TAG,
                    "Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: NullPointerException) {
                logError(
                    TAG,
                    "Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            } catch (e: InvalidKeySpecException) {
                logError(
                    TAG,
                    "Shared Secret key generation failed! " + e.message
                )
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
            }
            aesKey = sharedKey
            // Only the nonce-based key is also persisted in AppSettings.
            AppSettings.getInstance().aesKey = aesKey
        }
        return sharedKey != null
    }

    /**
     * Version 1 M2 from a read. Bytes from offset 2 onward are copied into a 64-byte key buffer; a
     * 66-byte value fills it exactly. On success the listener gets Connected immediately, since
     * version 1 has no M3 step.
     */
    private fun parseM2Message(byteValue: ByteArray) {
        serverPublicKey = ByteArray(64)
        System.arraycopy(byteValue, 2, serverPublicKey, 0, byteValue.size - 2)
        logInfo(
            TAG,
            "[BLE] Server Public Key : " + BleCrypto.toHex(serverPublicKey)
        )
        if (generateSharedSecret() && aesKey != null && listener != null) {
            logInfo(
                TAG,
                "[BLE] Secure connection successful!"
            )
            FileLogger.log("BT_SECRET_GENERATED")
            KibanaLogManager.logSuccessWithDefaults(
                "BT_COMMUNICATION_M2",
                connectedDevice?.address ?: ""
            )
            // Reported under the current mode, which is BleReadMode from the M2 read.
            listener?.onConnectionStateChanged(
                mode,
                BleConnectionState.Connected
            )
        } else {
            logInfo(
                TAG,
                "[BLE] Shared secret generation failed"
            )
            KibanaLogManager.logEventWithDefaults(
                "BT_COMMUNICATION_M2",
                connectedDevice?.address ?: "",
                "FAILED_VALIDATION"
            )
            FileLogger.log("BT_SECRET_GENERATION_FAIL")
        }
    }

    private fun parseM3Message(bytes: ByteArray) {
        logInfo(TAG, "[BLE] parseM3Msg")
        // A decryption failure throws to onCharacteristicChanged2, which reports
        // ScanDecryptionException.
        val cmd = String(BleCrypto.decryptAes128bitFor(aesKey, bytes), StandardCharsets.UTF_8)
        logInfo(TAG, "[BLE] parsed M3 message $cmd")
        // Only the text "true", in any case, accepts the auth value. Any other reply is reported
        // as DisConnected.
        if (cmd.equals("true", ignoreCase = true)) {
            // read the confirm Message
            // Adding some delay before sending any new commands.
            readCharacteristicDelayed(BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL, 1000)
            listener?.onConnectionStateChanged(
                mode,
                BleConnectionState.Connected
            )
        } else {
            listener?.onConnectionStateChanged(
                mode,
                BleConnectionState.DisConnected
            )
        }
    }

    /**
     * Turns the decrypted scan reply into RawWiFiNetwork items. A lost GATT link is reported as
     * DisConnected instead. An empty JSON array is delivered as null, not an empty list, and a
     * bare success acknowledgement is ignored so the timer keeps waiting for the real list.
     */
    private fun parseWifiScanList(json: String) {
        if (isBleConnected()) {
            val networkList = ArrayList<RawWiFiNetwork>()
            var json = json
            val routeMatchPattern = Regex("@/ViewModel/Data/WiFi/ScanList")
            // Removes every occurrence of the route text; the pattern has no regex metacharacters.
            json = routeMatchPattern.replace(json, "")
            // Trims all characters at or below space, covering control characters as well as
            // blanks. For example, "@/ViewModel/Data/WiFi/ScanList []" becomes "[]".
            json = json.trim { it <= ' ' }
            logInfo(
                TAG,
                "[BLE] json : $json"
            )
            if (EMPTY_LIST_JSON == json) {
                handler.removeCallbacks(timeoutRunnable)
                logInfo(TAG, "[BLE] No network found")
                if (listener != null) {
                    listener?.onDevicesListed(null)
                }
                return
            } else if (json.contains("{\"\$action\":\"success\"}")) {
                // Received success resposne and ignore
                logInfo(
                    TAG,
                    "[BLE] Received success resposne and ignore, timer is running"
                )
                return
            }
            // Parsed as an array of WifiInfo2; each entry is wrapped one-to-one.
            val bleNetworkModeArray: Array<WifiInfo2> =
                ZoneStatusUtils.createForClass(Array<WifiInfo2>::class.java, json)
            for (mqttWifi in bleNetworkModeArray) {
                networkList.add(
                    RawWiFiNetwork(
                        mqttWifi
                    )
                )
            }
            // The timer is cancelled only once a real list or an empty result arrives.
            handler.removeCallbacks(timeoutRunnable)
            logVerbose(TAG, "[BLE] current ble listener :  $listener")
            if (listener != null) {
                listener?.onDevicesListed(networkList)
            }
        } else {
            handler.removeCallbacks(timeoutRunnable)
            if (listener != null) {
                listener?.onConnectionStateChanged(
                    mode,
                    BleConnectionState.DisConnected
                )
            }
        }
    }

    /**
     * CONNECTED is tested before OFF and CONNECT, so text matching more than one value is reported
     * as connected. An unrecognised reply leaves the timer running, so the connect-mode timeout
     * can still switch to a status check.
     */
    private fun parseWifiConnectResult(resultString: String) {
        if (resultString.contains(BleConnectionStatus.CONNECTED.value)) {
            handler.removeCallbacks(timeoutRunnable)
            listener?.onConnectionStateChanged(
                BleOperationMode.BLEWifiConnectionStatusMode,
                BleConnectionState.WifiConnected
            )
        } else if (resultString.contains(BleConnectionStatus.OFF.value) || resultString.contains(
                BleConnectionStatus.CONNECT.value
            )
        ) {
            handler.removeCallbacks(timeoutRunnable)
            listener?.onConnectionStateChanged(
                BleOperationMode.BLEWifiConnectionStatusMode,
                BleConnectionState.NetworkConnectPasswordInvalid
            )
        } else {
            logInfo(
                TAG,
                "[BLE] SonarQube issue - resultString is not containing connected, OFF"
            )
        }
    }

    private fun parseWifiConnectionStatus(resultString: String) {
        // Unlike the connect parser, this cancels the timer up front. An unrecognised status reply
        // therefore ends the wait with no timeout and no report.
        handler.removeCallbacks(timeoutRunnable)
        logInfo(TAG, "[BLE] json : $resultString")
        if (resultString.contains(BleConnectionStatus.CONNECTED.value)) {
            handler.removeCallbacks(timeoutRunnable)
            listener?.onConnectionStateChanged(
                BleOperationMode.BLEWifiConnectionStatusMode,
                BleConnectionState.WifiConnected
            )
        } else if (resultString.contains(BleConnectionStatus.OFF.value) || resultString.contains(
                BleConnectionStatus.CONNECT.value
            )
        ) {
            handler.removeCallbacks(timeoutRunnable)
            listener?.onConnectionStateChanged(
                BleOperationMode.BLEWifiConnectionStatusMode,
                BleConnectionState.NetworkConnectPasswordInvalid
            )
        } else {
            logInfo(
                TAG,
                "[BLE] SonarQube issue - result is neither connected nor off"
            )
        }
    }

    /**
     * Sends the Wi-Fi credentials of the given network to the device
     *
     * @param network RawWiFiNetwork
     * @return  always false, the connection result arrives asynchronously.
     */
    fun sendWifiConfig(network: RawWiFiNetwork): Boolean {
        // Stored before the key check, so it holds the last requested network even when sending
        // fails.
        pendingWifiNetwork = network
        if (aesKey == null) {
            logError(
                TAG,
                "[BLE] No session key available, Wi-Fi configuration not sent"
            )
            listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
            return false
        }
        val credentials = WifiCredentials(
            network.ssid,
            network.passphrase
        )
        // The command is the SET route, a single space and the credentials serialised by Gson.
        val cmdPayload = Gson().toJson(credentials)
        val cmd = "@/SET/ViewModel/Data/WiFi " + cmdPayload
        Log.d(
            TAG,
            "[BLE] Mqtt SET Command to configure wifi"
        )
        // Set before encrypting so that the write, its timeout and any later notification are all
        // interpreted as a configure step.
        mode = BleOperationMode.BLEWifiConnectMode
        try {
            val encryptedRequest =
                BleCrypto.encrypt(aesKey, cmd.toByteArray(Charsets.UTF_8))
            writeCharacteristic(
                BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL,
                encryptedRequest,
                mode
            )
            // Making it as 20 sec, after that the timer checks whether it is connected or not.
            handler.removeCallbacks(timeoutRunnable)
            // Replaces writeCharacteristic's 60 s post with 20 s; the write confirmation in
            // onServiceFound restarts a 20 s wait.
            handler.postDelayed(timeoutRunnable, (20 * 1000).toLong())
        } catch (e: BleCrypto.CryptoException) {
            e.printStackTrace()
            if (listener != null) {
                // On encryption failure nothing is written, but the mode stays BLEWifiConnectMode.
                listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
            }
        }
        // The result of the configure step reaches the listener through onConnectionStateChanged,
        // never through this return value.
        return false
    }

    companion object {
        // The property's JVM getter is renamed: getInstance() below creates the manager on first use.
        @get:JvmName("peekInstance")
        var instance: BleManager? = null

        /**
         * Synchronized on the companion, so concurrent first calls create a single manager. Later
         * calls return the same object unless `instance` is reassigned directly.
         */
        @Synchronized
        fun getInstance(): BleManager? {
            if (instance == null) {
                instance = BleManager()
            }
            return instance
        }

        /**
         * Builds and writes the version 2 M1 after waiting `i` ms. Each call overwrites phoneNonce
         * with 16 new random bytes. The layout is: version byte 2, nonce, encoded public key, and
         * a trailing flag byte of 1. With a 65-byte key, M1 is 83 bytes, with the key at offset 17
         * and the flag at offset 82.
         */
        @JvmStatic
        suspend fun sendM1MessageForVersion2(bleDeviceManager: BleManager, i: Int) {
            delay(i.toLong())
            logInfo(
                TAG,
                "[BLE] sendM1MessageForVersion2"
            )
            val version = byteArrayOf(2)
            bleDeviceManager.phoneNonce = ByteArray(bleDeviceManager.NONCE_LENGTH)
            val random = SecureRandom()
            random.nextBytes(bleDeviceManager.phoneNonce)
            // Needs clientKeyPair from sendM1Message; calling this first would throw on the `!!`.
            val publicKey = BleCrypto.encodePublicKey(bleDeviceManager.clientKeyPair!!.publicKey)
            val hasRandomPin = byteArrayOf(1)
            val m1Msg =
                ByteArray(version.size + bleDeviceManager.phoneNonce!!.size + publicKey.size + hasRandomPin.size)
            System.arraycopy(version, 0, m1Msg, 0, version.size)
            if (bleDeviceManager.phoneNonce!!.isNotEmpty()) {
                System.arraycopy(bleDeviceManager.phoneNonce, 0, m1Msg, 1, bleDeviceManager.phoneNonce!!.size)
            }
            System.arraycopy(publicKey, 0, m1Msg, bleDeviceManager.phoneNonce!!.size + 1, publicKey.size)
            System.arraycopy(
                hasRandomPin,
                0,
                m1Msg,
                bleDeviceManager.phoneNonce!!.size + 1 + publicKey.size,
                hasRandomPin.size
            )
            logInfo(TAG, "[BLE] M1 msg in hex :" + BleCrypto.toHex(m1Msg))
            bleDeviceManager.handler.removeCallbacks(bleDeviceManager.timeoutRunnable)
            // Written in BleWriteMode with a 60 s timeout. Completion in onServiceFound then arms
            // the 15 s wait for the M2 notification.
            bleDeviceManager.writeCharacteristic(
                BleUuids.UUID_MESSAGE_M1,
                m1Msg,
                BleOperationMode.BleWriteMode
            )
        }

        private val TAG = BleManager::class.java.simpleName
    }
}
