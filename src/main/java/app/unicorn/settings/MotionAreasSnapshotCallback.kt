package app.unicorn.settings

import android.graphics.Bitmap
import android.view.View
import com.caldeto.tc2.core.utils.BitmapCallback

/**
 * The camera snapshot for the motion-area screen: the picture goes under the areas; without one
 * the "no preview" text shows.
 */
class MotionAreasSnapshotCallback(private val fragment: UnicornMotionAdjustAreasFragment) : BitmapCallback {

    override fun onFailed() {
        fragment.activity?.runOnUiThread {
            fragment.noSnapshotView?.visibility = View.VISIBLE
        }
    }

    override fun onBitmapReady(bitmap: Bitmap, urlString: String?) {
        fragment.activity?.runOnUiThread {
            fragment.motionView?.setImageBitmap(bitmap)
            fragment.noSnapshotView?.visibility = View.GONE
        }
    }
}
