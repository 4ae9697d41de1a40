package app.coroutines

import app.common.ZoneStatusUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Starts a coroutine block in a scope, as the settings and QR code screens call it: a null
 * context means the scope's own; the last argument is the launch option (1 starts lazily, any
 * other value at once).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        start: Int
    ): Job = ZoneStatusUtils.launch(scope, context, block, start)
}
