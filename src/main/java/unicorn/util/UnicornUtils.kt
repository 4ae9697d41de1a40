/*
 * Converts camera data between the forms the app's screens need. Motion-zone rectangles move
 * between display units and camera pixels, dBm signal readings become labels, colours and icons,
 * and camera devices are written to and read from Intent extras and Bundles. The top-level
 * functions forward to CameraHelper, which holds the logic. The scale and zone methods read the
 * video geometry and crop details in CamerasManager.unicornConfiguration, so their results follow
 * whatever configuration is loaded there, with fixed fallbacks when it is null. The Intent and
 * Bundle helpers share one set of key strings, so the writer and reader of a key must stay in
 * step.
 */
package unicorn.util

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import camera.model.CameraFactory
import camera.model.FieldOfView
import camera.model.FirmwareUpgradeState
import camera.model.NightLightLevel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.video.model.camera.CropDetails
import com.caldeto.tc2.video.model.camera.GeometryDetails
import com.caldeto.tc2.video.model.camera.ObjectClassification
import com.caldeto.tc2.video.model.camera.UnicornCameraZone
import com.caldeto.tc2.video.model.camera.Volumes
import com.caldeto.tc2.video.model.device.Capabilities
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import app.camera.device.CameraDevice
import logging.Logger2
import app.camera2.CamerasManager
import app.model2.DetectionZone
import app.model2.MotionThreshold
import app.unicorn.setup.ConnectPowerFragment
import app.unicorn.setup.EnrollmentSetupFragment
import app.unicorn.setup.PostEnrollmentSetupFragment
import app.viewstate.ViewState
import java.io.File
import java.io.Serializable
import kotlin.math.ceil
import kotlin.math.floor

object UnicornUtils {
    /**
     * The class's simple name, used as the log tag by scanMediaFile and createScreenFragment; it
     * is nullable because KClass.simpleName can be null.
     */
    val logTag = UnicornUtils::class.simpleName
    /**
     * Reads logTag on every access rather than storing a second copy.
     */
    val TAG: String? get() = logTag

    /** The Dart API of the running Flutter engine (set when a Flutter screen configures it). */
    @JvmStatic
    var messageToFlutterInGenieEnv: TcFlutterAPIResolver? = null

    /**
     * Answers the Flutter screens' "getUpdatedQosDetails" request with the camera QoS details the
     * native side last received (null until some were fetched).
     */
    /** CameraHelper.offsetZones, under the name the motion-area screens use. */
    @JvmStatic
    fun offsetZones(zones: ArrayList<DetectionZone>?): ArrayList<DetectionZone> = CameraHelper.offsetZones(zones)

    /** CameraHelper's scales and zone conversions, under the names the motion-area screens use. */
    @JvmStatic
    fun getWidthScale(ePixels: Int, fov: FieldOfView): Float = CameraHelper.getWidthScale(ePixels, fov)

    /**
     * Height counterpart of getWidthScale; it forwards its arguments unchanged to
     * CameraHelper.getHeightScale.
     */
    @JvmStatic
    fun getHeightScale(ePixels: Int, fov: FieldOfView): Float = CameraHelper.getHeightScale(ePixels, fov)

    /** The configured zones in the units the camera is sent (CameraHelper.scaleZones). */
    @JvmStatic
    fun toDetectionZones(zones: List<DetectionZone>?): ArrayList<DetectionZone> = CameraHelper.scaleZones(zones)

    /** The configured zones as the camera's zone models (CameraHelper.toUnicornCameraZones). */
    @JvmStatic
    fun toCameraZones(zones: ArrayList<DetectionZone>?): ArrayList<UnicornCameraZone> = CameraHelper.toUnicornCameraZones(zones)

    /** CameraHelper.cameraFromIntent, under the name the snooze screen calls. */
    @JvmStatic
    fun cameraFromIntent(intent: Intent, supportDoorbell: Boolean): CameraDevice =
        CameraHelper.cameraFromIntent(intent, supportDoorbell)

    /** CameraHelper.restoreCameraFromBundle, under the name the snooze screen calls. */
    @JvmStatic
    fun restoreCameraFromBundle(savedInstanceState: Bundle?, supportDoorbell: Boolean): CameraDevice =
        CameraHelper.restoreCameraFromBundle(savedInstanceState, supportDoorbell)

    /** CameraHelper.cameraToBundle, under the name the snooze screen calls. */
    @JvmStatic
    fun cameraToBundle(unicornCamera: CameraDevice, bundle: Bundle?): Bundle =
        CameraHelper.cameraToBundle(unicornCamera, bundle)

    /** CameraHelper.cameraToBundle into a new bundle, as the settings pages build their arguments. */
    @JvmStatic
    fun createCameraBundle(camera: CameraDevice, bundle: Bundle?): Bundle =
        CameraHelper.cameraToBundle(camera, bundle)

    /** CameraHelper.getSignalQualityLabel, as the outdoor info screens call it. */
    @JvmStatic
    fun getSignalQualityLabel(signalStrength: Int): Int = CameraHelper.getSignalQualityLabel(signalStrength)

    /** CameraHelper.getSignalColor, as the outdoor info screens call it. */
    @JvmStatic
    fun getSignalColor(signalStrength: Int): Int = CameraHelper.getSignalColor(signalStrength)

    /**
     * Keeps one process-wide value that native code sets and the Flutter request reads back.
     */
    object QosDetailsResolver {
        // Mutable and public, so any caller can replace it; it stays null until something assigns
        // it.
        @JvmStatic
        var latestQosDetails: Any? = null

