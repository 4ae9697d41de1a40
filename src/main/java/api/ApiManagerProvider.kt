package api

import app.cache.error.CacheClearedException
import app.network.ApiServiceFactory

/**
 * Hands out the REST managers (IServiceManager, IUserManager, INotificationManager ...) that
 * ApiRequestDispatcher calls, made by ApiServiceFactory for the current environment.
 */
object ApiManagerProvider {
    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> getManager(serviceClass: Class<S>): S = ApiServiceFactory.createService(serviceClass)
}
