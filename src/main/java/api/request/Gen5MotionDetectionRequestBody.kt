/*
 * Motion detection parameters made of an optional object classification and an optional threshold;
 * because the class extends AudioAlertSettings, an instance can fill the parameters of a
 * GenericOperationRequest.
 */
package api.request

import com.google.gson.annotations.SerializedName
import device.config.AudioAlertSettings

class Gen5MotionDetectionRequestBody(@SerializedName("objectClassification") private val objectClassification: Gen5ObjectClassification?,
                                     @SerializedName("threshold") private val threshold: Gen5MotionThreshold?) : AudioAlertSettings() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check compares exact runtime classes, so an instance of a subclass never equals an
        // instance of this class.
        if (javaClass != other?.javaClass) return false

        other as Gen5MotionDetectionRequestBody

        if (objectClassification != other.objectClassification) return false
        if (threshold != other.threshold) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectClassification?.hashCode() ?: 0
        result = 31 * result + (threshold?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Gen5MotionDetectionRequestBody(objectClassification=$objectClassification, threshold=$threshold)"
    }


}
