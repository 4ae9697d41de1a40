package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class DealerMessageList:ApiResponse() {
   @SerializedName("DealerMessageList")
   private val dealerMessages:ArrayList<DealerMessage>? = ArrayList()

   fun getDealerMessages(): ArrayList<DealerMessage>? {
      return dealerMessages
   }

}
