package app.capture

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.SoapRequests
import androidx.appcompat.widget.LogMessages
import androidx.fragment.app.FragmentActivity
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R
import logging.Logger
import java.io.File
import java.util.Objects
import java.util.UUID

class ScreenCapture(val context: Context, val captureCallback: CaptureCallback){

    /**
     * Call back interface
     */
    interface CaptureCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Handle permission results. Performs a specific action
     * based on whether the permission is granted or denied.
     *
     *
     * If permission is granted perform action, else depending
     * on the activity's permission state either a toast
     * message is displayed, the callback is notified of the
     * denial, or the request is remembered in preferences
     *
     *
     * @param permissions  - permission strings.
     * @param grantResult  - result of permission grant.
     * @param sActivity    - instance of running fragment's activity.
     */
    fun onRequestPermissionsResult(
        permissions: Array<String>,
        grantResult: IntArray?,
        sActivity: FragmentActivity?
    ) {
        val mContext = context
        if (!PermissionUtils.allGranted(grantResult ?: IntArray(0))) {
            val arePermissionsGrantedForActivity = PermissionUtils.arePermissionsGrantedForActivity(sActivity, permissions)
            // The preference records that a denial was already seen. The first denial only sets
            // it, and every later denial notifies onPermissionDenied.
            val showRationale = PreferenceUtils.getBooleanPref(mContext, "pref_storage_permission")
            if (!arePermissionsGrantedForActivity) {
                if (showRationale) {
                    captureCallback.onPermissionDenied()
                } else {
                    PreferenceUtils.putBooleanPref(mContext, "pref_storage_permission", true)
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.msg_you_can_not), Toast.LENGTH_SHORT).show()
            }
        } else {
            captureCallback.onPermissionGranted()
        }
    }


    /**
     * Request for Storage Permission
     *
     * @param fragment - Instance of Running Fragment
     */
    fun requestStoragePermission(fragment: BaseFragment?) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // From Android Q (API 29) on, the snapshot is written through MediaStore, which needs no
        // storage permission, so the callback fires at once without a request.
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || PermissionUtils.arePermissionsGranted(context, permissions)) {
            captureCallback.onPermissionGranted()
        } else {
            // The outcome comes back through onRequestPermissionsResult with request code 111.
            PermissionUtils.requestPermissionsFromFragment(fragment, permissions, 111)
        }
    }

    /**
     * Capture Bitmap with flash
     *
     * @param bitmap - captured Bit map
     * @param flashView - flash animation View
     */
    fun captureWithFlash(bitmap: Bitmap, flashView: View) {
        try {
            // Fades the flash view from opaque to transparent over 300 ms. FlashListener shows the
            // view at start and hides it at end.
            val alphaAnim = ObjectAnimator.ofFloat(flashView, "alpha", 1.0f, 0.0f)
            alphaAnim.duration = 300
            alphaAnim.addListener(FlashListener(flashView, this@ScreenCapture))
            alphaAnim.start()
            val saveBitMapTask = SaveBitmapTask(this@ScreenCapture, bitmap)
            // Saving starts alongside the animation and runs on the shared thread pool, so it does
            // not queue behind tasks on the serial AsyncTask executor.
            saveBitMapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: OutOfMemoryError) {
            Toast.makeText(context, context.getString(R.string.msg_memory_low_can), Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Shows the flash view while animating and plays the
     * camera snap sound when the ringer mode is normal
     */
    class FlashListener(
        private val flashView: View,
        private val screenCapture: ScreenCapture
    ): Animator.AnimatorListener{

        override fun onAnimationCancel(animation: Animator) {
            Logger.debug(TAG, "onAnimationCancel")
        }

        override fun onAnimationEnd(animation: Animator) {
            flashView.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {
            Logger.debug(TAG, "onAnimationRepeat")
        }

        override fun onAnimationStart(animation: Animator) {
            flashView.visibility = View.VISIBLE
            val context = screenCapture.context
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            Objects.requireNonNull(audioManager)
            // The snap sound plays only in normal ringer mode, so silent and vibrate modes stay
            // quiet.
            if (AudioManager.RINGER_MODE_NORMAL == audioManager!!.ringerMode) {
                val player = MediaPlayer.create(context, R.raw.camera_snap)
                player.start()
                // Releases the player once the sound finishes, so each flash frees its own
                // instance.
                player.setOnCompletionListener(MediaPlayer::release)
            }
        }
    }

    companion object{

        private const val TAG = "a"
        private const val FORMAT = ".png"

        /**
         * Creates a file for storing the captured snapshot
         *
         * @return uri of the created file, or null if it could not be created
         */

        fun createSnapshotUri(screenCapture: ScreenCapture): Uri? {
            // A random UUID keeps each snapshot name distinct, so earlier captures are not
            // overwritten.
            val fileName = SoapRequests.concat(UUID.randomUUID().toString(), FORMAT)
            var bitmapUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger.info(TAG, "create snapshot file with scoped storage without permission")
                val resolver = screenCapture.context.contentResolver
                val collection =
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                val fileMetaData = ContentValues()
                fileMetaData.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // Inserts a new image row on the primary external volume. The returned uri is null
                // if the insert fails.
                bitmapUri = resolver.insert(collection, fileMetaData)
            } else {
                Logger.info(TAG, "created snapshot file with storage permissions")
                try {
                    val storageDir: File = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                    val bmpFile = File(storageDir, fileName)
                    // An existing file is reused rather than recreated. The result of
                    // createNewFile is only logged.
                    if (!bmpFile.exists()) {
                        val result: Boolean = bmpFile.createNewFile()
                        Logger.debug(TAG, "File created $result")
                    }
                    bitmapUri = Uri.fromFile(bmpFile)
                } catch (e: Exception) {
                    LogMessages.logError("get file uri: ", e.message, TAG)
                }
            }
            return bitmapUri
        }
    }
}