        // Returns whatever was last stored, with no copying or refresh.
        fun getUpdatedQosDetails(): Any? = latestQosDetails
    }

    /**
     * Holds no fields of its own; the zone and scale methods read
     * CamerasManager.unicornConfiguration, and the Intent and Bundle methods build devices through
     * CameraFactory.
     */
    object CameraHelper {

        /** The view states of the zones, scaled to the view; same as buildAreaSparseArray. */
        @JvmStatic
        fun toSensitivityZones(zones: ArrayList<DetectionZone>, scaleWidthX: Float, scaleHeightY: Float): SparseArray<ViewState> =
            buildAreaSparseArray(zones, scaleWidthX, scaleHeightY)

        /**
         * Returns the "value" string of the first map whose value contains "webrtc" in any letter
         * case. For example, [{"value":"HLS"}, {"value":"WebRTC-v2"}] yields "WebRTC-v2". A null
         * array, an empty array or no matching entry yields null.
         */
        @JvmStatic
        fun getWebrtcValue(list: Array<out Map<String, Any?>>?): String? {
            // Starts as null so that both the null-array case and the no-match case return null.
            var url: String? = null
            // The let block only runs for a non-null array; find stops at the first match, so a
            // later webrtc entry is ignored.
            list?.let {
                // Reads "value" a second time from the matched map to get the string that is
                // returned.
                url = list.find { (it["value"] as String?)?.contains("webrtc", true) == true }
                    ?.get("value") as String?
            }

            return url
        }

        /** The streaming protocol entry of a camera's capabilities (the webrtc one), or null. */
        @JvmStatic
        fun parseCapabilities(list: Array<out Map<String, Any?>>?): String? = getWebrtcValue(list)

        /** Same as getFirmwareUpgradeState. */
        @JvmStatic
        fun toFirmwareUpgradeState(message: String?): FirmwareUpgradeState = getFirmwareUpgradeState(message)

        /**
         * Turns a camera firmware progress message into one of two states; toFirmwareUpgradeState
         * forwards here.
         */
        @JvmStatic
        fun getFirmwareUpgradeState(message: String?): FirmwareUpgradeState {
            // The message counts as Upgrading when it contains one of the four phrases, ignoring
            // case, so a longer message with extra text still matches. A null, empty or unmatched
            // message means Upgradable.
            return message?.let {
                when {
                    // All four phrase branches give the same result, so their order does not
                    // matter. "Firmware upgrade started (12%)" matches here and gives Upgrading.
                    it.contains("Starting download", true) ->
                        FirmwareUpgradeState.Upgrading
                    it.contains("Download interrupted, retrying", true) ->
                        FirmwareUpgradeState.Upgrading
                    it.contains("Firmware upgrade started", true) ->
                        FirmwareUpgradeState.Upgrading
                    it.contains("Camera about to restart", true) ->
                        FirmwareUpgradeState.Upgrading
                    else -> FirmwareUpgradeState.Upgradable
                }
            } ?: FirmwareUpgradeState.Upgradable
        }

        /**
         * Fixed height-to-width ratios for each field of view. getScaledPixels uses them only when
         * no geometry details are configured.
         */
        @JvmStatic
        fun getFovAspectRatio(fov: FieldOfView) = when (fov) {
            // The when covers every FieldOfView value, so adding an enum constant makes this
            // expression fail to compile until a ratio is added.
            FieldOfView.WIDE -> 0.57017543859649122806
            FieldOfView.LARGE -> 0.77192982456140350877
            FieldOfView.DEFAULT -> 1.10975609756097560975
        }

        /**
         * Multiplies a pixel count by the frame's height/width ratio and truncates toward zero.
         * The ratio comes from the configured geometry details, or from the field of view when
         * those details are absent.
         */
        @JvmStatic
        fun getScaledPixels(ePixels: Int, fov: FieldOfView): Int {
            // A missing height or width inside existing geometry falls back to 1456 or 1312
            // separately. For example, a width of null with a height of 1456 gives 1456/1312, so
            // 100 pixels become 110.
            val aspectRatio = CamerasManager.unicornConfiguration?.video?.geometryDetails?.let {
                val eHeight = (it.height ?: 1456.0).toDouble()
                val eWidth = (it.width ?: 1312.0).toDouble()
                eHeight / eWidth
            } ?: getFovAspectRatio(fov)
            return (ePixels * aspectRatio).toInt()
        }

        /**
         * Divides a pixel count by the configured frame height to get a scale factor; for example,
         * 728 pixels over a height of 1456 gives 0.5.
         */
        @JvmStatic
        fun getWidthScale(ePixels: Int, fov: FieldOfView): Float {
            // The 1456 fallback applies both when the video configuration is missing and when it
            // has no geometry height.
            val aspectRatio = CamerasManager.unicornConfiguration?.video?.let {
                val geometryDetails = it.geometryDetails
                val eHeight = geometryDetails?.height ?: 1456.0
                eHeight.toFloat()
            } ?: 1456f
            // Float division, so the fraction is kept instead of being truncated.
            return ePixels / aspectRatio
        }

        /**
         * Divides a pixel count by the configured frame width; for example, 656 pixels over the
         * fallback of 1312 gives 0.5.
         */
        @JvmStatic
        fun getHeightScale(ePixels: Int, fov: FieldOfView): Float {
            // Uses a plain let rather than ?.let, so a null geometryDetails still enters the block
            // and takes the 1312 default there.
            val aspectRatio = CamerasManager.unicornConfiguration?.video?.geometryDetails.let {
                val eHeight = it?.width ?: 1312.0
                eHeight.toFloat()
            }
            // Float division, so the result is not truncated.
            return ePixels / aspectRatio
        }

