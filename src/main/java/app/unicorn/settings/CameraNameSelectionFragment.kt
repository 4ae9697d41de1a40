/*
 * Enrollment-flow fragment that lists preset camera names followed by a custom-name entry, and
 * writes the user's pick to the AppSettings singleton. onCreateView builds the list from
 * getDefaultCameraNames plus the custom-name label and hands it to CameraNameAdapter with this
 * fragment as listener, and the adapter then calls back into onCameraNameSelected. A preset name
 * is stored in uppercase and the flow moves to the camera setup screen. The custom entry clears
 * the name, sets the custom flag and only hides the keyboard. The host is cast unchecked to both
 * CameraEnrollmentActivity and DIYBaseActivity, so another host throws.
 */
package app.unicorn.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.devicelist.CameraNameAdapter
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import settings.AppSettings
import java.util.Locale

open class CameraNameSelectionFragment : UnicornBaseEnrollmentFragment(), CameraNameAdapter.OnNameSelectedListener {

	// UI Components
	private var recyclerView: TCRecyclerView? = null
	private var subtitleText: TextView? = null
	private var headerText: TextView? = null

	private lateinit var mAdapter: CameraNameAdapter

	private var cameraSetup: AppSettings? = null

	final override fun getLayoutId(): Int {
		return R.layout.fragment_garmetra_camera_name_selection
	}

	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_garmetra_camera_name_selection, container, false)

		// cameraSetup is assigned only here, so the !! uses in onCameraNameSelected depend on the
		// view having been created, which holds because the adapter that reports selections is
		// also built here.
		cameraSetup = AppSettings.getInstance()

		(activity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(R.string.setup))
		recyclerView = view.findViewById(R.id.camera_name_list)

		subtitleText = view.findViewById(R.id.camera_name_subtext)
		headerText = view.findViewById(R.id.camera_name_hdr)

		(activity as DIYBaseActivity).applyButtonStyle(false)

		headerText?.text = resources.getString(R.string.msg_name_your_camera)
		subtitleText?.visibility = View.GONE

		val list: ArrayList<String> = ArrayList()
		list.addAll(getDefaultCameraNames())
		// The custom-name label is always appended after the defaults. onCameraNameSelected
		// recognizes it by its text, ignoring case, not by its position.
		list.add(resources.getString(R.string.msg_use_custom_name))

		mAdapter = CameraNameAdapter(list, this)

		recyclerView!!.setHasFixedSize(true)
		val layoutManager = LinearLayoutManager(activity)
		recyclerView!!.layoutManager = layoutManager
		recyclerView!!.adapter = mAdapter

		return view
	}

	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	final override fun onCameraNameSelected(mSelectedName: String) {
		when {
			// Choosing the custom label does not navigate away, unlike the preset branch.
			mSelectedName.equals(resources.getString(R.string.msg_use_custom_name), true) -> {
				cameraSetup!!.cameraName = ""
				cameraSetup!!.isCustomName = true
				hideKeyboard()
			}
			else -> {
				// Example: picking "Front Door" stores "FRONT DOOR". Locale.ROOT keeps the
				// uppercasing the same whatever the device language is. isCustomName is cleared
				// only after navigateToScreen returns.
				cameraSetup!!.cameraName = mSelectedName.uppercase(Locale.ROOT)
				navigateToScreen("CAMERA_SETUP")
				cameraSetup!!.isCustomName = false
			}
		}
	}

	override fun handleBack() {
		// When the host, its intent or the extra is missing, this falls back to false. When it is
		// true, back closes the whole activity instead of taking the base back handling.
		val newCameraSetUp = activity?.intent?.getBooleanExtra("intent_key_navigate_to_camera_setup", false) ?: false

		if(newCameraSetUp) {
			activity?.finish()
		} else {
			super.handleBack()
		}
	}

	final override fun hideKeyboard() {
		UIUtils.hideKeyboardFromActivity(activity)
		// The activity-level keyboard utility runs before the base implementation.
		super.hideKeyboard()
	}

	/**
	 * List of [String] default camera names
	 *
	 * @return [ArrayList] camera name list
	 */
	open fun getDefaultCameraNames(): ArrayList<String> {
		// Subclasses can override this to change the presets. onCreateView copies these entries
		// into the adapter's list in this order, so the order here is the display order.
		val list: ArrayList<String> = ArrayList()
		list.add(resources.getString(R.string.front_door))
		list.add(resources.getString(R.string.back_door))
		list.add(resources.getString(R.string.garage))
		list.add(resources.getString(R.string.doorbell))
		return list
	}
}
