package app.symeza

/**
 * Any result the camera enrolment repository reports on its result flow: Wi-Fi lists, write
 * statuses, connection statuses and the network details read from the camera.
 */
typealias BleNotifyResult = Any
