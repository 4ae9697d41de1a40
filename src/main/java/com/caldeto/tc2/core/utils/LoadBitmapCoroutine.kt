/*
 * Decodes the login background and the card logo into CommonCache when the heap still has room for
 * them. run() switches to Dispatchers.IO inside the loader scope's context and estimates the
 * remaining heap in whole megabytes. Only then does it decode the background, scaled to the full
 * screen size, and the logo at its decoded size. It is normally started through
 * BitmapLoader.launch.
 */
package com.caldeto.tc2.core.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.session.CommonCache
import com.northstar.connect.R
import common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapCoroutine(private val loader: BitmapLoader) {

    suspend fun run() {
        // The scope's Job comes along with its context, so cancelling the loader's scope also
        // cancels this block.
        withContext(loader.scope.coroutineContext + Dispatchers.IO) {
            val MB = 1024 * 1024
            val runtime: Runtime = Runtime.getRuntime()
            val mUsedMem = runtime.totalMemory() - runtime.freeMemory()
            val memUsed = mUsedMem / MB
            val maxHeapSizeMB = runtime.maxMemory() / MB
            // Integer division truncates each figure to whole megabytes. For example, a 256 MB max
            // heap with 200 MB used leaves 56, so the bitmaps load; with 245 MB used it leaves 11,
            // so nothing is loaded.
            val availHeapSizeMB: Long = maxHeapSizeMB - memUsed
            // Bitmaps are only cached while more than 15 MB of heap is still available
            if (availHeapSizeMB > 15) {
                val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
                val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
                // The background is stretched to the exact screen width and height without
                // filtering, so its aspect ratio is not kept.
                CommonCache.getInstance().backgroundBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        loader.mContext.resources,
                        R.drawable.tc_login_bg
                    ), screenWidth,
                    screenHeight, false
                )
                CommonCache.getInstance().logoBitmap = BitmapFactory.decodeResource(
                    loader.mContext.resources,
                    R.drawable.card_logo
                )
                CommonUtils.debug("s", "added bitmaps to LRU")
            }
        }
    }
}
