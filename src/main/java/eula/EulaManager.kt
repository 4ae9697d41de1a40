package eula

import app.auth3.AuthManager
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * The end-user licence agreement calls of ApiRequestDispatcher: the agreement's details and its
 * text, fetched by AuthManager and answered to [ResultCallback].
 */
object EulaManager {
    @JvmStatic
    fun requestEulaInfo(callback: ResultCallback, request: BaseRequestModel) {
        AuthManager.getEulaInfo(callback, request)
    }

    @JvmStatic
    fun requestEulaText(callback: ResultCallback, request: BaseRequestModel) {
        AuthManager.getEulaText(callback, request)
    }
}
