/*
 * Nullable zone and partition details parsed from JSON; any field absent from the payload stays
 * null.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.google.gson.annotations.SerializedName

/**
 * Each field accepts its key in camel case or with a leading capital when parsed, so either key
 * form fills it.
 */
data class CustomInfo(
    @SerializedName(value = "zoneId", alternate = ["ZoneId"])  var zoneId: Int? = null,
    @SerializedName(value = "partitionId", alternate = ["PartitionId"])  var partitionId: Int? = null,
    @SerializedName(value = "isControl", alternate = ["IsControl"])  var isControl: Int? = null,
    @SerializedName(value = "state", alternate = ["State"])  var state: String? = null,
    @SerializedName(value = "zoneApplicationTypeName", alternate = ["ZoneApplicationTypeName"])  var zoneApplicationTypeName: String? = null
)
