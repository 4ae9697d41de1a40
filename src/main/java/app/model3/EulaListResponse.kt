package app.model3

import an.c_2
import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.Eula

class EulaListResponse : ApiResponse() {
    /**
     * Null by default, so readers must allow for a missing list.
     */
    @c_2("EULAS")
    var eulas: ArrayList<Eula>? = null
}
