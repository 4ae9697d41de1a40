package repository

import app.events2.EventApiManager
import com.caldeto.tc2.core.data.model.request.events.DispatchEventsRequest
import com.caldeto.tc2.core.data.model.response.events.DispatchEventsResponse
import session.SessionManager

/**
 * Reads the dispatch (dealer) events of the selected location for the dispatch tab. The access
 * token goes out with every request through the REST client's authenticator.
 */
object DispatchEventsRepository {

    fun getDispatchEventsDetail(
        accessToken: String?,
        request: DispatchEventsRequest,
        callback: (Boolean, ArrayList<DispatchEventsResponse>?) -> Unit
    ) {
        EventApiManager.getDispatchEvents(SessionManager.getSelectedLocationId(), request, callback)
    }
}
