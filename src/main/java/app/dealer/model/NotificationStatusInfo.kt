package app.dealer.model

import com.google.gson.annotations.SerializedName

/**
 * Nested object, not an ApiResponse. Each value is null when its key is missing.
 */
class NotificationStatusInfo {
   @SerializedName("NotificationsPaused")
   private val notificationsPaused:Int? = null
   @SerializedName("PushNotificationStatus")
   private val pushNotificationStatus:Int? = null

   fun getNotificationsPaused(): Int? {
      return notificationsPaused
   }
   fun getPushNotificationStatus(): Int? {
      return pushNotificationStatus
   }
}
