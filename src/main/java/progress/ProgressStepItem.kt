/*
 * A progress step with a name, enabled and disabled icon ids, and a rectangle set later; equality
 * and hashing use all four.
 */
package progress

import android.graphics.Rect

class ProgressStepItem(val stepName: String, val enabledIconId: Int, val disabledIconId: Int) {

    /**
     * Null until assigned. It is mutable and is compared by its coordinates in equals and
     * hashCode, so setting it changes the result of both.
     */
    var drawableRect: Rect? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProgressStepItem)
            return false
        if (stepName != other.stepName)
            return false
        if (enabledIconId != other.enabledIconId)
            return false
        if (disabledIconId != other.disabledIconId)
            return false
        if (drawableRect != other.drawableRect)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = stepName.hashCode()
        result = result * 31 + enabledIconId
        result = result * 31 + disabledIconId
        result = result * 31 + (drawableRect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgressStepItem(stepName=$stepName, enabledIconId=$enabledIconId, disabledIconId=$disabledIconId, drawableRect=$drawableRect)"
    }
}