        /**
         * Maps zones from display units to camera units. The crop offset is added to each
         * position, then positions and sizes are divided by the zone's own scales. offsetZones
         * performs the reverse mapping.
         */
        @JvmStatic
        fun scaleZones(zones: List<DetectionZone>?): ArrayList<DetectionZone> {
            // The list is presized to the input count; a null input gives an empty list with no
            // entries.
            val zonesScaled = ArrayList<DetectionZone>(zones?.size ?: 0)
            // Crop offsets default to 0 when no crop details are configured, leaving positions
            // unshifted.
            val cropLeft = CamerasManager.unicornConfiguration?.video?.cropDetails?.left ?: 0
            val cropTop = CamerasManager.unicornConfiguration?.video?.cropDetails?.top ?: 0
            if (zones != null) {
                // New DetectionZone objects are built, so the input zones are not changed. The
                // divisions are whole-number divisions and truncate; for example, x 11 with crop
                // 20 and widthScale 2 gives (11+20)/2 = 15.
                zones.forEach { zone ->
                    val zoneScaled = DetectionZone(
                        zone.name,
                        zone.isEnabled,
                        (zone.xPosition + cropLeft) / zone.widthScale,
                        (zone.yPosition + cropTop) / zone.heightScale,
                        zone.width / zone.widthScale,
                        zone.height / zone.heightScale,
                        zone.widthScale,
                        zone.heightScale,
                        zone.objectClassification,
                        zone.threshold,
                    )
                    zonesScaled.add(zoneScaled)
                }
            }
            return zonesScaled
        }

        /**
         * Maps camera-unit zones back to display units: each value is multiplied by its scale and
         * the crop offset is subtracted.
         */
        @JvmStatic
        fun offsetZones(zones: ArrayList<DetectionZone>?): ArrayList<DetectionZone> {
            // Returns a new list; a null input gives an empty list.
            val zonesOffset = ArrayList<DetectionZone>(zones?.size ?: 0)
            val cropLeft = CamerasManager.unicornConfiguration?.video?.cropDetails?.left ?: 0
            val cropTop = CamerasManager.unicornConfiguration?.video?.cropDetails?.top ?: 0
            if (zones != null) {
                // Example: x 15 with widthScale 2 and crop 20 gives 15*2-20 = 10. Going through
                // scaleZones and back therefore turns 11 into 10, losing the truncated remainder.
                // A crop larger than the scaled position gives a negative x.
                zones.forEach { zone ->
                    val zoneOffset = DetectionZone(
                        zone.name,
                        zone.isEnabled,
                        zone.xPosition * zone.widthScale - cropLeft,
                        zone.yPosition * zone.heightScale - cropTop,
                        zone.width * zone.widthScale,
                        zone.height * zone.heightScale,
                        zone.widthScale,
                        zone.heightScale,
                        zone.objectClassification,
                        zone.threshold,
                    )
                    zonesOffset.add(zoneOffset)
                }
            }
            return zonesOffset
        }

