package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the same two Int fields as ThermostatConfiguration, but is not Parcelable.
 */
class WiFiThermostatConfigInfo {

    @c_2("ThermostatConfigState")
    var ThermostatConfigState: Int = 0

    @c_2("ThermostatID")
    var ThermostatID: Int = 0
}
