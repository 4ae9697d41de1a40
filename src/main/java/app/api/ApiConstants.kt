package app.api

import app.camera.callbacks.CameraRequestHandler
import app.network.ApiServiceFactory
import location.RequestHandler

/**
 * Settings of the camera calls: the handler that performs the request models, and the base URL
 * of the camera gateway (it ends with "/").
 */
object ApiConstants {

    @JvmStatic
    fun getRequestOptions(): RequestHandler = CameraRequestHandler.getInstance()

    @JvmStatic
    val baseUrl: String
        get() = ApiServiceFactory.unicornRetrofit.baseUrl().toString()
}
