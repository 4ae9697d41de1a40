package app.config

/**
 * The values the native side hands to the Flutter screens when their engine is configured: which
 * home screen to open, the garage device type of the location, and whether the screen was opened
 * at the end of an enrolment. getConfigMapData() is the map passed to Dart as "passData".
 */
object FlutterConfigModel {
    @JvmStatic
    var homeDestination: String? = null

    @JvmStatic
    var deviceType: String? = null

    @JvmStatic
    var isEnrollmentFinished: Boolean = false

    @JvmStatic
    fun getConfigMapData(): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        data["homeDestination"] = homeDestination
        data["deviceType"] = deviceType
        data["isEnrollmentFinished"] = isEnrollmentFinished
        return data
    }
}
