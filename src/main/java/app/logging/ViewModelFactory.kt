/*
 * Maps an integer settings type to the ViewModel behind that settings screen, obtaining each one
 * through a ViewModelProvider scoped to the given owner. Most branches pass a factory built from
 * the current CameraDevice or its deviceId. The remaining branches use the owner's default
 * factory. The 1025, 1017 and 1018 branches also read resources through the owner as a Context and
 * take the panel name from CamerasManager.unicornConfiguration. Unknown types are logged and
 * return null, so callers must handle a null result.
 */
package app.logging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.camera.device.CameraDevice
import app.camera.settings.AppChimeAlertViewModel
import app.camera.settings.CameraDetailFactory
import app.camera.settings.CameraFactory
import app.camera.settings.CameraInfoFactory
import app.camera.settings.CameraInfoFactoryB
import app.camera.settings.CameraInfoViewModel
import app.camera.settings.CameraViewModelFactory
import app.camera.settings.ChimesSettingsViewModel
import app.camera.settings.DetectionAreaSettingsViewModel
import app.camera.settings.DetectionAreasViewModel
import app.camera.settings.DetectionSettingsViewModel
import app.camera.settings.DeviceIdViewModelFactory
import app.camera.settings.DeviceSettingsViewModel
import app.camera.settings.DoorbellButtonPressViewModel
import app.camera.settings.DoorbellLightsViewModel
import app.camera.settings.FieldOfViewViewModel
import app.camera.settings.ImageQualityFactory
import app.camera.settings.ImageQualityViewModel
import app.camera.settings.IndoorChimeViewModel
import app.camera.settings.KeyDataViewModelFactory
import app.camera.settings.LedViewModel
import app.camera.settings.LockViewModel
import app.camera.settings.MicrophoneViewModel
import app.camera.settings.MotionSettingsViewModel
import app.camera.settings.NightVisionViewModel
import app.camera.settings.PartitionViewModel
import app.camera.settings.PartitionViewModelFactory
import app.camera.settings.PrivacyOnDisarmViewModel
import app.camera.settings.QosFactory
import app.camera.settings.VideoSettingsViewModelFactory
import app.camera.settings.DoorbellLightsViewModelFactory
import app.camera.settings.NightVisionViewModelFactory
import app.camera.settings.PrivacyOnDisarmViewModelFactory
import app.camera.settings.SettingsBaseViewModel
import app.camera.settings.DetectionAreaSettingsViewModelFactory
import app.camera.settings.DeviceSettingsViewModelFactory
import app.camera.settings.LockViewModelFactory
import app.camera.settings.SirenSettingsViewModel
import app.camera.settings.SoundAndLightsViewModel
import app.camera.settings.SoundDetectionViewModel
import app.camera.settings.SpeakerSettingsViewModel
import app.camera.settings.SpeakerVolumeViewModel
import app.camera.settings.StreamFactory
import app.camera.settings.VideoOrientationViewModel
import app.camera.settings.VideoQualityViewModel
import app.camera.settings.VideoSettingsViewModel
import app.camera2.CamerasManager
import app.glide2.ImageUtils
import compat.ColorResources

/**
 * Holds no state apart from TAG, and each call builds a fresh ViewModelProvider.
 */
object ViewModelFactory {

    // Member Variables
    val TAG = ViewModelFactory::class.java.simpleName

