package com.caldeto.tc2.video.garmetra.enrollment.data.model.response

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.annotations.SerializedName
import event.NotificationList

/**
 * Reply to the notification list request (key 117): the location's notification lists.
 */
class GetNotificationListResponse : BaseResponseModel(117) {

    @SerializedName("NotificationLists")
    @JvmField
    var eventTypeCollectionArray: ArrayList<NotificationList> = ArrayList()
}
