package app.clips.ui

import app.api2.SubscriptionCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * The clip list screen as its views and requests see it: request results (SubscriptionCallback),
 * pushed clip events (onResponse2), and the detection feedback view's reset.
 */
interface ClipsViewListener : SubscriptionCallback {
    fun onResponse2(t: BaseResponseModel)

    /** The detection feedback view was reset (its answer cleared); nothing to do by default. */
    fun onFeedbackReset() {}
}
