/*
 * Stores strings in a DiskLruCache under the MD5 hex of the caller's key and reads them back as
 * CachedData parsed with Gson. The DiskLruCache is a companion field that DiskCacheManager
 * assigns, and while it is null both get and put log and do nothing. get holds the instance lock
 * only for the disk read and parses outside it. put is synchronized on the same instance, so reads
 * and writes through one instance take turns.
 */
package app.glide2

import androidx.appcompat.widget.LogMessages
import com.bumptech.glide.disklrucache.DiskLruCache
import logging.Logger2
import model.CachedData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DiskCache {

    /**
     * Returns a CachedData, or null when the cache is unset, the entry is missing, the read throws
     * IOException or the stored text is not valid JSON for CachedData.
     */
    operator fun get(key: String): Any? {
        var value: String? = null
        synchronized(this) {
            try {
                val cache = diskLruCache
                if (cache == null) {
                    Logger2.debug(
                        "b",
                        "[DiskCache] unable to get the cache value: since mDiskLruCache is null"
                    )
                } else {
                    // Index 0 is the only value slot, because DiskCacheManager opens the cache
                    // with one value per entry.
                    val snapShot: DiskLruCache.Value? = cache.get(hashKey(key))
                    if (snapShot != null) {
                        value = snapShot.getString(0)
                    }
                }
            } catch (ex: IOException) {
                Logger2.error(
                    "b",
                    "[DiskCache] Non-Fatal Exception while getting value from diskcache, reason: " + ex.localizedMessage
                )
            }
        }
        // Parsing happens after the lock is released, so a slow Gson parse does not block other
        // readers or writers.
        var result: Any? = null
        if (value != null) {
            Logger2.debug("b", "[DiskCache] data from cache: $value")
            try {
                result = Gson().fromJson(value, CachedData::class.java)
            } catch (je: JsonSyntaxException) {
                LogMessages.logValue("Non-Fatal Exception unable to covert with type: ", je.message, "b")
            }
        } else {
            Logger2.debug("b", "[DiskCache] data from cache: null")
        }
        return result
    }

    @Synchronized
    fun put(key: String, data: String?) {
        try {
            val cache = diskLruCache
            if (cache != null) {
                // DiskLruCache returns null here while another edit of the same entry is open, so
                // this write is then dropped without logging.
                val e: DiskLruCache.Editor? = cache.edit(hashKey(key))
                if (e != null) {
                    try {
                        e.set(0, data)
                        // finish the edit successfully and mark the editor as committed
                        e.commit()
                    } finally {
                        // If set or commit throws, this discards the half-written entry. After a
                        // successful commit it does nothing.
                        e.abortUnlessCommitted()
                    }
                }
            } else {
                Logger2.debug("b", "[DiskCache] Unable to put data into cache since mDiskLruCache is null")
            }
        } catch (ex: IOException) {
            Logger2.error("b", "[DiskCache] Non-Fatal Exception during put: " + ex.localizedMessage)
        }
    }

    companion object {
        /**
         * Shared by every DiskCache and overwritten each time a DiskCacheManager is constructed.
         */
        @JvmField
        var diskLruCache: DiskLruCache? = null

        @JvmField
        var instance: DiskCache? = null

        // MD5 of the key as a 32 digit hex string, or null when MD5 is unavailable
        @JvmStatic
        fun hashKey(key: String): String? {
            var cacheKey: String? = null
            try {
                val mDigest: MessageDigest = MessageDigest.getInstance("MD5")
                mDigest.update(key.toByteArray(Charsets.UTF_8))
                // Signum 1 makes the digest a non-negative number. toString(16) drops leading
                // zeros, so a digest whose first byte is below 0x10 yields 31 or fewer digits, and
                // the loop pads it back to 32.
                cacheKey = BigInteger(1, mDigest.digest()).toString(16)
                while (cacheKey!!.length < 32) {
                    cacheKey = "0$cacheKey"
                }
            } catch (ex: NoSuchAlgorithmException) {
                LogMessages.logError("[DiskCache] Non-Fatal exception - MD5 - cause: ", ex.localizedMessage, "b")
                cacheKey = null
            }
            return cacheKey
        }
    }
}
