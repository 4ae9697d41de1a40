/*
 * Routes app events through one shared flow and tracks the coroutine jobs started for each
 * ResponseCallback. emitEvent pushes an event into eventFlow from a fresh coroutine. startCallJob,
 * also reached through subscribe, launches a CollectEventCoroutine on the chosen dispatcher and
 * files its Job under the callback. cancelCallJobs cancels and forgets that callback's jobs.
 * jobsByCall is a plain HashMap, so every method that touches it is @Synchronized on the object.
 */
package com.caldeto.tc2.core.utils

import session.SessionManager
import logging.Logger2
import callback2.ResponseCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

object EventsBroadcaster {

    val TAG: String = EventsBroadcaster::class.java.simpleName

    /** The broadcaster itself, as the screens reach it. */
    val instance: EventsBroadcaster
        get() = this
    val eventFlow: MutableSharedFlow<BaseResponseModel> = SessionManager.createEventFlow()
    /**
     * One callback may own several jobs, one per startCallJob call, and its entry stays until
     * cancelCallJobs removes it.
     */
    val jobsByCall = HashMap<ResponseCallback, ArrayList<Job>>()

    val exceptionHandler = CoroutineErrorHandler()
    fun emitEvent(event: BaseResponseModel) {
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
        // emit is a suspend function, so it runs in its own coroutine on Default, and a failure
        // goes to exceptionHandler instead of the caller.
        scope.launch(exceptionHandler) {
            if (isActive) {
                eventFlow.emit(event)
            } else
                Logger2.info(TAG, "coroutine cancelled")
        }
    }

    fun dispatcherFor(thread: DispatcherType): CoroutineDispatcher = when (thread) {
        DispatcherType.Main -> Dispatchers.Main
        DispatcherType.Default -> Dispatchers.Default
        DispatcherType.IO -> Dispatchers.IO
        // Main.immediate runs the block in place when it is already on the main thread, instead of
        // posting it.
        DispatcherType.ImmediateMain -> Dispatchers.Main.immediate
        DispatcherType.Unconfined -> Dispatchers.Unconfined
    }

    /**
     * It is registered under the CoroutineExceptionHandler key, so passing it to launch makes it
     * the handler for uncaught exceptions of that top-level coroutine. It only prints and logs
     * them.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Logger2.info(TAG, "cancelled coroutine context: $context")
        }
    }


    @Synchronized
    fun cancelCallJobs(call: ResponseCallback) {
        jobsByCall[call]?.let { collectedJobs ->
            collectedJobs.forEach {
                it.cancel(CancellationException())
            }
        }
        jobsByCall.remove(call)
    }

    @Synchronized
    fun startCallJob(eventName: String?, thread: DispatcherType, call: ResponseCallback) {
        val coroutineScope = CoroutineScope(dispatcherFor(thread))

        val eachJob = coroutineScope.launch(exceptionHandler) {
            // A null eventName makes the coroutine return at once, but its Job is still stored
            // under call.
            CollectEventCoroutine(eventName ?: return@launch, call).run()
        }
        jobsByCall.getOrPut(call) {
            return@getOrPut ArrayList<Job>()
        }.add(eachJob)
    }

    /** startCallJob under the name the events tab uses: call gets the named events on thread. */
    fun subscribe(eventName: String?, thread: DispatcherType, call: ResponseCallback) {
        startCallJob(eventName, thread, call)
    }

    @Synchronized
    fun cancelAllJobs() {
        jobsByCall.forEach {
            it.key.onLoadingStarted()
        }
    }
}
