/*
 * Drives the phone side of BLE pairing by matching BLE callbacks on characteristic UUID and
 * turning them into numbered write steps (handleWriteStep) or read actions (handleReadEvent). Each
 * step or action stores data in the AppSettings singleton, starts the next read or write, and
 * reports to the pairingView listener. A notification on B804 leads to reading B834, the B834
 * value leads to reading B833, and the B833 value triggers generating a key pair and writing it to
 * B831. Write step 0 sends a phone nonce; step 1 derives the AES key and reads the encrypted PIN
 * from B841. Each read and write issued here reposts timeoutTask, which reads state when it fires
 * to decide what to report.
 */
package ble.pairing;

import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.text.TextUtils;

import app.analytics.AppHelper;
import app.ble.BleController;
import app.ble.BleEventListener;
import app.ble.ConnectionState;
import app.ble.callback.BleListener;
import app.ble2.BleUuids;
import app.util.BleKeyPair;
import app.util.DiyBleUtil;
import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.network.diy.model.ble.BleEncryptedWifiNetwork;
import logging.Logger2;
import settings.AppSettings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.KeyAgreement;

/**
 * This class handles communication back and forth with the Ble interfaces and the UI.
 */

public final class BlePairingController implements BleEventListener {
   /**
    * Shared instance created during class initialisation.
    */
   public static final BlePairingController INSTANCE =
           new BlePairingController();
   /**
    * Holds a BleConnectionState ordinal; only Connected and DisConnected are stored here, and
    * PairingTimeoutTask compares it with DisConnected during a Wi-Fi scan.
    */
   public int connectionStatus = BleConnectionState.DisConnected.ordinal();
   /**
    * Set by read action 9 and used by write step 1 for key agreement, so action 9 must run before
    * step 1.
    */
   public BleKeyPair keyPair;
   public BleEncryptedWifiNetwork encryptedWifiNetwork;
   /**
    * A single Runnable reused for every timeout, so removeCallbacks on it cancels whichever
    * timeout is pending.
    */
   public final PairingTimeoutTask timeoutTask;
   // 60 second timeout
   private final int TIMEOUT_DURATION = 60000;
   /**
    * Holds a BleOperationMode ordinal; PairingTimeoutTask switches on it when a timeout fires and
    * then resets it to NA.
    */
   public int state = BleOperationMode.NA.ordinal();
   /**
    * Replaced in startScan; other methods cancel and post timeoutTask on whichever handler is
    * current.
    */
   public Handler mBleTimeoutHandler;
   /**
    * The BLE callbacks check this for null before reporting, whereas handleWriteStep,
    * handleReadEvent and onRssiRead use it directly, so it must be set before those run.
    */
   public BleListener pairingView;
   public final BleController bleManager;
   public boolean isScanning = false;
   /**
    * Replaced wholesale by onScanResults and handed to the view when the discovery timeout fires.
    */
   public List<BleDevice> devices = new ArrayList<>();

   public BlePairingController() {
      // new Handler() binds to the current thread's Looper, so construction, including the
      // INSTANCE initialiser, must run on a thread that has one, such as the main thread.
      mBleTimeoutHandler = new Handler();
      timeoutTask = new PairingTimeoutTask(this);
      bleManager = new BleController(ApplicationHolder.instance
              .getContext(), this);
   }

   /**
    * Returns to idle: disconnects, clears mode and status, and cancels any pending timeout so it
    * cannot report after the reset.
    */
   public void reset() {
      bleManager.disconnect();
      state = BleOperationMode.NA.ordinal();
      connectionStatus = BleConnectionState.DisConnected.ordinal();
      mBleTimeoutHandler.removeCallbacks(timeoutTask);
   }

   @Override
   public void onConnectionStateChanged(ConnectionState connectionState) {
      if (pairingView != null) {
         // A successful connection cancels the pending timeout; any other ConnectionState is
         // reported as DisConnected and leaves the timeout running.
         if (connectionState == ConnectionState.Connected) {
            connectionStatus = BleConnectionState.Connected.ordinal();
            pairingView.onStatusChanged(BleConnectionState.Connected.ordinal());
            mBleTimeoutHandler.removeCallbacks(timeoutTask);
         } else {
            connectionStatus = BleConnectionState.DisConnected.ordinal();
            pairingView.onStatusChanged(BleConnectionState.DisConnected.ordinal());
         }
      }
   }

   @Override
   public void onServicesDiscovered(List<BluetoothGattService> gattServices) {
      if (pairingView != null) {
         pairingView.onDisconnected();
      }
   }

