package base

import android.os.Bundle
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R

/**
 * The state every step of a set-up flow keeps (its name in the flow, the values it hands on, the
 * time it was opened) and the toolbar settings a step may override as Kotlin properties. The
 * step behaviour itself is in [BaseFragment2], which extends this class.
 */
abstract class BaseFlowStepFragment : BaseFragment() {

    /** The name of this step in its flow (also its fragment tag). */
    @JvmField
    var flowTag: String? = null

    /** Values this step passes on to the next steps of the flow. */
    @JvmField
    var state: Bundle = Bundle()

    /** When the step was created; analytics report the seconds since. */
    @JvmField
    var startTime: Long = System.currentTimeMillis()

    /** The step's name under the names the flow builders set it by. */
    var flowName: String?
        get() = flowTag
        set(value) {
            flowTag = value
        }

    var screenName: String?
        get() = flowTag
        set(value) {
            flowTag = value
        }

    /** The values handed on, under the names the steps use for them. */
    val stateBundle: Bundle
        get() = state

    val dataCapsule: Bundle
        get() = state

    val resultBundle: Bundle
        get() = state

    val enrollmentArgs: Bundle
        get() = state

    val navigationArgs: Bundle
        get() = state

    var startTimeMillis: Long
        get() = startTime
        set(value) {
            startTime = value
        }

    open val isToolbarVisible: Boolean
        get() = true

    open val isBackEnabled: Boolean
        get() = true

    /** Menu of the step's toolbar (0: none). */
    open val menuRes: Int
        get() = 0

    /** Text of the toolbar's Done action. */
    open val doneTitleRes: Int
        get() = R.string.done
}