        /**
         * Builds one ViewState per zone, keyed by list index, with bounds scaled to the view. It
         * changes the passed zones in place: negative origins are clamped and oversized sizes are
         * snapped to scale multiples, so the caller's list sees those changes.
         */
        @JvmStatic
        fun buildAreaSparseArray(
            zones: ArrayList<DetectionZone>,
            scaleWidthX: Float,
            scaleHeightY: Float,
        ): SparseArray<ViewState> {
            val areas = SparseArray<ViewState>()
            zones.forEachIndexed { i, detectionZone ->
                val viewStateBuilder = ViewState()
                viewStateBuilder.isEnabled = detectionZone.isEnabled
                // Clamps the negative positions that offsetZones can produce, so the drawn
                // rectangle starts inside the view.
                if (detectionZone.xPosition < 0) {
                    detectionZone.xPosition = 0
                }
                if (detectionZone.yPosition < 0) {
                    detectionZone.yPosition = 0
                }
                // Only sizes wider than the configured frame width are adjusted; with no
                // configuration the limit is 0, so any positive width is adjusted. The width is
                // snapped to a multiple of widthScale.
                if (detectionZone.width - (CamerasManager.unicornConfiguration?.video?.geometryDetails?.width ?: 0) > 0) {
                    // The fractional part of width/scale picks the rounding. For example, 1400/16
                    // = 87.5 rounds up to 88*16 = 1408, and 1330/8 = 166.25 rounds down to 1328.
                    val x = detectionZone.width.toDouble() / detectionZone.widthScale.toDouble()
                    val xDecimal = x - x.toInt()
                    detectionZone.width = when {
                        // An exact multiple is reduced by one scale step; for example, 1320 with
                        // scale 8 gives 165.0 and becomes 1312.
                        0.toDouble() == xDecimal -> {
                            detectionZone.width - detectionZone.widthScale
                        }
                        0.5 <= xDecimal -> {
                            (ceil(x) * detectionZone.widthScale).toInt()
                        }
                        else -> {
                            (floor(x) * detectionZone.widthScale).toInt()
                        }
                    }
                }
                // Same snapping as the width, applied to height against the configured frame
                // height, or against 0 when no configuration exists.
                if (detectionZone.height - (CamerasManager.unicornConfiguration?.video?.geometryDetails?.height ?: 0) > 0) {
                    val y = detectionZone.height.toDouble() / detectionZone.heightScale.toDouble()
                    val yDecimal = y - y.toInt()
                    when {
                        // An exact multiple of heightScale is reduced by one scale step.
                        0.toDouble() == yDecimal -> {
                            detectionZone.height = detectionZone.height - detectionZone.heightScale
                        }
                        // A fraction of 0.5 or more rounds up to the next multiple of heightScale.
                        0.5 <= yDecimal -> {
                            detectionZone.height = (ceil(y) * detectionZone.heightScale).toInt()
                        }
                        else -> {
                            // A smaller fraction rounds down to the lower multiple of heightScale.
                            detectionZone.height = (floor(y) * detectionZone.heightScale).toInt()
                        }
                    }
                }
                // The bounds use the clamped and snapped values, so those adjustments must happen
                // first. For example, x 10, width 100 and scaleWidthX 2 give left 20 and right
                // 220.
                val bounds = RectF()
                bounds.left = detectionZone.xPosition * scaleWidthX
                bounds.top = detectionZone.yPosition * scaleHeightY
                bounds.right = (detectionZone.xPosition + detectionZone.width) * scaleWidthX
                bounds.bottom = (detectionZone.yPosition + detectionZone.height) * scaleHeightY
                viewStateBuilder.bounds = bounds
                // mode holds the zone's list index; below, zoom holds the border colour resource
                // and rotation holds the inside colour resource.
                viewStateBuilder.mode = i
                // Only indexes 0 to 3 get colours; a fifth or later zone keeps ViewState's default
                // values for these fields.
                when (i) {
                    0 -> {
                        viewStateBuilder.zoom = R.color.area_1_selector_border_color
                        viewStateBuilder.rotation = R.color.area_1_rectangle_color_inside
                    }
                    1 -> {
                        viewStateBuilder.zoom = R.color.area_2_selector_border_color
                        viewStateBuilder.rotation = R.color.area_2_rectangle_color_inside
                    }
                    2 -> {
                        viewStateBuilder.zoom = R.color.area_3_selector_border_color
                        viewStateBuilder.rotation = R.color.area_3_rectangle_color_inside
                    }
                    3 -> {
                        viewStateBuilder.zoom = R.color.area_4_selector_border_color
                        viewStateBuilder.rotation = R.color.area_4_rectangle_color_inside
                    }
                }
                // Keys are list indexes, so the map has one entry per zone and no gaps.
                areas.put(i, viewStateBuilder)
            }
            return areas
        }

        /*------------- SignalStrength CalculationS based on DBM ---------------------*/
        @StringRes
        @JvmStatic
        fun getSignalStrengthLabel(signalStrength: Int): Int = when {
            // Ranges in dBm, checked from the top. Above -40 is excellent; -40 itself falls into
            // good. Anything below -90 is no signal, and so is any value that matches no branch.
            signalStrength > -40 -> R.string.excellent
            // Inclusive range from -50 to -40; for example, -45 gives good.
            signalStrength in -50..-40 -> R.string.good
            signalStrength in -65..-51 -> R.string.ok
            signalStrength in -70..-66 -> R.string.poor
            // Inclusive range from -90 to -71; -91 and below reach the else branch.
            signalStrength in -90..-71 -> R.string.very_poor
            else -> R.string.no_signal
        }

        /**
         * Colour resource for a reading's tier. getSignalStrengthLabel is called again in each
         * branch until one matches; for example, -68 gives poor and signal_strength_poor.
         */
        @ColorRes
        @JvmStatic
        fun getSignalColor(signalStrength: Int): Int = when {
            // An excellent label, meaning a reading above -40, gives the excellent colour.
            getSignalStrengthLabel(signalStrength) == R.string.excellent -> R.color.signal_strength_excellent
            getSignalStrengthLabel(signalStrength) == R.string.good -> R.color.signal_strength_good
            getSignalStrengthLabel(signalStrength) == R.string.ok -> R.color.signal_strength_ok
            // A poor label from getSignalStrengthLabel, or a marginal one, gives the poor colour.
            getSignalStrengthLabel(signalStrength) == R.string.marginal || getSignalStrengthLabel(signalStrength) == R.string.poor -> R.color.signal_strength_poor
            getSignalStrengthLabel(signalStrength) == R.string.onesignal || getSignalStrengthLabel(signalStrength) == R.string.very_poor -> R.color.signal_strength_very_poor
            else -> R.color.signal_strength_no_signal
        }

        /**
         * Bar icon from five bars down to none; for example, -30 gives signal_5 and -95 gives
         * signal_0.
         */
        @DrawableRes
        @JvmStatic
        fun getSignalIcon(signalStrength: Int): Int = when {
            // A reading above -40 gives the five-bar icon.
            getSignalStrengthLabel(signalStrength) == R.string.excellent -> R.drawable.signal_5
            getSignalStrengthLabel(signalStrength) == R.string.good -> R.drawable.signal_4
            getSignalStrengthLabel(signalStrength) == R.string.ok -> R.drawable.signal_3
            // A poor or marginal label gives the two-bar icon.
            getSignalStrengthLabel(signalStrength) == R.string.marginal || getSignalStrengthLabel(signalStrength) == R.string.poor -> R.drawable.signal_2
            getSignalStrengthLabel(signalStrength) == R.string.onesignal || getSignalStrengthLabel(signalStrength) == R.string.very_poor -> R.drawable.signal_1
            else -> R.drawable.signal_0
        }

