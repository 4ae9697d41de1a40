/*
 * Request body that sends a ToneSetting under "pnsTone" for an optional integer device id.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import app.model2.ToneSetting
import com.google.gson.annotations.SerializedName

class PnsToneRequest(@SerializedName("deviceId") private val deviceId: Int?, @SerializedName("pnsTone") val pnsTone: ToneSetting) : BaseRequestModel(1087) {

}
