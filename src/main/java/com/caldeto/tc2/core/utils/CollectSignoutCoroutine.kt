/*
 * Calls a plain callback for every SignoutEvent that appears on EventsBroadcaster's event flow.
 * run() wraps the broadcaster flow in SignoutFilteredEventFlow, whose SignoutFilterCollector
 * passes on only SignoutEvent instances to SignoutEventEmitter, which logs and invokes the
 * callback. Like the other collectors, run() suspends until the upstream flow completes or the
 * coroutine is cancelled.
 */
package com.caldeto.tc2.core.utils

import com.caldeto.tc2.core.data.model.BaseResponseModel
import common.CommonUtils
import app.unicorn.settings.SignoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class CollectSignoutCoroutine(
    private val callback: () -> Unit
) {

    suspend fun run() {
        // flowOn applies to the upstream only, so the filtering and the callback run in the
        // calling coroutine's context.
        SignoutFilteredEventFlow((EventsBroadcaster.eventFlow as Flow<BaseResponseModel>).flowOn(Dispatchers.Default))
            .collect(SignoutEventEmitter(callback))
    }

    private class SignoutEventEmitter(
        val callback: () -> Unit
    ) : FlowCollector<BaseResponseModel> {
        override suspend fun emit(value: BaseResponseModel) {
            CommonUtils.debug(EventsBroadcaster.TAG, "collectSignoutEvent ")
            // The event itself is not passed on; the callback only learns that a signout arrived,
            // once per event.
            callback.invoke()
        }
    }

    private class SignoutFilteredEventFlow(
        private val flow: Flow<BaseResponseModel>
    ) : Flow<BaseResponseModel> {
        override suspend fun collect(collector: FlowCollector<BaseResponseModel>) {
            flow.collect(SignoutFilterCollector(collector))
        }

        class SignoutFilterCollector(
            private val downstream: FlowCollector<BaseResponseModel>
        ) : FlowCollector<BaseResponseModel> {
            override suspend fun emit(value: BaseResponseModel) {
                if (value is SignoutEvent) {
                    downstream.emit(value)
                }
            }
        }
    }
}