   @Override
   public void onCharacteristicWritten(UUID uuid, byte devicePinMessage[]) {
   }

   @Override
   public void onServiceFound(UUID uuid) {
      // Maps a found service to a write step: B831 to 0, B832 to 1, B825 to 2 and B804 to 3.
      if (pairingView != null) {
         if (uuid.equals(BleUuids.UUID_B804)) {
            handleWriteStep(3);
         }
         if (uuid.equals(BleUuids.UUID_B831)) {
            handleWriteStep(0);
         }
         if (uuid.equals(BleUuids.UUID_B832)) {
            handleWriteStep(1);
         }
         if (uuid.equals(BleUuids.UUID_B825)) {
            handleWriteStep(2);
         }
      }

   }

   @Override
   public void onCharacteristicRead(UUID uuid) {
      // Reads of B825 are ignored. B822 and B824 report a Wi-Fi connection error, and B823 reports
      // an invalid password, but only once encryptedWifiNetwork has been set. B821 reports
      // ReadWrite, which is ordinal 0.
      if (!uuid.equals(BleUuids.UUID_B825)) {
         if (uuid.equals(BleUuids.UUID_B822) || uuid.equals(BleUuids.UUID_B824)) {
            if (encryptedWifiNetwork != null) {
               if (pairingView != null) {
                  pairingView.onStatusChanged(BleConnectionState.WifiConnectionError.ordinal());
               }
            }
         } else if (uuid.equals(BleUuids.UUID_B823)) {
            if (encryptedWifiNetwork != null) {
               if (pairingView != null) {
                  pairingView.onStatusChanged(BleConnectionState.NetworkConnectPasswordInvalid.ordinal());
               }
            }
         } else if (uuid.equals(BleUuids.UUID_B804)) {
            handleWriteStep(6);
         } else if (uuid.equals(BleUuids.UUID_B831)) {
            handleWriteStep(4);
         } else if (uuid.equals(BleUuids.UUID_B832)) {
            handleWriteStep(5);
         } else if (uuid.equals(BleUuids.UUID_B821)) {
            if (pairingView != null) {
               pairingView.onError(BleErrorCode.ReadWrite.ordinal());
            }
         }
      }
   }

   @Override
   public void onCharacteristicChanged2(UUID uuid, byte[] readValue) {
      int action = 0;
      // Nothing happens without a view or a value; readValue is decoded with the platform default
      // charset for the comparison with no result.
      if (pairingView != null && readValue != null) {
         String strValue = new String(readValue);
         if (uuid.equals(BleUuids.UUID_B821)) {
            // A no result reply maps to action 20, which handleReadEvent drops without notifying.
            // Any other B821 value cancels the timeout and is delivered as action 14, which the
            // code logs as the available network list.
            if (strValue.equalsIgnoreCase("no result")) {
               action = 20;
            } else {
               // Remove ble timeout call back
               mBleTimeoutHandler.removeCallbacks(timeoutTask);
               action = 14;
            }

         } else if (uuid.equals(BleUuids.UUID_B804)) {
            // B804, B834 and B841 go straight to their actions and return early, so an
            // IllegalArgumentException from those actions is logged instead of propagating out of
            // this callback.
            try {
               handleReadEvent(readValue, 7);
            } catch (IllegalArgumentException iAE) {
               Logger2.error("ib.a", iAE.toString());
            }
            return;

         } else if (uuid.equals(BleUuids.UUID_B834)) {
            try {
               handleReadEvent(readValue, 8);
            } catch (IllegalArgumentException iAE) {
               Logger2.error("ib.a", iAE.toString());
            }
            return;

         } else if (uuid.equals(BleUuids.UUID_B841)) {
            try {
               handleReadEvent(readValue, 10);
            } catch (IllegalArgumentException iAE) {
               Logger2.error("ib.a", iAE.toString());
            }
            return;
         } else if (uuid.equals(BleUuids.UUID_B801)) {
            action = 11;
         } else if (uuid.equals(BleUuids.UUID_B833)) {
            action = 9;
         } else if (uuid.equals(BleUuids.UUID_B813)) {
            action = 12;
         } else if (uuid.equals(BleUuids.UUID_B842)) {
            action = 13;
         } else if (uuid.equals(BleUuids.UUID_B811)) {
            action = 15;
         } else if (uuid.equals(BleUuids.UUID_B812)) {
            action = 16;
         } else {
            // Unknown UUIDs map to 17, which handleReadEvent ignores.
            action = 17;
         }
         handleReadEvent(readValue, action);
      }

   }

