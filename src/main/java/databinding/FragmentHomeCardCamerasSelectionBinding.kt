package databinding

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import layoutbinding.CameraLoadingFailureLayoutBinding

/**
 * Views of the home-card camera choice screen (layout fragment_home_card_cameras_selection).
 */
class FragmentHomeCardCamerasSelectionBinding(
    val root: RelativeLayout,
    val cameraLoadingFailureLayout: CameraLoadingFailureLayoutBinding,
    val cameraRecyclerView: RecyclerView,
    val headerText: TCTextView,
    val noCameraLayout: NoCameraLayoutBinding
)
