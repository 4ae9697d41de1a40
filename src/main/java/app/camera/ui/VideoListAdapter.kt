/*
 * Runs a RecyclerView list of cameras of several partner kinds, one row per entry in cameras, and
 * picks each row's layout and holder class from the camera's partner. Construction sends startup
 * requests for most camera kinds through SubscriptionManager. onBindViewHolder then fills each row
 * in two passes: a switch on view type resets the row's views, and a chain on partner adds
 * connectivity, privacy and thumbnail state. Thumbnails come from bytes or bitmaps stored on the
 * camera model, from ImageDownloadCoroutine downloads or from CamerasManager snapshot calls. Those
 * callbacks write results back into the model and call notifyItemChanged, so the next bind shows
 * them. Flags on the models, such as shouldExecuteDownloadImageTask and the OperationState fields,
 * are shared between binds and callbacks and tell later binds whether a fetch has started or
 * finished.
 */
package app.camera.ui

import android.content.Context
import androidx.media3.ui.SharedClickListener
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.request.QosDetailsRequest
import api.request.DeviceConfigurationRequest
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.callback.ThreeWayCallback
import app.camera.callbacks.CameraRequestHandler
import app.camera.device.OperationState
import app.camera2.CamerasManager
import app.doorbell.DeviceRequestRouter
import app.glide2.ImageUtils
import app.partner.CameraRequest
import app.partner.GarmeTraCameraRequest
import app.partner.InitRequest
import app.session.CommonCache
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.automation.common.view.ViewClickListener
import com.caldeto.tc2.core.panelsecurityactions.view.MultiClickListener
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine.ImageLoaderCallback
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.adapter.GenericAdapterClickListener
import com.caldeto.tc2.events.adapter.ItemClickListener
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.model.camera.AIOCamera
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.model.camera.MotionViewerCamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.Thumbnail
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState
import com.northstar.connect.R
import firmware.DeviceFirmwareRequest
import ui.touch.ItemTouchViewHolder
import logging.Logger2
import session.SessionManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unicorn.util.UnicornUtils

/**
 * Adapter for the camera list; each row's data is cameras[position]. Building it immediately sends
 * one request per camera (see init). Binding also writes state back into the camera models:
 * download flags, OperationState values and snapshot-enable flags. listener must be a
 * CameraTabFragment wherever it is cast: for GarmeTra cameras in init and on every item click.
 */
