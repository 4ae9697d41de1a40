/*
 * Backs a RecyclerView of clips: each BradeTor in clips becomes either a refreshing placeholder
 * row or a clip row, and bind sets that row's camera name, event text and time, download state,
 * tick box and thumbnail. The state of a row lives on its BradeTor (isLoading, isDownloading,
 * isFavorite, isSaved, snapshot). To change a row, callers change the clip and then call
 * notifyItemChanged or refreshItem so that bind runs again. The row listeners are built once in
 * ClipViewHolder's init and get the adapter and the holder. A ClipListListener is wrapped in a
 * ClipListBridge, which finds positions through indexOfClip. selectedClipId and selectionMode are
 * only read during bind, so a change to either shows only on rows that are bound again.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.camera2.CamerasManager
import app.clips.ui.SnapshotDownloadCallback
import app.dispatch5.DispatchRunnable
import app.scene.devicesettings.SceneDeviceCheckListener
import bradetor.BradeTor
import com.caldeto.tc2.automation.common.view.ClickDispatchListener
import com.caldeto.tc2.core.panelsecurityactions.view.MultiClickListener
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.events.adapter.EventsClickListener
import com.northstar.connect.R
import java.text.SimpleDateFormat
import java.util.Locale
import logger.Logger2
import app.camera.device.OperationState

/**
 * clips is kept by reference and read by position in getItemViewType and onBindViewHolder, so
 * changes to it must be followed by a notify call.
 */
