package app.console

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

/**
 * Response POJO for get console display
 */
class ConsoleDisplayResponse : ApiResponse() {
    /**
     * Stays null when the response carries no ConsoleDisplay object.
     */
    @SerializedName("ConsoleDisplay")
    var consoleDisplay: ConsoleDisplay? = null
}
