/*
 * Builds one BradeTor per event, in response order, from the event's payload fields and device
 * data. Unicorn-type devices also get a thumbnail bitmap. The thumbnail comes from
 * fragment.bitmapCache, or else from the disk cache, and a decoded disk image is written back into
 * the memory cache. The mapping runs on the caller's thread, and only the finished list crosses to
 * the main scope.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.graphics.BitmapFactory
import android.util.Base64
import camera.model.FieldOfView
import bradetor.BradeTor
import app.glide2.DiskCacheManager
import app.model2.EventsPageResponse
import model.CachedData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.camera.device.OperationState
import zm.m_2
import zm.q_2
import com.google.gson.JsonObject

/**
 * Converts the fetched events into clips, then hands them to [ClipsUpdateCoroutine] on the main scope.
 */
class ClipsLoadCoroutine(val response: EventsPageResponse, val fragment: UnicornVideoClipsFragment) {
    operator fun invoke() {
        val clips = mutableListOf<BradeTor>()

        response.data.forEach { event ->

            var eventType = FieldOfView.DEFAULT
            var eventSubType = ""
            var mediaId = ""

            event.payload?.let {
                when (it) {
                    is m_2 -> {
                        // An m_2 payload with no entries gives an empty mediaId; otherwise the
                        // first entry supplies it.
                        mediaId = if (it.i.size == 0) "" else it.i[0].m()
                    }
                    is JsonObject -> {
                        // fov is replaced unless its value is a q_2; a missing key gives null,
                        // which is not q_2, so fromValue receives an empty string.
                        if (it.get("fov") !is q_2) {
                            eventType = FieldOfView.fromValue(it.get("fov")?.m().orEmpty())
                        }
                        // Missing keys become empty strings through orEmpty.
                        eventSubType = it.get("eventSubType")?.m().orEmpty()
                        mediaId = it.get("mediaId")?.m().orEmpty()
                    }
                    else -> {
                    }
                }
            }

            with(event.device) {

                val bradeTor = when {
                    // The match ignores case, so "Home.DT.Unicorn" also takes this branch.
                    deviceType.equals("home.dt.unicorn", true) -> {
                        // Thumbnail from the memory cache, else decoded from the Base64 disk cache entry
                        val imageBitmap = if (fragment.bitmapCache.containsKey(mediaId)) {
                            fragment.bitmapCache[mediaId]
                        } else {
                            // The cast throws if the stored entry is not CachedData. A missing
                            // entry or undecodable data leaves the bitmap null, because
                            // BitmapFactory returns null when it cannot decode.
                            val cachedImage = DiskCacheManager().cache?.get(mediaId) as CachedData?
                            val encodedImage = cachedImage?.data ?: ""
                            val bytes = Base64.decode(encodedImage, Base64.DEFAULT)
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        }
                        // Null results are not cached, so a miss tries the disk cache again on the
                        // next load.
                        imageBitmap?.let { fragment.bitmapCache[mediaId] = it }

                        // The thumbnail state is COMPLETED only when a bitmap was found.
                        val eventStatus = if (imageBitmap != null) {
                            OperationState.COMPLETED
                        } else {
                            OperationState.NOT_STARTED
                        }
                        BradeTor(event.id, deviceId, event.event.time, event.event.title,
                            imageBitmap, partitionId, deviceName,
                            mediaId, event.event.description, eventSubType, deviceType, eventType, eventStatus)
                    }
                    else -> {
                        // Other devices get no bitmap or state and an empty subtype, even if the
                        // payload had eventSubType.
                        BradeTor(event.id, deviceId, event.event.time, event.event.title,
                            partitionId, deviceName,
                            mediaId, event.event.description, "", deviceType, eventType)
                    }
                }
                clips.add(bradeTor)
            }
        }
        // The list is fully built before the launch, so the update step sees every clip from this
        // page.
        MainScope().launch { ClipsUpdateCoroutine(fragment, response, clips).invoke() }
    }

}
