package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * The user's privacy settings (api key 1075), as delivered to the listener of a privacy request.
 */
class PrivacyResponse : BaseResponseModel(1075) {

    var privacyList: List<PrivacyUserResponse> = ArrayList()

    fun setPrivacyUserResponseList(list: List<PrivacyUserResponse?>?) {
        privacyList = list?.filterNotNull() ?: ArrayList()
    }
}
