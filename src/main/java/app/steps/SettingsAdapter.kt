/*
 * Binds a list of settings items to a RecyclerView and picks a row layout and view holder from
 * each item's integer type. onCreateViewHolder maps the type to an inflated layout and one of the
 * nested holder classes. onBindViewHolder casts the holder back by the same type and fills it from
 * the item at that position. While binding, it attaches click, switch, text and seek bar listeners
 * built from the adapter, the item or the nullable controller. The item list is the caller's own
 * list, read by position, so item types and both type switches must stay in step. Where a listener
 * depends on the bound item, it is replaced on each bind so recycled rows drop the callbacks of
 * their previous item.
 */
package app.steps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.SettingsBaseViewModel
import app.databinding.LayoutViewBinding
import app.partitionlist.CheckedChangeHandler
import com.caldeto.tc2.automation.common.view.ClickDispatchListener
import com.caldeto.tc2.core.panelsecurityactions.view.MultiClickListener
import com.caldeto.tc2.core.settings.SeekbarSettingsItem
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.settings.PelvovikGen5Item
import com.caldeto.tc2.core.view.MotionDetectionView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.adapter.EventsClickListener
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.caldeto.tc2.login.view.FragmentClickListener
import com.caldeto.tc2.login.view.ViewClickDispatcher
import com.northstar.connect.R
import logging.Logger2
import app.settings.ui.SettingsAdapter.SummaryLedViewHolder
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

/**
 * The controller may be null. Every use goes through a safe call with a fallback, so rows still
 * bind without it, only with fewer click handlers and motion settings.
 */
