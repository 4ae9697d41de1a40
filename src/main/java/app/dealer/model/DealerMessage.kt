/*
 * Models one dealer message as Gson reads it from the message list response. Numeric fields stay 0
 * and text fields stay empty when their keys are missing. Setters let callers replace the id,
 * title, data, priority and received time, and markAsRead changes the read state. Account,
 * location, message type and display type keep their parsed values.
 */
package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class DealerMessage:ApiResponse() {
   @SerializedName("AccountID")
   private val accountID = 0
   @SerializedName("LocationID")
   private val locationID: Long = 0
   @SerializedName("MessageData")
   private var messageData:String? = ""
   @SerializedName("MessageID")
   private var messageID:Int = 0
   @SerializedName("MessageType")
   private val messageType = 0
   @SerializedName("Priority")
   private var priority:Int = 0
   @SerializedName("ReadState")
   private var readState:Int = 0
   @SerializedName("ReceivedTime")
   private var receivedTime =""
   @SerializedName("DisplayTypeID")
   private val displayTypeID:Int = 0
   @SerializedName("Title")
   private var title = ""
   /**
    * These read-only properties sit beside explicit setters, so priority and id are changed
    * through setPriority and setMessageId.
    */
   val messageId: Int
      get() = messageID
   val messagePriority: Int
      get() = priority
   val messagereadState: Int
      get() = readState
   fun setReceivedTime(receivedTime: String) {
      this.receivedTime = receivedTime
   }
   fun setTitle(title: String) {
      this.title = title
   }
   fun setPriority(priority: Int) {
      this.priority = priority
   }
   fun setMessageData(messageData: String?) {
      this.messageData = messageData
   }
   fun setMessageId(messageId: Int) {
      messageID = messageId
   }
   fun getReceivedTime(): String {
      return receivedTime
   }
   fun getTitle(): String {
      return title
   }
   fun getMessageData():String?{
      return messageData
   }
   fun getMessageType(): Int {
      return messageType
   }
   /**
    * markAsRead stores 0, which is the value messagereadState then reports.
    */
   fun markAsRead(){
      readState=0
   }
}
