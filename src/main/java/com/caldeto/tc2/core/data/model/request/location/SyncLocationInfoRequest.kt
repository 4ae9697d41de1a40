/*
 * Request to sync a location, built from a location ID alone or from installer and user codes plus
 * a force-import flag. Both constructors pass the same fixed code to BaseRequestModel.
 */
package com.caldeto.tc2.core.data.model.request.location

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class SyncLocationInfoRequest : BaseRequestModel {

    @SerializedName("installerCode")
    var installerCode: String = "-1"

    @SerializedName("userCode")
    private var userCode: String = "-1"
    val locationID: Long

    @SerializedName("forceImport")
    private val isForceImport: Boolean

    /**
     * Location-only form: forceImport is always true and both codes keep their "-1" defaults.
     */
    constructor(locationID: Long) : super(7) {
        this.locationID = locationID
        this.isForceImport = true
    }

    constructor(
        installerCode: String,
        userCode: String,
        locationID: Long,
        isForceImport: Boolean
    ) : super(7) {
        this.installerCode = installerCode
        this.userCode = userCode
        this.locationID = locationID
        this.isForceImport = isForceImport
    }
}
