/*
 * Runs the phone side of a camera's BLE setup: discovery, connection, a key exchange, PIN checks,
 * and then Wi-Fi, Ethernet, forget and BLE-off commands sent over one message characteristic. The
 * BleController reports events back through the BleEventListener overrides, and results go on to
 * the BleCallbacks listener. A single mutable bleMode records the operation under way. It decides
 * how a reply is routed and what the one shared timeoutRunnable does when its handler delay runs
 * out. After connection the steps run in this order: read the device details, enable M2
 * notifications and send M1, turn M2 into the AES session key, read the device PIN and QR state,
 * check the phone PIN, then enable notifications on the receive characteristic. Commands are
 * encrypted with the session key when one exists, and the key is also kept in AppSettings, where
 * the PIN decryption reads it.
 */
package app.symeza

import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.text.TextUtils
import androidx.activity.SoapRequests
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import app.ble.BleController
import app.ble.BleEventListener
import app.ble.ConnectionState
import app.ble.HexUtils
import app.ble2.BleUuids
import app.common.ZoneStatusUtils
import logging.Logger2
import app.logging.KibanaLogManager
import settings.AppSettings
import app.util.BleKeyPair
import app.util.DiyBleUtil
import app.wifisetup.BleCallbacks
import app.wifisetup.BleConnectionStatus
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
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.ArrayList
import java.util.UUID

/**
 * Implements BleEventListener, so the controller built below calls back into this object. One
 * instance is shared through the companion.
 */
class BleNetworkLogic : BleEventListener {
    /**
     * Built when the instance is created, with the application context and this object as its
     * event listener. It is declared nullable but is always assigned here, and useMtu is turned
     * off before first use.
     */
    val bleManager: BleController? =
        BleController(ApplicationHolder.instance.context, this).apply { useMtu = false }
    /**
     * Client key pair made by generateKeyPairAndRequestM2. Its public half goes into M1 and its
     * private half into the shared-key derivation, so it must exist before either step.
     */
    private var keyPair: BleKeyPair? = null
    /**
     * Sixteen random bytes, made fresh for each M1 and reused when M2 arrives to derive the key.
     */
    private var clientNonce: ByteArray? = null
    /**
     * Bytes 1 to 32 of the last M2 message, which is twice nonceLength.
     */
    private var serverNonce: ByteArray? = null
    /**
     * The M2 bytes that follow the server nonce, parsed as a text-encoded public key.
     */
    private var serverPublicKey: ByteArray? = null
    /**
     * Session key derived from M2. It is null before that and after a failed derivation, and it
     * decides whether sends are encrypted and whether replies are decrypted.
     */
    private var aesKey: ByteArray? = null
    /**
     * The operation under way. It picks the branch of timeoutRunnable and how
     * onCharacteristicWritten routes a reply, and it returns to NA after a handled timeout or a
     * forget or Ethernet reply.
     */
    private var bleMode: BleOperationMode = BleOperationMode.NA
    var listener: BleCallbacks? = null
    /** The BLE controller that scans for the camera (bleManager), under the name the scan steps use. */
    val bleScanner: BleController?
        get() = bleManager
    /**
     * Last list reported by onScanResults, handed to the listener when the discovery timeout
     * fires. It is reset to empty at each discovery start.
     */
    private var discoveredDevices: List<BleDevice> = ArrayList()
    /**
     * Runs the timeouts. Handler() binds to the looper of the thread that creates it, so the first
     * getInstance call and each startBleDiscovery must run on a thread with a looper.
     */
    private var handler = Handler()
    /**
     * Whether the last setNotification call in readWithDelay returned true.
     */
    var connectionFlag = false
    /**
     * Request for the camera's Wi-Fi scan list, written by startScanAvailableWifiBleDevice.
     */
    private val scanListCommand = "@/SET/ViewModel/Data/WiFi/ScanList {\"\"}"
    /**
     * Head of the credentials command; configureWifi appends the credentials JSON after the
     * trailing space.
     */
    private val wifiPrefix = "@/SET/ViewModel/Data/WiFi "
    private val bleOffCommand = "@/SET/BLE/Stop"
    /**
     * Sent by the connect-mode timeout to ask whether the camera has joined the network.
     */
    private val wifiModeQuery = "@/GET/ViewModel/Data/WiFi/mode"
    /**
     * Start of a scan-list reply. onCharacteristicWritten checks for it ignoring case, and
     * handleWifiScanResult strips it off.
     */
    private val scanListPrefix = "@/ViewModel/Data/WiFi/ScanList"
    /**
     * Looked for, ignoring case, in replies to pick out the forget acknowledgement from other
     * traffic.
     */
    private val forgetWifiPrefix = "@/SET/WiFi/Forget"
    private val forgetWifiCommand = "@/SET/WiFi/Forget {\"\"}"
    /**
     * Looked for, ignoring case, in replies to pick out the Ethernet setup answer.
     */
    private val ethernetPrefix = "@/SET/Eth0"
    private val ethernetDhcpCommand = "@/SET/Eth0/dhcp {\"\"}"
    private val ethernetStaticIpPrefix = "@/SET/Eth0/StaticIP "

    /**
     * Acknowledgement body. In a scan reply it means the list has not come yet; in forget and
     * Ethernet replies it means success.
     */
    private val successJson = "{\"\$action\":\"success\"}"
    /**
     * Scan reply body meaning no networks; handleWifiScanResult then reports a null list.
     */
    private val emptyJsonArray = "[]"

    /**
     * Length of the client nonce. The server nonce in M2 is twice this, 32 bytes, so M2 must be
     * longer than 1 + 32 bytes.
     */
    private val nonceLength: Int = 16

    /**
     * Delay in milliseconds before M1 goes out, passed through readWithDelay to sendM1Message.
     */
    private val retryDelayMillis = 3000

