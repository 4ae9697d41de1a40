package databinding

import android.widget.Button
import android.widget.RelativeLayout
import com.caldeto.tc2.customviews.TCTextView

/**
 * Views of the "no cameras" block (layout no_camera_layout) of the home-card camera choice.
 */
class NoCameraLayoutBinding(
    val root: RelativeLayout,
    val btnAddCamera: Button,
    val cameraErrorTv: TCTextView
)
