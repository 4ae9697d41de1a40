/*
 * Request model with an otp string, built on BaseRequestModel with 1053.
 */
package app.otp

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class ValidateOtpRequest(val otp: String) : BaseRequestModel(1053) {
}
