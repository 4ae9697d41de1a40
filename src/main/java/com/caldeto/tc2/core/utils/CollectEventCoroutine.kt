/*
 * Forwards each event on EventsBroadcaster's event flow whose objectType matches a given string to
 * a ResponseCallback. run() wraps the broadcaster flow in TypeFilteredEventFlow, whose
 * TypeFilterCollector passes only matching events on to CollectEventEmitter, which logs and calls
 * onResponse2. run() suspends for as long as that collection lasts, so it ends only when the
 * upstream flow completes or the calling coroutine is cancelled.
 */
package com.caldeto.tc2.core.utils

import callback2.ResponseCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class CollectEventCoroutine(
    private val objectType: String,
    private val callback: ResponseCallback
) {

    suspend fun run() {
        // flowOn moves only the upstream onto Dispatchers.Default, so the type filter and the
        // callback run in the caller's context.
        TypeFilteredEventFlow(
            (EventsBroadcaster.eventFlow as Flow<BaseResponseModel>).flowOn(Dispatchers.Default),
            objectType
        )
            .collect(CollectEventEmitter(objectType, callback))
    }

    private class CollectEventEmitter(
        val objectType: String,
        val callback: ResponseCallback
    ) : FlowCollector<BaseResponseModel> {
        override suspend fun emit(value: BaseResponseModel) {
            CommonUtils.debug(
                EventsBroadcaster.TAG,
                "Calling onDataReceived for Object type $objectType"
            )
            callback.onResponse2(value)
        }
    }

    private class TypeFilteredEventFlow(
        private val flow: Flow<BaseResponseModel>,
        private val objectType: String
    ) : Flow<BaseResponseModel> {
        override suspend fun collect(collector: FlowCollector<BaseResponseModel>) {
            flow.collect(TypeFilterCollector(collector, objectType))
        }

        class TypeFilterCollector(
            private val downstream: FlowCollector<BaseResponseModel>,
            val objectType: String
        ) : FlowCollector<BaseResponseModel> {
            override suspend fun emit(value: BaseResponseModel) {
                // Events of any other type are dropped here and never reach the callback.
                if (objectType == value.objectType) {
                    downstream.emit(value)
                }
            }
        }
    }
}
