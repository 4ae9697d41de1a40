/*
 * Once placed in a coroutine's context, this handler logs only the localized message of an
 * uncaught exception and does nothing further with it.
 */
package app.network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger2

class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.info("c", "Throwable occurred: ${exception.localizedMessage}")
    }
}