   /**
    * Start a scanning for nearby BLE devices
    */
   public void startScan() {
      // Starts from empty lists so results from an earlier scan are not returned; after 10 seconds
      // timeoutTask sees state 0 (BleDiscoveryMode), stops discovery and hands the devices to the
      // view.
      state = BleOperationMode.BleDiscoveryMode.ordinal();
      devices = new ArrayList<>();
      ArrayList<BleDevice> scannedDevices = bleManager.devices;
      if (scannedDevices != null) {
         scannedDevices.clear();
      }
      bleManager.startDiscovery();
      // The pending task is removed from the old handler before that handler is replaced;
      // otherwise a timeout posted earlier could still fire.
      mBleTimeoutHandler.removeCallbacks(timeoutTask);
      mBleTimeoutHandler = new Handler();
      // Start ble scanning and notify the UI after x seconds with results.
      mBleTimeoutHandler.postDelayed(timeoutTask, 10000);
   }


   /**
    * Command used to scan for Wifi networks
    */

   public void scanWifiNetworks(byte[] aesKey) {
      Logger2.info("ib.a", "Garmetra DIY -scanBleAvailableWifiNetwork");
      // State 4 (BLEWifiScanMode) makes the 20-second timeout check the GATT link before choosing
      // between DisConnected and Timeout.
      state = BleOperationMode.BLEWifiScanMode.ordinal();
      if (!isScanning) {
         isScanning = true;
      }
      mBleTimeoutHandler.removeCallbacks(timeoutTask);
      mBleTimeoutHandler.postDelayed(timeoutTask, 20000);

      byte[] writeValue = new byte[0];
      try {
         // writeValue stays empty when encryption fails, and that empty value is still written to
         // B825.
         writeValue = DiyBleUtil.encryptAes(aesKey, AppHelper.DEFAULT_AES_KEY);
      } catch (Exception e) {
         Logger2.error("ib.a", "encrypted cmd-scan Ble Cmd : " + e.getMessage());
      }
      bleManager.writeBleInfo(BleUuids.UUID_B825, writeValue);
   }

   /**
    * Pairing handling which updates UI accordingly
    */
   public void handleWriteStep(int step) {
      // Step numbers come from onServiceFound and onCharacteristicRead; only 0, 1 and 2 have
      // cases, and any other number returns without effect.
      switch (step) {
         case 0:
            try {
               AppSettings settings = AppSettings.getInstance();
               // 28 random bytes form the phone nonce
               SecureRandom nonceRandom = new SecureRandom();
               byte[] phoneNonce = new byte[28];
               nonceRandom.nextBytes(phoneNonce);
               // Stored first because deriveAesKey in step 1 hashes this same nonce from
               // AppSettings.
               settings.phoneNonce = phoneNonce;
               UUID uuid = BleUuids.UUID_B832;
               byte[] writeValue = AppSettings.getInstance().phoneNonce;
               state = BleOperationMode.BleWriteMode.ordinal();
               mBleTimeoutHandler.removeCallbacks(timeoutTask);
               mBleTimeoutHandler.postDelayed(timeoutTask, TIMEOUT_DURATION);
               bleManager.writeBleInfo(uuid, writeValue);
            } catch (Exception e) {
               Logger2.error("ib.a", "Exception during writing Phone Nounce");
               pairingView.onError(21);
            }
            return;
         case 1:
            // The text saved from B834 in action 8 is read as the peer's EC public key; if it does
            // not parse, the step ends without reporting anything.
            PublicKey pbCertificate = BleCrypto.parsePublicKey(AppSettings.getInstance()
                    .deviceNonce);
            if (null == pbCertificate) {
               return;
            }

            SecureRandom secureRandom = new SecureRandom();
            // nextInt(1000000) gives 0 to 999999, and %06d zero-pads to six digits, so 4207
            // becomes 004207; action 13 later compares the decrypted B842 value with this string.
            int number = secureRandom.nextInt(1000000);
            AppSettings.getInstance()
                    .devicePin = String.format("%06d", number);
            try {
               // Needs keyPair from action 9, plus devicePublicKey and phoneNonce in AppSettings;
               // the derived key then decrypts the PIN read from B841 in action 10.
               byte[] aesKey = deriveAesKey(pbCertificate, keyPair.privateKey);
               AppSettings.getInstance().aesKey = aesKey;
               Logger2.info("ib.a", "Read Device Pin called");
               readCharacteristic(BleUuids.UUID_B841);
            } catch (NoSuchAlgorithmException e) {
               pairingView.onError(21);
            }
            return;
         case 2:
            // Reports step 2 to the view with no data.
            pairingView.onDataReceived(null, step);
            return;
      }
   }

