/*
 * Shows one row per scene device and lets the user change the action each device will take in the
 * scene, writing every change straight into the shared SceneDeviceSelectionItem list.
 * getItemViewType sorts each item's type into a security, thermostat, switch or dimmer row, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the shared
 * name and status text through BaseDeviceViewHolder.bind, then sets the controls for that row
 * type. Click, seek bar and menu handlers inside the holders look up their item through
 * adapterPosition when they fire, change its fields, and refresh either their own views or the
 * whole row through notifyItemChanged.
 */
package app.scene.devicesettings

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DeviceType
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.SecurityAction
import com.northstar.connect.R
import app.common.ZoneStatusUtils
import scene.device.selection.SceneDeviceHelper
import session.SessionManager
import util.Logger2

/**
 * [RecyclerView.Adapter] class for scene device settings
 */
class SceneDeviceSettingsAdapter(items: ArrayList<SceneDeviceSelectionItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the very list object passed to the constructor, so the field changes the holders make
     * to its items can be seen by any other code holding that list.
     */
    val items : List<SceneDeviceSelectionItem> = items

    override fun getItemCount(): Int = items.size

    /**
     * Maps the item's device type to one of the four row layouts; any type not listed gets
     * VIEW_TYPE_INVALID, and that row is hidden when bound.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item.type == DeviceType.Security.value -> {
                VIEW_TYPE_SECURITY
            }
            // Wi-Fi and Z-Wave thermostats share one layout.
            item.type == DeviceType.WiFiThermostat.value ||
                    (item.type == DeviceType.ZWaveThermostat.value) -> {
                VIEW_TYPE_THERMOSTAT
            }
            // Each two-state device shares the switch row; the bind step then picks its thumb and
            // track drawables by type.
            item.type == DeviceType.Light.value ||
                    (item.type == DeviceType.Lock.value) ||
                    (item.type == DeviceType.WaterValve.value) ||
                    (item.type == DeviceType.Sprinkler.value) ||
                    (item.type == DeviceType.Outlet.value) ||
                    (item.type == DeviceType.PoolFilter.value) ||
                    (item.type == DeviceType.GarageDoor.value) ||
                    (item.type == DeviceType.Fog.value) ||
                    (item.type == DeviceType.Fan.value) -> {
                VIEW_TYPE_SWITCH
            }
            // Shades, sirens and dimmers use the leveled seek bar row.
            item.type == DeviceType.Shade.value || (item.type == DeviceType.SirenStrobe.value)
                    || (item.type == DeviceType.Dimmer.value) -> {
                VIEW_TYPE_DIMMER
            }
            else -> VIEW_TYPE_INVALID
        }
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, as RecyclerView
     * expects.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_SECURITY -> {
                SecurityViewHolder(
                        LayoutInflater.from(parent.context).
                        inflate(R.layout.scene_security_device_settings_row, parent, false)
                )
            }
            VIEW_TYPE_THERMOSTAT -> {
                ThermostatViewHolder(
                        LayoutInflater.from(parent.context).
                        inflate(R.layout.scene_thermostat_device_settings_row, parent, false)
                )
            }
            VIEW_TYPE_DIMMER -> {
                DimmerViewHolder(
                        LayoutInflater.from(parent.context).
                        inflate(R.layout.scene_dimmer_device_settings_row, parent, false)
                )
            }
            VIEW_TYPE_SWITCH -> {
                SwitchViewHolder(
                        LayoutInflater.from(parent.context).
                        inflate(R.layout.scene_switch_device_settings_row, parent, false)
                )
            }
            else -> {
                // VIEW_TYPE_INVALID still needs a holder, so it borrows the security layout;
                // onBindViewHolder then hides that row without binding it.
                SecurityViewHolder(
                        LayoutInflater.from(parent.context).
                        inflate(R.layout.scene_security_device_settings_row, parent, false)
                )
            }
        }
    }

    /**
     * Branches on the holder's own view type. Each branch casts to the holder class that
     * onCreateViewHolder made for that type, calls the shared bind, then sets the controls for
     * that row type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            VIEW_TYPE_SECURITY -> {
                val viewHolder = holder as SecurityViewHolder
                val item = items[position]
                viewHolder.bind(item)

                // Holders are reused for other positions, so every arm icon is cleared before the
                // item's own choice is selected.
                viewHolder.disarmIconView?.isSelected = false
                viewHolder.armAwayIconView?.isSelected = false
                viewHolder.armStayIconView?.isSelected = false

                // Reads the item a second time through the holder's adapter position, which is the
                // same index that SecurityViewHolder.onClick uses.
                val selectedItem = items[viewHolder.adapterPosition]
                // The disarm option is offered only when the item's labels have a Disarm entry;
                // arm away and arm stay stay visible.
                viewHolder.disarmIconView?.visibility = if (selectedItem.labels?.containsKey(SecurityAction.Disarm.value) == true) View.VISIBLE else View.GONE

                // At most one icon ends up selected; a null or unmatched action leaves all three
                // cleared.
                when(selectedItem.action) {
                    SecurityAction.Disarm.value -> viewHolder.disarmIconView?.isSelected = true
                    SecurityAction.ArmAway.value -> viewHolder.armAwayIconView?.isSelected = true
                    SecurityAction.ArmStay.value -> viewHolder.armStayIconView?.isSelected = true
                }
            }

            VIEW_TYPE_THERMOSTAT -> {
                val thermostatHolder = holder as ThermostatViewHolder
                val item = items[position]
                thermostatHolder.bind(item)

                // Temperature units come from the current session location and fall back to 0 when
                // there is no location or no module flags.
                val location = SessionManager.getCurrentLocation()
                val locationModuleFlags = location?.getLocationModuleFlags()
                var temperatureUnits: Int = 0
                if (locationModuleFlags != null) {
                    temperatureUnits = locationModuleFlags.getTemperatureUnits()
                }

                // When the item has no mode, the heat and cool layouts keep whatever visibility
                // and text they already had.
                item.mode?.let { mode ->

                    val minVal = if (item.minValue != null) ZoneStatusUtils.formatTemperature(item.minValue!!.toInt(), temperatureUnits)
                    else ""

                    val maxVal = if (item.maxValue != null) ZoneStatusUtils.formatTemperature(item.maxValue!!.toInt(), temperatureUnits)
                    else ""

                    val energySaveHeatTemperature = if (item.energySaveHeat != null) ZoneStatusUtils.formatTemperature(
                            item.energySaveHeat!!, temperatureUnits)
                    else ""

                    val energySaveCoolTemperature = if (item.energySaveCool != null) ZoneStatusUtils.formatTemperature(
                            item.energySaveCool!!, temperatureUnits)
                    else ""

                    // Checks the heat-mode and cool-mode tests first, then AUTO_MODE (1); any
                    // other mode, such as 0 for off, hides both setpoint layouts.
                    when {
                        ZoneStatusUtils.isHeatMode(mode) -> {
                            thermostatHolder.heatLayout?.visibility = View.VISIBLE
                            thermostatHolder.coolLayout?.visibility = View.GONE

                            // In energy-save modes (4 or 5) the row shows the fixed energy-save
                            // setpoint and disables the plus and minus buttons, so it cannot be
                            // edited.
                            if (mode == ENERGY_SAVE_HEAT || mode == ENERGY_SAVE_COOL) {
                                thermostatHolder.heatTemperatureView?.text = energySaveHeatTemperature
                                thermostatHolder.setButtonsEnabled(false)
                            } else {
                                thermostatHolder.heatTemperatureView?.text = minVal
                                thermostatHolder.setButtonsEnabled(true)
                            }
                        }
                        ZoneStatusUtils.isCoolMode(mode) -> {
                            thermostatHolder.coolLayout?.visibility = View.VISIBLE
                            thermostatHolder.heatLayout?.visibility = View.GONE

                            if (mode == ENERGY_SAVE_HEAT || mode == ENERGY_SAVE_COOL) {
                                thermostatHolder.coolTemperatureView?.text = energySaveCoolTemperature
                                thermostatHolder.setButtonsEnabled(false)
                            } else {
                                thermostatHolder.coolTemperatureView?.text = maxVal
                                thermostatHolder.setButtonsEnabled(true)
                            }
                        }
                        // Auto mode shows both setpoints together, heat from minValue and cool
                        // from maxValue, with the buttons enabled.
                        mode == AUTO_MODE -> {
                            thermostatHolder.heatLayout?.visibility = View.VISIBLE
                            thermostatHolder.coolLayout?.visibility = View.VISIBLE
                            thermostatHolder.heatTemperatureView?.text = minVal
                            thermostatHolder.coolTemperatureView?.text = maxVal
                            thermostatHolder.setButtonsEnabled(true)
                        }
                        else -> {
                            thermostatHolder.heatLayout?.visibility = View.GONE
                            thermostatHolder.coolLayout?.visibility = View.GONE
                        }
                    }
                }

                // Text for set mode
                thermostatHolder.modeLabel?.text = run {
                    val context = thermostatHolder.itemView.context
                    // Turns the numeric mode into its label: 0 off, 1 auto, 2 heat, 3 cool, 4 and
                    // 5 energy save heat and cool, 6 emergency heat; a null mode becomes -1 and
                    // gives an empty label.
                    val modeValue = when (item.mode ?: -1) {
                        0 -> context.getString(R.string.off)
                        1 -> context.getString(R.string.auto)
                        2 -> context.getString(R.string.heat)
                        3 -> context.getString(R.string.cool)
                        4 -> context.getString(R.string.energy_save_heat)
                        5 -> context.getString(R.string.energy_save_cool)
                        6 -> context.getString(R.string.msg_emergency_heat)
                        else -> ""
                    }
                    modeValue
                }

                // The fan label is only rewritten when the item has a fan mode; otherwise the
                // recycled holder keeps its previous text.
                item.fanMode?.let {
                    thermostatHolder.fanModeLabel?.text = run {
                        val modeStringId = SceneDeviceHelper.utils.getFanModeLabel(it)
                        val modeString = thermostatHolder.itemView.context.getString(modeStringId) ?: ""
                        modeString
                    }
                }

                // item.flag stores whether the mode panel is expanded, so the panel and the arrow
                // direction survive rebinding; toggleFanExpand is what writes it.
                thermostatHolder.modeLayout?.apply {
                    if (item.flag) {
                        visibility = View.VISIBLE
                        thermostatHolder.expandArrow?.setImageResource(R.drawable.up_arrow)
                    } else {
                        visibility = View.GONE
                        thermostatHolder.expandArrow?.setImageResource(R.drawable.down_arrow)
                    }
                }
            }

            // The thumb and track drawables must be chosen per bind, because a recycled switch
            // holder can move between device types.
            VIEW_TYPE_SWITCH -> {
                val viewHolder = holder as SwitchViewHolder
                val item = items[position]
                viewHolder.bind(item)

                // Thumb and track drawables for the device type
                val iconSelector = when (item.type) {
                    DeviceType.Light.value -> Pair(R.drawable.bulb_switch_thumb_drawable_selector,
                            R.drawable.bulb_switch_tracker_drawable_selector)
                    DeviceType.Lock.value -> Pair(R.drawable.lock_switch_thumb_drawable_selector,
                            R.drawable.lock_switch_tracker_drawable_selector)
                    DeviceType.WaterValve.value -> Pair(R.drawable.watervalve_switch_thumb_drawable_selector,
                            R.drawable.watervalve_switch_tracker_drawable_selector)
                    DeviceType.Sprinkler.value -> Pair(R.drawable.sprinkler_switch_thumb_drawable_selector,
                            R.drawable.sprinkler_switch_tracker_drawable_selector)
                    DeviceType.Outlet.value -> Pair(R.drawable.binary_switch_thumb_drawable_selector,
                            R.drawable.binary_switch_tracker_drawable_selector)
                    DeviceType.PoolFilter.value -> Pair(R.drawable.pool_switch_thumb_drawable_selector,
                            R.drawable.pool_switch_tracker_drawable_selector)
                    DeviceType.GarageDoor.value -> Pair(R.drawable.garage_switch_thumb_drawable_selector,
                            R.drawable.garage_switch_tracker_drawable_selector)
                    DeviceType.Fan.value -> Pair(R.drawable.fan_switch_thumb_drawable_selector,
                            R.drawable.fan_switch_tracker_drawable_selector)
                    DeviceType.Fog.value -> Pair(R.drawable.other_switch_thumb_drawable_selector,
                            R.drawable.binary_switch_2_tracker_drawable_selector)
                    else -> Pair(R.drawable.normal_switch_thumb_drawable_selector,
                            R.drawable.normal_switch_tracker_drawable_selector)
                }
                // Both parts of the pair are resource ids, loaded against the row's context; Fog
                // pairs a different thumb with the second binary track, and any type not listed
                // gets the normal pair.
                viewHolder.switchView?.thumbDrawable = iconSelector.first.let { icon ->
                    ContextCompat.getDrawable(viewHolder.itemView.context, icon)
                }
                viewHolder.switchView?.trackDrawable = iconSelector.second.let { icon ->
                    ContextCompat.getDrawable(viewHolder.itemView.context, icon)
                }
                // Locks are inverted: the switch shows checked for action 0, while every other
                // switch type shows checked for action 1, and a null action is always unchecked.
                viewHolder.switchView?.isChecked = when(item.type == DeviceType.Lock.value) {
                        false -> item.action != null && item.action == 1
                        true -> item.action != null && item.action == 0
                }

            }

            // The dimmer row takes the same on and off icons for every type except Shade.
            VIEW_TYPE_DIMMER -> {
                val viewHolder = holder as DimmerViewHolder
                val item = items[position]
                viewHolder.bind(item)

                // On and off icons for the device type
                val iconSelectors = when (item.type) {
                    DeviceType.Dimmer.value -> Pair(R.drawable.dimmer_bulb_on_image_selector,
                            R.drawable.dimmer_bulb_off_image_selector)
                    DeviceType.Shade.value -> Pair(R.drawable.dimmer_shade_on_image_selector,
                            R.drawable.dimmer_shade_off_image_selector)
                    else -> Pair(R.drawable.dimmer_bulb_on_image_selector,
                            R.drawable.dimmer_bulb_off_image_selector)
                }
                // The icons are swapped on every bind, because a recycled holder may last have
                // shown another device type.
                viewHolder.onIconView?.setImageDrawable(iconSelectors.first.let { ContextCompat.getDrawable(viewHolder.itemView.context, it)})
                viewHolder.offIconView?.setImageDrawable(iconSelectors.second.let { ContextCompat.getDrawable(viewHolder.itemView.context, it)})
                // Turns the stored level into a seek bar step with integer division, for example
                // level 70 gives step 7 and level 75 also gives 7; a null level gives 0.
                viewHolder.setLevel((item.level ?: 0) / DIMMER_STEP)
            }

            // Rows of an unknown device type are hidden rather than removed, so the item count
            // still matches the list.
            VIEW_TYPE_INVALID -> {
                with(holder) {
                    itemView?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Common base for every row: finds the name and status views once and lets each subclass
     * decide how its status text is built from the item.
     */
    abstract inner class BaseDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TCTextView?>(R.id.item_name)
        val statusView = itemView.findViewById<TCTextView?>(R.id.item_status)

        /**
         * Sets only the name and status; each onBindViewHolder branch sets the controls after
         * calling this.
         */
        fun bind(item: SceneDeviceSelectionItem) {
            nameView?.text = item.name
            statusView?.text = getStatusText(item)
        }

        abstract fun getStatusText(item: SceneDeviceSelectionItem): String
    }

    /**
     * Thermostat row with separate heat and cool setpoint panels, each with its own temperature
     * text and plus and minus buttons, and an expandable mode panel.
     */
    inner class ThermostatViewHolder(itemView: View) : BaseDeviceViewHolder(itemView) {

        val heatLayout = itemView.findViewById<ConstraintLayout>(R.id.heat_layout)
        val coolLayout = itemView.findViewById<ConstraintLayout>(R.id.cool_layout)

        /**
         * Both panels contain views with the same ids, so each lookup is scoped to its own layout
         * to get the right copy.
         */
        val heatTemperatureView: TCTextView? = heatLayout?.findViewById(R.id.tv_temperature)
        val coolTemperatureView: TCTextView? = coolLayout?.findViewById(R.id.tv_temperature)

        val heatPlusButton: ImageButton? = heatLayout?.findViewById(R.id.btn_plus)
        val heatMinusButton: ImageButton? = heatLayout?.findViewById(R.id.btn_minus)
        val coolPlusButton: ImageButton? = coolLayout?.findViewById(R.id.btn_plus)
        val coolMinusButton: ImageButton? = coolLayout?.findViewById(R.id.btn_minus)

        private val fanModeExpandText = itemView.findViewById<TCTextView?>(R.id.mode_fan_expand_text)
        val expandArrow = itemView.findViewById<ImageView?>(R.id.expand_arrow)
        val modeLayout = itemView.findViewById<RelativeLayout?>(R.id.mode_layout)

        val modeLabel = itemView.findViewById<TCTextView?>(R.id.mode_control_label)
        val fanModeLabel = itemView.findViewById<TCTextView?>(R.id.fan_mode_control_label)
        private val modeExpandArrow = itemView.findViewById<ImageView?>(R.id.mode_control_expand_arrow)
        private val fanModeExpandArrow = itemView.findViewById<ImageView?>(R.id.fan_mode_control_expand_arrow)

        /**
         * Captured once when the holder is created and used by updateHeatText and updateCoolText,
         * while onBindViewHolder reads the units again from the session on each bind.
         */
        val temperatureUnits: Int
        
        init {
            val location = SessionManager.getCurrentLocation()
            val locationModuleFlags = location?.getLocationModuleFlags()
            temperatureUnits = locationModuleFlags?.getTemperatureUnits() ?: 0

            // Listeners are attached once per holder, not per bind. Each one receives the holder
            // and a 0 or 1, not an item, so the item to change has to be found through
            // adapterPosition when the click happens.
            heatPlusButton?.setOnClickListener(SceneActionClickListener(this, 0))
            heatMinusButton?.setOnClickListener(SceneActionClickListenerAlt(this, 0))
            coolPlusButton?.setOnClickListener(SceneSecondaryClickListener(this, 0))
            coolMinusButton?.setOnClickListener(SceneSecondaryClickListenerAlt(this, 0))

            expandArrow?.setOnClickListener(SceneToggleClickListener(this, 0))
            fanModeExpandText?.setOnClickListener(SceneActionClickListener(this, 1))
            modeLabel?.setOnClickListener(SceneActionClickListenerAlt(this, 1))
            modeExpandArrow?.setOnClickListener(SceneSecondaryClickListener(this, 1))
            fanModeLabel?.setOnClickListener(SceneSecondaryClickListenerAlt(this, 1))
            fanModeExpandArrow?.setOnClickListener(SceneToggleClickListener(this, 1))

            // Both panels start hidden; the bind step shows whichever ones the item's mode calls
            // for.
            heatLayout?.visibility = View.GONE
            coolLayout?.visibility = View.GONE

            heatTemperatureView?.setTextColor((itemView.context).getColor(R.color.dark_orange))
            coolTemperatureView?.setTextColor((itemView.context).getColor(R.color.medium_blue))
        }

        /**
         * Shows the current temperature after its label, in the location's units; it is empty when
         * the item has no current temperature or there is no current location.
         */
        override fun getStatusText(item: SceneDeviceSelectionItem): String {
            val location = SessionManager.getCurrentLocation()
            return item.currentTemperature?.let { temperature ->
                location?.let {
                    itemView.context.getString(R.string.current_temperature) + " " +
                            ZoneStatusUtils.formatTemperature(temperature, it.getLocationModuleFlags()?.getTemperatureUnits() ?: 0)
                }
            } ?: ""
        }

        /**
         * Moves the cool setpoint (maxValue) by one degree within coolMin..coolMax and leaves it
         * unchanged at a limit or when it is null. Must only run while the holder is bound,
         * because it indexes items by adapterPosition.
         */
        fun adjustCoolSetpoint(isIncrease: Boolean) {
            val item = items[adapterPosition]

            item.maxValue = item.maxValue?.let { temperature ->
                if (isIncrease && temperature.toInt() < item.coolMax!!) {
                    temperature + 1
                } else if (!isIncrease && temperature.toInt() > item.coolMin!!) {
                    // Keep the heat setpoint at least one step below the cool setpoint
                    if (item.minValue != null && item.maxValue != null &&
                            item.maxValue!! - item.minValue!! < item.step!!) {
                        // The gap test uses maxValue before it changes. For example, maxValue 75,
                        // minValue 74 and step 2 give a gap of 1, which is below 2, so minValue
                        // becomes 75 - 1 - 2 = 72 and maxValue then becomes 74, leaving a gap of
                        // 2.
                        item.minValue = temperature - 1 - item.step!!
                        updateHeatText()
                    }
                    temperature - 1
                } else {
                    temperature
                }
            }

            // Refreshes the cool text after the assignment above; the heat text has already been
            // refreshed inside the lowering branch if the heat setpoint was pushed down.
            updateCoolText()
        }

        /**
         * Moves the heat setpoint (minValue) by one degree within heatMin..heatMax, the mirror of
         * adjustCoolSetpoint; raising it can push the cool setpoint up to keep the gap.
         */
        fun adjustHeatSetpoint(isIncrease: Boolean) {
            val item = items[adapterPosition]

            item.minValue = item.minValue?.let { temperature ->
                if (isIncrease && temperature.toInt() < item.heatMax!!) {
                    // Keep the cool setpoint at least one step above the heat setpoint
                    if (item.minValue != null && item.maxValue != null &&
                            item.maxValue!! - item.minValue!! < item.step!!) {
                        // For example, minValue 73, maxValue 74 and step 2 give a gap of 1, so
                        // maxValue becomes 73 + 1 + 2 = 76 and minValue then becomes 74, leaving a
                        // gap of 2.
                        item.maxValue = temperature + 1 + item.step!!
                        updateCoolText()
                    }
                    temperature + 1
                } else if (!isIncrease && temperature.toInt() > item.heatMin!!) {
                    temperature - 1
                } else {
                    temperature
                }
            }
            updateHeatText()
        }

        /**
         * Decides the new state from the panel's current visibility, not from item.flag, then
         * writes the result into item.flag so that onBindViewHolder restores the same state later.
         */
        fun toggleFanExpand() {
            val item = items[adapterPosition]

            modeLayout?.apply {
                val isVisible: Boolean = visibility == View.VISIBLE

                if(isVisible) {
                    expandArrow?.setImageResource(R.drawable.down_arrow)
                } else {
                    expandArrow?.setImageResource(R.drawable.up_arrow)
                }

                visibility = if(isVisible) {
                    item.flag = false
                    View.GONE
                } else {
                    item.flag = true
                    View.VISIBLE
                }

            }
        }

        /**
         * Formats the item's current minValue in the units captured at construction, showing an
         * empty string when it is null.
         */
        fun updateHeatText() {
            heatTemperatureView?.text = items[adapterPosition].minValue?.let {
                ZoneStatusUtils.formatTemperature(it.toInt(), temperatureUnits)
            } ?: ""
        }

        /**
         * Same as updateHeatText, but for the cool setpoint in maxValue.
         */
        fun updateCoolText() {
            coolTemperatureView?.text = items[adapterPosition].maxValue?.let {
                ZoneStatusUtils.formatTemperature(it.toInt(), temperatureUnits)
            } ?: ""
        }

        /**
         * The heat and cool plus and minus buttons are always enabled or disabled together.
         */
        fun setButtonsEnabled(enabled: Boolean) {
            heatPlusButton?.isEnabled = enabled
            heatMinusButton?.isEnabled = enabled
            coolPlusButton?.isEnabled = enabled
            coolMinusButton?.isEnabled = enabled
        }

        /**
         * Builds a popup anchored at the mode label, using each extraLabels key as the menu item
         * id and each value as its title; no menu appears when extraLabels is null.
         */
        fun showModeMenu() {
            val item = (items[adapterPosition])
            val extraLabels: Map<Int, String>? = item.extraLabels

            extraLabels?.let {
                with(PopupMenu(this.itemView.context, modeLabel)) {
                    for (entry in extraLabels.entries) {
                        menu.add(Menu.NONE, entry.key,
                                Menu.NONE, entry.value)
                    }
                    // The listener is given the item, the adapter and this holder, so a selection
                    // can update the item and then refresh the row.
                    setOnMenuItemClickListener(SceneItemMenuListener(item, this@SceneDeviceSettingsAdapter, this@ThermostatViewHolder))
                    show()
                }
            }
        }

        /**
         * Same pattern as showModeMenu, but it lists altLabels and anchors the popup at the fan
         * mode label.
         */
        fun showHeatModeMenu() {
            val item = (items[adapterPosition])
            val altLabels: Map<Int, String>? = item.altLabels

            altLabels?.let {
                with(PopupMenu(this.itemView.context, fanModeLabel)) {
                    for (entry in altLabels.entries) {
                        menu.add(Menu.NONE, entry.key, Menu.NONE, entry.value)
                    }
                    setOnMenuItemClickListener(SceneItemMenuListenerAlt(item, this@SceneDeviceSettingsAdapter, this@ThermostatViewHolder))
                    show()
                }
            }
        }
    }

    /**
     * Security row with three arm state icons, each of which sets the scene's security action when
     * tapped.
     */
    inner class SecurityViewHolder(itemView: View)
        : BaseDeviceViewHolder(itemView), View.OnClickListener {

        val disarmIconView = itemView.findViewById<ImageView?>(R.id.scene_settings_icon_disarmed)
        val armAwayIconView = itemView.findViewById<ImageView?>(R.id.scene_settings_icon_armaway)
        val armStayIconView = itemView.findViewById<ImageView?>(R.id.scene_settings_icon_armstay)

        init {
            with(disarmIconView) {
                this?.setOnClickListener(this@SecurityViewHolder)
            }
            with(armAwayIconView) {
                this?.setOnClickListener(this@SecurityViewHolder)
            }
            with(armStayIconView) {
                this?.setOnClickListener(this@SecurityViewHolder)
            }
        }

        /**
         * Maps the tapped icon id to its security action, and any other id clears the action to
         * null. notifyItemChanged then rebinds the row so the icon selection and the status text
         * match the new action.
         */
        override fun onClick(view: View?) {
            val item = items[adapterPosition]
            with(view?.id) {
                item.action = when(this) {
                    R.id.scene_settings_icon_disarmed -> SecurityAction.Disarm.value
                    R.id.scene_settings_icon_armaway -> SecurityAction.ArmAway.value
                    R.id.scene_settings_icon_armstay -> SecurityAction.ArmStay.value
                    else -> null
                }
            }

            notifyItemChanged(adapterPosition)
        }

        /**
         * Looks up the label for the chosen action; it is empty when there is no action or no
         * labels map.
         */
        override fun getStatusText(item: SceneDeviceSelectionItem): String {
            return item.action?.let { action ->
                item.labels?.let { labels ->
                    labels[action].toString()
                }
            } ?: ""
        }
    }

    /**
     * Two-state row; the scene action is shown through a single Switch.
     */
    inner class SwitchViewHolder(itemView: View) : BaseDeviceViewHolder(itemView) {

        val switchView : Switch? = itemView.findViewById<Switch?>(R.id.scene_settings_switch)

        init {
            // The listener is attached once per holder and is given the adapter and this holder,
            // not a fixed item.
            switchView?.setOnCheckedChangeListener(SceneItemCheckListener(this@SceneDeviceSettingsAdapter, this))
        }

        override fun getStatusText(item: SceneDeviceSelectionItem): String {
            return item.action?.let { action ->
                item.labels?.let { labels ->
                    labels[action].toString()
                }
            } ?: ""
        }

    }

    /**
     * Dimmer row whose seek bar runs over 0..maxLevel steps, each worth levelStep level units, so
     * a level of 0..100 is set in tenths.
     */
    inner class DimmerViewHolder(itemView: View) : BaseDeviceViewHolder(itemView), SeekBar.OnSeekBarChangeListener {
        val seekBar: MaterialSeekBar? = itemView.findViewById<MaterialSeekBar?>(R.id.dimmer_seekbar)
        val offIconView: ImageView? = itemView.findViewById<ImageView?>(R.id.dimmer_off_image_view)
        val onIconView: ImageView? = itemView.findViewById<ImageView?>(R.id.dimmer_on_image_view)

        /**
         * maxLevel 10 with levelStep 10 means step 10 stands for level 100, which matches the
         * DIMMER_STEP division used in onBindViewHolder.
         */
        val maxLevel = 10
        val levelStep = 10


        init {
            // The seek bar gets ten steps, matching maxLevel.
            seekBar?.refresh()
            seekBar?.apply {
                stepCount = 10
            }
            seekBar?.setOnSeekBarChangeListener(this)
        }

        /**
         * The off icon is disabled at step 0 and the on icon at maxLevel, so each end state shows
         * its icon as inactive.
         */
        private fun updateButtonStates(progress: Int) {
            offIconView?.isEnabled = progress != 0
            onIconView?.isEnabled = progress != maxLevel
        }

        /**
         * Moves the bar to a step and updates the icons. At step 0 or maxLevel the thumb is hidden
         * by setting alpha 0; the drawable is mutated first so the alpha change does not reach
         * other users of the same drawable.
         */
        fun setLevel(progress: Int) {
            seekBar?.setProgress(progress)
            updateButtonStates(progress)
            seekBar?.refresh()

            if (progress == 0 || progress == maxLevel) {
                seekBar?.thumb?.mutate()?.alpha = 0
            } else {
                seekBar?.thumb?.mutate()?.alpha = 255
            }
        }

        /**
         * Turns the bar's step into a level and stores it on the item, for example step 4 becomes
         * level 40, then updates the secondary progress, the icons and the status text.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val step = levelStep
            val max = maxLevel

            // Steps outside 0..maxLevel are ignored, so the item's level never moves past 100
            // through this path.
            if(progress in 0..max) {
                val selectedItem = items[adapterPosition]

                val item = step * progress

                setLevel(progress)

                selectedItem.level = item
                seekBar?.secondaryProgress = item
                updateButtonStates(progress)
                statusView?.text = getStatusText(selectedItem)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

        /**
         * Delegates the level wording to Logger2.getLevelText, telling it whether the device is a
         * shade; it is empty when the level is null.
         */
        override fun getStatusText(item: SceneDeviceSelectionItem): String {
            return item.level?.let {
                Logger2.getLevelText(it, itemView.context, item.type == DeviceType.Shade.value)
            } ?: ""
        }
    }

    /**
     * View type ids used by getItemViewType, onCreateViewHolder and onBindViewHolder, plus the
     * thermostat mode numbers that the bind step checks directly.
     */
    companion object {

        // View Types
        private const val VIEW_TYPE_SECURITY = 1
        private const val VIEW_TYPE_THERMOSTAT = 2
        private const val VIEW_TYPE_SWITCH = 3
        private const val VIEW_TYPE_DIMMER = 4

        /**
         * Negative so that it can never be confused with one of the real layout types.
         */
        private const val VIEW_TYPE_INVALID = -1

        // Thermostat modes
        private const val AUTO_MODE = 1
        /**
         * These match cases 4 and 5 of the mode label mapping in onBindViewHolder, the modes whose
         * setpoints cannot be edited.
         */
        private const val ENERGY_SAVE_HEAT = 4
        private const val ENERGY_SAVE_COOL = 5

        // Dimmer level units per seek bar step
        private const val DIMMER_STEP = 10
    }
}
