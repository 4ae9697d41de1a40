package app.dispatch2

import app.unicorn.settings.UnicornMotionAdjustAreasFragment
import com.caldeto.tc2.core.view.MotionDetectionView

/** The fragment's motion-area view, for the dispatcher's callbacks. */
internal val UnicornMotionAdjustAreasFragment.motionDetectionView: MotionDetectionView?
    get() = motionView
