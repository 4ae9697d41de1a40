/*
 * Tests whether a host answers within three seconds on the IO dispatcher; lookup or reach errors
 * are logged and count as unreachable.
 */
package app.camera2

import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

internal suspend fun pingDomain(host: String): Boolean =
    withContext(Dispatchers.IO) {
        try {
            InetAddress.getByName(host).isReachable(3000)
        } catch (e: Exception) {
            Logger2.debug(CamerasManager.TAG, e.localizedMessage)
            false
        }
    }
