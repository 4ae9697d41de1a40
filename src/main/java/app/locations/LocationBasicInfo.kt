/*
 * Gson model for one location: its id, name, result string and panel status. Private setters leave
 * every value to deserialization, and a field missing from the JSON stays null.
 */
package app.locations

import app.common.PanelStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationBasicInfo {
    @SerializedName("LocationID")
    @Expose
    var locationId: Int? = null
        private set

    @SerializedName("LocationName")
    @Expose
    var locationName: String? = null
        private set

    @SerializedName("ResultData")
    @Expose
    var resultData: String? = null
        private set

    @SerializedName("PanelMetadataAndStatus")
    @Expose
    var panelMetadataAndStatus: PanelStatusResponse? = null
        private set
}