    /**
     * Within this class, set only by onConnectionStateChanged and stopBlePairing.
     * onServicesDiscovered needs it to be Connected before it reads the device details.
     */
    var bleConnectionState: BleConnectionState = BleConnectionState.DisConnected

    companion object {
        /**
         * Shared instance, created on the first getInstance call.
         */
        private var instance: BleNetworkLogic? = null

        /**
         * Synchronized on the companion, so concurrent first calls still create one instance. It
         * returns the instance it has just assigned, even though the type is nullable.
         */
        @Synchronized
        fun getInstance(): BleNetworkLogic? {
            if (instance == null) {
                instance = BleNetworkLogic()
            }
            return instance
        }

        /** The companion itself, for callers that reach getInstance through it. */
        val holder: Companion
            get() = this

        /** getInstance() under the name the camera enrollment screens call. */
        @JvmStatic
        fun getBleNetworkLogicInstance(): BleNetworkLogic? = getInstance()
    }

    /**
     * Replaces the listener; null is accepted. With no listener, onConnectionStateChanged skips
     * its state update and most handlers stay silent.
     */
    fun setBleListener(listener: BleCallbacks?) {
        if (listener != null)
            Logger2.info("g", "setBleListener() $listener")
        this.listener = listener
    }

    /**
     * Starts a 10 s discovery. It clears the controller's device list and the local result, starts
     * scanning, and arms the timeout that stops discovery and reports discoveredDevices.
     */
    fun startBleDiscovery() {
        Logger2.info("g", "NWLogic::startBleDiscovery()")
        bleMode = BleOperationMode.BleDiscoveryMode
        discoveredDevices = ArrayList()
        val devices = bleManager?.devices
        devices?.clear()
        bleManager?.startDiscovery()
        // The pending timeout is removed from the old handler before a new Handler replaces it; a
        // callback left on the old handler could no longer be cancelled through the handler field.
        handler.removeCallbacks(timeoutRunnable)
        handler = Handler()
        handler.postDelayed(timeoutRunnable, 10000) // discover for 10 seconds
    }

    /**
     * Stops scanning and cancels the pending timeout, so no device list is reported for this
     * discovery.
     */
    fun stopBleDiscovery() {
        Logger2.debug("g", "NWLogic::stopBleDiscovery()")
        bleMode = BleOperationMode.NA
        bleManager!!.stopDiscovery()
        handler.removeCallbacks(timeoutRunnable)
    }

    /** The operation under way (bleMode); the camera setup screen sets pairing mode on connect. */
    var currentBleMode: BleOperationMode
        get() = bleMode
        set(value) {
            bleMode = value
        }

    /** The handler the operation timeouts run on. */
    val timeoutHandler: Handler
        get() = handler

    /** The timeout of the operation under way (see timeoutRunnable). */
    val pairingTimeoutRunnable: Runnable
        get() = timeoutRunnable

    /** The operation under way (bleMode), as the outdoor Wi-Fi screen sets it. */
    var currentMode: BleOperationMode
        get() = bleMode
        set(value) {
            bleMode = value
        }

    /** The session key of the camera link; null before the key exchange. */
    val encryptionKey: ByteArray?
        get() = aesKey

    /** The operation under way (bleMode), as the Ethernet setup screen sets it. */
    var currentOperation: BleOperationMode
        get() = bleMode
        set(value) {
            bleMode = value
        }

    /** The listener of the BLE events (listener), as the Ethernet setup screen reports errors. */
    val bleListener: BleCallbacks?
        get() = listener

    /** The command that switches the camera's Ethernet to DHCP. */
    val dhcpCommand: String
        get() = ethernetDhcpCommand

    /** The start of the static IP command; the addresses follow as JSON. */
    val staticIpCommandPrefix: String
        get() = ethernetStaticIpPrefix

    /** The command that makes the camera forget its Wi-Fi network. */
    val forgetCommand: String
        get() = forgetWifiCommand

    /** Writes a message to a characteristic of the connected camera. */
    fun writeMessage(uuid: UUID, value: ByteArray): Boolean = writeCharacteristic(uuid, value)

    /**
     * Disconnects and clears the mode, the connection state and the timeout. aesKey and the nonces
     * keep their values.
     */
    fun stopBlePairing() {
        Logger2.info("g", "stopBlePairing()")
        bleManager!!.disconnect()
        bleMode = BleOperationMode.NA
        bleConnectionState = BleConnectionState.DisConnected
        handler.removeCallbacks(timeoutRunnable)
    }


