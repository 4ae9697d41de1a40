/*
 * Gson response holding PanelConnectionInfo; the field is lateinit, so reading it before Gson
 * fills that key throws. The nested fields default to an empty string and false.
 */
package com.caldeto.tc2.core.data.model

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class ConnectionStatus : ApiResponse() {

    @SerializedName("PanelConnectionInfo")
    lateinit var panelConnectionInfo: PanelConnectionInfo

    class PanelConnectionInfo {
        @SerializedName("networkOfOrigin")
        var networkOfOrigin: String = ""

        @SerializedName("isConnected")
        var isConnected: Boolean = false
    }
}
