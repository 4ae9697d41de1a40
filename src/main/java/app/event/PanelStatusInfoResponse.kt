/*
 * Gson-mapped API response that carries a list of PanelStatusInfo entries under the
 * PanelStatusInfo key, in addition to whatever ApiResponse holds.
 */
package app.event

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

/** Holds Panel Status Info Information Response */
class PanelStatusInfoResponse() : ApiResponse() {

    /**
     * Starts as an empty list, so when the key is absent the getter returns an empty list rather
     * than null.
     */
    @SerializedName("PanelStatusInfo")
    private var panelStatusInfo = ArrayList<PanelStatusInfo>()



    fun getPanelStatusInfo() = panelStatusInfo



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelStatusInfoResponse) return false

        // Compares the lists entry by entry, in order, through PanelStatusInfo.equals; inherited
        // ApiResponse state is not compared.
        if (panelStatusInfo != other.panelStatusInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return panelStatusInfo.hashCode()
    }

    override fun toString(): String {
        return "PanelStatusInfoRestResponse(panelStatusInfo=$panelStatusInfo)"
    }
}
