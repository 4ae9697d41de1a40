/*
 * Gson-mapped data holder for one panel's status as read from JSON. It has eight nullable fields
 * filled by key and getters for three of them. Equality, hashing and the text form are built over
 * all eight fields.
 */
package app.event

import com.google.gson.annotations.SerializedName

/** Holds Panel Status Info Information */
class PanelStatusInfo() {

    @SerializedName("LocationID")
    private var locationId: Int? = null

    @SerializedName("LocationName")
    private var locationName: String? = null

    @SerializedName("PhotoURL")
    private var photoUrl: String? = null

    @SerializedName("ConnectionStatus")
    private var connectionStatus: Int? = null

    @SerializedName("SyncStatus")
    private var syncStatus: Int? = null

    @SerializedName("SyncStatusMessage")
    private var syncStatusMessage: String? = null

    @SerializedName("ConnectionType")
    private var connectionType: Int? = null

    /**
     * Gson matches this exact key string, so the JSON must spell it this way for signalStrength to
     * be filled; otherwise the field stays null.
     */
    @SerializedName("SingnalStrength")
    private var signalStrength: Int? = null


    /**
     * Only location, sync status and sync message can be read from outside; the other five fields
     * take part only in equals, hashCode and toString.
     */
    fun getLocationId() = locationId

    fun getSyncStatus() = syncStatus

    fun getSyncStatusMessage() = syncStatusMessage


    /**
     * Two instances are equal when all eight fields match by value, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelStatusInfo) return false

        if (locationId != other.locationId) return false
        if (locationName != other.locationName) return false
        if (photoUrl != other.photoUrl) return false
        if (connectionStatus != other.connectionStatus) return false
        if (syncStatus != other.syncStatus) return false
        if (syncStatusMessage != other.syncStatusMessage) return false
        if (connectionType != other.connectionType) return false
        if (signalStrength != other.signalStrength) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, and a null field adds 0. An
     * instance with every field null hashes to 0, and larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = locationId?.hashCode() ?: 0
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (connectionStatus?.hashCode() ?: 0)
        result = 31 * result + (syncStatus?.hashCode() ?: 0)
        result = 31 * result + (syncStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (signalStrength?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PanelStatusInfo(" +
                "locationID=$locationId, " +
                "locationName=$locationName, " +
                "photoURL=$photoUrl, " +
                "connectionStatus=$connectionStatus, " +
                "syncStatus=$syncStatus, " +
                "syncStatusMessage=$syncStatusMessage, " +
                "connectionType=$connectionType, " +
                "signalStrength=$signalStrength)"
    }
}
