package bleconfig

/**
 * Settings of the Bluetooth link to a camera being set up: the bytes of payload one BLE write may
 * carry, which the camera setup screen sets to match the MTU it asks for (190 less 12 bytes of
 * headers).
 */
object BleConfig {
    @JvmStatic
    var payloadSize: Int = 178
}