class SettingsAdapter(
    val context: Context,
    val controller: SettingsBaseViewModel?,
    settingsList: ArrayList<SettingsItem>,
    val actionListener: StepNavigationListener
) : TCItemTouchAdapter() {

    /**
     * This holds the same list object the caller passed in, not a copy. Adding or removing entries
     * there changes getItemCount and what each position binds to, but the RecyclerView only
     * redraws after it is notified of the change.
     */
    val items: ArrayList<SettingsItem> = settingsList

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun getItemCount() = items.size
    /**
     * The item's own type is the view type, so the same integer drives both the holder choice in
     * onCreateViewHolder and the branch taken in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            // Some layouts serve several types. 0 and 10 share the label layout, 4 and 15 share
            // the tick layout, and 13 reuses the header layout with a different holder that
            // restyles it at bind time.
            0, 10 -> LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_label_item, parent, false))
            5 -> SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_switch_item, parent, false))
            1 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_header_item, parent, false))
            12 -> CustomHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_header_item_custom, parent, false))
            13 -> BackgroundViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_header_item, parent, false))
            6 -> SpacerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_vertical_spacer, parent, false))
            4, 15 -> RadioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_tick_item, parent, false))
            3 -> SummaryLedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_summary_led_item, parent, false))
            2 -> ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_action_item, parent, false), actionListener)
            14 -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_image_item, parent, false))
            9 -> DescriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_description_item, parent, false))
            7 -> MotionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_motion_detection_imageview_item, parent, false))
            11 -> InputViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unicorn_vertical_input, parent, false))
            16 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_seekbar, parent, false)
                // Each required child is looked up by id. A missing one throws a
                // NullPointerException that carries the resource name, so a broken layout fails at
                // creation rather than later at bind time.
                val leading = ViewBindings.findChildViewById<TextView>(view, R.id.leading) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.leading)}")
                val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.seek_bar)}")
                // The layout root must be a RelativeLayout, or this cast throws. The root is
                // passed as both the first and fourth binding member, and SeekbarViewHolder uses
                // the first one as its itemView.
                val root = view as RelativeLayout
                val trailing = ViewBindings.findChildViewById<TextView>(view, R.id.trailing) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trailing)}")
                // The binding's slots in order are the root, the leading label, the seek bar, the
                // root again and the trailing label. The seek bar branch of onBindViewHolder reads
                // second, third and fifth by these positions.
                SeekbarViewHolder(LayoutViewBinding(root, leading, seekBar, root, trailing))
            }
            else -> {
                // An unknown type is only logged here. The null then reaches the `!!` below and
                // throws a NullPointerException, so every type used by an item needs a branch
                // here.
                Logger2.info("i", "onCreateViewHolder unhandled case value = $viewType")
                null
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItem = items[position] //get the obj at position
        // The branch is chosen by the holder's view type, which is fixed when the holder is
        // created. The casts in each branch therefore match the holder classes built above.
        when (holder.itemViewType) {
            //LABEL_ROW
            0 -> {
                holder as LabelViewHolder
                Logger2.info("i", "Configure Summary Item... Position = $position : item = ${settingsItem.key} : subTitle = ${settingsItem.label}")

                // A value of 0 marks an item with no string resource, so the raw key text is
                // shown. Any other value is used as a string resource id.
                if (settingsItem.value == 0)
                    holder.label.text = settingsItem.key
                else
                    holder.label.setText(settingsItem.value)


                // The subtitle line is collapsed with GONE when the item has no label, so the row
                // shrinks back to a single line.
                val data = settingsItem.label
                if (data != null) {
                    holder.data.text = data
                    holder.data.visibility = View.VISIBLE
                }
                else
                    holder.data.visibility = View.GONE

                // For this row type the checked flag controls whether the expand icon is shown,
                // not a checked state.
                val visibility = if (settingsItem.checked) View.VISIBLE else View.GONE
                holder.expandIcon.visibility = visibility

                val isEnabled = settingsItem.enabled
                holder.container.isEnabled = isEnabled

                // -1 means no click event, -2 a custom click event
                val clickEvent = controller?.getItemType(settingsItem.titleRes) ?: -1
                // Rows with no click event have any earlier listener cleared.
                when {
                    // Positive event codes go to a dispatcher built with the adapter and that
                    // code. For example, getItemType returning 4 installs
                    // ViewClickDispatcher(this, 4, 3).
                    clickEvent > 0 -> holder.container.setOnClickListener(ViewClickDispatcher(this, clickEvent, 3))
                    clickEvent == -2 -> holder.container.setOnClickListener(ClickDispatchListener(6, this, settingsItem))
                    else -> holder.container.setOnClickListener(null)
                }
            }

            //HEADING_ROW
            1 -> {
                holder as HeaderViewHolder
                // The value must be a valid string resource id here. getString on an invalid id
                // throws Resources.NotFoundException while the row is being bound.
                Logger2.info("i", "Configure Heading Item... Position = $position : item = ${context.getString(settingsItem.value)}")
                holder.label.setText(settingsItem.value)
                // The tag holds the resolved text, not the resource id, so code that looks the
                // view up by tag has to match on the localized string.
                holder.label.tag = context.getString(settingsItem.value)
            }

            //CUSTOM_HEADER_ROW
            12 -> {
                holder as CustomHeaderViewHolder
                Logger2.info("i", "Configure custom header Item... Position = $position : item = ${context.getString(settingsItem.value)}")
                // The string resource may contain HTML markup. FROM_HTML_MODE_COMPACT turns it
                // into styled text, separating block elements with single line breaks.
                val fromHtml = Html.fromHtml(context.getString(settingsItem.value), Html.FROM_HTML_MODE_COMPACT)
                holder.label.text = fromHtml
                holder.label.tag = context.getString(settingsItem.value)
            }

            //BACKGROUND_ROW
            13 -> {
                holder as BackgroundViewHolder
                Logger2.info("i", "Configure bg Item... Position = $position : item = ${context.getString(settingsItem.value)}")
                val fromHtml = Html.fromHtml(context.getString(settingsItem.value), Html.FROM_HTML_MODE_COMPACT)
                holder.label.text = fromHtml
                holder.label.tag = context.getString(settingsItem.value)
                // The background variant hides the header divider and paints the row white. Both
                // are set on every bind, so a recycled holder never keeps another style.
                holder.divider.visibility = View.GONE
                holder.row.background = ColorDrawable(Color.WHITE)
            }

            //ACTION_ROW
            2 -> {
                holder as ActionViewHolder
                Logger2.info("i", "Configure action Item... Position = $position : item = ${context.getString(settingsItem.value)}")
                holder.actionButton.setText(settingsItem.value)
                holder.actionButton.tag = context.getString(settingsItem.value)

                // Only the firmware-update action gets blue, mixed-case text. The check compares
                // the button's displayed text with that resource's localized string.
                if (holder.actionButton.text.equals(context.getString(R.string.check_firmware_update))) {
                    holder.actionButton.setTextColor(context.getColor(R.color.text_blue))
                    holder.actionButton.isAllCaps = false
                } else {
                    // Restoring the colors and transformation captured at holder creation undoes
                    // the firmware styling when a recycled button is bound to another action.
                    // Turning off all caps changes the button's transformation method, which is
                    // why that property is put back too.
                    holder.actionButton.setTextColor(holder.defaultTextColors)
                    holder.actionButton.transformationMethod = holder.defaultTransformation
                }
            }

            //IMAGE_ROW
            14 -> {
                holder as ImageViewHolder
                // For image rows, value is a drawable resource id rather than a string id.
                holder.image.setImageResource(settingsItem.value)
            }

            //DESCRIPTION_ROW
            9 -> {
                holder as DescriptionViewHolder
                val subTitle = settingsItem.label
                Logger2.info("i", "Configure description Item... Position = $position : subTitle = $subTitle : ischecked = ${settingsItem.checked}" + "Item is enabled:" + settingsItem.enabled)
                // A non-null key is shown as is. Otherwise value is a format string filled with
                // the item's options; for example, a resource "%1$s zones" with options ["3"]
                // shows "3 zones".
                val msg = settingsItem.key ?: context.getString(settingsItem.value, *settingsItem.options)
                holder.label.text = msg
            }

            //SWITCH_ROW
            5 -> {
                holder as SwitchViewHolder
                Logger2.info("i", "Configure switch Item... Position = $position : item = ${context.getString(settingsItem.value)} : subTitle = ${settingsItem.label} : ischecked = ${settingsItem.checked}" + "Item is enabled:" + settingsItem.enabled)
                holder.label.setText(settingsItem.value)
                // The old listener is removed before isChecked is set. Without this, the recycled
                // row's previous handler would fire for the programmatic change and report it
                // against the wrong item.
                holder.switchView.setOnCheckedChangeListener(null)
                holder.switchView.isChecked = settingsItem.checked
                holder.switchView.isEnabled = settingsItem.enabled
                val listener = CheckedChangeHandler(this, settingsItem,1)
                holder.switchView.setOnCheckedChangeListener(listener)
            }

            //RADIO_ROW
            4, 15 ->
                bindRadioItem(holder as RadioViewHolder, position)

            //SUMMARY_ROW
            3 -> {
                holder as SummaryLedViewHolder
                Logger2.info("i", "... Position = $position : item =  ${context.getString(settingsItem.value)} : item color =  ${settingsItem.groupId}")
                holder.titleView.setText(settingsItem.value)
                // For summary rows, groupId is used as a color int. SRC_ATOP tints the LED
                // drawable's opaque pixels in that color and keeps its shape.
                holder.ledIcon.drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(settingsItem.groupId, BlendModeCompat.SRC_ATOP))

                val expandQuicksetIcon = if (settingsItem.checked) View.VISIBLE else View.GONE
                holder.expandIcon.visibility = expandQuicksetIcon

                val isEnabled = settingsItem.enabled
                holder.summaryItem.isEnabled = isEnabled

                // A new listener is built on every bind so the click always refers to the item
                // currently shown in this row.
                val itemClick = MultiClickListener(9, this,settingsItem)
                holder.itemView.setOnClickListener(itemClick)
            }

            // MOTION_DETECTION
            7 -> {
                holder as MotionViewHolder
                Logger2.info("i", "Configure motion detection Item... Position = $position : text = ${settingsItem.key} : title = ${settingsItem.value}")
                // Without a controller the fallback is 0, which still reaches setMaxFrames. Only
                // -1 skips it.
                val settingType = controller?.getTitleRes() ?: 0
                holder.motionView.apply {
                    if (settingType != -1) {
                        setMaxFrames(settingType)
                    }

                    (controller?.getExtraValue(101) as? SparseArray<app.viewstate.ViewState>)?.let {
                        // The `as?` cast checks only that the value is a SparseArray, not its
                        // element type. Any other type, or null, leaves the existing zones
                        // untouched.
                        setSensitivityZones(it)
                    }
                }
                // startValue and endValue serve as the preview width and height. For example, 640
                // and 360 with snapshot bytes show the decoded image and hide the loading layout.
                // With no bytes, a 640x360 light-grey bitmap is shown and the loading layout stays
                // visible. If either size is 0 or less, nothing is drawn and the loading layout is
                // visible.
                holder.loadingLayout.visibility = if (settingsItem.startValue > 0 && settingsItem.endValue > 0) {
                    holder.motionView.apply {
                        // The two sizes are passed straight to measure as measure specs.
                        measure(settingsItem.startValue, settingsItem.endValue)
                        setViewHeight(settingsItem.endValue)
                    }
                    val data = settingsItem.data
                    if (data != null && data.isNotEmpty()) {
                        //setting live view as snapshot
                        holder.motionView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
                        View.GONE
                    } else {
                        //gray bitmap if no byte array
                        val greyBitmap = Bitmap.createBitmap(settingsItem.startValue, settingsItem.endValue, Bitmap.Config.ARGB_8888)
                        Canvas(greyBitmap).drawColor(Color.LTGRAY)
                        holder.motionView.setImageBitmap(greyBitmap)
                        View.VISIBLE
                    }
                } else
                    View.VISIBLE
            }

            //INPUT_ROW
            11 -> {
                holder as InputViewHolder
                Logger2.info("i", "Configure input Item... Position = $position : text = ${settingsItem.key} : title = ${settingsItem.value}")
                // The watcher from the previous bind must come off before setText. Otherwise that
                // setText would be reported to the old item through its watcher.
                holder.watcher?.let { holder.editText.removeTextChangedListener(it) }
                if (settingsItem.key != null)
                    // A non-null key is the current text. Otherwise value is loaded as a string
                    // resource.
                    holder.editText.setText(settingsItem.key)
                else
                    holder.editText.setText(settingsItem.value)
                // The new watcher is attached only after the text is set, so filling the field
                // does not trigger it. It is stored on the holder so the next bind can remove it.
                holder.watcher = SettingsTextWatcher(holder, settingsItem, this, position).also { holder.editText.addTextChangedListener(it) }
            }

            //SEEKBAR_ROW
            16 -> {
                // Both safe casts return from the bind silently. An item of this type that is not
                // a SeekbarSettingsItem leaves the row showing whatever it last displayed.
                val item = items[position] as? SeekbarSettingsItem ?: return
                val vh = holder as? SeekbarViewHolder ?: return
                (vh.binding.third as SeekBar).apply {
                    // min and max are set before progress, so the new progress is clamped into the
                    // item's range rather than the range left over from a recycled row. For
                    // example, min 0, max 10 and progress 7 shows the thumb at 70%.
                    min = item.minValue
                    max = item.maxValue
                    progress = item.progress
                    setOnSeekBarChangeListener(SeekBarChangeListener(item, controller))
                }
                (vh.binding.second as TextView).setText(item.minLabelRes)
                (vh.binding.fifth as TextView).setText(item.maxLabelRes)
            }

            //CUSTOM_SUMMARY_ROW
            10 -> {
                // This custom summary shares the label holder with type 0, but only positive click
                // codes get a handler, and that handler is FragmentClickListener instead of
                // ViewClickDispatcher.
                holder as LabelViewHolder
                Logger2.info("i", "Configure Custom Summary item... Position = $position : item = ${context.getString(settingsItem.value)} : subTitle = ${context.getString(settingsItem.groupId)}")
                holder.label.setText(settingsItem.value)
                // Here groupId is a string resource id, and its text is written back into the
                // item's label. This changes the model on every bind and gives it a non-null label
                // from then on.
                settingsItem.label = context.getString(settingsItem.groupId)
                settingsItem.label?.let {
                    holder.data.text = it
                    holder.data.visibility = View.VISIBLE
                } ?: run {
                    holder.data.visibility = View.GONE
                }

                val visibility = if (settingsItem.checked) View.VISIBLE else View.GONE
                holder.expandIcon.visibility = visibility

                val isEnabled = settingsItem.enabled
                holder.container.isEnabled = isEnabled

                val clickEvent = controller?.getItemType(settingsItem.titleRes) ?: -1
                holder.container.apply {
                    // Inside apply, `this` is the container, so the adapter must be named
                    // explicitly with this@SettingsAdapter.
                    if (clickEvent > 0) setOnClickListener(FragmentClickListener(this@SettingsAdapter, clickEvent, 1)) else setOnClickListener(null)
                }
            }

            else -> Logger2.info("i", "onBindViewHolder unhandled case value = ${holder.itemViewType}")
        }
    }






    /**************************************************************
     *                     INNER CLASS                             *
     ***************************************************************/
    class ActionViewHolder(view: View, listener: StepNavigationListener) : RecyclerView.ViewHolder(view) {
        /**
         * The click listener is attached once here with the navigation listener. Unlike other row
         * types, the action button is not rebound per item, so clicks do not receive the item
         * itself.
         */
        val actionButton: Button = view.findViewById(R.id.tv_action_title)
        /**
         * These captures hold the button's theme defaults from before any binding, which
         * onBindViewHolder uses to undo the firmware-row styling.
         */
        val defaultTextColors = actionButton.textColors
        val defaultTransformation = actionButton.transformationMethod

        init {
            actionButton.setOnClickListener(ActionClickListener(0, listener))

        }
    }

    class InputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val editText: EditText
        /**
         * Holds the watcher installed by the last bind, or null before the first bind, so
         * onBindViewHolder can detach it before reusing the field.
         */
        internal var watcher: SettingsTextWatcher? = null
        val row: ViewGroup
        init {
            editText = view.findViewById(R.id.settings_input_edit_text)
            row = view.findViewById(R.id.settings_unicorn_row)
        }
    }

    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        val row: ViewGroup
        init {
            label = view.findViewById(R.id.settings_unicorn_label)
            row = view.findViewById(R.id.settings_unicorn_row)
        }
    }

    /**
     * The container is resized, and the description shown or hidden, only for PelvovikGen5Item
     * rows, which bindRadioItem checks for.
     */
    class RadioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        val radioButton: RadioButton
        val row: ViewGroup
        val description: TCTextView
        val container: RelativeLayout
        init {
            label = view.findViewById(R.id.settings_unicorn_label)
            radioButton = view.findViewById(R.id.settings_unicorn_selected_rb)
            row = view.findViewById(R.id.settings_unicorn_row)
            description = view.findViewById(R.id.settings_unicorn_label_description)
            container = view.findViewById(R.id.settings_unicorn_container)
        }
    }

    /**
     * HeaderViewHolder and CustomHeaderViewHolder look up the same label id. They differ only in
     * layout and in how onBindViewHolder fills the text.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        init {
            label = view.findViewById(R.id.settings_unicorn_label)
        }
    }

    class CustomHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        init {
            label = view.findViewById(R.id.settings_unicorn_label)
        }
    }

    /**
     * Shared by types 0 and 10. The container takes the click handler and enabled state, while the
     * data view shows the optional subtitle.
     */
    class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup
        val label: TCTextView
        val expandIcon: ImageView
        val data: TCTextView
        init {
            container = view.findViewById(R.id.settings_unicorn_container)
            label = view.findViewById(R.id.settings_unicorn_label)
            expandIcon = view.findViewById(R.id.settings_unicorn_expandable)
            data = view.findViewById(R.id.settings_unicorn_data)
        }
    }

    class SwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        val switchView: SwitchCompat
        val row: ViewGroup
        init {
            label = view.findViewById(R.id.settings_unicorn_label)
            switchView = view.findViewById(R.id.settings_unicorn_switch)
            row = view.findViewById(R.id.settings_unicorn_row)
        }
    }

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflated from the header layout, then restyled at bind time through the divider and row
     * references kept here.
     */
    class BackgroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TCTextView
        val divider: View
        val row: RelativeLayout

        init {
            label = view.findViewById(R.id.settings_unicorn_label)
            divider = view.findViewById(R.id.divider)
            row = view.findViewById(R.id.settings_unicorn_row)
        }
    }

    class MotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The motion view receives the frame limit, sensitivity zones and preview bitmap during
         * binding. The loading layout's visibility tells whether a real snapshot is shown.
         */
        val motionView: MotionDetectionView
        val loadingLayout: LinearLayout

        init {
            motionView = view.findViewById(R.id.image)
            loadingLayout = view.findViewById(R.id.loading_layout)
            val noPreviewTv: TCTextView = view.findViewById(R.id.no_preview)
        }
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView

        init {
            image = view.findViewById(R.id.imageview)
        }
    }

    /**
     * The item view is the binding's first member, which is the RelativeLayout root built in
     * onCreateViewHolder.
     */
    class SeekbarViewHolder(val binding: LayoutViewBinding) : RecyclerView.ViewHolder(binding.first as RelativeLayout)


    /**************************************************************
     *                     FUNCTION BIND VIEW                      *
     ***************************************************************/
    fun bindRadioItem(holder: RadioViewHolder, position: Int) {
        /**
         * The item is read from the list by position, the same way onBindViewHolder reads it, so
         * the holder and item stay matched.
         */
        val settingsItem = items[position]
        val subTitle = settingsItem.label
        Logger2.info("i", "Configure radio Item... Position = $position : subTitle = $subTitle : ischecked = ${settingsItem.checked}")
        /**
         * A non-null key is shown as literal text. Otherwise value is loaded as a string resource.
         */
        if (settingsItem.key != null)
            holder.label.text = settingsItem.key
        else
            holder.label.setText(settingsItem.value)

        holder.radioButton.isChecked = settingsItem.checked
        /**
         * The whole row is the click target, and the listener is built with this item on each bind
         * so recycled rows report the right one.
         */
        holder.row.setOnClickListener(EventsClickListener(5, settingsItem, this))

        /**
         * PelvovikGen5Item rows get a fixed 72dp container and show their description only while
         * the row is disabled.
         */
        if (settingsItem is PelvovikGen5Item) {
            val isEnabled = settingsItem.enabled
            holder.row.isEnabled = isEnabled
            val displayMetrics1: DisplayMetrics = context.resources.displayMetrics
            val layoutParams = holder.container.layoutParams
            // applyDimension turns 72dp into pixels by the screen density. At density 2.0 the
            // container becomes 144 px tall, and at 3.0 it becomes 216 px.
            layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, displayMetrics1).toInt()
            holder.label.isEnabled = isEnabled
            holder.description.apply {
                this.isEnabled = isEnabled
                // The description's visibility follows the row's enabled state, which was just set
                // from the item. For example, an item with enabled=false shows the description,
                // and enabled=true hides it.
                visibility = if (holder.row.isEnabled) View.GONE else View.VISIBLE
            }
        }
    }

}
