/*
 * Adapts the UnicornCameraSetup scan to VX5 devices. It supplies the scan message and puts
 * BleUuids.serviceUuids on the shared BLE manager. It keeps only scanned devices whose names start
 * with VX5, matched case-sensitively, so a name such as vx5-01 is dropped.
 */
package app.unicorn.setup

import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import com.northstar.connect.R
import app.ble2.BleUuids
import app.symeza.BleNetworkLogic

class Vx5DeviceSetupFragment : UnicornCameraSetup() {
    override fun getScanMessageResId(): Int {
        return R.string.msg_this_might_take_minute
    }

    override fun setBleServiceUuids() {
        BleNetworkLogic.getInstance()!!.bleManager!!.serviceUuids = BleUuids.serviceUuids
    }

    override fun filterDevicesByFlow(deviceLists: List<BleDevice>): List<BleDevice> {
        return deviceLists.filter { it.deviceName.startsWith("VX5", false) }
    }


}
