/*
 * Gson response that adds the location list, read from lstLocationBasicInfo, to ApiResponse; it
 * stays null when absent.
 */
package app.locations

import app.common.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationListResponse : ApiResponse() {
    @SerializedName("lstLocationBasicInfo")
    @Expose
    var locationBasicInfoList: List<LocationBasicInfo>? = null
        private set
}
