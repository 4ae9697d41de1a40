package location.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.permission.PermissionCallback
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R
import logging.Logger

/**
 * Explains why geofencing needs the location permission. Allow hands over to the host activity,
 * which asks the system for the permissions; deny asks whether to turn geofencing off for the
 * location ([requestId], or the current one when -1) and, once the server has turned it off,
 * closes the screen.
 */
class LocationPermissionFragment : BaseFragment() {

    /** The location whose geofence the question is about; -1 for the current location. */
    var requestId: Long = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_location_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.location_permission_message)
            ?.setText(R.string.msg_application_requires_location)
        view.findViewById<Button>(R.id.location_permission_deny_button)?.setText(R.string.cancel)
        view.findViewById<Button>(R.id.location_permission_allow_button)?.setText(R.string.ok)
        view.findViewById<Button>(R.id.location_permission_allow_button)?.setOnClickListener {
            Logger.debug(logTag, "user agreed to grant location permission")
            (activity as? PermissionCallback)?.onPermissionChanged(true)
        }
        view.findViewById<Button>(R.id.location_permission_deny_button)
            ?.setOnClickListener(ViewClickDispatcher(5, this))
    }

    /** Geofencing was turned off for the location: the permission is no longer needed. */
    override fun onCompleted(response: BaseResponseModel) {
        super.onCompleted(response)
        (activity as? PermissionCallback)?.onPermissionChanged(false)
    }
}
