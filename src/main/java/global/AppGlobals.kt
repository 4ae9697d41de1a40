package global

import config.ServerEnvironment

/**
 * App-wide values the legacy camera live view reads. appContext is the host name of the video
 * service that the RTSP-over-HTTPS reflector connects to (the selected environment's video host).
 */
object AppGlobals {
    @JvmStatic
    val appContext: String?
        get() = ServerEnvironment.host
}
