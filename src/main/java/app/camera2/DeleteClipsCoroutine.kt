/*
 * Deletes a batch of clips through the camera service and reports back on the main thread. It
 * reports whether the call succeeded and which media ids the response listed. If creating the
 * service fails, or the request throws an IOException, it stops early and reports false with an
 * empty list. The request uses the blocking execute(), so the thread that runs run() waits for the
 * network.
 */
package app.camera2

import api.request.ClipsDeleteRequest
import app.cache.error.CacheClearedException
import app.model2.DataResponse
import app.network.ApiServiceFactory
import logging.Logger2
import com.caldeto.tc2.network.camera.ICameraManager
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

internal class DeleteClipsCoroutine(
    private val clips: ArrayList<ClipsDeleteRequest>,
    private val callback: (isSuccess: Boolean, deletedIds: List<String>) -> Unit
) {
    suspend fun run() {
        val service = try {
            ApiServiceFactory.createService(ICameraManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.error(CamerasManager.TAG, "deleteClip caught cache clear exception")
            MainScope().launch {
                callback.invoke(false, emptyList())
            }
            return
        }

        // Only IOException is caught here. A non-2xx response returns normally and is reported
        // below through isSuccessful.
        val deleteClipsRequest: Response<ArrayList<DataResponse>> = try {
            service.deleteUnicornClips(clips).execute()
        } catch (e: IOException) {
            Logger2.error(CamerasManager.TAG, "deleteClip request failed")
            MainScope().launch {
                callback.invoke(false, emptyList())
            }
            return
        }
        val clipsDeletedResponse = deleteClipsRequest.body()
        Logger2.debug(
            CamerasManager.TAG,
            "clips deleted response: " + Gson().toJson(
                clipsDeletedResponse
            )
        )
        var allDeletedMediaIds: MutableList<String> = ArrayList()
        // A null body becomes an empty list, so the callback then gets no ids.
        val dataList = clipsDeletedResponse ?: ArrayList()
        for (data in dataList) {
            // Ids are gathered from each entry's onDemandCapturedErrors. Entries with a null
            // mediaId are skipped.
            val ids = data.data?.onDemandCapturedErrors ?: ArrayList()
            for (id in ids) {
                id.mediaId?.let { allDeletedMediaIds.add(it) }
            }
        }
        Logger2.debug(CamerasManager.TAG, "All Medai ids: $allDeletedMediaIds")

        // The success flag comes only from the HTTP status, not from whether any ids were found.
        MainScope().launch {
            callback.invoke(
                deleteClipsRequest.isSuccessful,
                allDeletedMediaIds
            )
        }
    }
}
