/*
 * Extends ApiResponse with one optional EnrollmentDetails object, which stays null when its key is
 * absent.
 */
package com.caldeto.tc2.core.data.model.response.camera

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse

class EnrollPartnerCameraRestResponse() : ApiResponse() {


    @SerializedName("EnrollmentDetails")
    var enrollmentDetails: EnrollmentDetails? = null
}
