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

   /** The email/SMS pause state as the pause-all callback copies it (0 when absent). */
   fun getPausedCount(): Int = notificationsPaused ?: 0

   /** The push notification state as the pause-all callback copies it (0 when absent). */
   fun getRemainingCount(): Int = pushNotificationStatus ?: 0
}
