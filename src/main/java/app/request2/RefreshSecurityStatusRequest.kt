/*
 * Request model with no fields of its own, built on BaseRequestModel with 128.
 */
package app.request2

import com.caldeto.tc2.core.data.model.BaseRequestModel

class RefreshSecurityStatusRequest(sessionID: String) : BaseRequestModel(128) {

}
