package app.model3

import an.c_2
import app.common.ApiResponse

class EulaElementResponse : ApiResponse() {

    /**
     * Null by default, so callers check it before reading text.
     */
    @c_2("elText")
    var elText: EulaLanguage? = null
}
