/*
 * Geofence settings held as a data class of status, centre coordinates, radius and id, sent under
 * capitalized JSON keys; equality and hashing come from all five fields.
 */
package app.data.request

import com.google.gson.annotations.SerializedName

data class GeoFenceSettings(@SerializedName("GeofenceStatus")
                            val geofenceStatus: Int,
                            @SerializedName("Latitude")
                            val latitude: Double,
                            @SerializedName("Longitude")
                            val longitude: Double,
                            @SerializedName("Radius")
                            val radius: Double,
                            @SerializedName("GeofenceID")
                            val geofenceId: String) {

    /**
     * Prints the JSON key names rather than the property names.
     */
    override fun toString(): String {
        return "GeoFenceSettings(GeofenceStatus=$geofenceStatus, Latitude=$latitude, Longitude=$longitude, Radius=$radius, GeofenceID=$geofenceId)"
    }
}