    /**
     * One runnable serves every timeout. Most starters remove it and post it again, so normally
     * only the latest delay is live. After its branch runs, bleMode returns to NA, except in the
     * connect branch and the unhandled-mode branch, which return first.
     */
    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            Logger2.warn("g", "Timeout happened : Mode = $bleMode")
            when (bleMode) {
                BleOperationMode.BleDiscoveryMode -> {
                    bleManager!!.stopDiscovery()
                    listener?.onBleDevicesFound(discoveredDevices)
                }

                // A scan timeout while the GATT link is up but the state is DisConnected is
                // reported as a disconnect; anything else is reported as a plain Timeout.
                BleOperationMode.BLEWifiScanMode -> {
                    FileLogger.log("BT_ACCESSLIST_RX_FAIL")
                    if (bleManager!!.isBleGattConnected2() && bleConnectionState == BleConnectionState.DisConnected) {
                        listener?.onConnectionStateChanged(
                            bleMode, BleConnectionState.DisConnected
                        )
                    } else {
                        listener?.onConnectionStateChanged(bleMode, BleConnectionState.Timeout)
                    }
                }

                // The 20 s wait posted by configureWifi ends here. Instead of failing, the
                // runnable switches to status mode, posts itself again for 10 s and asks the
                // camera for its Wi-Fi mode; the reply then goes to handleConnectionStatus.
                BleOperationMode.BLEWifiConnectMode -> {
                    BleOperationMode.BLEWifiConnectionStatusMode.also { bleMode = it }
                    Logger2.debug("g", "20 sec Wait over : Checking Connection mode = ${bleMode}")
                    Logger2.info("g", "start checking wifi status")
                    bleMode = BleOperationMode.BLEWifiConnectionStatusMode
                    handler.removeCallbacks(this)
                    handler.postDelayed(this, 10 * 1000L)
                    // The query is encrypted and then decrypted again only to log its text. Only
                    // the encrypted bytes are written.
                    try {
                        val encryptedCommand: ByteArray =
                            BleCrypto.encrypt(aesKey, wifiModeQuery.toByteArray())
                        val decryptedCommand: ByteArray =
                            BleCrypto.decryptAes128bitFor(aesKey, encryptedCommand)
                        Logger2.debug("Decrypted message: ", String(decryptedCommand, Charsets.UTF_8))
                        bleManager!!.writeBleInfo(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, encryptedCommand)
                        // Returns before the reset below, so bleMode stays in status mode for the
                        // reply and for the reposted timeout.
                        return
                    } catch (ce: BleCrypto.CryptoException) {
                        ce.printStackTrace()
                        listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
                        return
                    }
                }

                // Second expiry, after the status query went unanswered; reported as Timeout.
                BleOperationMode.BLEWifiConnectionStatusMode -> {
                    FileLogger.log("BT_ACESSPT_SET_FAIL")
                    listener?.onConnectionStateChanged(bleMode, BleConnectionState.Timeout)
                }

                BleOperationMode.BlePairingMode -> {
                    FileLogger.log("BT_CAMERA_CONNECT_FAIL")
                    listener?.onConnectionStateChanged(bleMode, BleConnectionState.Timeout)
                }

                BleOperationMode.BleWriteMode, BleOperationMode.BleReadMode -> listener?.onConnectionStateChanged(
                    bleMode, BleConnectionState.Timeout
                )

                // The BLE-off command gets no handling of a reply here; on expiry the runnable
                // only logs and resets the mode.
                BleOperationMode.BLEOffCommand -> {
                    Logger2.debug("g", "Time out for writing ${bleMode} command")
                }

                BleOperationMode.BleForgetWiFi -> {
                    Logger2.debug("g", "Time out for writing ${bleMode} command")
                    listener?.onStatusChanged(BleErrorCode.ForgetWifi)
                }

                BleOperationMode.BleEthernetSetup -> {
                    Logger2.debug("g", "Time out for writing ${bleMode} command")
                    listener?.onStatusChanged(BleErrorCode.EthernetSetup)
                }

                else -> {
                    // Modes with no timeout handling, such as NA, return without the reset below.
                    Logger2.debug("g", "Not handled.")
                    return
                }
            }
            // reset the ble mode
            bleMode = BleOperationMode.NA
        }
    }

    /**
     * Posts the 20 s timeout before setting the mode. This order works because the runnable reads
     * bleMode only when it fires. The command is encrypted when a session key exists and sent as
     * plain bytes otherwise.
     */
    fun sendBleOffCommand() {
        handler.postDelayed(timeoutRunnable, 20000)
        val command: String = bleOffCommand
        SoapValues.appendAndLog(StringBuilder("Mqtt SET Command for BLE OFF:"), command, "g")
        bleMode = BleOperationMode.BLEOffCommand
        try {
            if (aesKey != null) {
                Logger2.debug("g", "Encrypting stop command")
                val encryptedCommand: ByteArray = BleCrypto.encrypt(aesKey, command.toByteArray())
                writeCharacteristic(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, encryptedCommand)
            } else {
                Logger2.debug("g", "stop command without encrypting")
                writeCharacteristic(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, command.toByteArray())
            }
        } catch (ce: BleCrypto.CryptoException) {
            Logger2.debug("g", "Non-Fatal Exception while writing ble off command: " + ce.localizedMessage)
            ce.printStackTrace()
            listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
        }
    }

    /**
     * Any error code received here becomes a Scan error for the listener; the code itself is only
     * logged.
     */
    override fun onRssiRead(errorCode: Int) {
        Logger2.error("g", "in errorcode")
        Logger2.error("g", "onBleError() errorCode : $errorCode")
        listener?.onStatusChanged(BleErrorCode.Scan)
    }

    /**
     * Handles a report for a characteristic. For M1 it only logs, because the next step is M2
     * arriving. Any other UUID, including the message characteristic, goes to the listener with
     * the current bleMode.
     */
    override fun onServiceFound(serviceUuid: UUID) {
        Logger2.debug("g", "onBleDeviceCharacteristicWrite data written for uuid=$serviceUuid bleMode=$bleMode")
        if (serviceUuid == BleUuids.UUID_MESSAGE_M1) {
            Logger2.debug("g", "M1 written completely. Lets wait for M2 message in onCharacteristicChanged()")
            KibanaLogManager.logSuccessWithDefaults("BT_SCANNING", "")
            FileLogger.log("BT_KEY_EXCHANGED")
        } else if (serviceUuid == BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL) {
            Logger2.debug("g", "Command written successfully!")
            listener?.onServiceDiscovered(serviceUuid, bleMode)
        } else {
            listener?.onServiceDiscovered(serviceUuid, bleMode)
        }
    }

    /**
     * Does nothing when no listener is set, not even update bleConnectionState. A connect cancels
     * the pending timeout without telling the listener, which learns of success only after M2. Any
     * other state marks the link DisConnected and is forwarded with the current bleMode.
     */
    override fun onConnectionStateChanged(status: ConnectionState) {
        Logger2.info("g", "onBleDeviceConnected() BleConnectionStatus : $status")
        listener?.let {
            val event: String
            if (status == ConnectionState.Connected) {
                handler.removeCallbacks(timeoutRunnable)
                bleConnectionState = BleConnectionState.Connected
                event = "BT_CAMERA_CONNECT"
            } else {
                bleConnectionState = BleConnectionState.DisConnected
                it.onConnectionStateChanged(bleMode, BleConnectionState.DisConnected)
                event = "BT_CAMERA_CONNECT_FAIL"
            }
            FileLogger.log(event)
        }
    }

    /**
     * First step after connection: reads the device-detail characteristic, whose reply starts the
     * key exchange in onCharacteristicChanged2. onScanStarted fires whether or not the read was
     * started.
     */
    override fun onServicesDiscovered(services: List<BluetoothGattService>?) {
        Logger2.debug("g", "onServiceDiscovered() called...")
        if (bleManager!!.isBleGattConnected2() && bleConnectionState == BleConnectionState.Connected) {
            KibanaLogManager.logSuccessWithDefaults("BT_COMMUNICATION_SUPPORTED_SERVICES", "")
            readCharacteristic(BleUuids.UUID_DEVICE_DETAIL)
        } else {
            KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_SUPPORTED_SERVICES", "", "FAILED_READ")
            Logger2.debug("g", "Device is not connected!")
        }
        listener?.onScanStarted()
    }

    /**
     * Clears the pending timeout first, then dispatches by UUID, so a handler may arm a new
     * timeout. hexValue holds the bytes as UTF-8 text and stringValue holds their hex form.
     */
    override fun onCharacteristicChanged2(uuid: UUID, byteValue: ByteArray) {
        Logger2.debug("g", "uuid : $uuid received byte data : $byteValue")
        val hexValue = String(byteValue, Charsets.UTF_8)
        val stringValue = HexUtils.toHex(byteValue)
        Logger2.debug("g", "uuid : $uuid received data : $stringValue")
        this.handler.removeCallbacks(this.timeoutRunnable)
        try {
            // A value on the receive characteristic is decrypted here only so it can be logged.
            if (uuid == BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL) {
                val fromHexToByte: ByteArray = BleCrypto.decryptAes128bitFor(aesKey, byteValue)
                Logger2.debug("Decrypted msg = ", String(fromHexToByte, Charsets.UTF_8))

            } else if (uuid == BleUuids.UUID_PHONE_PIN) {
                // The phone PIN, QR state and device PIN go to handleReadValue under the codes 13,
                // 12 and 10.
                handleReadValue(byteValue, 13)
            } else if (uuid == BleUuids.UUID_QR_SCAN) {
                handleReadValue(byteValue, 12)
            } else if (uuid == BleUuids.UUID_DEVICE_PIN) {
                try {
                    handleReadValue(byteValue, 10)
                } catch (ex: IllegalArgumentException) {
                    // An IllegalArgumentException from the device PIN path is only logged, so the
                    // final listener call still runs.
                    Logger2.error("g", ex.toString())
                }
            } else if (uuid == BleUuids.UUID_DEVICE_DETAIL) {
                // The UTF-8 text is parsed as JSON device details. A deviceId must be present
                // before the key exchange can start.
                val deviceDetails =
                    ZoneStatusUtils.createForClass(BleDeviceInfo::class.java, hexValue)
                if (deviceDetails.deviceId != null) {
                    // The id is stored in AppSettings, later log entries use it, and then the key
                    // pair is made and M2 requested, which leads on to M1.
                    AppSettings.getInstance().deviceId = deviceDetails.deviceId
                    DiyBleUtil.computeCrc16Hex(deviceDetails.deviceId)
                    KibanaLogManager.logSuccessWithDefaults("BT_COMMUNICATION_SW", deviceDetails.mac ?: "")
                    generateKeyPairAndRequestM2()
                } else {
                    // Without an id the exchange stops here, and the listener gets a decryption
                    // error.
                    KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_SW", deviceDetails.mac ?: "", "FAILED_READ")
                    listener?.onStatusChanged(BleErrorCode.ScanDecryptionException)
                    FileLogger.log("BT_KEY_EXCHANGE_FAIL")
                }
            } else {
                Logger2.debug("g", "onBleDeviceCharacteristicRead else not handled - Sonar Cube")
            }
        } catch (ce: BleCrypto.CryptoException) {
            // A crypto failure becomes ScanDecryptionException; the listener still receives the
            // raw value below.
            if (listener != null) {
                listener?.onStatusChanged(BleErrorCode.ScanDecryptionException)
            }
            ce.printStackTrace()
        }
        // Unless a non-crypto exception escapes, the raw bytes go to the listener with code 17.
        listener?.onCharacteristicChanged(17, uuid, byteValue)
    }

    /**
     * For M2 this derives the session key. For any other UUID it decrypts the reply when a key
     * exists and routes it by bleMode.
     */
    override fun onCharacteristicWritten(uuid: UUID, value: ByteArray) {
        if (uuid == BleUuids.UUID_MESSAGE_M2) {
            Logger2.debug("g", "onBleCharacteristicChange : Got M2 Message")

            /*
             * M2 message format:
             *   protocol version (1 byte)
             *   Server Nonce (32 byte)
             *   Server Public key (variable length)
             */
            if (value.size <= 1 + nonceLength * 2) {
                // Reached at 33 bytes or fewer. At least one public-key byte is needed, so a
                // 34-byte M2 gives a 1-byte key.
                Logger2.debug("g", "M2 message too short: ${value.size} bytes")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_M2", "", "FAILED_VALIDATION")
                FileLogger.log("BT_SECRET_GENERATION_FAIL")
                return
            }
            // Allocate memory for various keys
            serverPublicKey = ByteArray(value.size - 1 - nonceLength * 2)
            // For a 100-byte M2, the nonce is bytes 1 to 32 and the key is the 67 bytes starting
            // at index 33.
            serverNonce = ByteArray(nonceLength * 2)
            // Retrieve Message components
            System.arraycopy(value, 1, serverNonce, 0, nonceLength * 2)
            System.arraycopy(value, 1 + nonceLength * 2, serverPublicKey, 0, value.size - 1 - nonceLength * 2)
            Logger2.debug("g", "Server Public Key : ${BleCrypto.toHex(serverPublicKey)}")
            Logger2.debug("g", "Server Public Key (String): ${String(serverPublicKey!!, Charsets.UTF_8)}")

            // Compute Shared Secret
            aesKey = try {
                // Each listed failure logs, reports EncryptionKeyGenerationFailed and leaves
                // aesKey null; this includes a missing key pair through the NullPointerException.
                // Other exception types propagate out of this handler.
                val decodedServerKey = BleCrypto.parsePublicKey(String(serverPublicKey!!, Charsets.UTF_8))
                BleCrypto.deriveSharedKey(decodedServerKey, keyPair!!.privateKey, clientNonce, serverNonce)
            } catch (ex: UnsupportedEncodingException) {
                LogMessages.logError("Shared Secret key generation failed! ", ex.message, "g")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                null
            } catch (ex: NoSuchAlgorithmException) {
                LogMessages.logError("Shared Secret key generation failed! ", ex.message, "g")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                null
            } catch (ex: IllegalStateException) {
                LogMessages.logError("Shared Secret key generation failed! ", ex.message, "g")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                null
            } catch (ex: NullPointerException) {
                LogMessages.logError("Shared Secret key generation failed! ", ex.message, "g")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                null
            } catch (ex: InvalidKeySpecException) {
                LogMessages.logError("Shared Secret key generation failed! ", ex.message, "g")
                listener?.onStatusChanged(BleErrorCode.EncryptionKeyGenerationFailed)
                null
            }
            // Stored even when null, so a failed exchange clears the key that handleReadValue
            // decrypts with.
            AppSettings.getInstance().aesKey = aesKey
            when {
                // Success also needs a listener. With none, the key stays set, but the failure
                // branch runs and no PIN read starts.
                aesKey != null && listener != null -> {
                    Logger2.debug("g", "Secure connection successful!")
                    FileLogger.log("BT_SECRET_GENERATED")
                    // Random number from 0 to 999999, padded to six digits; for example, 4217
                    // becomes 004217. The phone PIN is later compared against it.
                    val random = SecureRandom().nextInt(1000000)
                    val format = String.format("%06d", random)
                    AppSettings.getInstance().devicePin = format

                    Logger2.debug("g", "Read Device Pin called")
                    // readCharacteristic sets bleMode to BleReadMode, so the Connected report
                    // below carries that mode rather than any mode set before.
                    readCharacteristic(BleUuids.UUID_DEVICE_PIN)
                    KibanaLogManager.logSuccessWithDefaults("BT_COMMUNICATION_M2", "")
                    listener!!.onConnectionStateChanged(bleMode, BleConnectionState.Connected)
                }

                else -> {
                    Logger2.debug("g", "Shared secret generation failed")
                    KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_M2", "", "FAILED_VALIDATION")
                    FileLogger.log("BT_SECRET_GENERATION_FAIL")
                }
            }
        } else {
            // Without a key the reply is read as plain UTF-8 text, which fits the unencrypted
            // sends made before the key exchange.
            try {
                val result = if (aesKey != null) String(BleCrypto.decryptAes128bitFor(aesKey, value), Charsets.UTF_8)
                else String(value, Charsets.UTF_8)

                Logger2.debug("g", "onBleCharacteristicChange ${bleMode.name}")
                Logger2.debug("g", "onBleCharacteristicChange decrypted result: $result")
                Logger2.debug("g", "onBleCharacteristicChange$handler")
                // In scan mode, only a reply that starts with the scan-list prefix counts. Other
                // replies are dropped, and the 30 s timeout stays armed.
                if (bleMode == BleOperationMode.BLEWifiScanMode) {
                    if (result.trim().startsWith(scanListPrefix, true)) {
                        handleWifiScanResult(result)
                    } else {
                        Logger2.debug("g", "onBleCharacteristicChange wifi list was expected but got something else, ignored")
                    }
                } else if (bleMode == BleOperationMode.BLEWifiConnectMode) {
                    handleWifiConnectResult(result)
                } else if (bleMode == BleOperationMode.BLEWifiConnectionStatusMode) {
                    handleConnectionStatus(result)
                } else if (bleMode == BleOperationMode.BleForgetWiFi) {
                    handleForgetWifiResult(result)
                } else if (bleMode == BleOperationMode.BleEthernetSetup) {
                    handleEthernetSetupResult(result)
                } else {
                    Logger2.debug("g", "onBleCharacteristicChange else not handled - Sonar Cube")
                }
            } catch (ce: BleCrypto.CryptoException) {
                listener?.onStatusChanged(BleErrorCode.ScanDecryptionException)
                ce.printStackTrace()
            }
        }
    }

    /**
     * Turns an error report for a UUID into a listener status. An error on the send characteristic
     * in connect mode becomes WifiConnectionError. An error on the receive characteristic counts
     * only in scan mode. M1, M2 and other UUIDs give ReadWrite. Nothing happens when no listener
     * is set.
     */
    override fun onCharacteristicRead(uuid: UUID) {
        Logger2.error("g", "onBleError() uuid : $uuid")
        if (listener != null) {
            if (uuid == BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL && bleMode == BleOperationMode.BLEWifiConnectMode) {
                listener!!.onConnectionStateChanged(
                    BleOperationMode.BLEWifiConnectMode, BleConnectionState.WifiConnectionError
                )
                return
            }
            val errorCode: BleErrorCode
            if (uuid == BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL) {
                if (bleMode != BleOperationMode.BLEWifiScanMode) {
                    return
                }
                errorCode = BleErrorCode.Scan
            } else {
                if (uuid == BleUuids.UUID_MESSAGE_M1) {
                    FileLogger.log("BT_KEY_EXCHANGE_FAIL")
                } else if (uuid != BleUuids.UUID_MESSAGE_M2) {
                    Logger2.debug("g", "onBleError uuid=$uuid")
                } else {
                    FileLogger.log("BT_SECRET_GENERATION_FAIL")
                }
                errorCode = BleErrorCode.ReadWrite
            }
            listener!!.onStatusChanged(errorCode)
        }
    }

    /**
     * Keeps the latest list; it is reported only when the discovery timeout fires.
     */
    override fun onScanResults(bleDeviceList: ArrayList<BleDevice>) {
        SoapRequests.logNumber("onBleDeviceDisCovered() size : ", bleDeviceList.size, "g")
        discoveredDevices = bleDeviceList
    }

    /**
     * True only when the controller exists and its GATT link is up.
     */
    fun isBleConnected(): Boolean {
        return bleManager != null && bleManager.isBleGattConnected2()
    }

    /**
     * Asks the camera for the Wi-Fi networks it sees. The list arrives on the receive
     * characteristic (handleWifiScanResult); without it the 30 s timeout reports the scan mode.
     */
    fun startScanAvailableWifiBleDevice() {
        Logger2.info("g", "startScanAvailableWifiBleDevice()")
        bleMode = BleOperationMode.BLEWifiScanMode
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 30 * 1000L)
        try {
            // Before a key exchange there is no key, so the request goes out unencrypted.
            val command = if (aesKey != null) BleCrypto.encrypt(aesKey, scanListCommand.toByteArray())
            else scanListCommand.toByteArray()
            writeCharacteristic(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, command)
        } catch (ce: BleCrypto.CryptoException) {
            ce.printStackTrace()
            listener?.onStatusChanged(BleErrorCode.ScanEncryptionException)
        }
    }

    /**
     * Sends the chosen network's SSID and passphrase to the camera. The reply goes to
     * handleWifiConnectResult; after 20 s the timeout asks for the connection status.
     */
    fun configureWifi(network: RawWiFiNetwork) {
        // Without a key it stops here, before the mode or the timeout change, so any timeout
        // already pending is left as it was.
        if (aesKey == null) {
            Logger2.error("g", "configureWifi: no session key, Wi-Fi configuration not sent")
            listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
            return
        }
        // The credentials go out as JSON after wifiPrefix, in the form "@/SET/ViewModel/Data/WiFi
        // {...}", encrypted with the session key.
        val payload = com.google.gson.Gson().toJson(app.wifi2.WifiCredentials(network.ssid, network.passphrase))
        bleMode = BleOperationMode.BLEWifiConnectMode
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 20 * 1000L)
        try {
            val command = BleCrypto.encrypt(aesKey, (wifiPrefix + payload).toByteArray(Charsets.UTF_8))
            writeCharacteristic(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, command)
        } catch (ce: BleCrypto.CryptoException) {
            ce.printStackTrace()
            listener?.onStatusChanged(BleErrorCode.ConnectEncryptionException)
        }
    }

    /** Drops the pending command and its timeout, and the commands still queued for the camera. */
    fun resetData() {
        Logger2.debug("g", "resetData()")
        handler.removeCallbacks(timeoutRunnable)
        bleMode = BleOperationMode.NA
        bleManager?.clearCommandQueue()
    }

    /**
     * Parses only while the GATT link is up; otherwise the listener gets DisConnected with the
     * scan mode.
     */
    private fun handleWifiScanResult(result: String) {
        if (isBleConnected()) {
            var data: ArrayList<RawWiFiNetwork>? = ArrayList()
            // For example, "@/ViewModel/Data/WiFi/ScanList []" leaves "[]" after the prefix is
            // removed and the text is trimmed.
            val scanList = result.replaceFirst(scanListPrefix.toRegex(), "")
            val trimmedList = scanList.trim()
            LogMessages.logValue("json : ", trimmedList, "g")
            // An empty network list is reported as null, not as an empty list.
            if (emptyJsonArray == trimmedList) {
                Logger2.debug("g", "No network found")
                FileLogger.log("BT_ACCESSLIST_RX")
                handler.removeCallbacks(timeoutRunnable)
                data = null
            } else {
                // An acknowledgement is not the list. It returns without a report, and the 30 s
                // timeout stays armed while the real list is awaited.
                if (trimmedList.contains(successJson)) {
                    return
                }
                FileLogger.log("BT_ACCESSLIST_RX")
                handler.removeCallbacks(timeoutRunnable)
                // Each parsed entry is wrapped as a RawWiFiNetwork, in the order received.
                val jsonObject = ZoneStatusUtils.createForClass(
                    Array<WifiInfo2>::class.java, trimmedList
                )
                for (device in jsonObject) {
                    data?.add(RawWiFiNetwork(device))
                }
            }
            listener?.onDevicesListed(data)
            return
        }
        FileLogger.log("BT_ACCESSLIST_RX_FAIL")
        listener?.onConnectionStateChanged(bleMode, BleConnectionState.DisConnected)
    }

    /**
     * Handles the reply to the credentials. CONNECTED is tested before OFF and CONNECT, so a reply
     * matching both counts as connected. Unmatched replies are ignored, and the 20 s timeout stays
     * armed so it can start the status query. bleMode is not changed here.
     */
    private fun handleWifiConnectResult(result: String) {
        when {
            result.contains(BleConnectionStatus.CONNECTED.value) -> {
                handler.removeCallbacks(timeoutRunnable)
                FileLogger.log("BT_ACESSPT_SET")
                listener?.let { it.onConnectionStateChanged(BleOperationMode.BLEWifiConnectionStatusMode, BleConnectionState.WifiConnected) }
            }

            result.contains(BleConnectionStatus.OFF.value) || result.contains(BleConnectionStatus.CONNECT.value) -> {
                handler.removeCallbacks(timeoutRunnable)
                FileLogger.log("BT_ACESSPT_SET_FAIL")
                listener?.let { it.onConnectionStateChanged(BleOperationMode.BLEWifiConnectionStatusMode, BleConnectionState.NetworkConnectPasswordInvalid) }
            }

            else -> Logger2.debug("g", "handleConnectWifiResult else not handled - Sonar Cube")
        }
    }

    /**
     * Handles the reply to the status query. The timeout is cleared first, so any reply ends the
     * wait, and a reply matching neither status becomes Timeout at once.
     */
    private fun handleConnectionStatus(result: String) {
        handler.removeCallbacks(timeoutRunnable)
        Logger2.debug("g", "json : $result")
        if (result.contains(BleConnectionStatus.CONNECTED.value)) {
            FileLogger.log("BT_ACESSPT_SET")
            listener?.onConnectionStateChanged(BleOperationMode.BLEWifiConnectionStatusMode, BleConnectionState.WifiConnected)
        } else if (result.contains(BleConnectionStatus.OFF.value) || result.contains(BleConnectionStatus.CONNECT.value)) {
            FileLogger.log("BT_ACESSPT_SET_FAIL")
            listener?.onConnectionStateChanged(BleOperationMode.BLEWifiConnectionStatusMode, BleConnectionState.NetworkConnectPasswordInvalid)
        } else {
            Logger2.debug("g", "handleConnectionStatus not yet connected")
            FileLogger.log("BT_ACESSPT_SET_FAIL")
            listener?.onConnectionStateChanged(BleOperationMode.BLEWifiConnectionStatusMode, BleConnectionState.Timeout)
        }
    }

    /**
     * Only a reply containing ethernetPrefix counts. It ends the operation: success goes out
     * through onServiceDiscovered with the status mode, and anything else becomes an EthernetSetup
     * error. Other replies leave the timeout running.
     */
    private fun handleEthernetSetupResult(result: String) {
        Logger2.debug("g", "notify result: $result")
        if (result.contains(ethernetPrefix, true)) {
            handler.removeCallbacks(timeoutRunnable)
            bleMode = BleOperationMode.NA
            if (result.contains(successJson, true)) {
                listener?.onServiceDiscovered(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, BleOperationMode.BleEthernetSetupStatusMode)
            }else {
                listener?.onStatusChanged(BleErrorCode.EthernetSetup)
            }
        }
    }

    /**
     * Works like the Ethernet handler, for replies containing forgetWifiPrefix. Success is
     * reported with the forget status mode, and anything else as a ForgetWifi error.
     */
    private fun handleForgetWifiResult(result: String) {
        Logger2.debug("g", "notify result: $result")
        if (result.contains(forgetWifiPrefix, true)) {
            handler.removeCallbacks(timeoutRunnable)
            bleMode = BleOperationMode.NA
            if (result.contains(successJson, true)) {
                listener?.onServiceDiscovered(
                    BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, BleOperationMode.BleForgetWiFiConnectionStatusMode
                )
            }else {
                listener?.onStatusChanged(BleErrorCode.ForgetWifi)
            }
        }
    }

    /**
     * keyPair is assigned before generate() runs. The M2 request, with the 3 s M1 delay, follows
     * whether or not generation threw an IOException.
     */
    private fun generateKeyPairAndRequestM2() {
        try {
            val newKeyPair = BleKeyPair()
            keyPair = newKeyPair
            newKeyPair.generate()
        } catch (e: IOException) {
            LogMessages.logError("generateKeyPair()::Client key pair generation failed! ", e.message, "g")
            listener?.onStatusChanged(BleErrorCode.M1msgCreationFailed)
        }
        readWithDelay(BleUuids.UUID_MESSAGE_M2, retryDelayMillis)
    }

    /**
     * Writes through the controller and returns its Boolean result; sendM1Message, configureWifi
     * and the scan and BLE-off commands use it.
     */
    private fun writeCharacteristic(serviceUuid: UUID, value: ByteArray): Boolean {
        return bleManager!!.writeBleInfo(serviceUuid, value)
    }

    /**
     * Waits i milliseconds, then builds M1 from one version byte, a fresh 16-byte nonce and the
     * encoded public key, so a k-byte key gives 17 + k bytes. keyPair must be set, and any pending
     * timeout is removed before the write.
     */
    suspend fun sendM1Message(i: Int) {
        kotlinx.coroutines.delay(i.toLong())
        // protocol version
        val message = byteArrayOf(1)
        val random = SecureRandom()
        clientNonce = ByteArray(nonceLength)
        random.nextBytes(clientNonce)
        val clientPublicKey =
            BleCrypto.encodePublicKey(keyPair!!.publicKey)

        val m1Message = ByteArray(message.size + clientNonce!!.size + clientPublicKey.size)
        System.arraycopy(message, 0, m1Message, 0, message.size)
        if (clientNonce!!.isNotEmpty()) {
            System.arraycopy(clientNonce!!, 0, m1Message, message.size, clientNonce!!.size)
        }
        System.arraycopy(clientPublicKey, 0, m1Message, message.size + clientNonce!!.size, clientPublicKey.size)

        LogMessages.logValue("m1 msg in hex :", BleCrypto.toHex(m1Message), "g")
        handler.removeCallbacks(timeoutRunnable)
        writeCharacteristic(BleUuids.UUID_MESSAGE_M1, m1Message)
    }

    /**
     * Reads in this class go through here. It sets BleReadMode and a 60 s timeout that reports
     * Timeout if no value arrives, then starts the read; onCharacteristicChanged2 clears that
     * timeout when a value arrives.
     */
    fun readCharacteristic(serviceUuid: UUID): Boolean {
        bleMode = BleOperationMode.BleReadMode
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 60 * 1000L)
        Logger2.debug("g", "Reading value for uuid $serviceUuid")
        return bleManager!!.readBleInfo2(serviceUuid)
    }

    /**
     * Runs on the main dispatcher. It turns on notifications for the UUID and records the outcome
     * in connectionFlag; for M2 only, it then sends M1 after the given delay. M1 goes out even
     * when setNotification returns false.
     */
    private fun readWithDelay(
        aes: UUID, value: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            connectionFlag = bleManager?.setNotification(aes, true) == true
            // the M1 message follows once indications for M2 are enabled
            if (aes == BleUuids.UUID_MESSAGE_M2) {
                sendM1Message(value)
            }
        }
    }

    /**
     * Handles a value by code: 12 is the QR state, 10 the device PIN and 13 the phone PIN, each
     * decrypted with the key kept in AppSettings. Other codes do nothing.
     */
    private fun handleReadValue(value: ByteArray, readChar: Int) {
        LogMessages.logNumber("onBleReadEvent : ", readChar, "g")
        when (readChar) {
            12 -> {
                var decryptedPin: String?
                try {
                    val code = AppSettings.getInstance().aesKey
                    // The decrypted text is decoded as an integer and padded to two digits, so "1"
                    // becomes "01". Any exception in decryption or decoding leaves null.
                    if (code != null) {
                        decryptedPin = String(DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, value), Charsets.UTF_8)
                        val phonePin = String.format("%02d", Integer.decode(decryptedPin))
                        Logger2.debug("g", "QR Code State 1:: " + phonePin)
                        Logger2.debug("g", "QR Code State :: " + decryptedPin)

                        // decryptedPin is replaced with the padded form, and the state check below
                        // uses it.
                        decryptedPin = String.format("%02d", Integer.decode(decryptedPin))
                    } else {
                        Logger2.error("g", "aesKey and/or readValue is null")
                        decryptedPin = null
                    }
                } catch (exception: java.lang.Exception) {
                    LogMessages.logError("Exception during Decrypting Cipher/byteArray to Hex... ", exception.message, "g")
                    decryptedPin = null
                }
                // This branch needs a listener to be set. Null or empty input reports
                // QRVerificationErrorCode.
                if (!TextUtils.isEmpty(decryptedPin)) {
                    if (decryptedPin != null) {
                        when (decryptedPin) {
                            "00" -> {
                                // "00" only logs, then falls through, so the value is still passed
                                // on with code 12.
                                Logger2.debug("g", "QR_CODE_NOT_READ_STATE")
                            }
                            "02" -> {
                                Logger2.debug("g", "QR_CODE_READ_STATE_NOT_VALID")
                                FileLogger.log("BT_QRCODE_VERFIFYFAIL")
                                listener!!.onStatusChanged(BleErrorCode.QRScanningErrorCode)
                                return

                            }
                            "01" -> {
                                // "01" starts reading the phone PIN, whose value comes back under
                                // code 13.
                                Logger2.debug("g", "QR_CODE_READ_STATE_VALID")
                                Logger2.debug("g", "Read Phone Pin called")
                                readCharacteristic(BleUuids.UUID_PHONE_PIN)
                                FileLogger.log("BT_QRCODE_VERFIFIED")
                            }
                            else -> {
                                // Any other state returns without telling the listener.
                                Logger2.debug("g", "Not Handled.")
                                return
                            }
                        }
                    } else {
                        Logger2.debug("g", "Not Handled.")
                        return
                    }
                } else {
                    Logger2.error("g", "Error during byte Array to Hex..")
                    listener!!.onStatusChanged(BleErrorCode.QRVerificationErrorCode)
                    return
                }

                listener!!.onCharacteristicChanged(readChar, BleUuids.UUID_QR_SCAN, value)
            }

            // Stores the decrypted device PIN in AppSettings. The listener gets code 10 whether or
            // not decryption worked; on failure GenerateQRErrorCode is reported first.
            10 -> {
                try {
                    Logger2.debug("g", "Writing decrypted device Pin.." + AppSettings.getInstance().aesKey + "and readvalue" + String(value, Charsets.UTF_8))
                    val decryptedDevicPin =
                        DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, value)

                    Logger2.debug("g", " decrypted device Pin.." + decryptedDevicPin)
                    AppSettings.getInstance().decryptedPin = String(decryptedDevicPin, Charsets.UTF_8)

                } catch (e: java.lang.Exception) {
                    LogMessages.logError("Exception onBleReadEvent :", e.message, "g")
                    listener?.onStatusChanged(BleErrorCode.GenerateQRErrorCode)
                }

                listener?.onCharacteristicChanged(readChar, BleUuids.UUID_DEVICE_PIN, value)
            }

            // Compares the decrypted phone PIN with the six-digit PIN made during M2 handling,
            // ignoring case.
            13 -> {
                val camerRigister = AppSettings.getInstance().devicePin
                val aesKey = AppSettings.getInstance().aesKey
                // A decryption failure yields "", which does not match a six-digit PIN and so
                // takes the failure branch.
                val decryptedPin: String = try {
                    String(DiyBleUtil.decryptAes(aesKey, value), Charsets.UTF_8)
                } catch (e: Exception) {
                    Logger2.debug("g", e.message)
                    ""
                }

                // A match enables notifications on the receive characteristic and then reports
                // code 13; a mismatch reports QRAuthenticationFailedErrorCode.
                if (camerRigister.equals(decryptedPin, ignoreCase = true)) {
                    readWithDelay(BleUuids.UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL, 5000)
                    KibanaLogManager.logSuccessWithDefaults("BT_COMMUNICATION_PHONE_PIN", AppSettings.getInstance().deviceId ?: "")
                    listener?.onCharacteristicChanged(readChar, BleUuids.UUID_PHONE_PIN, value)
                } else {
                    KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_PHONE_PIN", AppSettings.getInstance().deviceId ?: "", "FAILED_NETWORK_ERROR")
                    listener?.onStatusChanged(BleErrorCode.QRAuthenticationFailedErrorCode)
                }
            }

            else -> {

            }

        }

    }
}
