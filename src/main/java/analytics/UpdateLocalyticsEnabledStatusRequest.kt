/*
 * Request model pairing a consent-flag status with the user id it applies to; passes 1035 to
 * BaseRequestModel.
 */
package analytics

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class UpdateLocalyticsEnabledStatusRequest(@JvmField val userConsentFlag: UpdateDataConsentFlagsStatus, @JvmField val userId: Long) : BaseRequestModel(1035) {
    /**
     * The label drops the Request suffix from the class name.
     */
    override fun toString(): String =
        "UpdateLocalyticsEnabledStatus(userConsentFlag=$userConsentFlag, userId=$userId)"
}
