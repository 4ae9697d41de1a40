package geostore

import android.util.LongSparseArray
import app.data.request.LocationPoint

/** The geofences the app has registered, by id; kept for the whole process. */
class GeofenceCache private constructor() {
    @JvmField
    val geofences = LongSparseArray<LocationPoint>()

    companion object {
        @JvmField
        val instance = GeofenceCache()
    }
}