class VideoListAdapter(
    val cameras: ArrayList<ICamera>?,
    val listener: CameraListener?,
    val requestManager: SubscriptionCallback,
    val context: Context,
    val connectivityChecker: ThreeWayCallback<ICamera>
) :
    TCItemTouchAdapter() {

    /**
     * Declares no members, so it carries no callbacks of its own; every call back into the screen
     * goes through the CameraTabFragment casts made elsewhere in this class.
     */
    interface CameraListener

    /**
     * Every bind of a garmeTra row (view type 2) overwrites both fields: calendar with a fresh
     * Calendar.getInstance() and tzOffset with SessionManager.tzOffsetFor for the cached arming
     * state.
     */
    var calendar: Calendar? = null
    var tzOffset = 0

    /**
     * Only the panelCamera branch of onBindViewHolder reads this flag. While it is true, an AIO
     * row ignores any stored thumbnail and starts no download. It shows the spinner over an empty
     * image and sets isTakeSnapshotEnabled to false. Changing the flag does nothing visible until
     * the row is bound again.
     */
    var thumbnailsPaused: Boolean = false

    // Stops waiting for a thumbnail that did not arrive in time and rebinds the item
    val thumbnailTimeoutHandler: Handler = Handler(Handler.Callback { msg ->
        Logger2.debug(TAG, "inside handle msg thumbnail timeout")
        // The Handler is built with only a Callback, so it runs on the Looper of the thread that
        // constructs the adapter. msg.what carries the adapter position given to
        // sendEmptyMessageDelayed: 60000 ms for legacy rows and 10000 ms for garmeTra rows. The
        // bound check covers a list that has shrunk in the meantime, and the camera read is
        // whatever sits at that index when the message fires. No pending message is removed when a
        // thumbnail arrives, so the image check below is what makes a message do nothing once the
        // image is in.
        if (msg.what < cameras!!.size) {
            val camera = cameras[msg.what].camera!!
            val thumbnail = camera.cameraThumbnail
            if (thumbnail == null || thumbnail.image == null) {
                Logger2.debug(TAG, "inside handler, for position :: " + msg.what)
                // The flag is cleared before the rebind, so the next bind goes to
                // bindOnlineThumbnail, which hides the spinner. It does not start another
                // ThumbnailLoader or GarmeTraCameraRequest for the same row.
                camera.shouldExecuteDownloadImageTask = false
                notifyItemChanged(msg.what)
            }
        }
        // Returning false passes the message on to Handler.handleMessage, which this plain Handler
        // does not override, so only the callback's work has any effect.
        false
    })

    /**
     * Runs once at construction, before any row is bound. tc cameras get a CameraRequest and
     * pelvoVik cameras a DeviceFirmwareRequest. garmeTra cameras get a settings call plus an
     * InitRequest, and motionViewer cameras an InitRequest. pelvovik_gen5 and xavi cameras get a
     * configuration or QoS request, depending on their OperationState. panelCamera, camera_label
     * and null cameras send nothing. The same requestManager is passed to every makeRequest call.
     */
    init {
        // A null list sends nothing, and getItemCount then reports 0, so no row is ever bound.
        if (cameras != null) {
            for (i in cameras.indices) {
                val iCamera = cameras[i]
                val camera = iCamera.camera
                if (camera != null && camera.partner == CameraType.tc) {
                    val request = CameraRequest(camera)
                    SubscriptionManager.INSTANCE.makeRequest(
                        request,
                        CameraRequestHandler.getInstance(),
                        requestManager,
                        true
                    )
                } else if (camera != null && camera.partner == CameraType.pelvoVik) {
                    // The DoorBell built here is used only to reach the device tcid for
                    // DeviceFirmwareRequest and is then dropped. The row's own DoorBell model
                    // comes from cameras at bind time.
                    val builder = DoorBell.DoorBellBuilder()
                    builder.camera = camera
                    val doorBell = builder.build()
                    val request = DeviceFirmwareRequest(doorBell.camera!!.device.tcid)
                    SubscriptionManager.INSTANCE.makeRequest(
                        request,
                        DeviceRequestRouter.getInstance(),
                        requestManager,
                        true
                    )
                } else if (camera != null && (camera.partner == CameraType.garmeTra ||
                            camera.partner == CameraType.motionViewer)
                ) {
                    if (camera.partner == CameraType.garmeTra) {
                        // The settings call takes index i from fragment.cameraList rather than
                        // from cameras, so both lists must hold the same cameras in the same
                        // order. The same i is also passed through to requestGarmeTraSettings as
                        // its last argument.
                        val fragment = listener as CameraTabFragment
                        val mCamera = fragment.cameraList[i].camera!!
                        fragment.presenter
                            .requestGarmeTraSettings(mCamera.device.serialId, false, null, i)
                    }
                    // One InitRequest is sent for every GarmeTra and every Motion Viewer camera, so
                    // a list with three such cameras sends three.
                    val initRequest = InitRequest()
                    SubscriptionManager.INSTANCE.makeRequest(
                        initRequest,
                        CameraRequestHandler.getInstance(),
                        requestManager,
                        false
                    )
                } else if (camera != null && (camera.partner == CameraType.xavi
                            || camera.partner == CameraType.pelvovik_gen5)
                ) {
                    // A gen5 doorbell asks for configuration only while its status is NOT_STARTED
                    // or FAILED. The status is not changed here, and bindPelvovikGen5 keeps the
                    // row's spinner up for every status other than COMPLETED.
                    if (camera.partner == CameraType.pelvovik_gen5) {
                        val status = (iCamera as PelvovikGen5Doorbell).status
                        if (status == OperationState.NOT_STARTED
                            || status == OperationState.FAILED
                        ) {
                            val request = DeviceConfigurationRequest(iCamera.deviceType.toLong())
                            SubscriptionManager.INSTANCE.makeRequest(
                                request,
                                CameraRequestHandler.getInstance(),
                                requestManager,
                                true
                            )
                        }
                    } else {
                        // Every xavi entry in cameras must be a UnicornCamera, both for this cast
                        // and for the matching casts in onBindViewHolder.
                        val unicornCamera = iCamera as UnicornCamera
                        Logger2.debug(
                            TAG,
                            "Unicorn camera Configuration status ${unicornCamera.fetchedConfigurationInfo}"
                        )
                        val configurationState = unicornCamera.fetchedConfigurationInfo
                        // A configuration that is in progress or already fetched gets a
                        // QosDetailsRequest instead of a new device id request.
                        if (configurationState != OperationState.NOT_STARTED
                            && configurationState != OperationState.FAILED
                        ) {
                            Logger2.debug(
                                TAG,
                                "Unicorn camera Configuration is already called or in " +
                                        "progress hence ignoring the call"
                            )
                            val request = QosDetailsRequest(iCamera.deviceType)
                            SubscriptionManager.INSTANCE.makeRequest(
                                request,
                                CameraRequestHandler.getInstance(),
                                requestManager,
                                true
                            )
                        } else {
                            // The state is set to INPROGRESS before the request goes out. A second
                            // adapter built from the same models then takes the QosDetailsRequest
                            // branch above and does not repeat the configuration request.
                            unicornCamera.setStatus(OperationState.INPROGRESS)
                            val request = DeviceConfigurationRequest(iCamera.deviceType.toLong())
                            SubscriptionManager.INSTANCE.makeRequest(
                                request,
                                CameraRequestHandler.getInstance(),
                                requestManager,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cameras?.size ?: 0
    }

    /**
     * Maps partner to a view type. onCreateViewHolder and onBindViewHolder switch on these same
     * numbers, so a new partner needs a case in all three. A null partner, tc or any unlisted
     * partner gives 0 and therefore a LegacyViewHolder. pelvoVik (4) and pelvovik_gen5 (9) both
     * become a DoorBellViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val iCamera = cameras!![position]
        val cameraType = iCamera.camera?.partner
        //returns an integer value based on the CameraType
        return when (cameraType) {
            CameraType.tc -> 0
            CameraType.garmeTra -> 2
            CameraType.pelvoVik -> 4
            CameraType.motionViewer -> 5
            CameraType.panelCamera -> 3
            CameraType.camera_label -> -1
            CameraType.xavi -> 6
            CameraType.pelvovik_gen5 -> 9
            else -> 0
        }
    }

    /**
     * Binds in two passes over the same position. The first `when` resets the row for its view
     * type, so a recycled holder starts from a known look. The second chain, keyed on
     * camera.partner, adds connectivity, privacy and thumbnail state and may return early. The
     * second pass runs last, so whatever it sets wins. pelvovik_gen5 and camera_label rows match
     * no partner there and only log. Several branches write back into the model: download flags,
     * snapshot OperationState, isGenerateClipEnabled and isTakeSnapshotEnabled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger2.debug(TAG, "onBindViewHolderAP")
        val iCamera = cameras!![position]
        val viewType = getItemViewType(position)
        when (viewType) {
            -1 -> {
                // camera_label entries are headings. Their row shows only the device name, and the
                // second pass logs an unknown type for them.
                val labelViewHolder = holder as LabelViewHolder
                labelViewHolder.labelCameraText.setValidText(
                    cameras[position].camera!!.device.name
                )
            }
            0 -> {
                // Resets a tc row to its loading look before the connectivity checks below decide
                // its real state. The image is cleared and disabled, the spinner is on, and the
                // signal, watch-now, offline and menu views are hidden.
                val legacyViewHolder = holder as LegacyViewHolder
                val cam = cameras[position].camera
                if (cam != null) {
                    val device = cam.device
                    if (device != null) {
                        legacyViewHolder.videoName.text = device.name
                        val imageView = legacyViewHolder.videoImage
                        imageView.isEnabled = false
                        // A wifiSignalStrength of -2 is passed as offline, which makes
                        // setItemDescription use the device-offline text. showItemMenu also leaves
                        // out the firmware item for -2.
                        setItemDescription(
                            legacyViewHolder, cam.device.name, cam.wifiSignalStrength == -2, false
                        )
                        imageView.setImageDrawable(null)
                        legacyViewHolder.signalStrength.visibility = View.GONE
                        val watchNowText = legacyViewHolder.watchNowText
                        watchNowText.isEnabled = false
                        legacyViewHolder.offlineImage.visibility = View.GONE
                        watchNowText.visibility = View.GONE
                        legacyViewHolder.thumbnailProgress.visibility = View.VISIBLE
                        legacyViewHolder.videoMore.visibility = View.GONE
                    }
                }
            }
            2 -> {
                calendar = Calendar.getInstance()
                tzOffset =
                    SessionManager.tzOffsetFor(CommonCache.getInstance().armingState)
                val cam = holder as GarmeTraViewHolder
                val garmeTraCamera = iCamera as GarmeTraCamera
                cam.videoName.text = garmeTraCamera.camera!!.device.name
                val imageView = cam.videoImage
                imageView.isEnabled = false
                imageView.setImageDrawable(null)
                val deviceName = garmeTraCamera.deviceName
                val cameraPb = garmeTraCamera.camera
                // An Offline status picks the device-offline description. Otherwise, because
                // isPrivacy is false here, setItemDescription puts the privacy-on text on
                // privacyImage.
                setItemDescription(
                    cam, deviceName, cameraPb!!.device.configuration!!.status == CameraConnectionStatus.Offline,
                    false
                )
                cam.signalStrength.visibility = View.GONE
                val watchNowText = cam.watchNowText
                watchNowText.isEnabled = false
                cam.offlineImage.visibility = View.GONE
                watchNowText.visibility = View.GONE
                val progress = cam.thumbnailProgress
                progress.visibility = View.VISIBLE
                cam.videoMore.visibility = View.VISIBLE
                if (progress.visibility != View.VISIBLE &&
                    cameraPb!!.device.configuration!!.status != CameraConnectionStatus.Offline
                ) {
                    setPrivacyEnabled(cam, true)
                } else {
                    watchNowText.visibility = View.GONE
                    setPrivacyEnabled(cam, false)
                    setPrivacyEnabled(cam, false)
                    cam.privacyImage.visibility = View.GONE
                    cam.videoLayout.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.events_background_color)
                    )
                }
                // isVavSupported turns the privacy control off whatever the branch above did. For
                // online cameras the second pass repeats this check after its own
                // setPrivacyEnabled calls.
                if (cameraPb!!.configuration!!.isVavSupported)
                    setPrivacyEnabled(cam, false)
            }
            3 -> {
                val aioViewHolder = holder as AioViewHolder
                val aioCamera = iCamera as AIOCamera
                // The AIO spinner starts hidden. The second pass shows it again only while a
                // download is starting or thumbnails are paused.
                aioViewHolder.thumbnailProgressBar.visibility = View.GONE
                val device = aioCamera.camera!!.device
                aioViewHolder.videoName.text = device.name
                val dt = aioCamera.imageEvent
                // imageDateTime is parsed as yyyy-MM-dd'T'HH:mm:ss in the default locale and time
                // zone. If it does not parse, the Date() made above is kept, so the row shows the
                // current moment instead of failing.
                if (dt != null && dt.imageDateTime != null) {
                    val dateString = aioCamera.imageEvent!!.imageDateTime
                    var d = Date()
                    try {
                        d = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateString)
                    } catch (e: ParseException) {
                        Logger2.error("g", e.message)
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = d
                    // The label is the date from DateTimeUtils.formatSelectedDate with each '-'
                    // replaced by '/'. After it come ' | ' and the time formatted as hh:mm a, a
                    // 12-hour clock with an AM/PM marker.
                    val dateFormatted = DateTimeUtils.formatSelectedDate(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH],
                            calendar[Calendar.DAY_OF_MONTH]
                        ).replace("-", "/") +
                            " | " +
                            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(d)
                    Logger2.debug(TAG, "datetimelive$dateFormatted")
                    aioViewHolder.snapshotTimestampText.text = dateFormatted
                }
                // Regular users lose the AIO overflow menu, which would otherwise open
                // showItemMenu with id 3.
                if (AppUtils.isRegularUser()) {
                    aioViewHolder.videoMore.visibility = View.GONE
                }
            }
            4 -> {
                val pelvovikDoorBellViewHolder = holder as DoorBellViewHolder
                // Resets the pelvoVik row to loading: name set, image cleared, spinner and top bar
                // shown, and offline, watch-now and firmware views hidden. The migration switch
                // below can change this. For Initiated, the second pass returns at once, so this
                // first-pass look is what the user sees.
                pelvovikDoorBellViewHolder.privacyLayout.visibility = View.GONE
                val doorBell = iCamera as DoorBell
                pelvovikDoorBellViewHolder.videoName.text = doorBell.camera!!.device.name
                pelvovikDoorBellViewHolder.videoImage.setImageDrawable(null)
                val device = doorBell.camera!!.device
                val isOffline = device.configuration!!.status == CameraConnectionStatus.Offline
                setItemDescription(
                    pelvovikDoorBellViewHolder, device.name, isOffline, false
                )
                pelvovikDoorBellViewHolder.signalStrength.visibility = View.GONE
                pelvovikDoorBellViewHolder.offlineImage.visibility = View.GONE
                pelvovikDoorBellViewHolder.watchNowText.visibility = View.GONE
                val progressBar = pelvovikDoorBellViewHolder.thumbnailProgress
                progressBar.visibility = View.VISIBLE
                pelvovikDoorBellViewHolder.videoMore.visibility = View.VISIBLE
                val topBar2 = pelvovikDoorBellViewHolder.topBar2
                topBar2.visibility = View.VISIBLE
                val updatingFirmwareImage = pelvovikDoorBellViewHolder.updatingFirmwareImage
                updatingFirmwareImage.visibility = View.GONE

                // A new MultiClickListener is made on every bind and given the doorBell bound now.
                // It replaces the listener the recycled holder had for its previous camera.
                val multiClickListener =
                    MultiClickListener(3, this, doorBell)

                val refreshMigrationButton = pelvovikDoorBellViewHolder.refreshMigrationButton
                refreshMigrationButton.setOnClickListener(
                    multiClickListener
                )
                // Only Failed shows the refresh button. A migration state not listed here leaves
                // the button's visibility as the recycled holder had it.
                when (doorBell.migrationState) {
                    PelvovikMigrationState.Failed -> {
                        refreshMigrationButton.visibility = View.VISIBLE
                    }
                    PelvovikMigrationState.Initiated -> {
                        refreshMigrationButton.visibility = View.GONE
                        updatingFirmwareImage.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        topBar2.visibility = View.GONE
                    }
                    PelvovikMigrationState.NotInitiated -> {
                        refreshMigrationButton.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            5 -> {
                val motionViewHolder = holder as MotionViewHolder
                val motionViewerCamera = iCamera as MotionViewerCamera
                motionViewHolder.videoName.text = motionViewerCamera.camera!!.device.name
                val imageView = motionViewHolder.videoImage
                // Resets the motionViewer row. The image is cleared and disabled, and offline and
                // watch-now are hidden before the status icons are chosen.
                imageView.isEnabled = false
                imageView.setImageDrawable(null)
                val camera = motionViewerCamera.camera!!
                val device = camera.device
                val connectionStatus = device.configuration!!.status
                setItemDescription(
                    motionViewHolder, device.name, connectionStatus == CameraConnectionStatus.Offline, false
                )
                // Clearing the listener removes the click that BaseViewHolder set to call
                // onCameraClicked. No other code in this adapter gives a motion row's image a
                // listener again.
                imageView.setOnClickListener(null)

                motionViewHolder.signalStrength.visibility = View.GONE
                motionViewHolder.offlineImage.visibility = View.GONE
                val watchNowText = motionViewHolder.watchNowText
                watchNowText.visibility = View.GONE
                val alarmStatus = motionViewerCamera.alarm
                val statusIcon = motionViewHolder.statusIcon
                var showIcon = false
                // Only one status icon is shown, in the order alarm, bypass, then any of fault,
                // trouble or tamper. For example, with alarm and bypass both true only the alarm
                // indicator appears.
                when {
                    alarmStatus -> {
                        statusIcon.visibility = View.VISIBLE
                        statusIcon.setImageResource(R.drawable.ic_alarm_indicator)
                        showIcon = true
                    }
                    motionViewerCamera.bypass -> {
                        statusIcon.visibility = View.VISIBLE
                        statusIcon.setImageResource(R.drawable.ic_bypassed_indicator)
                        showIcon = true
                    }
                    else -> {
                        //check for any of the values fault, trouble or tamper
                        if (motionViewerCamera.fault || motionViewerCamera.trouble || motionViewerCamera.tamper) {
                            statusIcon.visibility = View.VISIBLE
                            statusIcon.setImageResource(R.drawable.ic_trouble)
                            showIcon = true
                        } else {
                            statusIcon.visibility = View.GONE
                        }
                    }
                }

                //if neither alarmStatus , bypass, fault, trouble or tamper
                if (!showIcon) {
                    // Low battery is checked only when no status icon was chosen. A camera in
                    // alarm with a low battery therefore shows the alarm icon and leaves the
                    // battery indicator as it was.
                    val hasBatteryIssue = motionViewerCamera.lowBattery
                    val lowBatteryIndicator = motionViewHolder.lowBatteryIndicator
                    //if the lowBattery value is true
                    if (hasBatteryIssue) {
                        lowBatteryIndicator.setImageResource(R.drawable.ic_low_battery_indicator)
                        lowBatteryIndicator.visibility = View.VISIBLE
                        showIcon = true
                    } else {
                        lowBatteryIndicator.visibility = View.GONE
                    }
                }

                Logger2.debug(TAG, "MV has issue : $showIcon")
                //set visibility based on showIcon value
                motionViewHolder.topBar.visibility =
                    if (showIcon) View.VISIBLE else View.GONE
                // The spinner does not last past this bind's second pass. bindOnlineThumbnail
                // hides it for an Online camera, and showOfflineState hides it otherwise.
                motionViewHolder.thumbnailProgress.visibility = View.VISIBLE

                //if the status is Offline
                if (camera.device.configuration!!.status == CameraConnectionStatus.Offline) {
                    watchNowText.visibility = View.GONE
                    motionViewHolder.videoLayout.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.events_background_color)
                    )
                }
            }
            6 -> {
                val unicornViewHolder = holder as UnicornViewHolder
                // privacyRow is hidden here. The xavi second pass shows it again, except while
                // firmware is upgrading or when isRegistering is set.
                unicornViewHolder.privacyRow.visibility = View.GONE
                val unicornCamera = iCamera as UnicornCamera
                unicornViewHolder.videoName.text = unicornCamera.camera!!.device.name
                unicornViewHolder.videoImage.setImageDrawable(null)
                val device = unicornCamera.camera!!.device
                setItemDescription(
                    unicornViewHolder, device.name, device.configuration!!.status == CameraConnectionStatus.Offline, false
                )
                unicornViewHolder.signalStrength.visibility = View.GONE
                unicornViewHolder.offlineImage.visibility = View.GONE
                unicornViewHolder.watchNowText.visibility = View.GONE
                unicornViewHolder.thumbnailProgress.visibility = View.VISIBLE
                unicornViewHolder.videoMore.visibility = View.VISIBLE
                // isMotionDetected selects showOfflineState in three places: here, in the
                // disconnected branch of the second pass, and when choosing the events background
                // behind a stored thumbnail.
                if (unicornCamera.isMotionDetected) {
                    setPrivacyEnabled(unicornViewHolder, false)
                    unicornViewHolder.privacyImage.visibility = View.GONE
                    unicornViewHolder.privacyLayout.visibility = View.GONE
                    showOfflineState(unicornViewHolder)
                } else {
                    setPrivacyEnabled(unicornViewHolder, true)
                }
            }
            9 -> {
                val pelvovikDoorBellViewHolder = holder as DoorBellViewHolder
                pelvovikDoorBellViewHolder.privacyLayout.visibility = View.GONE
                // Gen5 binding lives in the companion's bindPelvovikGen5, which needs only the
                // holder and the model. The second pass has no pelvovik_gen5 branch, so nothing
                // overrides what it sets.
                bindPelvovikGen5(
                    pelvovikDoorBellViewHolder,
                    iCamera as PelvovikGen5Doorbell
                )
            }
        }
        val camera = cameras[position].camera
        if (camera != null) {
            Logger2.debug(
                TAG, "camera = " + camera.partner
            )
            if (camera.partner == CameraType.tc) {
                val legacyViewHolder = holder as LegacyViewHolder
                val signalStrength = legacyViewHolder.signalStrength
                val videoMore = legacyViewHolder.videoMore
                val icon: Int
                // connectivityChecker is asked in a fixed order at the holder's binding position.
                // onFirstResult (logged as ethernet) is asked first, then onThirdResult (logged as
                // wifi), and onSecondResult only when neither holds. That last case returns before
                // any thumbnail work. The row keeps its first-pass loading look unless
                // onSecondResult switches it to the offline look.
                if (connectivityChecker.onFirstResult(legacyViewHolder.bindingAdapterPosition, cameras)) {
                    Logger2.debug(TAG, "Legacy isEthernet")
                    videoMore.visibility = View.VISIBLE
                    signalStrength.visibility = View.VISIBLE
                    icon = R.drawable.ethernet_on_dark_mode
                } else {
                    if (!connectivityChecker.onThirdResult(legacyViewHolder.bindingAdapterPosition, cameras)) {
                        if (connectivityChecker.onSecondResult(legacyViewHolder.bindingAdapterPosition, cameras)) {
                            signalStrength.visibility = View.GONE
                            showOfflineState(legacyViewHolder)
                            legacyViewHolder.helpShiftImage.visibility = View.VISIBLE
                            videoMore.visibility = View.GONE
                        }
                        return
                    }
                    Logger2.debug(TAG, "Legacy isWifi")
                    videoMore.visibility = View.VISIBLE
                    signalStrength.visibility = View.VISIBLE
                    val wifiSignalStrength = cameras[legacyViewHolder.bindingAdapterPosition].camera!!.configuration!!.wifi!!.signalStrength
                    // Values 1 to 4 map to that many bars, so 3 gives signal_wifi_3gr. A value of
                    // 0, or any value above 5, gives nosignal.
                    icon = if (wifiSignalStrength != 0 && wifiSignalStrength <= 5) {
                        when (wifiSignalStrength) {
                            1 -> R.drawable.signal_wifi_1gr_dark_mode
                            2 -> R.drawable.signal_wifi_2gr_dark_mode
                            3 -> R.drawable.signal_wifi_3gr_dark_mode
                            4 -> R.drawable.signal_wifi_4gr_dark_mode
                            else -> R.drawable.signal_wifi_0gr_dark_mode
                        }
                    } else R.drawable.nosignal
                }
                signalStrength.setImageResource(icon)
                legacyViewHolder.topBar.visibility = View.VISIBLE
                val legacyCamera = cameras[position].camera!!

                // Only stored bytes that decode to a bitmap count as a thumbnail. With none and
                // the flag still set, a fresh ThumbnailLoader starts at attempt 1 and a 60 s
                // timeout is posted for this position. Each such bind starts another loader,
                // because only the loader's callbacks and the timeout clear the flag.
                val thumbnail = legacyCamera.cameraThumbnail

                val thumbnailBmp = ImageUtils.bytesToBitmap(
                    thumbnail?.image
                )
                if (thumbnailBmp == null && legacyCamera.shouldExecuteDownloadImageTask) {
                    Logger2.debug(TAG, "legacy thumbnail is null , position :: $position")
                    val loader = ThumbnailLoader()
                    loader.loadImage(legacyViewHolder, position)
                    thumbnailTimeoutHandler.sendEmptyMessageDelayed(position, 60000)
                    // Returning skips bindOnlineThumbnail, so the first-pass spinner stays up
                    // until the loader or the timeout updates the row.
                    return
                }
                Logger2.debug(TAG, "legacy thumbnail is NOT null, position :: $position")
                bindOnlineThumbnail(legacyViewHolder, position)
            } else if (camera.partner == CameraType.garmeTra) {
                val garmeTraViewHolder = holder as GarmeTraViewHolder
                val cameraPb = (cameras[position] as GarmeTraCamera).camera
                val state = cameraPb!!.device.configuration!!.status
                val signalStrengthView = garmeTraViewHolder.signalStrength
                if (state == CameraConnectionStatus.Online) {
                    val signalStrength = cameraPb!!.configuration!!.wifi!!.signalStrength
                    // GarmeTra strength is bucketed in steps of 20. For example, 85 gives five bars,
                    // 59 gives three (>= 40), 0 gives one, and any negative value gives none.
                    val resId = if (signalStrength >= 80) {
                        R.drawable.signal_wifi_5gr_dark_mode
                    } else if (signalStrength >= 60) {
                        R.drawable.signal_wifi_4gr_dark_mode
                    } else if (signalStrength >= 40) {
                        R.drawable.signal_wifi_3gr_dark_mode
                    } else if (signalStrength >= 20) {
                        R.drawable.signal_wifi_2gr_dark_mode
                    } else if (signalStrength >= 0) {
                        R.drawable.signal_wifi_1gr_dark_mode
                    } else {
                        R.drawable.signal_wifi_0gr_dark_mode
                    }
                    signalStrengthView.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(context, resId)
                    )
                    garmeTraViewHolder.helpShiftImage.visibility = View.GONE
                    garmeTraViewHolder.topBar.visibility = View.VISIBLE
                    signalStrengthView.visibility = View.VISIBLE
                    // Privacy starts enabled for an online camera. The firmware block below turns
                    // it off while upgrading or when isVavSupported is set. setPrivacyEnabled
                    // itself keeps it off for regular users.
                    setPrivacyEnabled(garmeTraViewHolder, true)
                    val garmeTraCamera = cameras[position] as GarmeTraCamera
                    val garmeTraCameraPb = garmeTraCamera.camera
                    // This needs a non-null cameraThumbnail for every online GarmeTra camera. The
                    // check at 686 needs it in every state.
                    val thumbnailImage = garmeTraCameraPb!!.cameraThumbnail!!.image
                    val stateText = garmeTraViewHolder.stateText
                    val watchNowText = garmeTraViewHolder.watchNowText
                    // With no image and the flag set, a GarmeTraCameraRequest is sent and a 10 s
                    // timeout is posted, and the privacy views keep their state from the previous
                    // bind. The thumbnail block after this if can also call downloadThumbnail on
                    // the same bind when the thumbnail already has a url.
                    if (thumbnailImage == null && garmeTraCameraPb!!.shouldExecuteDownloadImageTask) {
                        val request = GarmeTraCameraRequest(garmeTraCamera)
                        SubscriptionManager.INSTANCE.makeRequest(
                            request,
                            CameraRequestHandler.getInstance(),
                            requestManager,
                            true
                        )
                        thumbnailTimeoutHandler.sendEmptyMessageDelayed(position, 10000)
                    } else {
                        bindOnlineThumbnail(garmeTraViewHolder, position)
                        val privacyStatusImage = garmeTraViewHolder.privacyStatusImage
                        privacyStatusImage.visibility = View.VISIBLE
                        val privacyText = garmeTraViewHolder.privacyText
                        privacyText.visibility = View.VISIBLE
                        val configCamera = garmeTraCamera.camera
                        val privacyStatusLayout = garmeTraViewHolder.privacyStatusLayout
                        // The privacy flag is stored as the layout's tag on every bind, so any
                        // reader of the tag sees the current camera's value even on a recycled
                        // holder.
                        privacyStatusLayout.tag = configCamera!!.configuration!!.privacyEnabled
                        val privacyProgress = garmeTraViewHolder.privacyProgress
                        // While privacyToggled is set, only the privacy spinner shows. The click
                        // listener is not replaced in this case, so the layout keeps whatever
                        // listener it already had.
                        if (garmeTraCamera.privacyToggled) {
                            privacyProgress.visibility = View.VISIBLE
                            privacyStatusImage.visibility = View.GONE
                            privacyText.visibility = View.GONE
                        } else {
                            val enabled = configCamera!!.configuration!!.privacyEnabled
                            privacyStatusLayout.setOnClickListener(null)
                            val videoLayout = garmeTraViewHolder.videoLayout
                            val privacyImage = garmeTraViewHolder.privacyImage
                            val privacyLayout = garmeTraViewHolder.privacyLayout
                            // Both privacy states attach a new GenericAdapterClickListener with
                            // code 2 for this camera. On shows the privacy overlay, a gray_25
                            // background and the privacy description on the image. Off hides the
                            // overlay, shows watch now and uses the events background.
                            if (enabled) {
                                privacyStatusImage.setImageDrawable(
                                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_privacy_on)
                                )
                                privacyText.text = Logger2.formatText(
                                    context.getString(
                                        R.string.on
                                    )
                                )
                                privacyStatusLayout.setOnClickListener(
                                    GenericAdapterClickListener(this, garmeTraViewHolder, garmeTraCamera, 2)
                                )
                                privacyProgress.visibility = View.GONE
                                privacyStatusLayout.visibility = View.VISIBLE
                                val text = configCamera!!.device.name
                                privacyLayout.visibility = View.VISIBLE
                                watchNowText.visibility = View.GONE
                                privacyImage.visibility = View.VISIBLE
                                videoLayout.setBackgroundColor(
                                    androidx.core.content.ContextCompat.getColor(context, R.color.gray_25)
                                )
                                setItemDescription(garmeTraViewHolder, text, false, true)
                            } else {
                                privacyStatusImage.setImageDrawable(
                                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_privacy_off)
                                )
                                privacyText.text =
                                    Logger2.formatText(context.getString(R.string.off))
                                privacyStatusLayout.setOnClickListener(
                                    GenericAdapterClickListener(this, garmeTraViewHolder, garmeTraCamera, 2)
                                )
                                privacyProgress.visibility = View.GONE
                                privacyStatusLayout.visibility = View.VISIBLE
                                val bitmap = ImageUtils.bytesToBitmap(
                                    cameras[position].camera!!.cameraThumbnail!!.image
                                )
                                privacyLayout.visibility = View.GONE
                                // The timestamp comes from the thumbnail only when its url is
                                // non-empty; a thumbnail without a url shows the current time. If
                                // the bytes do not decode, neither the text nor the image changes.
                                if (bitmap != null) {
                                    stateText.text =
                                        if (cameras[position].camera!!.partner == CameraType.garmeTra && !
                                            TextUtils.isEmpty(cameras[position].camera!!.cameraThumbnail!!.url)
                                        ) {
                                            DateTimeUtils.formatDateTime(
                                                cameras[position]
                                                    .camera!!.cameraThumbnail!!
                                                    .timeStamp
                                            )
                                        } else {
                                            DateTimeUtils.getCurrentTimeWithDst()
                                        }
                                    garmeTraViewHolder.videoImage.setImageBitmap(bitmap)
                                }
                                watchNowText.visibility = View.VISIBLE
                                privacyImage.visibility = View.GONE
                                videoLayout.setBackgroundColor(
                                    androidx.core.content.ContextCompat.getColor(context, R.color.events_background_color)
                                )
                            }
                        }
                    }
                    // The partner check repeats what chose this branch, so it holds for every
                    // online garmeTra camera. While upgrading, the signal icon is INVISIBLE rather
                    // than GONE, so it keeps its space in the layout, and privacy is turned off.
                    // The state text shows either the reboot prompt or updating_firmware.
                    if (cameras[position].camera!!.partner == CameraType.garmeTra) {
                        val upgradingCamera = cameras[position] as GarmeTraCamera
                        val updatingFirmwareImage = garmeTraViewHolder.updatingFirmwareImage
                        if (upgradingCamera.isUpgrading) {
                            signalStrengthView.visibility = View.INVISIBLE
                            watchNowText.visibility = View.GONE
                            garmeTraViewHolder.thumbnailProgress.visibility = View.GONE
                            updatingFirmwareImage.visibility = View.VISIBLE
                            setPrivacyEnabled(garmeTraViewHolder, false)
                            if (upgradingCamera.camera!!.configuration!!.isRebootRequired) {
                                showRebootRequired(garmeTraViewHolder)
                            } else {
                                stateText.text =
                                    context.getString(R.string.updating_firmware)
                            }
                        } else {
                            updatingFirmwareImage.visibility = View.GONE
                            setPrivacyEnabled(garmeTraViewHolder, true)
                            if (upgradingCamera.camera!!.configuration!!.isVavSupported) setPrivacyEnabled(
                                garmeTraViewHolder, false
                            )
                        }
                    }
                    garmeTraViewHolder.videoMore.isEnabled = true
                } else {
                    // Statuses other than Online and Offline skip both blocks and only hide the
                    // top bar, so the first-pass spinner stays.
                    if (state == CameraConnectionStatus.Offline) {
                        signalStrengthView.visibility = View.GONE
                        showOfflineState(garmeTraViewHolder)
                        garmeTraViewHolder.helpShiftImage.visibility = View.VISIBLE
                        garmeTraViewHolder.videoMore.isEnabled = true
                    }
                    garmeTraViewHolder.topBar.visibility = View.GONE
                }
                // This runs for every GarmeTra state. A stored image always wins; otherwise a
                // download starts only if the flag is set and the url is non-empty.
                val thumbnailCamera = cameras[position] as GarmeTraCamera
                val bitmapImage = ImageUtils.bytesToBitmap(thumbnailCamera.camera!!.cameraThumbnail!!.image)
                val thumbnailCameraPb = thumbnailCamera.camera
                val image = thumbnailCameraPb!!.shouldExecuteDownloadImageTask
                val cameraitem = garmeTraViewHolder.videoImage
                // This runs for every status, so an Offline row still shows a stored image. When
                // there is none, downloadThumbnail is tried only while the flag is set and the url
                // is non-empty.
                if (bitmapImage != null) {
                    cameraitem.setImageBitmap(bitmapImage)
                } else if (image) {
                    val url = thumbnailCameraPb!!.cameraThumbnail!!.url
                    if (url != null && url.isNotEmpty()) {
                        cameraitem.isEnabled = false
                        // The download starts with the image disabled. Its callbacks store the
                        // bytes, clear the flag and call notifyItemChanged, and the rebind then
                        // takes the bitmap branch above. Returning skips re-enabling the image.
                        downloadThumbnail(position)
                        return
                    }
                }
                cameraitem.isEnabled = true
            } else if (camera.partner == CameraType.panelCamera) {
                val aioViewHolder = holder as AioViewHolder
                val aioCamera = cameras[position] as AIOCamera
                val device = aioCamera.camera!!.device
                setItemDescription(
                    aioViewHolder, device.name, device.configuration!!.status == CameraConnectionStatus.Offline, false
                )
                val iCameraPb = aioCamera.camera!!

                val config = iCameraPb.configuration
                // A cached bitmap counts only when the camera has both a configuration and an
                // avStreamConfiguration. Without either, the row acts as if nothing were stored.
                val thumbnail: Bitmap? =
                    if (config != null && iCameraPb.avStreamConfiguration != null) {
                        aioCamera.thumbnail
                    } else {
                        null
                    }

                val image = iCameraPb.shouldExecuteDownloadImageTask
                val cameraitem = aioViewHolder.videoImage
                val progress = aioViewHolder.thumbnailProgressBar
                // Outcomes in order: (1) a stored bitmap shows unless thumbnails are paused. (2)
                // Otherwise, with the flag set, not paused and a non-empty imageUrl, a download
                // starts with the spinner on and snapshots disabled. (3) Otherwise, while paused,
                // the spinner shows with snapshots disabled. (4) Otherwise the no-recent-activity
                // text shows. Only outcomes 1 and 4 reach the lines that re-enable the image and
                // isTakeSnapshotEnabled.
                if (thumbnail != null && !thumbnailsPaused) {
                    progress.visibility = View.GONE
                    cameraitem.setImageBitmap(thumbnail)
                } else {
                    if (image && !thumbnailsPaused) {
                        val imageEvent = aioCamera.imageEvent
                        if (imageEvent != null && !imageEvent.imageUrl.isEmpty()) {
                            progress.visibility = View.VISIBLE
                            cameraitem.isEnabled = false
                            aioCamera.isTakeSnapshotEnabled = false
                            // If cameraThumbnail is null, downloadThumbnail builds no url and
                            // fetches nothing. The row then keeps this spinner and
                            // isTakeSnapshotEnabled stays false until a later bind finds a
                            // thumbnail.
                            downloadThumbnail(position)
                            return
                        }
                    }
                    if (thumbnailsPaused) {
                        progress.visibility = View.VISIBLE
                        aioViewHolder.noRecentActivityText.visibility = View.GONE
                        cameraitem.setImageBitmap(null)
                        cameraitem.isEnabled = false
                        aioCamera.isTakeSnapshotEnabled = false
                        return
                    }
                    progress.visibility = View.GONE
                    aioViewHolder.noRecentActivityText.visibility = View.VISIBLE
                }
                cameraitem.isEnabled = true
                aioCamera.isTakeSnapshotEnabled = true
            } else if (camera.partner == CameraType.pelvoVik) {
                val doorBellViewHolder = holder as DoorBellViewHolder
                val doorBell = cameras[position] as DoorBell
                // For Initiated, the first pass already shows the firmware image. Returning here
                // keeps connectivity or thumbnail state from replacing it.
                if (doorBell.migrationState == PelvovikMigrationState.Initiated) {
                    Logger2.debug(TAG, "Firmware migration is in progress. so, no snapshot download")
                    return
                }
                val iCameraPb = doorBell.camera
                val state = iCameraPb!!.device.configuration!!.status
                // An offline doorbell shows the help image and the offline look, then returns
                // before any thumbnail or signal work.
                if (state == CameraConnectionStatus.Offline) {
                    doorBellViewHolder.topBar2.visibility = View.GONE
                    doorBellViewHolder.helpShiftImage.visibility = View.VISIBLE
                    showOfflineState(doorBellViewHolder)
                    return
                }
                // Statuses other than Online and Offline fall through with nothing set beyond the
                // first pass.
                if (state == CameraConnectionStatus.Online) {
                    doorBellViewHolder.helpShiftImage.visibility = View.GONE
                    val signalStrengthView = doorBellViewHolder.signalStrength
                    signalStrengthView.visibility = View.VISIBLE
                    val topBar2 = doorBellViewHolder.topBar2
                    topBar2.visibility = View.VISIBLE
                    doorBell.avatarUrl
                    val formattedString = DateTimeUtils.formatDateInZone(
                        TimeZone.getTimeZone(doorBell.avatarUrl), doorBell.avatarUrl
                    )
                    val stateText = doorBellViewHolder.stateText
                    stateText.text = formattedString
                    //set the connectivity icon based on the wifi strength
                    val wifiSignalStrength = iCameraPb!!.configuration!!.wifi!!.signalStrength
                    val imageRes = if (wifiSignalStrength != 0 && wifiSignalStrength <= 5) {
                        R.drawable.signal_wifi_0gr_dark_mode
                    } else {
                        R.drawable.signal_wifi_5gr_dark_mode
                    }
                    signalStrengthView.setImageResource(imageRes)

                    // cameraThumbnail must be non-null for an online pelvoVik camera. No download
                    // starts here; only bytes already on the model are shown. With none, the row
                    // shows no_preview_available with watch now enabled.
                    val thumbnailBitmap = ImageUtils.bytesToBitmap(
                        iCameraPb!!.cameraThumbnail!!
                            .image
                    )
                    val image = doorBellViewHolder.videoImage
                    val progressBar = doorBellViewHolder.thumbnailProgress
                    if (thumbnailBitmap != null) {
                        doorBellViewHolder.offlineImage.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        image.setImageBitmap(thumbnailBitmap)
                        image.isEnabled = true
                    } else {
                        val watchNowText = doorBellViewHolder.watchNowText
                        if (thumbnailBitmap == null) {
                            progressBar.visibility = View.GONE
                            watchNowText.visibility = View.VISIBLE
                            image.isEnabled = true
                            image.setImageBitmap(null)
                            watchNowText.isEnabled = true
                            stateText.text = context.getString(R.string.no_preview_available)
                        } else {
                            progressBar.visibility = View.VISIBLE
                            watchNowText.visibility = View.GONE
                        }
                    }
                    topBar2.background = androidx.core.content.ContextCompat.getDrawable(
                        context, R.color.camera_thumbnail_connectivity_icon_background
                    )
                }
            } else if (camera.partner == CameraType.motionViewer) {
                val motionViewHolder = holder as MotionViewHolder
                val motionViewerCamera = cameras[position] as MotionViewerCamera
                var snapshotRequested = false
                // A snapshot is requested only when the flag is set, snapShotUri is non-empty and
                // fetchedSnapshotInfo is NOT_STARTED or FAILED. Setting INPROGRESS before
                // CamerasManager.loadSnapshot makes later binds skip both the request and the
                // bitmap block below until the state moves on.
                if (motionViewerCamera.camera!!.shouldExecuteDownloadImageTask) {
                    val snapShotUri = motionViewerCamera.snapShotUri
                    if (snapShotUri != null && snapShotUri.isNotEmpty()) {
                        val snapshotState = motionViewerCamera.fetchedSnapshotInfo
                        if (snapshotState == OperationState.NOT_STARTED || snapshotState == OperationState.FAILED) {
                            motionViewerCamera.fetchedSnapshotInfo = OperationState.INPROGRESS
                            CamerasManager.loadSnapshot(
                                motionViewerCamera.deviceType,
                                motionViewerCamera.snapShotUri!!,
                                EventSnapshotCallback(this, motionViewerCamera, motionViewHolder)
                            )
                            snapshotRequested = true
                        }
                    }
                }
                // This runs once no snapshot is in progress. It shows the stored thumbnail bitmap,
                // or the no_recent_activity text on noPreviewText when there is none.
                if (!snapshotRequested && motionViewerCamera.fetchedSnapshotInfo != OperationState.INPROGRESS) {
                    val snapBitmap = motionViewerCamera.thumbnail
                    motionViewHolder.thumbnailProgress.visibility = View.GONE
                    Logger2.debug(TAG, "Bitmap is null: ${snapBitmap != null}")
                    val panelView = motionViewHolder.videoImage
                    if (snapBitmap != null) {
                        motionViewHolder.offlineImage.visibility = View.GONE
                        panelView.setImageBitmap(snapBitmap)
                        panelView.isEnabled = true
                    } else {
                        panelView.isEnabled = true
                        val noPreviewText = motionViewHolder.noPreviewText
                        noPreviewText.visibility = View.VISIBLE
                        noPreviewText.setText(R.string.no_recent_activity)
                    }
                }
                val move = cameras[position] as MotionViewerCamera
                // bindOnlineThumbnail runs after the snapshot block and sets the image, state text
                // and spinner again, so for an Online camera its result is what stays. It also
                // shows signalStrength, which is why the next line hides it.
                if (move.camera!!.device.configuration!!.status == CameraConnectionStatus.Online) {
                    bindOnlineThumbnail(motionViewHolder, position)
                    motionViewHolder.signalStrength.visibility = View.GONE
                    // The menu icon follows isGenerateClipEnabled. A camera that is not Online
                    // gets that flag set to false in the model, and showItemMenu reads it for the
                    // record_now item.
                    if (move.isGenerateClipEnabled) {
                        motionViewHolder.videoMore.visibility = View.VISIBLE
                    } else {
                        motionViewHolder.videoMore.visibility = View.GONE
                    }
                } else {
                    move.isGenerateClipEnabled = false
                    motionViewHolder.topBar.visibility = View.GONE
                    motionViewHolder.videoMore.visibility = View.GONE
                    motionViewHolder.signalStrength.visibility = View.GONE
                    showOfflineState(motionViewHolder)
                }
            } else if (camera.partner == CameraType.xavi) {
                val unicornViewHolder = holder as UnicornViewHolder
                val unicornCamera = cameras[position] as UnicornCamera
                val enabled = unicornCamera.camera!!.configuration!!.privacyEnabled
                val privacyStatusImage = unicornViewHolder.privacyStatusImage
                val privacyTextResource: Int
                // The privacy icon and the on/off text are set for every xavi bind, connected or
                // not, before any connectivity check.
                if (enabled) {
                    privacyStatusImage.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_privacy_on)
                    )
                    privacyTextResource = R.string.on
                } else {
                    privacyStatusImage.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_privacy_off)
                    )
                    privacyTextResource = R.string.off
                }
                unicornViewHolder.privacyText.text =
                    Logger2.formatText(context.getString(privacyTextResource))
                val privacyRow = unicornViewHolder.privacyRow
                privacyRow.visibility = View.VISIBLE
                val snoozeLayout = unicornViewHolder.snoozeLayout
                snoozeLayout.visibility = View.VISIBLE
                val snoozeText = unicornViewHolder.snoozeText
                snoozeText.visibility = View.VISIBLE
                val notificationImage = unicornViewHolder.notificationImage
                notificationImage.visibility = View.VISIBLE
                unicornViewHolder.snoozeProgress.visibility = View.GONE
                val cameraPb = unicornCamera.camera!!
                // With snooze on, a snoozeDuration of -1 picks the infinite icon and any other
                // value the timed icon. With snooze off, ic_snooze_off is used whatever the
                // duration.
                val notificationResId = if (cameraPb.configuration!!.snoozeEnabled) {
                    snoozeText.text =
                        Logger2.formatText(context.getString(R.string.on))
                    //snooze without end or for a set time
                    if (cameraPb.configuration!!.snoozeDuration == -1) {
                        R.drawable.ic_snooze_infinite
                    } else {
                        R.drawable.ic_snooze_timed
                    }
                } else {
                    snoozeText.text =
                        Logger2.formatText(context.getString(R.string.off))
                    R.drawable.ic_snooze_off
                }
                notificationImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, notificationResId))
                snoozeLayout.visibility = View.VISIBLE
                // The listener is cleared first, so a disconnected camera never keeps a snooze
                // listener from the holder's previous camera.
                snoozeLayout.setOnClickListener(null)
                //the snooze toggle only responds while the camera is connected
                if (unicornCamera.isConnected) {
                    snoozeLayout.setOnClickListener(
                        ItemClickListener(this, unicornCamera, unicornViewHolder, 1)
                    )
                }

                val helpShiftImage = unicornViewHolder.helpShiftImage
                val stateText = unicornViewHolder.stateText
                val thumbnailProgress = unicornViewHolder.thumbnailProgress
                val watchNowText = unicornViewHolder.watchNowText
                val topBar = unicornViewHolder.topBar
                val videoImage = unicornViewHolder.videoImage
                if (unicornCamera.isConnected) {
                    //display the layout, thumbnail and the corresponding icons
                    videoImage.isEnabled = true
                    val connectionStatus = cameraPb.configuration!!.wifi!!.connectionStatus
                    val signalStrengthView = unicornViewHolder.signalStrength
                    signalStrengthView.visibility =
                        if (connectionStatus != null) View.VISIBLE else View.GONE
                    topBar.visibility = View.VISIBLE
                    // Any connectionStatus other than "connected" (case ignored) gives zero bars.
                    // Otherwise a non-zero strength goes through
                    // UnicornUtils.CameraHelper.getWifiSignalDarkIcon, and zero shows five bars. A
                    // null status still picks an icon, but signalStrengthView is hidden.
                    val signalStrength: Int = if (connectionStatus != null &&
                        !connectionStatus.equals("connected", ignoreCase = true)
                    ) {
                        R.drawable.signal_wifi_0gr_dark_mode
                    } else {
                        val intWifiSignalStrength = cameraPb.configuration!!.wifi!!.signalStrength
                        if (intWifiSignalStrength != 0) {
                            UnicornUtils.CameraHelper.getWifiSignalDarkIcon(intWifiSignalStrength)
                        } else {
                            R.drawable.signal_wifi_5gr_dark_mode
                        }
                    }
                    signalStrengthView.setImageResource(signalStrength)

                    val networkInfo = cameraPb.configuration!!.wifi!!.networkInfo
                    Logger2.debug(TAG, "[QOS] ethernet info: $networkInfo")
                    val ethernetImage = unicornViewHolder.ethernetImage
                    val ethernetConnectionStatus = networkInfo?.connectionStatus
                    // The ethernet icon shows only when networkInfo and its connectionStatus are
                    // both non-null. "connected" in any case gives the on icon, and any other text
                    // gives the off icon.
                    if (networkInfo != null && ethernetConnectionStatus != null) {
                        ethernetImage.visibility = View.VISIBLE
                        ethernetImage.setImageResource(
                            if (ethernetConnectionStatus.equals("connected", ignoreCase = true))
                                R.drawable.ethernet_on_dark_mode
                            else R.drawable.ethernet_off_dark_mode
                        )
                    } else {
                        ethernetImage.visibility = View.GONE
                    }

                    var snapshotRequested = false
                    // Uses the same OperationState steps as the motionViewer branch, but the gate
                    // is a non-null deviceId instead of a snapshot uri.
                    // CamerasManager.requestSnapshot receives a UnicornSnapshotCallback bound to
                    // this camera and holder.
                    if (cameraPb.shouldExecuteDownloadImageTask && cameraPb.device.deviceId != null) {
                        val snapshotState = unicornCamera.fetchedSnapshotInfo
                        //request the snapshot if it was not requested before or the last request failed
                        if (snapshotState == OperationState.NOT_STARTED ||
                            snapshotState == OperationState.FAILED
                        ) {
                            unicornCamera.fetchedSnapshotInfo = OperationState.INPROGRESS
                            val callback = UnicornSnapshotCallback(this, unicornCamera, unicornViewHolder)
                            CamerasManager.requestSnapshot(unicornCamera.deviceType, callback, false)
                            snapshotRequested = true
                        }
                    }
                    if (!snapshotRequested && unicornCamera.fetchedSnapshotInfo != OperationState.INPROGRESS) {
                        val thumbnailBitmap = unicornCamera.thumbnail
                        thumbnailProgress.visibility = View.GONE
                        Logger2.debug(TAG, "Bitmap is null: ${thumbnailBitmap != null}")
                        // With a bitmap, the state text is the camera's tag, and the background
                        // behind the image is the events color when isMotionDetected is set, black
                        // otherwise. Without one, the text is no_preview_available and watch now
                        // is enabled.
                        val description: String?
                        if (thumbnailBitmap != null) {
                            unicornViewHolder.offlineImage.visibility = View.GONE
                            videoImage.setImageBitmap(thumbnailBitmap)
                            videoImage.setBackgroundColor(
                                context.getColor(
                                    if (unicornCamera.isMotionDetected)
                                        R.color.events_background_color else R.color.black
                                )
                            )
                            videoImage.isEnabled = true
                            description = unicornCamera.tag
                        } else {
                            watchNowText.visibility = View.VISIBLE
                            videoImage.isEnabled = true
                            videoImage.setImageBitmap(null)
                            watchNowText.isEnabled = true
                            description = context.getString(R.string.no_preview_available)
                        }
                        stateText.text = description
                        topBar.background = androidx.core.content.ContextCompat.getDrawable(
                            context, R.color.camera_thumbnail_connectivity_icon_background
                        )
                    }
                    // The privacy listener is cleared and re-added as ViewClickListener with code
                    // 3 on every connected bind. The setPrivacyEnabled call here is overruled by
                    // the one after this whole branch.
                    val privacyStatusLayout = unicornViewHolder.privacyStatusLayout
                    privacyStatusLayout.setOnClickListener(null)
                    setPrivacyEnabled(unicornViewHolder, cameraPb.configuration!!.privacyEnabled)
                    privacyStatusImage.visibility = View.VISIBLE
                    unicornViewHolder.privacyText.visibility = View.VISIBLE
                    unicornViewHolder.privacyProgress.visibility = View.GONE
                    val privacyLayout = unicornViewHolder.privacyLayout
                    val privacyImage = unicornViewHolder.privacyImage
                    val backgroundColor: Int
                    // Privacy on shows the row, the overlay image and the privacy image on a
                    // gray_25 background and hides watch now. Privacy off hides both images and
                    // uses the events background.
                    if (cameraPb.configuration!!.privacyEnabled) {
                        privacyRow.visibility = View.VISIBLE
                        watchNowText.visibility = View.GONE
                        privacyImage.visibility = View.VISIBLE
                        privacyLayout.visibility = View.VISIBLE
                        backgroundColor = R.color.gray_25
                    } else {
                        privacyImage.visibility = View.GONE
                        privacyLayout.visibility = View.GONE
                        backgroundColor = R.color.events_background_color
                    }
                    unicornViewHolder.videoLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, backgroundColor))
                    privacyStatusLayout.setOnClickListener(
                        ViewClickListener(3, this, unicornViewHolder)
                    )
                    helpShiftImage.visibility = View.GONE
                    // This check is always true inside this branch. The upgrade block disables the
                    // overflow menu through isEnabled, isClickable and half alpha together, and
                    // the else branch restores all three so a recycled holder is not left dimmed.
                    if (cameras[position].camera!!.partner == CameraType.xavi) {
                        val unicorn = cameras[position] as UnicornCamera
                        val videoMore = unicornViewHolder.videoMore
                        if (unicorn.isFirmwareUpgrading) {
                            signalStrengthView.visibility = View.INVISIBLE
                            watchNowText.visibility = View.GONE
                            thumbnailProgress.visibility = View.GONE
                            topBar.visibility = View.GONE
                            videoImage.setImageBitmap(null)
                            videoImage.setBackgroundColor(context.getColor(R.color.events_background_color))
                            unicornViewHolder.privacyImage.visibility = View.GONE
                            unicornViewHolder.privacyLayout.visibility = View.GONE
                            unicornViewHolder.updatingFirmwareImage.visibility = View.VISIBLE
                            privacyRow.visibility = View.GONE
                            setPrivacyEnabled(unicornViewHolder, false)
                            videoMore.isEnabled = false
                            videoMore.isClickable = false
                            videoMore.alpha = 0.5f
                            if (unicorn.camera!!.configuration!!.isRebootRequired) {
                                showRebootRequired(unicornViewHolder)
                            } else {
                                stateText.text =
                                    context.getString(R.string.updating_firmware)
                            }
                            privacyStatusLayout.alpha = 0.5f
                            snoozeLayout.alpha = 0.5f
                        } else {
                            unicornViewHolder.updatingFirmwareImage.visibility = View.GONE
                            videoMore.isEnabled = true
                            videoMore.isClickable = true
                            videoMore.alpha = 1f
                            setPrivacyEnabled(
                                unicornViewHolder, unicorn.isConnected
                            )
                        }
                    }
                } else {
                    // For a disconnected camera, isMotionDetected chooses between two looks: the
                    // offline look with the help image, or a loading look with the spinner and a
                    // disabled image.
                    if (unicornCamera.isMotionDetected) {
                        topBar.visibility = View.GONE
                        helpShiftImage.visibility = View.VISIBLE
                        videoImage.isEnabled = true
                        showOfflineState(unicornViewHolder)
                    } else {
                        thumbnailProgress.visibility = View.VISIBLE
                        watchNowText.visibility = View.GONE
                        videoImage.isEnabled = false
                        topBar.background = androidx.core.content.ContextCompat.getDrawable(
                            context, R.color.camera_thumbnail_connectivity_icon_background
                        )
                    }
                }
                // This last call sets the enabled state and alpha of both the privacy and snooze
                // layouts for every xavi bind. Both are enabled only when the camera is connected
                // and not upgrading, and privacy is never enabled for regular users. It overwrites
                // the earlier calls in this branch.
                setPrivacyEnabled(unicornViewHolder, unicornCamera.isConnected && !unicornCamera.isFirmwareUpgrading)
                //camera registration has failed
                if (unicornCamera.isRegistering) {
                    // The registration text is written last, so it replaces any offline, preview
                    // or firmware text. For a camera with isRegistering set, showItemMenu with id
                    // 6 offers only the delete item.
                    privacyRow.visibility = View.GONE
                    stateText.text = context.getString(R.string.registration_failed)
                    helpShiftImage.visibility = View.GONE
                }
            } else {
                Logger2.debug(TAG, "Unkown camera type.")
            }
        } else {
            Logger2.debug(TAG, "Camera is null")
        }
    }

    /**
     * Creates and inflates the appropriate ViewHolder based on the view type.
     */
    override fun onCreateViewHolder(recyclerView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Inflates with attachToRoot false so RecyclerView attaches the view itself. Five view
        // types share video_list_item_row and differ only in holder class. Every id a holder looks
        // up with findViewById!! must exist in its layout, or construction throws.
        val mInflater = LayoutInflater.from(context)
        when (viewType) {
            -1 -> {
                view = mInflater.inflate(R.layout.label_camera_list_row_item, recyclerView, false)
                return LabelViewHolder(view)
            }
            9 -> {
                view = mInflater.inflate(R.layout.video_list_item_row, recyclerView, false)
                return DoorBellViewHolder(view)
            }
            2 -> {
                view = mInflater.inflate(R.layout.video_list_item_row, recyclerView, false)
                return GarmeTraViewHolder(view)
            }
            3 -> {
                view = mInflater.inflate(R.layout.aio_video_list_row_item, recyclerView, false)
                return AioViewHolder(view)
            }
            4 -> {
                view = mInflater.inflate(R.layout.video_list_item_row, recyclerView, false)
                return DoorBellViewHolder(view)
            }
            5 -> {
                view = mInflater.inflate(R.layout.video_list_item_row, recyclerView, false)
                return MotionViewHolder(view)
            }
            6 -> {
                view = mInflater.inflate(R.layout.video_list_item_row, recyclerView, false)
                return UnicornViewHolder(view)
            }
            else -> {
                view = mInflater.inflate(R.layout.legacy_video_list_item_row, recyclerView, false)
                return LegacyViewHolder(view)
            }
        }
    }

    /** Redraws the row that shows [camera] now, wherever recycling has put it; none if it is gone. */
    fun notifyCameraChanged(camera: ICamera) {
        // Matches by identity (===), not equals, so an equal copy of a model finds nothing. A null
        // list gives -1, and nothing is notified.
        val at = cameras?.indexOfFirst { it === camera } ?: -1
        if (at >= 0) notifyItemChanged(at)
    }

    /**
     * Downloads the thumbnail for AIO and GarmeTra cameras. For any other type the url stays null
     * and nothing is fetched, so shouldExecuteDownloadImageTask stays set. On success the bytes
     * are stored in cameraThumbnail. Success and failure both clear the flag, so the next bind
     * does not download again.
     */
    fun downloadThumbnail(position: Int) {
        val iCamera = cameras!![position]
        val cam = iCamera.camera!!
        // The callbacks use the cam and position captured here, so the bytes go to this model and
        // notifyItemChanged targets this index even if the list has changed since.
        val t = ImageDownloadCoroutine(object : ImageLoaderCallback {
            override fun onImageLoaded(image: Bitmap, callbackId: Int) {
                // This needs cameraThumbnail to be non-null. The AIO url is only built when it is,
                // and the GarmeTra path dereferences it anyway.
                cam.cameraThumbnail!!.image =
                    ImageUtils.bitmapToBytes(image)
                cam.shouldExecuteDownloadImageTask = false
                this@VideoListAdapter.notifyItemChanged(callbackId)
            }

            override fun onImageFailed(callbackId: Int) {
                Logger2.debug(TAG, "image at pos: $callbackId download failed.")
                cam.shouldExecuteDownloadImageTask = false
                this@VideoListAdapter.notifyItemChanged(callbackId)
            }
        })

        var imageUrl: String? = null

        if (iCamera is AIOCamera) {
            if (iCamera.camera!!.cameraThumbnail != null) {
                // The AIO url is the event's imageUrl with imageRequestId appended directly, with
                // no separator, followed by '&fileindex=0'.
                imageUrl = iCamera.imageEvent!!.imageUrl + iCamera.imageEvent!!.imageRequestId + "&fileindex=0"
            }
        } else if (iCamera is GarmeTraCamera) {
            imageUrl = iCamera.camera!!.cameraThumbnail!!.url
        }

        Logger2.debug(TAG, "camera name == " + cam.device.name + " image URL " + imageUrl)
        // With a null url nothing starts and the flag stays set, so the next bind of an AIO or
        // garmeTra row calls this method again.
        if (imageUrl != null) {
            // callbackId is set before the fetch starts, so both callbacks receive this position
            // back.
            t.callbackId = position
            t.fetchImageInBackground(imageUrl)
        }
    }

    /**
     * Shows a stored thumbnail for an online row, or the no-preview look. The stored image is used
     * only when cameraThumbnail is non-null and the download flag is clear, so a row still marked
     * for download lands in the no-preview branch. Either way it ends by hiding offlineImage and
     * the spinner and showing signalStrength, so a caller that wants the signal icon hidden must
     * hide it after the call.
     */
    fun bindOnlineThumbnail(
        holder: BaseViewHolder, position: Int
    ) {
        val thumbnail = cameras!![position].camera!!.cameraThumbnail

        val thumbnailImageView = holder.videoImage
        val progress = holder.thumbnailProgress
        val stateTextView = holder.stateText
        var formattedDate = ""

        if (thumbnail != null && !cameras[position].camera!!.shouldExecuteDownloadImageTask) {
            Logger2.debug(TAG, "show Online for position :: $position")

            stateTextView.visibility = View.VISIBLE
            val bitmap = ImageUtils.bytesToBitmap(
                cameras[position].camera!!.cameraThumbnail!!.image
            )
            // Bytes that do not decode leave the ImageView unchanged. The legacy, garmeTra and
            // motionViewer first passes have already cleared it.
            if (bitmap != null) thumbnailImageView.setImageBitmap(bitmap)

            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            // The setting stays on the holder after recycling.
            thumbnailImageView.scaleType = ImageView.ScaleType.FIT_XY
            progress.visibility = View.GONE

            //the state text shows the snapshot time, depending on the camera partner
            if (cameras[position].camera!!.partner == CameraType.garmeTra &&
                !TextUtils.isEmpty(DateTimeUtils.formatDateTime(cameras[position].camera!!.cameraThumbnail!!.timeStamp))
            ) {
                // GarmeTra rows show the thumbnail timestamp when it formats to non-empty text.
                stateTextView.text = DateTimeUtils.formatDateTime(cameras[position].camera!!.cameraThumbnail!!.timeStamp)
            } else if (cameras[position].camera!!.partner == CameraType.motionViewer &&
                !TextUtils.isEmpty((cameras[position] as MotionViewerCamera).snapShotCreatedDate)
            ) {
                // snapShotCreatedDate is parsed as yyyy-MM-dd'T'HH:mm:ss and shown as MM/dd/yyyy
                // hh:mm:ss a, both in the default locale and time zone. A parse failure leaves
                // formattedDate empty, so the state text is blanked rather than showing the raw
                // string.
                val date = (cameras[position] as MotionViewerCamera).snapShotCreatedDate
                try {
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date)
                    val formatted = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault()).format(parsedDate)
                    if (formatted != null) {
                        formattedDate = formatted
                    }
                } catch (e: ParseException) {
                    Logger2.error("g", "Exception while parsing date format " + e.message)
                }
                stateTextView.text = formattedDate
            } else {
                // Every other partner, and a garmeTra thumbnail whose timestamp formats to empty
                // text, shows the current time from getCurrentTimeWithDst.
                stateTextView.text = DateTimeUtils.getCurrentTimeWithDst()
            }
            thumbnailImageView.isEnabled = true

        } else {
            progress.visibility = View.GONE
            thumbnailImageView.setImageBitmap(null)
            // Motion viewer rows get no watch-now view and an empty state text here. Their branch
            // in onBindViewHolder shows its own no_recent_activity text instead.
            if (cameras[position].camera!!.partner != CameraType.motionViewer) {
                val text = holder.watchNowText
                text.visibility = View.VISIBLE
                thumbnailImageView.isEnabled = true
                text.isEnabled = true
                stateTextView.text = context.resources.getString(R.string.no_preview_available)
            } else {
                stateTextView.text = ""
            }
        }

        holder.topBar.background = androidx.core.content.ContextCompat.getDrawable(
            context, R.color.camera_thumbnail_connectivity_icon_background
        )
        holder.offlineImage.visibility = View.GONE
        holder.signalStrength.visibility = View.VISIBLE
    }

    /**
     * Sets one accessibility contentDescription, choosing by holder kind first and then by state.
     * An AioViewHolder always gets take-snapshot text on its image, even when offline. Other
     * offline rows get device-offline text on both the image and offlineImage. An online
     * GarmeTraViewHolder gets privacy-on text. Every other row gets watch-now text on its image.
     * Each text is the string, the blank_space string and then the name, so a null name appears as
     * "null".
     */
    fun setItemDescription(
        holder: BaseViewHolder, name: String?, isOffline: Boolean, isPrivacy: Boolean
    ) {
        val view: View
        val description: String
        if (holder is AioViewHolder) {
            view = holder.videoImage
            description = context.getString(R.string.take_snapshot) + context.getString(R.string.blank_space) + name
        } else if (isOffline) {
            holder.videoImage.contentDescription = context.getString(R.string.device_offline) + context.getString(R.string.blank_space) + name
            description = context.getString(R.string.device_offline) + context.getString(R.string.blank_space) + name
            view = holder.offlineImage
        } else if (holder is GarmeTraViewHolder) {
            // When privacy is not on, the GarmeTra description goes on privacyImage rather than on
            // the video image.
            view = if (isPrivacy) {
                holder.videoImage
            } else {
                holder.privacyImage
            }
            description = context.getString(R.string.privacy_on) + context.getString(R.string.blank_space) + name
        } else {
            view = holder.videoImage
            description = context.getString(R.string.watch_now) + context.getString(R.string.blank_space) + name
        }

        view.contentDescription = description
    }

    /**
     * Turns the state text into an all-caps, water_blue reboot prompt with its own click listener.
     * The garmeTra and xavi branches call it only while a firmware upgrade is running and
     * isRebootRequired is set.
     */
    fun showRebootRequired(baseViewHolder: BaseViewHolder) {
        val stateText = baseViewHolder.stateText
        stateText.isAllCaps = true
        stateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.water_blue))
        stateText.text = context.getString(R.string.reboot_required)
        stateText.setOnClickListener(androidx.media3.ui.PageClickListener(18, this))
    }

    /**
     * Sets the shared offline look: offline image on, image cleared and enabled, state text
     * device_offline, and watch now, top bar, spinner and noPreviewText hidden. It does not touch
     * signalStrength or helpShiftImage, so each caller hides or shows those itself.
     */
    fun showOfflineState(baseViewHolder: BaseViewHolder) {
        baseViewHolder.offlineImage.visibility = View.VISIBLE
        baseViewHolder.watchNowText.visibility = View.GONE

        baseViewHolder.stateText.text = context.getString(R.string.device_offline)
        val view = baseViewHolder.videoImage
        view.isEnabled = true
        view.setImageBitmap(null)
        baseViewHolder.topBar.visibility = View.GONE
        // Only Unicorn rows get the events background behind the cleared image, because their
        // connected branch can set that background to black.
        if (baseViewHolder is UnicornViewHolder) {
            baseViewHolder.videoImage.setBackgroundColor(
                context.getColor(R.color.events_background_color)
            )
        }
        baseViewHolder.thumbnailProgress.visibility = View.GONE
        baseViewHolder.noPreviewText?.visibility = View.GONE
    }

    /**
     * GarmeTra row. The privacy status views are bound in the second pass of onBindViewHolder.
     */
    inner class GarmeTraViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        val privacyStatusLayout = view.findViewById<RelativeLayout>(R.id.privacyStatus_layout)!!
        val privacyImage = view.findViewById<ImageView>(R.id.privacy_image)!!
        val privacyLayout = view.findViewById<ImageView>(R.id.privacy_layout)!!
        val updatingFirmwareImage = view.findViewById<ImageView>(R.id.updating_firmware_image)!!
        val videoLayout = view.findViewById<FrameLayout>(R.id.layout_video)!!
        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!
        val privacyProgress = view.findViewById<ProgressBar>(R.id.privacy_progress)!!
        val helpShiftImage = view.findViewById<ImageView>(R.id.helpShiftImage)!!
        val privacyText = view.findViewById<TextView>(R.id.privacyText)!!
        val privacyStatusImage = view.findViewById<ImageView>(R.id.layout_privacyStatus)!!

        /**
         * The privacy text starts as the off label until the second pass sets it from the camera.
         * The help and overflow images get their listeners once, at creation, and those listeners
         * stay across recycling.
         */
        init {
            val layoutPrivacy = view.findViewById<RelativeLayout>(R.id.layout_privacy)!!
            privacyText.text = Logger2.formatText(context.getString(R.string.off))
            helpShiftImage.setOnClickListener(androidx.media3.ui.ScreenClickListener(19, this))
            videoMore.setOnClickListener(ViewClickDispatcher(20, this))
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    /**
     * Inflated from aio_video_list_row_item, which must contain these ids as well as every
     * BaseViewHolder id.
     */
    inner class AioViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        val thumbnailProgressBar = view.findViewById<ProgressBar>(R.id.video_camera_thumbnail_progress_bar)!!
        val noRecentActivityText = view.findViewById<TCTextView>(R.id.no_recent_activity_text_view)!!
        val snapshotTimestampText = view.findViewById<TCTextView>(R.id.snapshot_timestamp_text_view)!!
        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!

        init {
            videoMore.setOnClickListener(this)
        }

        /**
         * BaseViewHolder also registers this holder on videoImage, so a tap on the image reaches
         * this override too and opens the same menu, anchored to the image.
         */
        override fun onClick(view: View) {
            showItemMenu(this@VideoListAdapter, view, 3, bindingAdapterPosition)
        }
    }

    /**
     * Used for both Pelvovik view types, 4 and 9. Initializers run in textual order, so this init
     * can only use properties declared above it.
     */
    inner class DoorBellViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!
        val privacyLayout = view.findViewById<RelativeLayout>(R.id.layout_privacy)!!
        val helpShiftImage = view.findViewById<ImageView>(R.id.helpShiftImage)!!

        init {
            helpShiftImage.setOnClickListener(ViewClickDispatcher(21, this))
            videoMore.setOnClickListener(androidx.media3.ui.SharedClickListener(19, this))
        }

        val refreshMigrationButton = view.findViewById<Button>(R.id.refresh_migration)!!
        val topBar2 = view.findViewById<View>(R.id.top_bar)!!
        val updatingFirmwareImage = view.findViewById<ImageView>(R.id.updating_firmware_image)!!

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    inner class MotionViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        val videoLayout = view.findViewById<FrameLayout>(R.id.layout_video)!!
        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!
        val lowBatteryIndicator = view.findViewById<ImageView>(R.id.indicator_low_battery_id)!!
        val statusIcon = view.findViewById<ImageView>(R.id.status_icon)!!

        /**
         * The privacy and firmware views are hidden once, at creation. onBindViewHolder never
         * touches them for motion rows, so they stay hidden for the holder's whole life.
         */
        init {
            val updatingFirmwareImage = view.findViewById<ImageView>(R.id.updating_firmware_image)!!
            val rlPrivacy = view.findViewById<View>(R.id.layout_privacy)!!
            val privacyImage = view.findViewById<ImageView>(R.id.privacy_image)!!
            val privacyLayout = view.findViewById<ImageView>(R.id.privacy_layout)!!

            statusIcon.visibility = View.VISIBLE
            privacyLayout.visibility = View.GONE
            videoMore.setOnClickListener(androidx.media3.ui.ScreenClickListener(20, this))
            updatingFirmwareImage.visibility = View.GONE
            privacyImage.visibility = View.GONE
            rlPrivacy.visibility = View.GONE
            noPreviewText.visibility = View.GONE
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    /**
     * Not a BaseViewHolder, so it has no click or touch hooks. onBindViewHolder casts to it only
     * for view type -1.
     */
    inner class LabelViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val labelCameraText = view.findViewById<TCTextView>(R.id.label_camera)!!
    }

    inner class UnicornViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!
        val privacyLayout = view.findViewById<ImageView>(R.id.privacy_layout)!!
        val updatingFirmwareImage = view.findViewById<ImageView>(R.id.updating_firmware_image)!!
        val helpShiftImage = view.findViewById<ImageView>(R.id.helpShiftImage)!!
        val privacyImage = view.findViewById<ImageView>(R.id.privacy_image)!!
        val videoLayout = view.findViewById<FrameLayout>(R.id.layout_video)!!
        val privacyProgress = view.findViewById<ProgressBar>(R.id.privacy_progress)!!

        init {
            helpShiftImage.setOnClickListener(androidx.media3.ui.CommonClickListener(23, this))
            videoMore.setOnClickListener(androidx.media3.ui.PageClickListener(20, this))
            // CENTER_INSIDE is set once here. bindOnlineThumbnail, which sets FIT_XY, is never
            // called for xavi rows, so this scale type stays.
            videoImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        /**
         * Looks up the same R.id.indicator_low_battery_id view that MotionViewHolder calls
         * lowBatteryIndicator. In Unicorn rows that slot carries the ethernet icon.
         */
        val ethernetImage = view.findViewById<ImageView>(R.id.indicator_low_battery_id)!!
        val privacyStatusImage = view.findViewById<ImageView>(R.id.layout_privacyStatus)!!
        val privacyText = view.findViewById<TextView>(R.id.privacyText)!!
        val privacyStatusLayout = view.findViewById<RelativeLayout>(R.id.privacyStatus_layout)!!
        /**
         * privacyRow is the layout_privacy container, separate from privacyLayout, the
         * privacy_layout image. The bind code shows and hides the two independently.
         */
        val privacyRow = view.findViewById<RelativeLayout>(R.id.layout_privacy)!!
        //snooze
        val snoozeLayout = view.findViewById<RelativeLayout>(R.id.snooze_layout)!!
        val notificationImage = view.findViewById<ImageView>(R.id.layout_notification)!!
        val snoozeText = view.findViewById<TCTextView>(R.id.snoozeText)!!
        val snoozeProgress = view.findViewById<ProgressBar>(R.id.snooze_progress)!!

        init {
            privacyText.text = Logger2.formatText(context.getString(R.string.off))
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    inner class LegacyViewHolder internal constructor(view: View) : BaseViewHolder(view), View.OnClickListener {
        init {
            // Base initializers run first, so this replaces the listener BaseViewHolder's init put
            // on videoImage. Image taps go to CommonClickListener, not to onCameraClicked.
            videoImage.setOnClickListener(androidx.media3.ui.CommonClickListener(22, this))
        }

        val videoMore = view.findViewById<ImageView>(R.id.video_more)!!

        val helpShiftImage = view.findViewById<ImageView>(R.id.helpShiftImage)!!

        init {
            videoMore.setOnClickListener(this)
            // Regular users lose the overflow menu at creation. Each bind sets its visibility
            // again from the connectivity checks.
            if (AppUtils.isRegularUser()) {
                videoMore.visibility = View.GONE
            }
            helpShiftImage.setOnClickListener(androidx.media3.ui.PageClickListener(19, this))
        }

        override fun onClick(view: View) {
            // Only the overflow image reaches this override, because videoImage's listener was
            // replaced above. It opens showItemMenu with id 0, which may add the firmware update
            // item.
            if (R.id.video_more == view.id) {
                showItemMenu(this@VideoListAdapter, view, 0, bindingAdapterPosition)
            }
        }
    }

    /**
     * Base for every camera row except labels. Its lookups use !!, so each row layout must contain
     * all of these ids. These initializers run in textual order before any subclass's, so
     * subclasses can use the fields in their own init blocks.
     */
    open inner class BaseViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view), ItemTouchViewHolder,
        View.OnClickListener {
        /** The adapter this row belongs to (read by the row's click handlers). */
        val adapter: VideoListAdapter
            get() = this@VideoListAdapter
        val videoName = view.findViewById<TextView>(R.id.video_name)!!
        val stateText = view.findViewById<TextView>(R.id.state)!!
        val videoImage = view.findViewById<ImageView>(R.id.video_image)!!
        val signalStrength = view.findViewById<ImageView>(R.id.signal_strength)!!
        val offlineImage = view.findViewById<ImageView>(R.id.offline_image)!!
        val watchNowText = view.findViewById<TextView>(R.id.watch_now)!!
        val thumbnailProgress = view.findViewById<ProgressBar>(R.id.camera_thumbnail_progress_bar)!!

        init {
            // Registers the holder itself, so a subclass that overrides onClick also receives
            // image taps unless it replaces this listener.
            videoImage.setOnClickListener(this)
        }

        val topBar = view.findViewById<View>(R.id.top_bar)!!
        val noPreviewText = view.findViewById<TextView>(R.id.no_preview_available)!!

        /**
         * ItemTouchViewHolder hooks: the row turns LTGRAY while selected for a drag or swipe and
         * transparent when released. Every holder subclass repeats the same pair.
         */
        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        /**
         * Reads bindingAdapterPosition at tap time, so the fragment gets the row's current index.
         * That index is RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        override fun onClick(v: View) {
            (listener as CameraTabFragment?)!!.onCameraClicked(bindingAdapterPosition)
        }
    }

    /**
     * Downloads a legacy row's snapshotUrl with retries. Each bind creates a new instance, and
     * attemptNumber is shared by all attempts of that instance and reset to 1 after a success.
     */
    inner class ThumbnailLoader {

        val tag: String = ThumbnailLoader::class.java.simpleName

        /**
         * Attempts run with attemptNumber 1 to 4, since a failure retries only while the number is
         * at most 3. Four failures end the chain after timeouts of 5, 10, 15 and 20 s, 50 s in
         * total, inside the 60 s timeout posted by onBindViewHolder.
         */
        var attemptNumber = 1

        fun loadImage(holder: LegacyViewHolder?, position: Int) {
            Logger2.debug(
                tag,
                "image pos:$position attempt number : $attemptNumber url: ${cameras!![position].camera!!.snapshotUrl}"
            )

            // A holder already detached from the adapter stops the chain, retries included,
            // because each retry comes back through this check.
            if (holder == null || holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                Logger2.debug(
                    tag,
                    "Adapter position is invalid. This item is being removed in pre-layout"
                )
                return
            }

            val t = ImageDownloadCoroutine(object : ImageLoaderCallback {

                override fun onImageFailed(callbackId: Int) {
                    Logger2.debug(
                        tag,
                        "image at pos: $callbackId attempt number: $attemptNumber download failed."
                    )
                    val attempt = attemptNumber
                    //Retry the download up to three more times.
                    if (attempt <= 3) {
                        attemptNumber = attempt + 1
                        loadImage(holder, position)
                    } else if (position == holder.bindingAdapterPosition) {
                        //If no image show no preview available message.
                        holder.stateText.text =
                            context.getString(R.string.no_preview_available)
                        holder.topBar.visibility = View.VISIBLE
                        val watchNowText = holder.watchNowText
                        watchNowText.visibility = View.VISIBLE
                        watchNowText.isEnabled = true
                        holder.videoImage.isEnabled = true
                        holder.thumbnailProgress.visibility = View.GONE
                    }

                    // The flag is cleared after every failure, retries included. A rebind during
                    // the retries therefore goes to bindOnlineThumbnail instead of starting a
                    // second loader.
                    cameras!![callbackId].camera!!.shouldExecuteDownloadImageTask = false
                }

                override fun onImageLoaded(image: Bitmap, callbackId: Int) {
                    attemptNumber = 1
                    Logger2.debug(tag, "image at pos: $callbackId downloaded successfully.")
                    // Views change only if the holder still shows this position; the model is
                    // updated either way.
                    if (position == holder.bindingAdapterPosition) {
                        //If image exists set the image and show the image update time.
                        val videoImage = holder.videoImage
                        videoImage.setImageBitmap(image)

                        val drawable = androidx.core.content.ContextCompat.getDrawable(
                            context,
                            R.color.camera_thumbnail_connectivity_icon_background
                        )
                        holder.topBar.background = drawable

                        holder.stateText.text = DateTimeUtils.getCurrentTimeWithDst()
                        videoImage.isEnabled = true
                        holder.thumbnailProgress.visibility = View.GONE
                    }

                    val camera = cameras!![callbackId].camera!!

                    // cameraThumbnail is replaced by a new Thumbnail built with only its image
                    // set.
                    val thumbnailBuilder = Thumbnail.ThumbnailBuilder()
                    thumbnailBuilder.image = ImageUtils.bitmapToBytes(image)
                    camera.cameraThumbnail = thumbnailBuilder.build()

                    camera.shouldExecuteDownloadImageTask = false
                }
            })

            // The timeout grows by 5s with every attempt.
            t.timeoutMillis = attemptNumber * 5000

            // Width and height both take the layout_image_width dimension in pixels, so the
            // download asks for a square image of that size.
            val targetWidth =
                context.resources.getDimension(R.dimen.layout_image_width).toInt()
            t.targetWidth = targetWidth
            t.targetHeight = targetWidth
            t.callbackId = position

            // snapshotUrl is read again on every attempt, so a retry uses the url the camera holds
            // at that moment.
            t.fetchImageInBackground(cameras[position].camera!!.snapshotUrl)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val TAG = "f"

        /**
         * Builds the overflow PopupMenu for one row from id and position. id 6 with a registering
         * UnicornCamera gives only a delete item. Otherwise id 5 gives record_now and any other id
         * gives settings. id 3 adds take_snapshot, and id 0 may add update_firmware.
         */
        fun showItemMenu(adapter: VideoListAdapter, view: View, id: Int, position: Int) {
            val context = adapter.context
            val popup = PopupMenu(context, view)
            val cameras = adapter.cameras!!

            var deleteOnly = false
            // For example, id 6 with isRegistering true gives a menu holding only delete_camera.
            // For a camera that is not registering, id 6 gets the settings item like any id other
            // than 5.
            if (6 == id) {
                val iCamera = cameras[position]
                if (iCamera is UnicornCamera && iCamera.isRegistering) {
                    popup.menu.add(
                        context.getString(R.string.delete_camera)
                    ).setOnMenuItemClickListener(DeleteMenuClickListener(adapter, position, 0))
                    deleteOnly = true
                }
            }

            if (!deleteOnly) {
                if (5 != id) {
                    val settingsText = context.getString(R.string.settings)
                    popup.menu.add(settingsText)
                        .setOnMenuItemClickListener(CameraMenuClickListener(adapter, position, 1))
                } else {
                    val motionViewerCamera = cameras[position] as MotionViewerCamera
                    val recordNowText = context.getString(R.string.record_now)
                    //Recording is possible when no clip is requested yet and clip generation is enabled.
                    val isMotionViewerGenClipRequested = motionViewerCamera.isGenerateClipRequested
                    val isMotionViewerGenClipEnabled = motionViewerCamera.isGenerateClipEnabled
                    // For example, isGenerateClipRequested false and isGenerateClipEnabled true
                    // enables the item. A requested clip, or a camera the bind saw as not Online,
                    // greys it out.
                    popup.menu.add(recordNowText)
                        .setEnabled(!isMotionViewerGenClipRequested && isMotionViewerGenClipEnabled)
                        .setOnMenuItemClickListener(KeypadMenuClickListener(adapter, position, 0))
                }
            }

            if (3 == id) {
                // Requires cameras[position] to be an AIOCamera. The item is disabled whenever the
                // last bind left isTakeSnapshotEnabled false, which happens while a download is
                // starting or thumbnails are paused.
                val isPanelTakeSnapshot = (cameras[position] as AIOCamera).isTakeSnapshotEnabled
                popup.menu.add(R.string.take_snapshot).setEnabled(isPanelTakeSnapshot)
                    .setOnMenuItemClickListener(
                        CameraMenuClickListener(adapter, position, 0)
                    )
            }

            if (id == 0) {
                val camera = cameras[position].camera!!
                val configuration = camera.device.configuration
                val firmware = configuration?.firmware
                // The firmware item needs a configuration whose firmware is in the Upgradable
                // state, and a wifiSignalStrength other than -2 and 0. For example, Upgradable
                // firmware with strength -2 hides the item. -2 is also the value the tc first pass
                // passes to setItemDescription as offline.
                val showOption = !(configuration == null || firmware == null ||
                        firmware.state != FirmwareUpgradeState.Upgradable ||
                        camera.wifiSignalStrength == -2 || camera.wifiSignalStrength == 0)
                if (showOption) {
                    popup.menu.add(
                        context.getString(R.string.update_firmware)
                    ).setOnMenuItemClickListener(
                        FirmwareUpdateMenuListener(adapter, cameras[position])
                    )
                }
            }
            popup.show()
        }

        /**
         * Binds a Pelvovik Gen5 doorbell from the holder and the model alone. Only a COMPLETED
         * status shows live state; any other status keeps the spinner.
         */
        fun bindPelvovikGen5(viewHolder: DoorBellViewHolder, b: PelvovikGen5Doorbell) {
            viewHolder.videoName.text = b.name
            val videoImage = viewHolder.videoImage
            videoImage.setImageDrawable(null)
            val signalStrengthView = viewHolder.signalStrength
            signalStrengthView.visibility = View.VISIBLE
            val topBar2 = viewHolder.topBar2
            topBar2.visibility = View.VISIBLE
            viewHolder.videoMore.visibility = View.VISIBLE
            videoImage.isEnabled = false
            // Only COMPLETED shows live state. A connected doorbell in that state requests a new
            // snapshot on every bind, with no OperationState gate like the motionViewer and xavi
            // branches have.
            when (b.status) {
                OperationState.COMPLETED -> {
                    viewHolder.offlineImage.visibility = if (b.isConnected) View.GONE else View.VISIBLE
                    viewHolder.thumbnailProgress.visibility = if (!b.isConnected) View.GONE else View.VISIBLE
                    if (b.isConnected) {
                        val signalStrength = b.camera!!.configuration!!.wifi!!.signalStrength
                        // A strength of zero hides the whole top bar instead of choosing an icon.
                        if (signalStrength != 0) {
                            signalStrengthView.setImageResource(
                                UnicornUtils.CameraHelper.getWifiSignalDarkIcon(signalStrength)
                            )
                        } else {
                            topBar2.visibility = View.GONE
                        }
                        // The callbacks can arrive after the holder has been recycled for another
                        // camera. Each one checks isBoundTo first, so it only changes a holder
                        // still showing this doorbell.
                        CamerasManager.requestSnapshot(b.deviceTcid, object : BitmapCallback {
                            override fun onFailed() {
                                if (!isBoundTo(viewHolder, b)) return
                                viewHolder.watchNowText.visibility = View.VISIBLE
                                viewHolder.thumbnailProgress.visibility = View.GONE
                                val image = viewHolder.videoImage
                                image.isEnabled = b.isConnected
                                image.setImageBitmap(null)
                                viewHolder.stateText.setText(R.string.no_preview_available)
                            }

                            override fun onBitmapReady(bitmap: Bitmap?, str: String?) {
                                if (!isBoundTo(viewHolder, b)) return
                                viewHolder.watchNowText.visibility = View.GONE
                                val image = viewHolder.videoImage
                                image.isEnabled = b.isConnected
                                viewHolder.thumbnailProgress.visibility = View.GONE
                                image.setImageBitmap(bitmap)
                                // The text returned with the bitmap becomes the state text.
                                viewHolder.stateText.text = str
                            }
                        }, true)
                    } else {
                        // A disconnected COMPLETED doorbell keeps the offline image from above,
                        // gets an enabled image and no signal icon. thumbnailProgress was already
                        // hidden above.
                        videoImage.isEnabled = true
                        viewHolder.stateText.setText(if (b.isConnected) R.string.no_preview_available else R.string.device_offline)
                        signalStrengthView.setImageBitmap(null)
                    }
                }
                else -> {
                    // Any status other than COMPLETED shows only the spinner, with no offline or
                    // watch-now view.
                    viewHolder.offlineImage.visibility = View.GONE
                    viewHolder.watchNowText.visibility = View.GONE
                    viewHolder.thumbnailProgress.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Compares by identity against the adapter's current list. A different model at the same
         * index, a removed row or an index past the end all count as not bound.
         */
        private fun isBoundTo(viewHolder: DoorBellViewHolder, b: ICamera): Boolean {
            val pos = viewHolder.bindingAdapterPosition
            val list = viewHolder.adapter.cameras
            return pos != RecyclerView.NO_POSITION && list != null && pos < list.size && list[pos] === b
        }

        /**
         * Regular users always get a disabled, half-transparent privacy control; for everyone
         * else, enabled decides both the enabled state and the alpha. Later calls in one bind
         * override earlier ones, so the order of calls in onBindViewHolder decides the result.
         */
        fun setPrivacyEnabled(holder: GarmeTraViewHolder, enabled: Boolean) {
            val enable = !AppUtils.isRegularUser() && enabled
            val privacyStatusLayout = holder.privacyStatusLayout
            privacyStatusLayout.isEnabled = enable
            val alpha = if (!AppUtils.isRegularUser() && enabled) 1.0f else 0.5f
            privacyStatusLayout.alpha = alpha
        }

        /**
         * For example, a regular user with enabled true gets privacy disabled at 0.5 alpha and
         * snooze enabled at 1.0. With enabled false, both layouts are disabled at 0.5 for any
         * user.
         */
        fun setPrivacyEnabled(unicornViewHolder: UnicornViewHolder, enabled: Boolean) {
            val isRegularUser = AppUtils.isRegularUser()
            val privacyAlpha = if (!isRegularUser && enabled) 1.0f else 0.5f
            val privacyStatusLayout = unicornViewHolder.privacyStatusLayout
            privacyStatusLayout.alpha = privacyAlpha
            val snoozeLayout = unicornViewHolder.snoozeLayout
            snoozeLayout.alpha = if (!enabled) 0.5f else 1.0f
            //regular users cannot change privacy, snooze only depends on the connection
            privacyStatusLayout.isEnabled = !isRegularUser && enabled
            snoozeLayout.isEnabled = enabled
        }
    }
}
