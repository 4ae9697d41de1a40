package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.common.NameInfo
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.events.EventsResponse

/** View model of the events home card: turns the fetched events into the card's rows. */
class AppViewModel : ViewModel() {

    /**
     * The rows of the events now held by [source]: one per event record when the source holds a
     * successful reply, none while loading or after an error.
     */
    fun toEventList(result: Result<*>?, source: LiveData<*>): LiveData<List<NameInfo>> {
        val rows = ArrayList<NameInfo>()
        val current = source.value as Result<*>?
        if (current is Result.Success<*>) {
            val events = current.data as EventsResponse
            for (event in events.eventRecords) {
                rows.add(NameInfo(event.eventType, event.event, event.originator, event.recDateLocal, event.recDateSuffix, event.mediaId))
            }
        }
        return MutableLiveData<List<NameInfo>>(rows)
    }
}
