package app.capture

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R

class MicrophonePermission(private val context: Context?, val listener: MicrophoneListener){

    interface MicrophoneListener{
        fun onMicrophoneReady()
        fun onPermissionCancelled()
        fun onRecordingError()
        fun onPermissionPermanentlyDenied()
    }

    /**
     * Request Microphone Permission. After requesting for permission
     * it will be handled in onRequestPermissionsResult()
     *
     * @param fragment - instance of running fragment
     * @return true if permission is already granted, else false
     */
    fun requestMicrophonePermission(fragment: BaseFragment?): Boolean {
        val permissions = arrayOf<String>(Manifest.permission.RECORD_AUDIO)
        // Returns true at once when already granted. Otherwise it requests with code 113 and
        // returns false, and the answer arrives in onRequestPermissionsResult.
        if (!PermissionUtils.arePermissionsGranted(context, permissions)) {
            PermissionUtils.requestPermissionsFromFragment(fragment,
                permissions,
                113)
            return false
        }
        return true
    }

    /**
     * Notify listener that the microphone is ready
     */
    fun notifyListenerReady(){
        listener.onMicrophoneReady()
    }

    /**
     * Handle the result of the microphone permission request
     *
     * @param permissions - permission String Arrays
     * @param grantResults - Grant results
     * @param sActivity - Activity instance
     */
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray?, sActivity: FragmentActivity?, isOnBackPressed: Boolean){

        if(null!=sActivity&&!PermissionUtils.allGranted(grantResults ?: IntArray(0))) {
            val arePermissionsGrantedForActivity = PermissionUtils.arePermissionsGrantedForActivity(
                sActivity,
                permissions!!
            )
            val isPermissionAlreadyAsked = PreferenceUtils.getBooleanPref(
                context,
                "pref_microphone_permission"
            )
            // The preference marks that the user was already asked. The first denial is handled
            // normally and sets the flag, and any later denial reports
            // onPermissionPermanentlyDenied.
            if (!arePermissionsGrantedForActivity) { if (isPermissionAlreadyAsked) {
                listener.onPermissionPermanentlyDenied()
            } else {
                handleDenied(isOnBackPressed, sActivity)
                PreferenceUtils.putBooleanPref(
                    context,
                    "pref_microphone_permission",
                    true
                )
            } }else{
                handleDenied(isOnBackPressed, sActivity)
            }
        }else if (null!=sActivity && grantResults?.isNotEmpty() == true) {
            listener.onMicrophoneReady()
        }else {
            listener.onPermissionCancelled()
        }
    }

    /**
     * Finish the activity when isOnBackPressed is set, otherwise
     * show a toast message
     *
     * @param isOnBackPressed - finish the activity instead of showing a message
     * @param sActivity - instance of running activity
     */
    fun handleDenied(isOnBackPressed: Boolean, sActivity: FragmentActivity?){
        // On back press the activity is finished instead of showing a message.
        if(isOnBackPressed){
            sActivity?.finish()
        }else {
            var mContext = context
            // With a null context no message is shown.
            mContext?.let { context ->
                val message = context.getString(R.string.msg_you_can_not_use)
                message?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Check if microphone permission is granted or not
     *
     * @return true if permission is granted, else false
     */
    fun hasMicrophonePermission(): Boolean{
        // Only checks the current grant and never triggers a request dialog.
        val permissions = arrayOf<String>(Manifest.permission.RECORD_AUDIO)
        return PermissionUtils.arePermissionsGranted(context, permissions)
    }

}
