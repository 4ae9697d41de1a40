/*
 * Turns a list of SettingsItem rows into a RecyclerView list, where each item's type number picks
 * one of nine row layouts. getItemViewType reads that number, onCreateViewHolder inflates the
 * matching layout and wires the click or checked listener, and onBindViewHolder switches on the
 * same numbers to copy the item's fields into the holder's views. Callers set the row list, the
 * motion frame limit and the sensitivity zones on the adapter, and each bind reads them again.
 * Every bound item's value is resolved with context.getString, so it must be a string resource id.
 */
package app.settings.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import app.viewstate.ViewState
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.view.MotionDetectionView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.northstar.connect.R

/**
 * With the three-argument constructor the checked listener stays null, so switch rows built by
 * such an adapter have no listener.
 */
class SettingsAdapter(context: Context, items: ArrayList<SettingsItem>?, clickListener: View.OnClickListener) :
    TCItemTouchAdapter() {

    private val context: Context
    /**
     * The rows shown by the list; null counts as zero rows, and refresh may replace it.
     */
    var settingsItems: ArrayList<SettingsItem>? = null
    private val clickListener: View.OnClickListener
    /**
     * When not null, this is handed to the image view of every motion row on each bind.
     */
    var sensitivityZones: SparseArray<ViewState>? = null
    /**
     * -1 means no limit is passed to motion rows; any other value goes to setMaxFrames on each
     * bind.
     */
    var maxFrames = -1
    /**
     * Captured by each switch holder when it is created, so it has to be set before the first
     * switch row is built.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(
        context: Context,
        items: ArrayList<SettingsItem>?,
        clickListener: View.OnClickListener,
        listener: CompoundButton.OnCheckedChangeListener?
    ) : this(
        context,
        items,
        clickListener

    ) {
        // Runs after the init block, so the listener is in place before any view holder can exist.
        checkedChangeListener = listener
    }

    init {
        this.context = context
        settingsItems = items
        this.clickListener = clickListener
    }

    /** Shows the rows last put in items (the list field the Java screens set), then redraws. */
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        (items as? ArrayList<SettingsItem>)?.let { settingsItems = it }
        // Rebinds every row, so this covers both a replaced list and changes made inside the same
        // list; if items is not an ArrayList, the previous settingsItems stay.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so no position is ever requested from it.
        return if (settingsItems != null) settingsItems!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = settingsItems?.get(position)
        // The type must be one of the numbers handled in onCreateViewHolder (0 to 8); -1 comes
        // only from a null list or a null element.
        return item?.type ?: -1
    }

    /**
     * The same click listener is set on the row area and on the radio button, and bind tags both
     * with the item's value, so the listener can tell rows apart.
     */
    class RadioViewHolder(
        itemView: View,
        listener: View.OnClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TCTextView
        val subTitleView: TCTextView
        val radioButton: RadioButton
        val radioItem: View

        init {
            titleView = itemView.findViewById<View>(R.id.tv_radio_title) as TCTextView
            subTitleView = itemView.findViewById<View>(R.id.tv_radio_sub_title) as TCTextView
            radioButton = itemView.findViewById<View>(R.id.radio_selection) as RadioButton
            radioItem = itemView.findViewById(R.id.radio_item)
            radioItem.setOnClickListener(listener)
            radioButton.setOnClickListener(listener)
        }
    }

    /**
     * The row click listener for summary rows is set on the inflated view in onCreateViewHolder,
     * not here.
     */
    class SummaryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        val summaryItem: RelativeLayout
        val titleView: TCTextView
        val expandIcon: ImageView
        val subTitleView: TCTextView

        init {
            summaryItem = itemView.findViewById<View>(R.id.summary_item) as RelativeLayout
            titleView = itemView.findViewById<View>(R.id.tv_summary_title) as TCTextView
            expandIcon = itemView.findViewById<View>(R.id.img_summary_expandable) as ImageView
            subTitleView = itemView.findViewById<View>(R.id.tv_summary_sub_title) as TCTextView
        }
    }

    /**
     * An [RecyclerView.ViewHolder] which has a Switch control with title and subtitle TextViews
     */
    class SwitchViewHolder(
        itemView: View,
        listener: CompoundButton.OnCheckedChangeListener?
    ) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TCTextView
        val subTitleView: TCTextView
        val switchView: SwitchCompat
        val rootLayout: LinearLayout
        /**
         * Kept so bind can detach this listener and reattach it around each programmatic state
         * change.
         */
        val checkedListener: CompoundButton.OnCheckedChangeListener?

        init {
            titleView = itemView.findViewById<View>(R.id.tv_switch_title) as TCTextView
            subTitleView = itemView.findViewById<View>(R.id.tv_switch_sub_title) as TCTextView
            switchView = itemView.findViewById<View>(R.id.switch_selection) as SwitchCompat
            rootLayout = itemView.findViewById<View>(R.id.rootLayout) as LinearLayout
            checkedListener = listener
        }
    }

    /**
     * An [RecyclerView.ViewHolder] which has an Action button
     */
    class ActionViewHolder(itemView: View, listener: View.OnClickListener) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * This button and the whole row view get the same click listener.
         */
        val actionButton: Button = itemView.findViewById<View>(R.id.tv_action_title) as Button

        init {
            actionButton.setOnClickListener(listener)
        }
    }

    /**
     * Has no listener; bind alone toggles the image, the loading layout and the no-preview text.
     */
    inner class MotionViewHolder : RecyclerView.ViewHolder {

        val noPreview: TCTextView
        val loadingLayout: LinearLayout
        val imageView: MotionDetectionView

        constructor(itemView: View) : super(itemView) {
            imageView = itemView.findViewById<View>(R.id.image) as MotionDetectionView
            loadingLayout = itemView.findViewById<View>(R.id.loading_layout) as LinearLayout
            noPreview = itemView.findViewById<View>(R.id.no_preview) as TCTextView
        }
    }

    /**
     * The click listener goes on the button here and on the row view in onCreateViewHolder.
     */
    inner class AdjustAreaViewHolder(itemView: View, listener: View.OnClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val adjustAreaButton: Button

        init {
            adjustAreaButton = itemView.findViewById<View>(R.id.btn_adjust_area) as Button
            adjustAreaButton.setOnClickListener(listener)
        }
    }

    /**
     * An [RecyclerView.ViewHolder] which has a TextView and two Image views
     */
    class SummaryLedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val summaryItem: RelativeLayout = itemView.findViewById<View>(R.id.summary_item) as RelativeLayout
        val titleView: TCTextView = itemView.findViewById<View>(R.id.tv_summary_title) as TCTextView
        /**
         * On each bind this is tinted with the item's color.
         */
        val ledIcon: ImageView = itemView.findViewById<View>(R.id.img_summary_led) as ImageView
        val expandIcon: ImageView = itemView.findViewById<View>(R.id.img_summary_expandable) as ImageView

    }

    class HeadingViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        val titleView: TCTextView = itemView.findViewById<View>(R.id.tv_heading) as TCTextView

    }

    /**
     * Only holds an inflated layout; type 6 has no bind branch, so nothing is ever set on it.
     */
    class DummyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * The onBindViewHolder method take care of binding the data to the corresponding UI elements.
     * @param holder holds all the Views and information about the item
     * @param position current position of the RecyclerView item
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = this.context
        /**
         * itemViewType carries the number from getItemViewType, and each branch casts to the
         * holder class that onCreateViewHolder built for that number; with no else branch, type 6
         * binds nothing.
         */
        when (holder.itemViewType) {

            0 -> {
                val menuHolder = holder as SummaryViewHolder
                // With a null list, binding stops here and the recycled views keep whatever they
                // showed before.
                val item = settingsItems?.get(position) ?: return

                // The log resolves item.value with getString, so an id that is not a string
                // resource throws Resources.NotFoundException before any view is set.
                Logger2.log(
                    "a",
                    "... Position = " + position + " : item = " + context.getString(item.value) + ": subTitle =  " + item.label
                )
                menuHolder.titleView.setText(item.value)
                // A null label hides the subtitle; an empty label still leaves it visible, but
                // blank.
                if (item.label != null) {
                    menuHolder.subTitleView.text = item.label
                    val colorId: Int
                    // Only the row at adapter position 5 maps its label to a color: a label of
                    // Fair there turns orange, while the same label at position 4, or an unlisted
                    // label at position 5, stays black.
                    if (position == 5) {
                        colorId = when (item.label) {
                            "Optimal" -> R.color.arm_green
                            "Fair" -> R.color.orange
                            "Poor" -> R.color.disarm_red
                            else -> R.color.black
                        }
                    } else {
                        colorId = R.color.black
                    }
                    menuHolder.subTitleView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            colorId
                        )
                    )
                    menuHolder.subTitleView.visibility = View.VISIBLE
                } else {
                    menuHolder.subTitleView.visibility = View.GONE
                }
                // For summary rows, checked controls the expand icon rather than any checked
                // state.
                menuHolder.expandIcon.visibility =
                    if (item.checked) View.VISIBLE else View.GONE
                // A disabled row view does not pass clicks to the listener set in
                // onCreateViewHolder.
                menuHolder.summaryItem.isEnabled = item.enabled
            }

            3 -> {
                val ledHolder = holder as SummaryLedViewHolder
                val ledItem = settingsItems?.get(position) ?: return

                Logger2.log(
                    "a",
                    "... Position = " + position + " : item =  " + context.getString(ledItem.value) + " : item color =  " + ledItem.mLedColorCode
                )
                ledHolder.titleView.setText(ledItem.value)
                // Here mLedColorCode is used as a color value; SRC_ATOP recolors only the
                // drawable's own pixels. Radio and switch rows read the same field as a string
                // resource id.
                ledHolder.ledIcon.drawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ledItem.mLedColorCode, BlendModeCompat.SRC_ATOP)
                ledHolder.expandIcon.visibility =
                    if (ledItem.checked) View.VISIBLE else View.GONE
                ledHolder.summaryItem.isEnabled = ledItem.enabled
            }

            1 -> {
                val headingHolder = holder as HeadingViewHolder
                val headingItem = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " : item = " + context.getString(headingItem.value)
                )
                headingHolder.titleView.setText(headingItem.value)
                // The tag is the resolved title text, while radio and switch rows are tagged with
                // the resource id.
                headingHolder.titleView.tag = context.getString(headingItem.value)
            }

            4 -> {
                val radioHolder = holder as RadioViewHolder
                val radioItem = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " : item = " + context.getString(radioItem.value) + " : subTitle = " + radioItem.mLedColorCode + " ischecked = " + radioItem.checked
                )
                radioHolder.titleView.setText(radioItem.value)
                // A positive mLedColorCode is read as a string resource id for the subtitle; zero,
                // a negative value or an empty string hides it.
                if (radioItem.mLedColorCode > 0 && context.getString(radioItem.mLedColorCode).isNotEmpty()) {
                    radioHolder.subTitleView.text = context.getString(radioItem.mLedColorCode)
                    radioHolder.subTitleView.visibility = View.VISIBLE
                } else {
                    radioHolder.subTitleView.visibility = View.GONE
                }
                // An unchecked radio always hides the subtitle, whatever the check above decided,
                // so a resource subtitle shows only on the selected row.
                if (!radioItem.checked) {
                    radioHolder.subTitleView.visibility = View.GONE
                }
                radioHolder.radioButton.isChecked = radioItem.checked
                // Both views get the value id as tag because the click listener sits on both.
                radioHolder.radioItem.tag = radioItem.value
                radioHolder.radioButton.tag = radioItem.value
            }

            5 -> {
                val switchHolder = holder as SwitchViewHolder
                val switchItem = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " : item = " + context.getString(switchItem.value) + " : subTitle = " + switchItem.label + " colorCode = " + switchItem.mLedColorCode + " : ischecked = " + switchItem.checked + " Item is enabled: " + switchItem.enabled + ")"
                )
                switchHolder.titleView.setText(switchItem.value)
                // -1 is not a View visibility constant, so it marks that neither the resource
                // subtitle nor the label fallback has decided yet.
                var subTitleVisibility = -1
                if (switchItem.mLedColorCode > 0 && context.getString(switchItem.mLedColorCode).isNotEmpty()) {
                    switchHolder.subTitleView.text = context.getString(switchItem.mLedColorCode)
                    subTitleVisibility = View.VISIBLE
                }
                // The label is only a fallback: with mLedColorCode 0 and label "Off" the subtitle
                // reads Off, but when both are set, the resource string wins.
                if (subTitleVisibility == -1) {
                    subTitleVisibility = if (switchItem.label != null && switchItem.label!!.isNotEmpty()) {
                        switchHolder.subTitleView.text = switchItem.label
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                switchHolder.subTitleView.visibility = subTitleVisibility
                // The value resource id goes in the tag so the shared checked listener can tell
                // which switch changed.
                switchHolder.switchView.tag = switchItem.value
                // 1. Remove the listener. Otherwise it is unintentionally called
                // 2. Update the state
                // 3. Reset the listener
                switchHolder.switchView.setOnCheckedChangeListener(null)
                switchHolder.switchView.isChecked = switchItem.checked
                switchHolder.rootLayout.isEnabled = switchItem.enabled
                switchHolder.switchView.isEnabled = switchItem.enabled
                // A disabled switch keeps no listener until it is bound again as enabled.
                if (switchItem.enabled) {
                    switchHolder.switchView.setOnCheckedChangeListener(switchHolder.checkedListener)
                }
            }

            7 -> {
                val motionHolder = holder as MotionViewHolder
                val motionbitmap = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " item = " + context.getString(motionbitmap.value)
                )
                // The frame limit and zones are pushed on every bind, so changing them and
                // rebinding also updates recycled rows.
                if (maxFrames != -1) motionHolder.imageView.setMaxFrames(maxFrames)
                if (sensitivityZones != null) motionHolder.imageView.setSensitivityZones(sensitivityZones!!)
                val loadingLayout = motionHolder.loadingLayout
                // Null or empty data skips decoding and leaves the loading layout visible.
                if (motionbitmap.data != null && motionbitmap.data!!.isNotEmpty()) {
                    val bitmapData = BitmapFactory.decodeByteArray(
                        motionbitmap.data, 0,
                        motionbitmap.data!!.size
                    )
                    // The height is used only for the log and is null when decoding fails.
                    val h = bitmapData?.height

                    Logger2.log(
                        "a",
                        "width:" + motionbitmap.startValue + " height:" + h
                    )
                    // startValue and endValue go straight into measure as width and height specs;
                    // a plain small number is read as that size with mode UNSPECIFIED.
                    motionHolder.imageView.measure(motionbitmap.startValue, motionbitmap.endValue)
                    // The loading layout hides once an image is set. Null, empty or undecodable
                    // data keeps it showing.
                    if (bitmapData != null) {
                        motionHolder.imageView.setImageBitmap(bitmapData)
                        loadingLayout.visibility = View.GONE
                    } else {
                        loadingLayout.visibility = View.VISIBLE
                    }
                } else {
                    loadingLayout.visibility = View.VISIBLE
                }
                // noPreview is reset to hidden first so that a recycled row does not keep showing
                // it.
                val noPreview = motionHolder.noPreview
                noPreview.visibility = View.GONE
                // The visible flag overrides the image result: it hides the loading layout and
                // shows the no-preview text even when a bitmap was set.
                if (motionbitmap.visible) {
                    loadingLayout.visibility = View.GONE
                    noPreview.visibility = View.VISIBLE
                }
            }
            2 -> {
                val actionHolder = holder as ActionViewHolder
                val actionIcon = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " : item = " + context.getString(actionIcon.value)
                )
                actionHolder.actionButton.setText(actionIcon.value)
                // The tag is the resolved button text, as it is for heading rows.
                actionHolder.actionButton.tag = context.getString(actionIcon.value)
            }

            8 -> {
                val adjustAreaButton = holder as AdjustAreaViewHolder
                val adjustAreaButtonItem = settingsItems?.get(position) ?: return
                Logger2.log(
                    "a",
                    "... Position = " + position + " item = " + context.getString(adjustAreaButtonItem.value)
                )
                // The button text is always the fixed adjust_areas string; item.value is used only
                // in the log.
                val adjustedAreaString = context.getString(R.string.adjust_areas)
                adjustAreaButton.adjustAreaButton.text = adjustedAreaString
                // enabled applies only to the button; the row view keeps its click listener.
                adjustAreaButton.adjustAreaButton.isEnabled = adjustAreaButtonItem.enabled
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stays null for any viewType outside 0 to 8, and the final !! then throws
        // NullPointerException.
        var viewHolder: RecyclerView.ViewHolder? = null
        val listener: View.OnClickListener = clickListener
        when (viewType) {
            0 -> {
                val summaryView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_summary_item, parent, false)
                viewHolder = SummaryViewHolder(summaryView)
                summaryView.setOnClickListener(listener)  // attach the onClick to the whole row
            }

            5 -> {
                val switchView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_switch, parent, false)
                // Receives the checked listener as it is now, which is null if the adapter was
                // built without one.
                viewHolder = SwitchViewHolder(switchView, checkedChangeListener)
            }

            2 -> {
                val actionView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_action_item, parent, false)
                // The button and the whole row view both get the same click listener.
                viewHolder = ActionViewHolder(actionView, listener)
                actionView.setOnClickListener(listener)  // attach the onClick to the whole row
            }

            6 -> {
                val dummyView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_dummy_item, parent, false)
                viewHolder = DummyViewHolder(dummyView)
            }

            1 -> {
                val headingView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_heading_item, parent, false)
                viewHolder = HeadingViewHolder(headingView)
            }

            4 -> {
                val radioView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_radio_item, parent, false)
                // Radio rows get the listener through their holder, on the item area and the
                // button, not on the root view.
                viewHolder = RadioViewHolder(radioView, listener)
            }

            3 -> {
                val ledView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_summary_led_item, parent, false)
                viewHolder = SummaryLedViewHolder(ledView)
                ledView.setOnClickListener(listener)  // attach the onClick to the whole row
            }

            7 -> {
                val imageView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_motion_detection_imageview_item, parent, false)
                // Motion rows, like heading and dummy rows, get no listener.
                viewHolder = MotionViewHolder(imageView)
            }

            8 -> {
                val adjustAreaButtonView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_button_item, parent, false)
                viewHolder = AdjustAreaViewHolder(adjustAreaButtonView, listener)
                adjustAreaButtonView.setOnClickListener(listener)  // attach the onClick to the whole row
            }
        }
        return viewHolder!!
    }
}
