package app.garmetra

import diyble.DiyBleManager

/**
 * Gives the one BLE manager that the partner camera set-up steps use to scan for, connect to,
 * read and configure the camera.
 */
class DIYManagerFactory {
    companion object {
        @JvmStatic
        fun getInstance(): DiyBleManager = DiyBleManager.getInstance()

        @JvmStatic
        fun getManager(): DiyBleManager = DiyBleManager.getInstance()

        @JvmStatic
        fun createInstance(): DiyBleManager = DiyBleManager.getInstance()
    }
}
