package downloads

import retrofit2.Call

/**
 * The media downloads in progress, by event record id, so that a download can be cancelled.
 */
object DownloadClient {
    @JvmField
    val activeDownloadCalls = HashMap<String, Call<*>>()
}