        /**
         * Wi-Fi icon for dark mode, using the same tiers as getSignalIcon.
         */
        @DrawableRes
        @JvmStatic
        fun getWifiSignalDarkIcon(signalStrength: Int): Int = when {
            // An excellent label gives the five-bar dark icon.
            getSignalStrengthLabel(signalStrength) == R.string.excellent -> R.drawable.signal_wifi_5gr_dark_mode
            getSignalStrengthLabel(signalStrength) == R.string.good -> R.drawable.signal_wifi_4gr_dark_mode
            getSignalStrengthLabel(signalStrength) == R.string.ok -> R.drawable.signal_wifi_3gr_dark_mode
            // A poor or marginal label gives the two-bar dark icon.
            getSignalStrengthLabel(signalStrength) == R.string.marginal || getSignalStrengthLabel(signalStrength) == R.string.poor -> R.drawable.signal_wifi_2gr_dark_mode
            getSignalStrengthLabel(signalStrength) == R.string.onesignal || getSignalStrengthLabel(signalStrength) == R.string.very_poor -> R.drawable.signal_wifi_1gr_dark_mode
            else -> R.drawable.signal_wifi_0gr_dark_mode
        }

        /**
         * Label resource for the outdoor info screens; for example, -55 gives ok and -80 gives
         * very_poor.
         */
        @StringRes
        @JvmStatic
        fun getSignalQualityLabel(signalStrength: Int): Int = when {
            // Each label from getSignalStrengthLabel comes back as the same string resource.
            getSignalStrengthLabel(signalStrength) == R.string.excellent -> R.string.excellent
            getSignalStrengthLabel(signalStrength) == R.string.good -> R.string.good
            getSignalStrengthLabel(signalStrength) == R.string.ok -> R.string.ok
            // A marginal or poor label both give the poor string.
            getSignalStrengthLabel(signalStrength) == R.string.marginal || getSignalStrengthLabel(signalStrength) == R.string.poor -> R.string.poor
            getSignalStrengthLabel(signalStrength) == R.string.onesignal || getSignalStrengthLabel(signalStrength) == R.string.very_poor -> R.string.very_poor
            else -> R.string.no_signal
        }

        /**
         * Converts display zones into the camera's zone model, one entry per zone and in the same
         * order. A null list gives an empty list.
         */
        @JvmStatic
        fun toUnicornCameraZones(zones: ArrayList<DetectionZone>?): ArrayList<UnicornCameraZone> {
            val cameraZones = ArrayList<UnicornCameraZone>()
            zones?.forEachIndexed { index, zone ->
                val classificationBuilder = ObjectClassification.Builder()
                classificationBuilder.person = zone.objectClassification.person
                classificationBuilder.vehicle = zone.objectClassification.vehicle
                // Copies the animal, person and vehicle flags, and always sets the fourth
                // constructor flag to false.
                val classification = ObjectClassification(
                    zone.objectClassification.animal,
                    classificationBuilder.person,
                    classificationBuilder.vehicle,
                    false
                )
                // Case-sensitive match on the zone's threshold text. "low" gives LOW and "high"
                // gives HIGH; "medium", "High" or a null threshold give MEDIUM.
                val threshold = when (zone.threshold?.value) {
                    "low" -> NightLightLevel.LOW
                    "high" -> NightLightLevel.HIGH
                    else -> NightLightLevel.MEDIUM
                }
                // Collects the zone's fields. The constructor below reads most of them back,
                // except the threshold, which it takes from the local value.
                val zoneBuilder = UnicornCameraZone.Builder()
                zoneBuilder.isEnabled = zone.isEnabled
                zoneBuilder.width = zone.width
                zoneBuilder.height = zone.height
                zoneBuilder.xPosition = zone.xPosition
                zoneBuilder.yPosition = zone.yPosition
                zoneBuilder.objectClassification = classification
                // The classification switch comes from the zone's motion flag, read through the
                // extension property at the end of this file.
                zoneBuilder.classificationEnabled = zone.objectClassification.isEnabled
                zoneBuilder.threshold = threshold
                // Every zone after the first one is flagged by its index
                cameraZones.add(
                    UnicornCameraZone(
                        null,
                        zoneBuilder.isEnabled,
                        zoneBuilder.xPosition,
                        zoneBuilder.yPosition,
                        zoneBuilder.width,
                        zoneBuilder.height,
                        zoneBuilder.objectClassification,
                        threshold,
                        zoneBuilder.classificationEnabled,
                        index != 0,
                        zoneBuilder.metadata
                    )
                )
            }
            return cameraZones
        }

        /**
         * Deletes the entries directly inside the clips cache folder, then makes sure the folder
         * exists. File.delete does not recurse, so a subfolder that still has content is left in
         * place.
         */
        @JvmStatic
        fun clearClipsCache(context: Context?) {
            val clipsDirectory = File(getClipsCacheDir(context))
            // listFiles returns null when the folder does not exist, and the ?. call then skips
            // deletion.
            clipsDirectory.listFiles()?.forEach { it.delete() }
            // Recreating the folder afterwards means later clip writes find it in place.
            clipsDirectory.mkdirs()
        }

        /** putCameraExtras, under the name the settings screen calls. */
        @JvmStatic
        fun putDeviceParams(intent: Intent, camera: CameraDevice) = putCameraExtras(intent, camera)

