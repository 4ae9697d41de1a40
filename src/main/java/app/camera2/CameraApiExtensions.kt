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

/** The statuses of the location's partner cameras. */
val app.response.CameraStatusListResponse.cameraStatusInfoArrayList: ArrayList<com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo>?
    get() = cameraStatuses

/** The statuses of the cameras shared with this user by invitation. */
val app.response.CameraStatusListResponse.invitationViewerCameraArrayList: ArrayList<com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo>?
    get() = pendingStatuses
