package app.cache

import android.util.LruCache

/**
 * The in-memory cache of camera snapshots (JSON by device or media id), shared by every provider.
 */
class CacheProvider {
    val cache: LruCache<String, String>?
        get() = snapshotCache

    companion object {
        private val snapshotCache = LruCache<String, String>(64)
    }
}
