/*
 * Request body with a media ID, a correctlyIdentified flag, the originally identified object and a
 * list of actual objects; passes 1067 to BaseRequestModel.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class MediaFeedbackRequest(@Transient @JvmField
                           val deviceId: String,
                           @SerializedName("mediaId")
                           private var mediaId: String,
                           @SerializedName("correctlyIdentified")
                           private var correctlyIdentified: Boolean,
                           @SerializedName("originallyIdentifiedObject")
                           private var originallyIdentifiedObject: String?,
                           @SerializedName("actualObjectsExist")
                           private var actualObjectsExist: ArrayList<String>) : BaseRequestModel(1067) {

    /**
     * Not a constructor parameter and private, and nothing in the class assigns it, so each
     * instance keeps this initial value.
     */
    @SerializedName("feedbackMessage")
    private var feedbackMessage: String = ""

}
