/*
 * Three nullable provisioning strings read from capitalized JSON keys, each null when absent;
 * extends ApiResponse like its enclosing enrollment response.
 */
package com.caldeto.tc2.core.data.model.response.camera

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse

class EnrollmentDetails() : ApiResponse() {


    @SerializedName("ProvisioningServerThumbprint")
    var provisioningServerThumbprint: String? = null

    @SerializedName("ProvisioningServiceUri")
    var provisioningServiceUri: String? = null

    @SerializedName("RegistrationID")
    var registrationID: String? = null

}
