/*
 * Drives the home screen's widget list. Each BaseWidgetModel's type index is its view type, which
 * onCreateViewHolder maps back through DeviceType.values() to a holder factory or card view. Every
 * holder is then bound as a WidgetViewHolder together with the attached TCRecyclerView. Drags call
 * onMove, which swaps models and their sortOrder values and reports through the rearrange
 * LiveData. Holder lifecycles follow window attachment.
 */
package app.widget

import logging.Logger
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.DeviceType
import app.view3.MvpView
import automation.holder.AlteTecHolder
import automation.holder.AutomationDeviceHolder
import automation.holder.CarrierThermostatHolder
import automation.holder.DimmerHolder
import automation.holder.LockHolder
import automation.holder.ThermostatRowHolder
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.events.view.HomeCardEventsCardView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView
import com.caldeto.tc2.home.card.weather.view.WeatherCardView
import com.caldeto.tc2.scenes.view.SceneWidgetViewHolder
import home.cards.EventsViewHolder
import home.cards.WidgetViewHolder
import home.camera.HomeCardCameraViewHolder
import tabs.TabListener
import weather.WeatherCardViewHolder

class WidgetListAdapter(
    val widgetModels: MutableList<BaseWidgetModel>,
    private val baseView: MvpView,
    private val homeTabInterface: TabListener
) : TCItemTouchAdapter() {

    private val tag = WidgetListAdapter::class.java.simpleName

    /** The tag this adapter logs under. */
    val logTag: String get() = tag

    /**
     * Held from the latest setRearrangeEnabled call; while it is null, onMove reports nothing.
     */
    private var rearrangeLiveData: MutableLiveData<Boolean>? = null

    /**
     * Indexed by view type in onCreateViewHolder, so each type.index must equal that constant's
     * position in DeviceType.values(); otherwise the wrong holder is built or the lookup goes out
     * of bounds.
     */
    private val widgetTypes = DeviceType.values()

    /**
     * Set in onAttachedToRecyclerView; binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: TCRecyclerView

    /**
     * Flags every model and rebinds the whole list, replacing any earlier LiveData; passing none
     * clears it.
     */
    fun setRearrangeEnabled(enabled: Boolean, rearrangeLiveData: MutableLiveData<Boolean>? = null) {
        this.rearrangeLiveData = rearrangeLiveData

        for (widget in widgetModels) {
            widget.isRearrangeEnabled = enabled
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = widgetModels[position].type.index

    override fun getItemCount() = widgetModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val widgetType = widgetTypes[viewType]
        Logger.log("WidgetVHFactory", widgetType.index.toString())
        // As a when expression with no else, it must cover every DeviceType constant, so a new
        // constant needs a branch here.
        return when (widgetType) {
            DeviceType.SCENE -> {
                SceneWidgetViewHolder.Factory.create(parent as RecyclerView, baseView)
            }
            // DEVICE (the devices group) shows as a generic automation device row.
            DeviceType.DEVICE -> AutomationDeviceHolder.AutomationDeviceFactory.create(parent as RecyclerView, true)
            DeviceType.CAMERA -> {
                val view = HomeCardCameraView(parent.context)
                view.setHomeTabInterface(homeTabInterface)
                HomeCardCameraViewHolder(view)
            }
            DeviceType.WEATHER -> {
                val view = WeatherCardView(parent.context)
                WeatherCardViewHolder(view)
            }
            DeviceType.AUGUST_LOCK -> {
                AlteTecHolder.AlteTecFactory.create(parent as RecyclerView, true)
            }
            DeviceType.EVENTS -> {
                val view = HomeCardEventsCardView(parent.context)
                EventsViewHolder(view)
            }
            DeviceType.BINARY_BUTTON,
            DeviceType.BINARY_GARAGE,
            DeviceType.BINARY_SPRINKLE,
            DeviceType.BINARY_POOL,
            DeviceType.BINARY_WATER_VALVE,
            DeviceType.BINARY_NEW,
            DeviceType.BINARY_BULB,
            DeviceType.BINARY_FAN,
            DeviceType.BINARY_FOG,
            DeviceType.RELAY,
            DeviceType.GARAGE_DOOR,
            DeviceType.OTHER,
            DeviceType.TRIGGER,
            DeviceType.VELDETRO -> {
                // All binary, relay, garage door, other, trigger and VELDETRO types share the
                // automation device row.
                AutomationDeviceHolder.AutomationDeviceFactory.create(parent as RecyclerView, true)
            }
            DeviceType.BINARY_SIREN,
            DeviceType.DIMMER_BULB,
            DeviceType.BLINDS -> {
                DimmerHolder.DimmerFactory.create(parent as RecyclerView, true)
            }
            DeviceType.LOCK -> {
                LockHolder.LockFactory.create(parent as RecyclerView, true)
            }
            DeviceType.THERMOSTATS -> {
                ThermostatRowHolder.ThermostatRowFactory.create(parent as RecyclerView, true)
            }
            DeviceType.THERMOSTAT_CARRIER -> {
                CarrierThermostatHolder.CarrierThermostatFactory.create(parent as RecyclerView, true)
            }
        }
    }

    /** setRearrangeEnabled under the name the home screen uses. */
    fun setRearrangeMode(enabled: Boolean, rearrangeLiveData: MutableLiveData<Boolean>?) =
        setRearrangeEnabled(enabled, rearrangeLiveData)

    /** Leaves (false) or enters rearranging, as setRearrangeEnabled. */
    fun setItems(enabled: Boolean, rearrangeLiveData: MutableLiveData<Boolean>?) =
        setRearrangeEnabled(enabled, rearrangeLiveData)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView as TCRecyclerView
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A null dragged holder counts as position 0.
        val fromPosition = viewHolder?.adapterPosition ?: 0
        val toPosition = target.adapterPosition

        // adapterPosition is NO_POSITION (-1) while layout is pending or the holder is being
        // removed, and then no move happens.
        if (fromPosition < 0 || toPosition < 0) {
            return false
        }
        // Swap the two widgets and their sort orders
        widgetModels[fromPosition]
            .also { temp ->
                widgetModels[fromPosition] = widgetModels[toPosition]
                widgetModels[toPosition] = temp
                // The models are already swapped but still carry their old sortOrder, and the also
                // block trades the values. For example, with A (sortOrder 1) at 0 and B (2) at 1,
                // the swap puts B at 0 and A at 1, then A gets 2 and B gets 1, so sortOrder keeps
                // following position.
                widgetModels[fromPosition].sortOrder = widgetModels[toPosition].sortOrder
                    .also {
                        widgetModels[toPosition].sortOrder = widgetModels[fromPosition].sortOrder
                    }
                // Moved back to the saved order, the rearranging ends (the home screen's observer hides its confirm)
                rearrangeLiveData?.setValue(HomeCardWidgetUtils.getCachedWidgets() == widgetModels)
            }

        // Announced as a move from fromPosition to toPosition, which matches the swap only when
        // the two positions are adjacent.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Every holder from onCreateViewHolder must be a WidgetViewHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WidgetViewHolder).bind(
            widgetModels[position],
            recyclerView
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WidgetViewHolder) {
            // LiveData observers tied to the holder get updates only in STARTED or later, so they
            // are active only while the view is attached.
            holder.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WidgetViewHolder) {
            // Dropping to CREATED pauses those observers without destroying them, so a reattached
            // holder resumes.
            holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }
}