   @Override
   public void onRssiRead(int rssi) {
      pairingView.onError(rssi);
   }

   @Override
   public void onScanResults(ArrayList<BleDevice> devices) {
      this.devices = devices;
   }

   /**
    * generate aes128 key
    */
   public static byte[] deriveAesKey(PublicKey publicKey, ECPrivateKey privateKey) throws
           NoSuchAlgorithmException {
      // The key is the first 16 bytes of SHA-256 over the ECDH secret, then devicePublicKey, then
      // phoneNonce, all read from AppSettings. Action 9 and step 0 must have stored those values,
      // since a null in either throws NullPointerException. Returns null when key agreement fails.
      byte[] secretKey = null;

      try {
         KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
         keyAgreement.init(privateKey);
         keyAgreement.doPhase(publicKey, true);
         secretKey = keyAgreement.generateSecret();
      } catch (NoSuchAlgorithmException | InvalidKeyException e) {
         Logger2.info("a", e.toString() + " generateSecret");
      }

      if (secretKey != null) {
         final byte[] devicePublicKey = AppSettings.getInstance().devicePublicKey;
         final byte[] phoneNonce = AppSettings.getInstance().phoneNonce;
         MessageDigest hash = null;
         hash = MessageDigest.getInstance("SHA-256");
         hash.update(secretKey, 0, secretKey.length);
         hash.update(devicePublicKey, 0, devicePublicKey.length);
         hash.update(phoneNonce, 0, phoneNonce.length);

         final byte[] aesKey = hash.digest();
         byte[] cut = new byte[16];

         // SHA-256 yields 32 bytes, so the first 16 are kept as the AES-128 key.
         if (aesKey.length > 16) {
            System.arraycopy(aesKey, 0, cut, 0, cut.length);
            return cut;
         } else {
            Logger2.error("a", "digest length is smaller than 16");
            return aesKey;
         }
      }

      return null;
   }

