package app.garage.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel
import session.SessionManager

class AccessCodeRequest : BaseRequestModel(103) {
    // region: Member Variables
    @SerializedName("accessCode")
    private var accessCode: String? = null
    val createdAt: Long
    // endregion

    // region: Constructors or Initialization
    init {
        // createdAt is fixed once, when the request is built; later setAccessCode calls never
        // change it.
        createdAt = SessionManager.getTimestamp()
    }
    // endregion

    // region: Public Methods
    fun setAccessCode(accessCode: String?) {
        this.accessCode = accessCode
    }
    // endregion
}
