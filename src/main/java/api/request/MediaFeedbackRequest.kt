package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * deviceId is transient, so it stays on the object and is not serialized with the feedback fields.
 */
class MediaFeedbackRequest(@Transient
                           val deviceId: String,
                           @c_2("mediaId")
                           private var mediaId: String,
                           @c_2("correctlyIdentified")
                           private var correctlyIdentified: Boolean,
                           @c_2("originallyIdentifiedObject")
                           private var originallyIdentifiedObject: String?,
                           @c_2("actualObjectsExist")
                           private var actualObjectsExist: ArrayList<String>) : BaseRequestModel(1067) {

    /**
     * Private and never reassigned in this class, so it stays an empty string.
     */
    @c_2("feedbackMessage")
    private var feedbackMessage: String = ""

}