   /**
    * Stores or checks the value for each action. Actions that break out of the switch (10, 11, 12
    * with status 01, 13 on a PIN match, 14, 15 and 16) forward the raw response to the view.
    * Actions that return, including 7, 8, 9 and any unlisted number, are not forwarded.
    */
   public void handleReadEvent(byte[] response, int action) {
      Logger2.info("ib.a", "onBleReadEvent : " + action);
      switch (action) {
         case 7:
            AppSettings.getInstance()
                    .publicCertificate = new String(response);
            Logger2.info("ib.a", "Read Public certificate called");
            // Action 7 chains to reading B834, whose notification becomes action 8; that action
            // reads B833, whose notification becomes action 9.
            readCharacteristic(BleUuids.UUID_B834);
            return;

         case 8:
            AppSettings.getInstance()
                    .deviceNonce = new String(response);
            Logger2.info("ib.a", "Read Device Nounce called");
            readCharacteristic(BleUuids.UUID_B833);
            return;
         case 9:
            // The raw bytes are kept for deriveAesKey, which hashes them into the AES key.
            AppSettings.getInstance()
                    .devicePublicKey = response;
            try {
               // A new key pair is generated for each pairing and kept in this.keyPair for write
               // step 1; its 64-byte encoding is written to B831.
               final BleKeyPair keyPair = new BleKeyPair();
               keyPair.generate();
               this.keyPair = keyPair;

               byte[] writeValue = BleCrypto.encodePublicKey(keyPair.publicKey);
               Logger2.info("ib.a", "Writing Public Key..");
               UUID uuid = BleUuids.UUID_B831;

               state = BleOperationMode.BleWriteMode.ordinal();
               mBleTimeoutHandler.removeCallbacks(timeoutTask);
               mBleTimeoutHandler.postDelayed(timeoutTask, TIMEOUT_DURATION);
               bleManager.writeBleInfo(uuid, writeValue);
            } catch (IOException e) {
               Logger2.error("ib.a", "Exception during writing Phone key");
               pairingView.onError(21);
            }
            return;
         case 10:
            try {
               Logger2.info("ib.a", "Writing decrypted device Pin..");
               // Decrypts with the key from step 1. On failure the view gets error 21, and because
               // the case still breaks, the undecrypted response is also forwarded as action 10.
               byte[] decryptedPin = DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, response);
               String pinValue = new String(decryptedPin);
               AppSettings.getInstance().decryptedPin = pinValue;
            } catch (Exception e) {
               Logger2.error("ib.a", "Exception onBleReadEvent :" + e.getMessage());
               pairingView.onError(21);
            }
            break;
         case 11:
            String firmwareVersion = new String(response, StandardCharsets.UTF_8);
            // Line separators are removed and surrounding whitespace is trimmed before the version
            // is stored.
            if (firmwareVersion.contains(System.lineSeparator())) {
               firmwareVersion = firmwareVersion.replace(System.lineSeparator(), "");
            }
            Logger2.info("ib.a", "firmwareVersion : " + firmwareVersion.trim());
            AppSettings.getInstance().firmwareVersion = firmwareVersion.trim();
            break;
         case 12:
            final byte[] aesKey = AppSettings.getInstance().aesKey;
            String qrCodeStatus = null;
            try {
               if (aesKey != null && response != null) {
                  byte[] decryptedData = DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, response);
                  qrCodeStatus = BleCrypto.toHex(decryptedData);
                  Logger2.info("ib.a", "QR Code State :: " + qrCodeStatus);
               } else {
                  Logger2.error("ib.a", "aesKey and/or readValue is null");
               }
            } catch (Exception e) {
               Logger2.error("ib.a",
                       "Exception during Decrypting Cipher/byteArray to Hex... " + e.getMessage());
            }
            // An empty status reports error 22; it is empty when the key or data is missing, when
            // decryption fails, or when the decrypted data has no bytes.
            if (!TextUtils.isEmpty(qrCodeStatus)) {
               // The decrypted status is compared as hex text. 00 means not read yet and re-reads
               // B813, polling until it changes. 01 reads B842 and forwards this response. 02
               // reports error 23, and any other value ends without reporting.
               switch (qrCodeStatus) {
                  case "00":
                     Logger2.info("ib.a", "QR_CODE_NOT_READ_STATE");
                     readCharacteristic(BleUuids.UUID_B813);
                     return;
                  case "01":
                     Logger2.info("ib.a", "QR_CODE_READ_STATE_VALID");
                     readCharacteristic(BleUuids.UUID_B842);
                     break;
                  case "02":
                     Logger2.info("ib.a", "QR_CODE_READ_STATE_NOT_VALID");
                     pairingView.onError(23);
                     return;
                  default:
                     return;
               }
            } else {
               Logger2.error("ib.a", "Error during byte Array to Hex..");
               pairingView.onError(22);
               return;
            }
            break;
         case 13:
            // devicePin is set in write step 1, so it must exist before B842 is notified. A
            // decryption failure leaves hexValue empty, which never matches the six-digit PIN and
            // so reports error 24.
            String pinCode = AppSettings.getInstance().devicePin;
            byte[] aesKeyApp = AppSettings.getInstance().aesKey;
            String hexValue = "";
            try {
               byte[] decryptedValue = DiyBleUtil.decryptAes(aesKeyApp, response);
               hexValue = new String(decryptedValue);
            } catch (Exception e) {
               Logger2.info("ib.a", e.getMessage());
            }
            if (pinCode.equalsIgnoreCase(hexValue)) {
               FileLogger.log("Garmetra - Authentication Invoked");
            } else {
               pairingView.onError(24);
               return;
            }
            break;
         case 14:
            Logger2.info("ib.a", "onBleReadEvent: onBleAvailableNetworkList");
            break;
         case 15:
            Logger2.info("ib.a", "onBleReadEvent: DeviceWiFiStatusReadEvent");
            break;

         case 16:
            Logger2.info("ib.a", "onBleReadEvent: DeviceCloudStatusReadEvent");
            break;
         default:
            return;

      }
      pairingView.onDataReceived(response, action);
   }

   /**
    * Reads value from characteristic using the ble manager
    *
    * @param uuid - characteristic attribute
    */
   public boolean readCharacteristic(UUID uuid) {
      Logger2.info("ib.a", "uuid :: " + uuid);
      state = BleOperationMode.BleReadMode.ordinal();
      mBleTimeoutHandler.removeCallbacks(timeoutTask);
      mBleTimeoutHandler.postDelayed(timeoutTask, TIMEOUT_DURATION);
      // Each read restarts the 60-second timeout in read mode (state 2), which reports Timeout
      // unless a later event cancels or reposts it; returns the BleController's result for the
      // read request.
      return bleManager.readBleInfo2(uuid);
   }
}
