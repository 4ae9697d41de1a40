/*
 * Request model with a nullable emailId, built on BaseRequestModel with 1052.
 */
package app.otp

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class GenerateOtpRequest(@JvmField val emailId: Int?) : BaseRequestModel(1052) {
}
