package app.unicorn.setup

/**
 * The Wi-Fi step of a camera set-up (scan, choose, configure over BLE, register), which the
 * device-specific steps (IndoorDeviceStep ...) extend with their message, device type and
 * registration handling.
 */
typealias BaseSetupStep = UnicornWifiSetupFragment
