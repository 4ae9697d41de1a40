package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Makes the coroutine scopes of one-off background work (a new scope per call). */
object ScopeFactory {

    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