        /** cameraToBundle, under the name the settings screen calls. */
        @JvmStatic
        fun toBundle(camera: CameraDevice, bundle: Bundle?): Bundle = cameraToBundle(camera, bundle)

        /** cameraFromIntent, under the name the settings screen calls. */
        @JvmStatic
        fun fromIntent(intent: Intent, supportDoorbell: Boolean): CameraDevice =
            cameraFromIntent(intent, supportDoorbell)

        /** restoreCameraFromBundle, under the name the settings screen calls. */
        @JvmStatic
        fun fromBundle(savedInstanceState: Bundle?, supportDoorbell: Boolean): CameraDevice =
            restoreCameraFromBundle(savedInstanceState, supportDoorbell)

        /** Height-to-width ratio of a clip's frame for its field of view (getFovAspectRatio). */
        @JvmStatic
        fun getAspectRatio(fov: FieldOfView): Double = getFovAspectRatio(fov)

        /**
         * The app's private folder for clips downloaded to be shared (served through the
         * FileProvider); empty when there is no context.
         */
        @JvmStatic
        fun getPrivateDownloadAndSharePath(context: Context?): String {
            // Prefers the app's external Downloads folder, falls back to a downloads folder under
            // internal files, and returns "" only when there is no context.
            val dir = context?.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
                ?: context?.filesDir?.let { File(it, "downloads") }
                ?: return ""
            return dir.absolutePath
        }

        /** Makes sure the private download folder exists before a clip download writes to it. */
        @JvmStatic
        fun prepareDownloadDirectory(context: Context?) {
            val path = getPrivateDownloadAndSharePath(context)
            // The empty path returned for a missing context is skipped, so no folder is made
            // relative to the working directory.
            if (path.isNotEmpty()) {
                File(path).mkdirs()
            }
        }

        /**
         * Builds the cache path by joining the cache folder and "clips_cache" with the platform
         * separator.
         */
        @JvmStatic
        fun getClipsCacheDir(context: Context?): String {
            val fileSeparator = File.separator
            return "${context?.cacheDir?.absolutePath}${fileSeparator}clips_cache"
        }

        /**
         * Writes the device's fields under the key_unicorn_* extras; cameraFromIntent reads them
         * back by the same key strings, so a key renamed here must be renamed there too.
         */
        @JvmStatic
        fun putCameraExtras(intent: Intent, camera: CameraDevice) {
            intent.putExtra("key_unicorn_camera_name", camera.name)
            intent.putExtra("key_unicorn_camera_device_id", camera.deviceTcid)
            intent.putExtra("key_unicorn_camera_online", camera.isConnected)
            // The zones value may be null, and a null extra reads back as an empty list in
            // cameraFromIntent.
            intent.putExtra("key_unicorn_camera_zones", camera.configuration?.zones)
            intent.putExtra("key_unicorn_camera_fov", camera.recordingSchedule)
            intent.putExtra("key_unicorn_camera_privacy_on_disarm", camera.isEnabled)
            intent.putExtra("key_unicorn_camera_mac_id", camera.firmwareVersion)
            intent.putExtra("key_unicorn_camera_partition_id", camera.quality)
            intent.putExtra("key_unicorn_camera_lock_id", camera.lastSeen)
            intent.putExtra("key_unicorn_camera_privacy_supported", camera.isRecording)
            intent.putExtra("key_unicorn_camera_privacy_enabled", camera.isStreaming)
            intent.putExtra("key_unicorn_camera_vop_id", camera.serialNumber)
            intent.putExtra("key_unicorn_camera_device_variant", camera.description)
            intent.putExtra("key_unicorn_firmware_upgrade", camera.isFirmwareUpgrading)
        }

