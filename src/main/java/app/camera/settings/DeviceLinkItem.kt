package app.camera.settings

import api.request.PartitionRequest
import api.request.VopStatusRequest
import app.camera2.CamerasManager

class DeviceLinkItem(mSummaryTitle: String, deviceId: Int) :
    PartitionViewModel(mSummaryTitle, CamerasManager.getUnicornCameraByDeviceId(deviceId.toLong())) {

    override val vopState: String?
        get() = repository?.serialNumber

    override fun applyData(data: PartitionRequest) {
        // partitionId is stored for every request type, not only VopStatusRequest.
        repository?.frameRate = data.partitionId
        if (data is VopStatusRequest) {
            data.vopStatus?.let {
                // "Linking" maps to "Linked" and any other status to "UnLinked"; a null status
                // leaves the state unchanged.
                setVopState(if (it == "Linking") "Linked" else "UnLinked")
            }
        }
    }

    override fun setVopState(s: String?) {
        repository?.macAddress = s
    }
}
