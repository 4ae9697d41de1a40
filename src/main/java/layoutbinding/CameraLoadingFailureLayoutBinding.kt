package layoutbinding

import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.caldeto.tc2.customviews.TCTextView

/**
 * Views of the "cameras could not be loaded" block, with its retry button.
 */
class CameraLoadingFailureLayoutBinding(
    val root: RelativeLayout,
    val btnRetry: Button,
    val cameraLoadingFailureTitleTv: TCTextView,
    val noVideoDevice: ImageView
)