        /**
         * Builds a new device from the factory, a doorbell when supportDoorbell is true, then
         * overwrites its fields from the extras. A missing int or long extra gives -1, a missing
         * boolean gives false and a missing string gives null.
         */
        @JvmStatic
        fun cameraFromIntent(intent: Intent, supportDoorbell: Boolean): CameraDevice {
            val unicornDevice = when (supportDoorbell) {
                true -> CameraFactory.createPelvovikGen5Doorbell()
                else -> CameraFactory.createUnicornCamera()
            }
            // The ?. chain skips any field whose camera, device or configuration object is null,
            // and no error is raised.
            unicornDevice.camera?.device?.name = intent.getStringExtra("key_unicorn_camera_name")
            unicornDevice.camera?.device?.tcid = intent.getIntExtra("key_unicorn_camera_device_id", -1)
            unicornDevice.camera?.configuration?.partitionId = intent.getIntExtra("key_unicorn_camera_partition_id", -1)
            unicornDevice.camera?.configuration?.vopStatus = intent.getStringExtra("key_unicorn_camera_vop_id")
            unicornDevice.camera?.configuration?.lockId = intent.getLongExtra("key_unicorn_camera_lock_id", -1)
            unicornDevice.nightVision = intent.getBooleanExtra("key_unicorn_camera_online", false)
            unicornDevice.camera?.device?.mac = intent.getStringExtra("key_unicorn_camera_mac_id")
            unicornDevice.camera?.configuration?.privacyOnDisarmEnabled =
                intent.getBooleanExtra("key_unicorn_camera_privacy_on_disarm", false)
            unicornDevice.camera?.configuration?.privacySupported =
                intent.getBooleanExtra("key_unicorn_camera_privacy_supported", false)
            unicornDevice.camera?.configuration?.privacyEnabled = intent.getBooleanExtra("key_unicorn_camera_privacy_enabled", false)

            // On Android 13 and later the class-typed getters are used; older versions use the
            // untyped getters. Both branches read the same keys and cast the result with as?, so a
            // wrong type gives null.
            when (AppUtils.isAndroid13OrLater()) {
                true -> {
                    unicornDevice.camera?.avStreamConfiguration?.geometryDetails =
                        intent.getParcelableExtra("key_unicorn_camera_geometry_details", Parcelable::class.java) as? GeometryDetails
                    unicornDevice.camera?.avStreamConfiguration?.cropDetails =
                        intent.getParcelableExtra("key_unicorn_camera_crop_details", Parcelable::class.java) as? CropDetails
                    // A missing zones extra gives an empty list instead of null.
                    unicornDevice.camera?.configuration?.zones =
                        intent.getParcelableArrayListExtra("key_unicorn_camera_zones", UnicornCameraZone::class.java) ?: arrayListOf()
                    unicornDevice.camera?.avStreamConfiguration?.fov =
                        intent.getSerializableExtra("key_unicorn_camera_fov", Serializable::class.java) as? FieldOfView
                }
                else -> {
                    unicornDevice.camera?.avStreamConfiguration?.geometryDetails =
                        intent.getParcelableExtra<Parcelable>("key_unicorn_camera_geometry_details") as? GeometryDetails
                    unicornDevice.camera?.avStreamConfiguration?.cropDetails =
                        intent.getParcelableExtra<Parcelable>("key_unicorn_camera_crop_details") as? CropDetails
                    unicornDevice.camera?.configuration?.zones =
                        intent.getParcelableArrayListExtra<UnicornCameraZone>("key_unicorn_camera_zones") ?: arrayListOf()
                    unicornDevice.camera?.avStreamConfiguration?.fov = intent.getSerializableExtra("key_unicorn_camera_fov")
                            as? FieldOfView
                }
            }
            unicornDevice.camera?.device?.deviceVariant = intent.getStringExtra("key_unicorn_camera_device_variant")
            // Applies the firmware-upgrade flag through setUpgrading instead of a direct field
            // assignment.
            unicornDevice.setUpgrading(intent.getBooleanExtra("key_unicorn_firmware_upgrade", false))
            // The volume extra is read with the untyped getter on every API level; a missing or
            // wrongly typed value gives null.
            unicornDevice.camera?.configuration?.volumes =
                intent.getParcelableExtra<Parcelable>("key_unicorn_volume_details") as? Volumes

            // A new Capabilities object is always built, even when the streaming-protocol extra is
            // absent and the string is null.
            val capabilities = Capabilities(intent.getStringExtra("key_unicorn_streaming_protocol"))
            unicornDevice.camera?.device?.configuration?.capabilities = capabilities
            return unicornDevice
        }

        /**
         * Recreates a device from saved state. A null bundle returns a fresh factory device with
         * no fields set.
         */
        @JvmStatic
        fun restoreCameraFromBundle(savedInstanceState: Bundle?, supportDoorbell: Boolean): CameraDevice {
            val unicornDevice = when (supportDoorbell) {
                true -> CameraFactory.createPelvovikGen5Doorbell()
                else -> CameraFactory.createUnicornCamera()
            }
            if (savedInstanceState != null) {
                // String defaults here are "" for the name and device variant and "UnLinked" for
                // the vop status, unlike cameraFromIntent, where a missing string gives null.
                unicornDevice.name = savedInstanceState.getString("key_unicorn_camera_name", "")
                unicornDevice.camera?.device?.tcid = savedInstanceState.getInt("key_unicorn_camera_device_id", -1)
                unicornDevice.camera?.device?.mac = savedInstanceState.getString("key_unicorn_camera_mac_id")
                unicornDevice.nightVision = savedInstanceState.getBoolean("key_unicorn_camera_online", false)
                // A missing zones entry gives an empty list.
                unicornDevice.camera?.configuration?.zones =
                    savedInstanceState.getParcelableArrayList("key_unicorn_camera_zones") ?: arrayListOf()
                unicornDevice.camera?.configuration?.privacyOnDisarmEnabled =
                    savedInstanceState.getBoolean("key_unicorn_camera_privacy_on_disarm")
                unicornDevice.camera?.configuration?.partitionId = savedInstanceState.getInt("key_unicorn_camera_partition_id", -1)
                unicornDevice.camera?.configuration?.lockId = savedInstanceState.getLong("key_unicorn_camera_lock_id", -1)
                unicornDevice.camera?.configuration?.privacySupported =
                    savedInstanceState.getBoolean("key_unicorn_camera_privacy_supported", false)
                unicornDevice.camera?.configuration?.privacyEnabled =
                    savedInstanceState.getBoolean("key_unicorn_camera_privacy_enabled", false)
                unicornDevice.camera?.device?.deviceVariant = savedInstanceState.getString("key_unicorn_camera_device_variant", "")
                unicornDevice.camera?.configuration?.vopStatus =
                    savedInstanceState.getString("key_unicorn_camera_vop_id", "UnLinked")
                unicornDevice.setUpgrading(savedInstanceState.getBoolean("key_unicorn_firmware_upgrade", false))
            }
            return unicornDevice
        }

