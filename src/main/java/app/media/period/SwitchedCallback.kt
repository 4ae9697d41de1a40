/*
 * Converts data for several callback interfaces through one class, with the constructor's kind,
 * owner and arg deciding what each call does. In apply, kind 4 turns the event records held in a
 * LiveData into NameInfo entries, and any other kind filters cameras by partner and flags which
 * ones are selected. execute and onComplete pass arg on to owner. owner and arg are cast inside
 * each method, so a wrong type fails only when that method runs.
 */
package app.media.period

import android.content.Intent
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.camera2.CamerasManager
import app.home2.WidgetViewModel
import app.model.common.NameInfo
import app.viewmodel3.AppViewModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.events.EventsResponse
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.video.model.camera.ICamera
import camera.model.CameraType
import ui.EventUploader
import com.google.firebase.messaging.EnhancedIntentService

// One callback object shared by several call sites; kind selects the behaviour.
class SwitchedCallback(
    val kind: Int,
    val owner: Any?,
    val arg: Any?,
) : m1.ListenerSet.Event,
    Function<Any?, Any?>,
    wi.SynchronizationGuard.CriticalSection,
    nk.OnCompleteListener {
    override fun apply(input: Any?): Any? =
        when (kind) {
            4 ->
                run {
                    val viewModel = owner as AppViewModel
                    val responseData = arg as LiveData<*>
                    val cameraEntity = input as Result<*>
                    // The list is built from the LiveData's current value, not from input. A null
                    // or non-Success value, such as an error Result, leaves the list empty.
                    val events1 = responseData.value as Result<*>?
                    val arrayList = ArrayList<NameInfo>()
                    if (events1 is Result.Success<*>) {
                        val events = events1.data as EventsResponse
                        for (event in events.eventRecords) {
                            event.eventRecordId
                            // Each event record adds one entry, in the order of eventRecords.
                            val nameInfo = NameInfo(event.eventType, event.event, event.originator, event.recDateLocal, event.recDateSuffix, event.mediaId)
                            arrayList.add(nameInfo)
                        }
                    }
                    arrayList
                }

            else ->
                run {
                    val viewModel = owner as WidgetViewModel
                    val widgetConfiguration = arg as WidgetData?
                    val list = input as List<ICamera>?
                    val array: LongArray? =
                        widgetConfiguration?.selectedCameraIds ?: CamerasManager.cameraIds?.toLongArray()
                    // A null list gives a null result. Cameras from any other partner are dropped.
                    list?.filter {
                        it.camera?.partner == CameraType.garmeTra || it.camera?.partner == CameraType.pelvoVik || it.camera?.partner == CameraType.xavi || it.camera?.partner == CameraType.pelvovik_gen5
                    }?.map {
                        // For example, a camera on port 3 with ids [3, 7] is paired with true.
                        Pair(
                            it,
                            array != null && array.contains(HomeCardWidgetUtils.getCameraPort(it).toLong()),
                        )
                    }
                }
        }
    override fun execute(): Any? {
        (owner as ui.EventUploader).eventStore.recordSuccess(arg as Iterable<*>)
        // execute always returns null after recording.
        return null
    }

    /**
     * invoke returns Unit for every kind and ignores p1.
     */
    override operator fun invoke(p1: Any?) = when (kind) {
        else ->
            Unit
    }

    /**
     * The task is ignored, and arg must be an Intent.
     */
    override fun onComplete(commandData: nk.Task) {
        (owner as EnhancedIntentService).a(arg as Intent)
    }
}
