package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class NotificationStatusResponse :ApiResponse(){
   @SerializedName("NotificationStatus")
   private var notificationStatus:NotificationStatusInfo? = null

   fun getNotificationStatus():NotificationStatusInfo?{
      return notificationStatus
   }

   /** The status under the name the pause-all callback reads. */
   fun getResult(): NotificationStatusInfo? = notificationStatus
}
