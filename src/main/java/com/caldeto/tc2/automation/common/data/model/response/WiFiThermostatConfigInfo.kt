/*
 * Gson-mapped counterpart of ThermostatConfiguration with the same two Int fields, but it is not
 * Parcelable.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class WiFiThermostatConfigInfo {

    @SerializedName("ThermostatConfigState")
    var ThermostatConfigState: Int = 0

    @SerializedName("ThermostatID")
    var ThermostatID: Int = 0
}
