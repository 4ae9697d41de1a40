package ble.pairing;

//Responsible for setting the current state of ble action
public enum BleOperationMode {

   /**
    * Stored and matched as ordinals, so keep this order.
    */
   BleDiscoveryMode,
   BlePairingMode,
   BleReadMode,
   BleWriteMode,
   BLEWifiScanMode,
   BLEWifiConnectMode,
   BLEWifiConnectionStatusMode,
   NA,
   BLEOffCommand,
   BleForgetWiFi,
   BleForgetWiFiConnectionStatusMode,
   BleEthernetSetup,
   BleEthernetSetupStatusMode,

}
