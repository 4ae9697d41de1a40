/*
 * Opens the app's disk cache in a "disk_lru_cache" folder under filesDir, publishes it to
 * DiskCache's shared field and ensures one DiskCache instance exists. Each construction opens the
 * cache again and replaces the shared field, while the DiskCache instance is created only once. If
 * opening fails, the field is set to null and every DiskCache operation then just logs.
 */
package app.glide2

import androidx.appcompat.widget.LogMessages
import com.caldeto.tc2.core.utils.ApplicationHolder
import java.io.File
import java.io.IOException
import com.bumptech.glide.disklrucache.DiskLruCache
import logging.Logger2

class DiskCacheManager {

    @JvmField
    val cache: DiskCache?

    @JvmField
    val tag: String = DiskCacheManager::class.java.simpleName

    @JvmField
    var diskLruCache: DiskLruCache? = null

    init {
        // 500 × 1024 × 1024 = 524,288,000 bytes.
        val cacheSize: Long = 500L * 1024 * 1024
        try {
            // 64703 is the app version written to the journal, and DiskLruCache clears the cache
            // when a different version is passed. The 1 means each entry holds one value.
            diskLruCache = DiskLruCache.open(
                File(ApplicationHolder.instance.context.filesDir, "disk_lru_cache"),
                64703, 1,
                cacheSize
            )
        } catch (ex: IOException) {
            Logger2.error(
                tag,
                LogMessages.concat("[DiskCache] Non-Fatal Exception - unable to open DiskLRU - reason: ", ex.localizedMessage)
            )
        }

        // This runs even after a failed open, so a failure clears any cache that an earlier
        // manager set.
        DiskCache.diskLruCache = diskLruCache
        if (DiskCache.instance == null) {
            // Double-checked creation: the second null test inside the class lock stops two
            // threads from each creating an instance.
            synchronized(DiskCache::class.java) {
                if (DiskCache.instance == null) {
                    DiskCache.instance = DiskCache()
                }
            }
        }
        cache = DiskCache.instance
    }
}