    /**
     * Returns the ViewModel for the given settings type, or null when the type is not handled.
     *
     * @param type - Settings type
     * @param owner - Owner of the ViewModel; it is also used as the Context for strings and drawables
     * @param device - Current Camera instance, may be null
     * @return An instance of the ViewModel
     */
    fun createViewModel(type: Int, owner: ViewModelStoreOwner, device: CameraDevice?): SettingsBaseViewModel? {
        // ViewModelProvider.get returns the instance already kept in the owner's ViewModelStore
        // for that class when there is one. So a factory and its device, id or title arguments
        // only count on the first request, and a later call with another device gets the earlier
        // ViewModel back.
        return when (type) {
            // With no factory, the owner's default factory creates the ViewModel, which therefore
            // receives no device.
            999 -> ViewModelProvider(owner).get(DetectionSettingsViewModel::class.java)
            10001 -> {
                // When device is null the id falls back to -1, and StreamFactory receives that
                // value as is.
                val id: Long = device?.deviceId ?: -1
                ViewModelProvider(owner, StreamFactory(id)).get(MotionSettingsViewModel::class.java)
            }
            1000 -> ViewModelProvider(owner, QosFactory(device)).get(SoundAndLightsViewModel::class.java)
            1001 -> ViewModelProvider(owner, VideoSettingsViewModelFactory(device)).get(VideoSettingsViewModel::class.java)
            1002 -> ViewModelProvider(owner).get(SirenSettingsViewModel::class.java)
            1003 -> ViewModelProvider(owner, DeviceSettingsViewModelFactory(device)).get(DeviceSettingsViewModel::class.java)
            1004 -> ViewModelProvider(owner).get(DetectionAreasViewModel::class.java)
            10002 -> {
                // Same -1 fallback as type 10001.
                val id: Long = device?.deviceId ?: -1
                ViewModelProvider(owner, ImageQualityFactory(id)).get(ImageQualityViewModel::class.java)
            }
            1007 -> ViewModelProvider(owner).get(DoorbellButtonPressViewModel::class.java)
            1010 -> ViewModelProvider(owner).get(SpeakerSettingsViewModel::class.java)
            1006 -> ViewModelProvider(owner, DetectionAreaSettingsViewModelFactory(device)).get(DetectionAreaSettingsViewModel::class.java)
            1011 -> ViewModelProvider(owner).get(MicrophoneViewModel::class.java)
            1012 -> ViewModelProvider(owner).get(VideoQualityViewModel::class.java)
            1013 -> ViewModelProvider(owner).get(FieldOfViewViewModel::class.java)
            1008 -> ViewModelProvider(owner, CameraInfoFactoryB(device)).get(SoundDetectionViewModel::class.java)

            //SpeakerVolumeViewModel
            10003 -> {
                val id: Long = device?.deviceId ?: -1
                ViewModelProvider(owner, DeviceIdViewModelFactory(id)).get(SpeakerVolumeViewModel::class.java)
            }

            // ChimesSettingsViewModel
            10005 -> {
                val id: Long = device?.deviceId ?: -1
                ViewModelProvider(owner, CameraInfoFactory(id)).get(ChimesSettingsViewModel::class.java)
            }

            1028 -> ViewModelProvider(owner).get(IndoorChimeViewModel::class.java)

            1009 -> {
                ViewModelProvider(owner, NightVisionViewModelFactory(device))
                        .get(NightVisionViewModel::class.java)
            }

            1019 -> {
                ViewModelProvider(owner, DoorbellLightsViewModelFactory(device))
                        .get(DoorbellLightsViewModel::class.java)
            }

            1030 -> {
                ViewModelProvider(owner, CameraDetailFactory(device))
                        .get(AppChimeAlertViewModel::class.java)
            }

            1025 -> {
                // Requires owner to be a Context, such as an Activity; any other owner makes this
                // cast throw ClassCastException.
                val context = owner as Context
                val drawable: Drawable? = ColorResources.Drawables.getDrawable(
                        context, com.northstar.connect.R.drawable.ic_video_orientation)
                // The drawable is turned into a Bitmap at its intrinsic size so it can be passed
                // to the factory as bytes.
                val iconBitmap: Bitmap? = if (drawable != null) {
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    if (drawable is BitmapDrawable) {
                        // A BitmapDrawable without a bitmap aborts the whole call with
                        // IllegalArgumentException rather than producing a null icon.
                        if (drawable.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }
                        // Reuses the drawable's own bitmap when its pixel size already equals the
                        // intrinsic size; otherwise it makes a filtered copy, so a 96x96 bitmap
                        // whose intrinsic size is 144x144 becomes a new 144x144 bitmap.
                        if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                            drawable.bitmap
                        } else {
                            Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                        }
                    } else {
                        // Draw at the intrinsic size, then restore the original bounds
                        val bounds: Rect = drawable.bounds
                        // The Rect from bounds is the drawable's own object, which setBounds
                        // overwrites, so its four edges are copied into locals first.
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom
                        // A drawable with no intrinsic size reports -1, and createBitmap rejects a
                        // width or height below 1 with IllegalArgumentException.
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(bitmap))
                        // Puts back the copied edges so this drawable instance keeps the bounds it
                        // had before the call.
                        drawable.setBounds(left, top, right, bottom)
                        bitmap
                    }
                } else {
                    // With no drawable the icon stays null and is handed to bitmapToBytes as null.
                    null
                }
                // unicornConfiguration may be null, and then a null name is passed to the format.
                val menuLabel = String.format(
                        context.getString(com.northstar.connect.R.string.footer_video_orientation_settings),
                        CamerasManager.unicornConfiguration?.name)
                // The icon and label are built on every call, even when the store already holds a
                // VideoOrientationViewModel and the factory goes unused.
                ViewModelProvider(
                        owner,
                        KeyDataViewModelFactory(menuLabel, ImageUtils.bitmapToBytes(iconBitmap))
                ).get(VideoOrientationViewModel::class.java)
            }

            1023 -> {
                ViewModelProvider(owner, PrivacyOnDisarmViewModelFactory(device))
                        .get(PrivacyOnDisarmViewModel::class.java)
            }

            1017 -> {
                // Like type 1025, this needs owner to be a Context; the panel name is the format
                // argument.
                val title = String.format(
                        (owner as Context).getString(com.northstar.connect.R.string.msg_select_a_partition),
                        CamerasManager.unicornConfiguration?.name
                )

                ViewModelProvider(owner, PartitionViewModelFactory(title, device))
                        .get(PartitionViewModel::class.java)
            }

            1018 -> {
                // java.lang.String.format gives the same result as the Kotlin String.format used
                // for type 1017.
                val title = java.lang.String
                        .format(((owner as Context)
                                .getString(com.northstar.connect.R.string.msg_select_a_lock_you)),
                                CamerasManager.unicornConfiguration?.name)
                ViewModelProvider(owner, LockViewModelFactory(title, device))
                        .get(LockViewModel::class.java)
            }

            1020 -> {
                ViewModelProvider(owner, CameraViewModelFactory(device))
                        .get(CameraInfoViewModel::class.java)
            }

            10000 -> {
                // When device is null the id falls back to 0 in this branch.
                val id: Long = device?.deviceId ?: 0
                ViewModelProvider(owner, CameraFactory(id))
                        .get(LedViewModel::class.java)
            }

            else -> {
                // Callers receive null for any type not listed above.
                Log.e(TAG, "getViewModelBySettingType unhandled type = $type")
                null
            }
        }
    }
}