        /**
         * Writes the device under the same keys that restoreCameraFromBundle reads, and returns
         * the bundle.
         */
        @JvmStatic
        fun cameraToBundle(unicornCamera: CameraDevice, bundle: Bundle?): Bundle {
            // A given bundle is written into and returned, so the caller's bundle changes and
            // existing keys are overwritten; a null argument gives a new bundle.
            val bundleParcelable = bundle ?: Bundle()
            bundleParcelable.putString("key_unicorn_camera_name", unicornCamera.name)
            bundleParcelable.putInt("key_unicorn_camera_device_id", unicornCamera.deviceTcid)
            bundleParcelable.putBoolean("key_unicorn_camera_online", unicornCamera.isConnected)
            bundleParcelable.putString("key_unicorn_camera_mac_id", unicornCamera.firmwareVersion)
            // A null zones list is stored as null and reads back as an empty list.
            bundleParcelable.putParcelableArrayList("key_unicorn_camera_zones", unicornCamera.configuration?.zones)
            bundleParcelable.putBoolean("key_unicorn_camera_privacy_on_disarm", unicornCamera.isEnabled)
            bundleParcelable.putInt("key_unicorn_camera_partition_id", unicornCamera.quality)
            bundleParcelable.putLong("key_unicorn_camera_lock_id", unicornCamera.lastSeen)
            bundleParcelable.putBoolean("key_unicorn_camera_privacy_supported", unicornCamera.isRecording)
            bundleParcelable.putBoolean("key_unicorn_camera_privacy_enabled", unicornCamera.isStreaming)
            bundleParcelable.putString("key_unicorn_camera_vop_id", unicornCamera.serialNumber)
            bundleParcelable.putString("key_unicorn_camera_device_variant", unicornCamera.description)
            bundleParcelable.putBoolean("key_unicorn_firmware_upgrade", unicornCamera.isFirmwareUpgrading)
            return bundleParcelable
        }

        /**
         * Logs, then asks the platform media scanner to index the one path. A null MIME type lets
         * the scanner infer the type from the file extension, and MediaScanLogListener receives
         * the completion callback.
         */
        @JvmStatic
        fun scanMediaFile(context: Context, path: String) {
            Logger2.log(UnicornUtils.logTag, "Scanning started with context $context")
            MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanLogListener())
        }

        /**
         * Maps a setup step name to a new fragment instance for that step; matching is exact and
         * case-sensitive.
         */
        @JvmStatic
        fun createScreenFragment(screenName: String): UnicornBaseEnrollmentFragment? {
            // Each call builds a new fragment, so callers must not expect the same instance back
            // for repeated names.
            return when (screenName) {
                "BEGIN_INDOORS" ->
                    PostEnrollmentSetupFragment(
                        R.drawable.ic_begin_indoors, R.string.begin_indoors,
                        R.string.msg_start_near_the_power,
                        R.string.next, R.string.empty,
                        10
                    )
                "DOES_THE_DOORBELL_RING" ->
                    PostEnrollmentSetupFragment(
                        R.drawable.ic_doorbell_press_waves, R.string.msg_does_the_doorbell,
                        R.string.msg_please_ring_your, R.string.yes,
                        -1, 8,
                        R.string.no, R.string.msg_note_if_the
                    )
                "REMOVE_FROM_WALL_PLATE" ->
                    PostEnrollmentSetupFragment(
                        R.drawable.ic_remove_wall_plate, R.string.msg_remove_from_wall,
                        R.string.msg_insert_the_release, R.string.close,
                        R.string.empty, 12
                    )
                "FACTORY_RESET" -> PostEnrollmentSetupFragment(
                    R.drawable.ic_factory_reset_outdoor,
                    R.string.factory_reset,
                    R.string.msg_insert_the_release_reset, R.string.close,
                    R.string.empty, 13
                )
                "INITIATE_BLUETOOTH_PAIRING" -> PostEnrollmentSetupFragment(
                    R.drawable.ic_factory_reset_outdoor,
                    R.string.initiate_bluetooth_pairing,
                    R.string.insert_the_release_tool, R.string.close,
                    R.string.empty, 14
                )
                "ENABLE_WIRED_CHIME" -> PostEnrollmentSetupFragment(
                    -1,
                    R.string.enable_wired_chime,
                    R.string.msg_enable_wired_chime,
                    R.string.yes_enable_chime,
                    R.string.empty,
                    7,
                    R.string.msg_no_i_do_not
                )
                "CONNECT_POWER" -> ConnectPowerFragment()
                "SETUP_SUCCESS_CAMERA_PREVIEW" -> EnrollmentSetupFragment(R.drawable.camera_c1_plug_in, R.string.msg_here_is_what_your_camera)
                "NIGHT_VISION" -> PostEnrollmentSetupFragment(
                    R.drawable.ic_night_vision,
                    R.string.night_vision_mode,
                    R.string.msg_night_vision_mode, R.string.night_vision, R.string.skip_night_vision, 2
                )
                "MOTION_ZONE" -> PostEnrollmentSetupFragment(
                    R.drawable.ic_motion_zone,
                    R.string.motion_zones,
                    R.string.msg_create_specific_area, R.string.motion_zones, R.string.skip_motion_zones, 3
                )
                else -> {
                    // An unknown name is logged and gives null, so callers must handle the missing
                    // fragment.
                    Logger2.log(UnicornUtils.logTag, "unhandled screen name = $screenName")
                    null
                }
            }
        }
    }
}

// Zone readers the camera helpers use (kept here so every user of UnicornUtils has them).

/** The motion threshold level ("low", "medium", "high") of a detection zone: its motion text. */
val MotionThreshold.value: String?
    get() = motion

/** Whether all-motion detection is on for a zone's classification: its motion flag. */
val app.model2.ObjectClassification2.isEnabled: Boolean
    get() = motion
