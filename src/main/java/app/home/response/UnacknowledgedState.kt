package app.home.response

import com.google.gson.annotations.SerializedName

/**
 * The awareness-event state of a location: whether awareness events are enabled and how many are
 * not yet acknowledged. The home screen shows the awareness card from it.
 */
class UnacknowledgedState {
    @SerializedName("Enabled")
    var enabled: Boolean = false

    @SerializedName("Value")
    var value: Int = 0

    /** Set when the location has events the user has not acknowledged yet. */
    @SerializedName("IsUnacknowledged")
    var isUnacknowledged: Boolean = false
}
