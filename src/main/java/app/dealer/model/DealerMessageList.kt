/*
 * Wraps the DealerMessageList array of a Gson response, offering it as nullable or non-null.
 */
package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class DealerMessageList:ApiResponse() {
   @SerializedName("DealerMessageList")
   private val dealerMessages:ArrayList<DealerMessage>? = ArrayList()

   /**
    * Returns null only when the JSON gives an explicit null for DealerMessageList.
    */
   fun getDealerMessages(): ArrayList<DealerMessage>? {
      return dealerMessages
   }


   /** The messages list itself. */
   val messages: ArrayList<DealerMessage>
      get() = dealerMessages!!
}