class ClipListAdapter(
    var clips: MutableList<BradeTor>, val context: Context, clipActionListener: ClipActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * On bind, the row whose clipId equals this gets clip_selected_color, and every other row gets
     * white.
     */
    var selectedClipId = ""
    var scrollPosition = 0
    /**
     * When true, bind hides every download area, shows the tick box on unicorn clips, and greys
     * out the rest.
     */
    var selectionMode = false

    /** selectionMode under the name the selection switch uses. */
    var isSelectionMode: Boolean
        get() = selectionMode
        /**
         * The setter needs its own JVM name because its default name, setSelectionMode, would
         * clash with the setter of selectionMode.
         */
        @JvmName("switchSelectionMode") set(value) {
            selectionMode = value
        }
    /**
     * This is the log tag for the snapshot debug lines in bind.
     */
    val tag = ClipListAdapter::class.java.simpleName
    val TAG: String get() = tag
    val maxClips = 99
    val listener: ClipActionListener = clipActionListener
    var enabled = true

    /** Number of clips ticked in selection mode. */
    var selectedCount = 0

    /** The clip whose row is highlighted as playing (selectedClipId). */
    var currentlyPlayingClipId: String
        get() = selectedClipId
        set(value) {
            selectedClipId = value
        }

    /** For the clip list screen's listener: its events reach it through a [ClipListBridge]. */
    constructor(clips: MutableList<BradeTor>, context: Context, clipListListener: ClipListListener) :
        this(clips, context, ClipListBridge(clipListListener)) {
        (listener as ClipListBridge).adapter = this
    }

    /** Row position of the clip with this id, -1 when it is not in the list. */
    fun getPositionOf(clipId: String?): Int = if (clipId == null) -1 else indexOfClip(clipId)

    /** Marks the clip's row as downloading (progress shown) or not, and redraws it. */
    fun setClipDownloading(clipId: String, downloading: Boolean) {
        // The lookup matches the exact id. An unknown id changes nothing and redraws nothing.
        val index = indexOfClip(clipId)
        if (index != -1) {
            // On bind, isLoading hides more settings and shows the progress bar; it also shows the
            // cancel button unless the clip is playing.
            clips[index].isLoading = downloading
            clips[index].isDownloading = downloading
            notifyItemChanged(index)
        }
    }

    /** Whether the rows take taps (enabled), under the name the clip menu uses. */
    var interactionEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    override fun getItemCount(): Int {
        return clips.size
    }

    /**
     * Placeholders get view type -2 and all other clips get -1. onCreateViewHolder tests for the
     * same -2, so the two must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val clip = clips[position]
        return if (clip.isPlaceholder) -2 else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only -2 inflates the refreshing row; any other view type gets a clip row.
        return if (viewType == -2) {
            val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_row_refreshing, parent, false)
            RefreshViewHolder(rowView)
        } else {
            val rowView =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_clip_list, parent, false)
            ClipViewHolder(rowView)
        }
    }

    /**
     * Placeholder rows are left as they were inflated. For a clip row every view is set on each
     * bind, because holders are recycled and would otherwise keep the previous clip's texts, icons
     * and visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bradeTor = clips[position]
        if (!bradeTor.isPlaceholder) {
            val eventType = AppUtils.parseIntSafe(bradeTor.eventTypeId)
            // The cast holds because non-placeholder positions report type -1 and so get a
            // ClipViewHolder.
            val viewHolder = holder as ClipViewHolder
            // set text of no preview available on every bind
            viewHolder.noPreviewText.setText(if (bradeTor.isUnicorn) R.string.no_preview_available else R.string.preview_not_supported)
            viewHolder.clipId = bradeTor.clipId
            val cameraName = bradeTor.cameraName
            viewHolder.cameraName.text = cameraName

            // Date time
            val dateTime = bradeTor.dateTime
            val is24HourFormat = DateTimeUtils.is24HourFormat()
            var outputDate: String = ""
            try {
                // A time of 01:30:00 PM in dateTime becomes 13:30 in 24-hour mode and 01:30 PM
                // otherwise. Locale.ENGLISH keeps the AM/PM parsing independent of the device
                // language.
                val inputDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)
                // If dateTime is null or cannot be parsed, parse throws inside the try and
                // outputDate stays empty, so the description is built with an empty time.
                val date = inputDateFormat.parse(dateTime ?: "")
                val outputDateFormat =
                    SimpleDateFormat(if (is24HourFormat) "HH:mm" else "hh:mm a", Locale.ENGLISH)
                outputDate = date?.let { outputDateFormat.format(it) } ?: ""
            } catch (exception: Exception) {
            }

            // Each event type number maps to a label. For example, 80008 and 81020 both give
            // motion_detected, and any number not listed gives clip_ready.
            val eventTypeResId: Int = when (eventType) {
                80008, 81020 -> R.string.motion_detected
                81016 -> R.string.person_detected
                81017 -> R.string.vehicle_detected
                81018 -> R.string.package_detected
                81014 -> R.string.object_detected
                81015 -> R.string.animal_detected
                81050 -> R.string.smoke_alarm_detected
                81051 -> R.string.co_alarm_detected
                80003, 81021 -> R.string.on_demand
                81019 -> R.string.loud_sound_detected
                80007, 81039 -> R.string.button_press
                else -> R.string.clip_ready
            }
            val eventTypeName = Logger2.sanitize(context.getString(eventTypeResId))
            // When isSaved is true, the event text is replaced by failed_to_delete in red with a
            // leading icon. Otherwise the text is the event name and time in gray_60.
            val hasDeleteFailed = bradeTor.isSaved
            val eventDescriptionTextView = viewHolder.eventDescription
            val colorResId: Int
            if (hasDeleteFailed) {
                eventDescriptionTextView.text = context.getString(R.string.failed_to_delete)
                val deleteFailed = ContextCompat.getDrawable(
                    eventDescriptionTextView.context, R.drawable.ic_delete_failed
                )
                eventDescriptionTextView.compoundDrawablePadding = 5
                eventDescriptionTextView.setCompoundDrawablesWithIntrinsicBounds(deleteFailed, null, null, null)
                colorResId = R.color.armed_state_red
            } else {
                eventDescriptionTextView.text = context.getString(R.string.text_hypen_text, eventTypeName, outputDate)
                // This clears any icon that a recycled holder still carries from a failed-delete
                // row.
                eventDescriptionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                colorResId = R.color.gray_60
            }
            eventDescriptionTextView.setTextColor(context.getColor(colorResId))
            viewHolder.moreSettings.visibility = if (bradeTor.isLoading) View.GONE else View.VISIBLE
            viewHolder.cancelDownload.visibility =
                if (bradeTor.isLoading && !bradeTor.isPlaying) View.VISIBLE else View.GONE
            viewHolder.progressBar.visibility = if (bradeTor.isLoading) View.VISIBLE else View.GONE
            // reset image view state of the recycled holder
            viewHolder.thumbnail.setImageBitmap(null)
            viewHolder.noPreviewText.visibility = View.VISIBLE
            viewHolder.selectLayout.visibility = View.GONE
            viewHolder.videoLayout.alpha = 1f
            // The tag records which clip this holder now shows. loadThumbnail compares against it,
            // so a snapshot that arrives after the holder was rebound to another clip is not drawn
            // there.
            viewHolder.thumbnail.tag = bradeTor.clipId

            // Only unicorn clips can be ticked. Other clips are drawn at half opacity, with the
            // camera name put into the not_supported text.
            if (selectionMode) {
                if (bradeTor.isUnicorn) {
                    viewHolder.selectLayout.visibility =
                        if (selectionMode && bradeTor.isUnicorn) View.VISIBLE else View.GONE
                } else {
                    // grey out the clip
                    viewHolder.videoLayout.alpha = 0.5f
                    viewHolder.cameraName.text = String.format(context.getString(R.string.not_supported), cameraName)
                }
            }
            viewHolder.downloadLayout.visibility = if (selectionMode) View.GONE else View.VISIBLE

            // select check box logic
            viewHolder.selectCheckBox.isChecked = bradeTor.isMuted


            // Sets bradeTor.snapshot on the thumbnail only while the holder still shows this clip.
            // Passing true hides the no-preview text and passing false leaves it visible. It is
            // called directly and also handed to SnapshotDownloadCallback.
            val loadThumbnail: (Boolean) -> Unit = { cached ->
                if (bradeTor.clipId == viewHolder.thumbnail.tag) {
                    viewHolder.thumbnail.setImageBitmap(bradeTor.snapshot)
                    viewHolder.noPreviewText.visibility = if (cached) View.GONE else View.VISIBLE
                }
            }


            // Unicorn clips branch on snapshotStatus. Non-unicorn clips call loadThumbnail(false),
            // which sets whatever snapshot they hold but keeps the no-preview text.
            Logger2.logDebug(tag, "[UnicornClipSnapshot] at position:  bradeTor.snapshotStatus: ${bradeTor.snapshotStatus.name}").also {
                if (bradeTor.isUnicorn) {
                    val mediaId = bradeTor.mediaId
                    when (bradeTor.snapshotStatus) {
                        // Each bind in one of these states starts another
                        // CamerasManager.loadSnapshot for the clip's device and media id.
                        OperationState.NOT_STARTED, OperationState.FAILED -> {
                            val downloadCallback = SnapshotDownloadCallback(this, bradeTor, loadThumbnail)
                            CamerasManager.loadSnapshot(bradeTor.deviceId.toLong(), mediaId, downloadCallback)
                        }

                        // A completed snapshot is drawn straight from bradeTor.snapshot, and the
                        // no-preview text is hidden.
                        OperationState.COMPLETED -> {
                            Logger2.logDebug(tag, "[UnicornClipSnapshot] Fetching from cache at  for media ID $mediaId")
                            loadThumbnail(true)
                        }

                        else -> {
                            Logger2.logDebug(tag, "[ClipSnapshot] unhandled cased for unicorn clips snapshot")
                        }
                    }
                } else {
                    loadThumbnail(false)
                }
            }

            // onDownloadFinished stores the download result here. True shows ic_setup_success with
            // a success toast, and false shows close_red with download_failed. The icon stays
            // hidden while the clip plays, and the toast and icon repeat on every bind while the
            // value is set.
            if (bradeTor.isFavorite != null) {
                viewHolder.moreSettings.visibility = View.GONE
                viewHolder.downloadStatus.visibility = if (bradeTor.isPlaying) View.GONE else View.VISIBLE
                if (bradeTor.isPlaying.not()) {
                    val drawable =
                        if (bradeTor.isFavorite!!) {
                            Toast.makeText(context, context.getString(R.string.msg_your_video_clip_has), Toast.LENGTH_SHORT).show()
                            R.drawable.ic_setup_success
                        } else {
                            Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
                            R.drawable.close_red
                        }

                    viewHolder.downloadStatus.setImageResource(drawable)
                }
                // Each such bind posts a DispatchRunnable with this holder and clip, to run on the
                // row view 2000 ms later.
                holder.itemView.postDelayed(DispatchRunnable(7, viewHolder, bradeTor), 2000)
            }
            val colorId = if (selectedClipId == bradeTor.clipId) R.color.clip_selected_color else R.color.white
            viewHolder.videoLayout.setBackgroundColor(
                ContextCompat.getColor(context, colorId)
            )
        }
    }

    /**
     * Finds the first clip whose id contains clipId (a substring match, unlike indexOfClip),
     * clears isLoading and stores success in isFavorite for bind to show. isDownloading is not
     * touched.
     */
    fun onDownloadFinished(clipId: String, success: Boolean) {
        val index = clips.indexOfFirst { it.clipId.contains(clipId) }
        if (index != -1) {
            clips[index].isLoading = false
            clips[index].isFavorite = success
            notifyItemChanged(index)
        }
    }

    /** Redraws the row at position. */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * This is a linear search for the exact id and returns -1 when the id is absent.
     * getPositionOf, setClipDownloading and ClipListBridge.positionOf all go through it.
     */
    fun indexOfClip(clipId: String): Int {
        return clips.indexOfFirst { it.clipId == clipId }
    }

    /**
     * Holds the placeholder row, which has nothing to bind.
     */
    inner class RefreshViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Looks up its views once. The listeners are attached here, once per holder rather than per
     * bind, and bind updates clipId each time the holder is reused.
     */
    inner class ClipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.video_image)
        val cameraName: TextView = itemView.findViewById(R.id.camera_name)
        val eventDescription: TextView = itemView.findViewById(R.id.event_description)
        val moreSettings: ImageView = itemView.findViewById(R.id.more_settings)
        val cancelDownload: ImageView = itemView.findViewById(R.id.download_cancele)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val videoLayout: ConstraintLayout = itemView.findViewById(R.id.layout_video)
        val noPreviewText: TextView = itemView.findViewById(R.id.no_preview_available)
        val downloadStatus: ImageView = itemView.findViewById(R.id.download_status)
        val downloadLayout: RelativeLayout = itemView.findViewById(R.id.downloadLayout)
        var clipId: String = ""
        private val viewType: Int = 0
        val selectCheckBox: CheckBox = itemView.findViewById(R.id.cbSelected)
        val selectLayout: RelativeLayout = itemView.findViewById(R.id.rlSelect)

        init {
            thumbnail.setImageBitmap(null)

            moreSettings.setOnClickListener(ClickDispatchListener(4, this@ClipListAdapter, this))
            videoLayout.setOnClickListener(MultiClickListener(6, this@ClipListAdapter, this))
            selectCheckBox.setOnCheckedChangeListener(SceneDeviceCheckListener(1, this@ClipListAdapter, this))
            cancelDownload.setOnClickListener(EventsClickListener(4, this@ClipListAdapter, this))
        }
    }

    /** The clip list screen's listener: row taps, the download button and ticked clips. */
    interface ClipListListener {
        fun onClipClicked(position: Int, bradeTor: BradeTor)
        fun onDownloadClicked(position: Int, bradeTor: BradeTor)
        fun onSelectionChanged(position: Int, bradeTor: BradeTor, selected: Boolean)

        /** The clip's more-settings button; nothing to do by default. */
        fun onMoreSettingsClicked(bradeTor: BradeTor) {}

        /** The clip menu's rate entry (onClipClick of the adapter's listener); nothing to do by default. */
        fun onRateClicked(bradeTor: BradeTor) {}
    }

    /**
     * Passes the adapter's row events to a [ClipListListener], with the clip's position: a ticked
     * box (onClipInserted) changes the selection, the menu's download (onClipChanged) downloads.
     */
    class ClipListBridge(private val target: ClipListListener) : ClipActionListener {
        /**
         * The secondary constructor sets this right after construction. While it is null,
         * positionOf gives -1.
         */
        var adapter: ClipListAdapter? = null

        private fun positionOf(clip: BradeTor) = adapter?.indexOfClip(clip.clipId) ?: -1

        override fun onClipInserted(position: Int, clip: BradeTor) =
            target.onSelectionChanged(position, clip, clip.isSelected)
        override fun onClipRemoved(position: Int, clip: BradeTor) {}
        override fun onClipMoved(position: Int) {}
        /**
         * onDownloadClick carries no position, so the position is looked up by id; onClipChanged
         * passes on the position it was given.
         */
        override fun onDownloadClick(clip: BradeTor) = target.onDownloadClicked(positionOf(clip), clip)
        override fun onClipChanged(position: Int, clip: BradeTor) = target.onDownloadClicked(position, clip)
        override fun onClipClick(clip: BradeTor) = target.onRateClicked(clip)
        /**
         * Returns true so the selection moves to the tapped clip, as the default onClipClicked
         * does.
         */
        override fun onClipClicked(position: Int, clip: BradeTor): Boolean {
            target.onClipClicked(position, clip)
            return true
        }
        override fun onClipLongClick(position: Int, clip: BradeTor): Boolean = false
        override fun onMoreSettingsClick(clip: BradeTor) = target.onMoreSettingsClicked(clip)
    }

    /**
     * Receives events from the clip rows. The defaulted methods forward to the abstract ones, so
     * an implementer of only the abstract methods still receives menu, cancel and action-start
     * events.
     */
    interface ClipActionListener {
        fun onClipInserted(position: Int, clip: BradeTor)
        fun onClipRemoved(position: Int, clip: BradeTor)
        fun onDownloadClick(clip: BradeTor)
        fun onClipMoved(position: Int)
        fun onClipChanged(position: Int, clip: BradeTor)
        fun onClipClick(clip: BradeTor)
        fun onClipLongClick(position: Int, clip: BradeTor): Boolean
        fun onMoreSettingsClick(clip: BradeTor)

        /** A clip menu action (download, delete ...) started on the clip at position. */
        fun onClipActionStarted(position: Int, clip: BradeTor) {
            // In ClipListBridge this forwarding turns an action start into onDownloadClicked.
            onClipChanged(position, clip)
        }

        /** A tap on a clip row; returns whether the selection moves to that clip (it does by default). */
        fun onClipClicked(position: Int, clip: BradeTor): Boolean = true

        /** The cancel-download button of a clip row; handled as that clip's download action. */
        fun onClipSelected(clip: BradeTor) {
            onDownloadClick(clip)
        }

        /** The clip's menu was opened (more settings for that clip). */
        fun onClipMenuClicked(clip: BradeTor) {
            onMoreSettingsClick(clip)
        }

        /** The clip menu's rate entry was chosen: asks to rate the clip's detection. */
        fun onClipMenuSelected(clip: BradeTor) {
            onClipClick(clip)
        }

        /** Delete was chosen for the clip at position; nothing to do by default. */
        fun onDeleteClicked(position: Int) {}

        /** An action on the clip ended and its row was redrawn; nothing to do by default. */
        fun onClipActionStopped(clip: BradeTor) {}
    }
}
