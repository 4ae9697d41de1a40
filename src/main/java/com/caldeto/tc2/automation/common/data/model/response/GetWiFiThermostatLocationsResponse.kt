/*
 * Immutable response carrying the list of WiFi locations under the WiFiLocations key; being a data
 * class, it gets value-based equals, hashCode and copy.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName
import app.api.CarrierWiFiLocation
import app.common.ApiResponse

data class GetWiFiThermostatLocationsResponse(@SerializedName("WiFiLocations")
                                              val wiFiLocations: List<CarrierWiFiLocation>) : ApiResponse()
