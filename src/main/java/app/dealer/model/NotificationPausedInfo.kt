package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class NotificationPausedInfo:ApiResponse() {
   @SerializedName("NotificationPaused")
   private val notificationPaused:Int = -1
   fun getNotificationPaused(): Int {
      return notificationPaused
   }

   /** The paused-notification count under the name the dealer message callback reads. */
   fun getCount(): Int = notificationPaused
}
