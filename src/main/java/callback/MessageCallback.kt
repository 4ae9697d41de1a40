package callback

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.response.events.EventRecord

/**
 * Receives what SignalRMessageParser made of one hub message: the response model (null when the
 * message could not be read) and the event records it carried (null when none).
 */
fun interface MessageCallback {
    fun invoke(response: BaseResponseModel?, events: ArrayList<EventRecord>?)
}
