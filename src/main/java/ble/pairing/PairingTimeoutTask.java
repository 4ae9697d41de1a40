/*
 * Runs when a timeout posted by BlePairingController expires and reports to the controller's view
 * according to the mode held in state. It then sets state to NA, whether or not a view is
 * attached.
 */
package ble.pairing;

import app.ble.BleController;
import app.ble.callback.BleListener;
import com.caldeto.tc2.ble.BleDevice;

import java.util.List;

/**
 * responsible for handling actions when there is a timeout.
 */
public final class PairingTimeoutTask implements Runnable {
   private final BlePairingController controller;

   public PairingTimeoutTask(BlePairingController controller) {
      this.controller = controller;
   }

   @Override
   public void run() {
      BleListener listen = controller.pairingView;
      if (listen != null) {
         final BleController mBleManager = controller.bleManager;
         // Cases are BleOperationMode ordinals. 0 (discovery) stops discovery and hands over the
         // scanned devices. 1 (pairing), 2 (read), 3 (write) and 7 (NA) report Timeout. 4 (Wi-Fi
         // scan) reports DisConnected instead when GATT is connected but the controller's status
         // says disconnected. Any other mode reports nothing.
         switch (controller.state) {
            case 0:
               mBleManager.stopDiscovery();
               final List<BleDevice> devices = controller.devices;
               listen.onDevicesFound(devices);
               break;
            case 1:
            case 3:
               listen.onStatusChanged(BleConnectionState.Timeout.ordinal());
               break;
            case 2:
               listen.onStatusChanged(BleConnectionState.Timeout.ordinal());
               break;
            case 4:
               if (mBleManager.isBleGattConnected2() && controller.connectionStatus == BleConnectionState.DisConnected.ordinal()) {
                  controller.pairingView.onStatusChanged(BleConnectionState.DisConnected.ordinal());
               } else {
                  listen.onStatusChanged(BleConnectionState.Timeout.ordinal());
               }
               break;
            case 7:
               listen.onStatusChanged(BleConnectionState.Timeout.ordinal());
               break;
            default:
               break;
         }
      }
      controller.state = BleOperationMode.NA.ordinal();
   }
}
