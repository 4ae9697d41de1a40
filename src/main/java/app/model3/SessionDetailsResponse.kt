package app.model3

import an.c_2
import app.common.ApiResponse

class SessionDetailsResponse : ApiResponse() {

    /**
     * Null by default until a response sets it.
     */
    @c_2("SessionDetailsResult")
    var sessionDetailsResult: SessionDetails? = null
}
