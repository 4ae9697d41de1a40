package app.camera2

import app.camera.device.CameraDevice
import app.model2.DeviceInfo2
import app.model2.DeviceStatus
import app.model2.ServiceLevel

/** The device id under which a camera's configuration is fetched and cached. */
val CameraDevice.configDeviceId: Long
    get() = signalStrength2.toLong()

/** The registration status read from a device status reply. */
val DeviceInfo2.deviceStatus: DeviceStatus
    get() = toRegistrationInfo()

/** The id of a service level of the location's subscription. */
val ServiceLevel.serviceType: Int?
    get() = serviceLevelId
