/*
 * Wraps a parsed token reply in a BaseResponseModel and passes 1056 to the base constructor.
 */
package app.auth2

import com.caldeto.tc2.core.data.model.BaseResponseModel

class TmsTokenResponseModel(val tokenResponse: GetTmsTokenRestResponse) : BaseResponseModel(1056)
