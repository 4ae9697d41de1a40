package com.caldeto.tc2.video.unicorn.data.model.signalr

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.network.signalr.models.SignalRConnectivityResponse
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.caldeto.tc2.network.signalr.models.SignalRPrivacyResponse
import com.google.gson.annotations.SerializedName

/**
 * A version 2.0 SignalR message as it arrives (JSON): what happened (TypeId, Action), to which
 * entity (EntityInfo) and its details (Payload).
 */
data class SignalrEvent(
    @SerializedName("Action")
    val action: String? = null,
    @SerializedName("EntityInfo")
    val entityInfo: EntityInfo? = null,
    @SerializedName("MessageId")
    val messageId: String? = null,
    @SerializedName("Payload")
    val payload: Payload? = null,
    @SerializedName("PublishTime")
    val publishTime: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("TypeId")
    val typeId: String? = null,
    @SerializedName("Version")
    val version: String? = null,
    @SerializedName("ParentTypeId")
    val parentTypeId: String? = null,
    @SerializedName("TimeZone")
    val timeZone: String? = null
) {

    /**
     * The same message as the response model the app's subscribers receive: a camera going online or
     * offline, and its privacy, as their own models (the device is the entity), any other as an event.
     */
    fun toResponse(): BaseResponseModel = when (typeId) {
        "SIMPLEOFFLINEONLINESTATUS" -> SignalRConnectivityResponse(payload?.isOnline == true, entityInfo?.entityId ?: 0, text, publishTime, timeZone, typeId)
        "HOME.DO.PRIVACY" -> SignalRPrivacyResponse(entityInfo?.entityId ?: 0, payload?.isEnabled == true)
        else -> SignalREventResponse(
        action,
        entityInfo?.let {
            com.caldeto.tc2.network.signalr.models.EntityInfo(it.entityClass, it.entityId, it.entityTypeId, it.entityModuleId)
        },
        messageId,
        payload?.let {
            com.caldeto.tc2.network.signalr.models.Payload(
                it.microphone, it.speaker, it.isOnline, it.status, it.eventTypeId, it.deviceEventId,
                it.recDateSuffix, it.index, it.mediaId, it.parameters, it.updateStatus
            )
        },
        publishTime,
        text,
        typeId,
        version,
        parentTypeId,
        timeZone
    )
    }
}
