/*
 * Adapts a camera found by device id to the partition list item, mapping VOP state and incoming
 * partition requests onto that camera.
 */
package app.camera.settings

import api.request.PartitionRequest
import api.request.VopStatusRequest
import app.camera2.CamerasManager

class DeviceLinkItem(mSummaryTitle: String, deviceId: Int) :
    PartitionViewModel(mSummaryTitle, CamerasManager.getUnicornCameraByDeviceId(deviceId.toLong())) {

    override var vopState: String?
        get() = repository?.serialNumber
        set(s) { linkVop(s) }

    /** The item for a camera given by a Long device id. */
    constructor(mSummaryTitle: String, deviceId: Long) : this(mSummaryTitle, deviceId.toInt())

    override fun applyData(data: PartitionRequest) {
        repository?.frameRate = data.partitionId
        if (data is VopStatusRequest) {
            data.vopStatus?.let {
                // A status of "Linking" is stored as "Linked", and any other non-null status as
                // "UnLinked". The assignment goes through linkVop into repository.macAddress,
                // while reading vopState returns the serial number.
                vopState = if (it == "Linking") "Linked" else "UnLinked"
            }
        }
    }

    private fun linkVop(s: String?) {
        repository?.macAddress = s
    }
}
