/*
 * Shows the devices available to the scene passed in the arguments as a selectable list, and hands
 * the chosen items back to that scene before asking the host activity to create it. onViewCreated
 * binds the presenter, builds the items with SceneDeviceHelper and reapplies any saved selection.
 * It then sends the result to presenter.view's onZonesLoaded and onZoneError. The list stored in
 * presenter.deviceSelectionItems is shared: onSaveInstanceState, onSelectionChanged and
 * onNextClick all read it.
 */
package com.caldeto.tc2.scenes.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scene.devicesettings.SceneDeviceSelectionAdapter
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper
import listeners.ConnectionListener
import listeners.ZoneListListener
import app.scene.SceneDeviceSelectionPresenter
import java.util.Locale

class SceneDeviceSelectionFragment : BaseFragment(), ZoneListListener,
    SceneDeviceSelectionAdapter.SelectionCallback {

    private val presenter = SceneDeviceSelectionPresenter()

    // Selected scene object
    private var scene: Scene? = null

    private lateinit var callback: ConnectionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ConnectionListener, or this cast throws
        // ClassCastException during attach; onNextClick relies on it.
        callback = context as ConnectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater
            .inflate(R.layout.fragment_scene_device_selection, container, false)
    }

    // Populate the selection items and initialize list and other views
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get selected scene object from the arguments
        scene = arguments?.getParcelable("scene_object")

        // Get views
        descriptionText =
            view.findViewById<TCTextView>(R.id.scene_device_selection_description_text)
        noDevicesText = view.findViewById<TCTextView>(R.id.no_devices_available_text)
        nextButton = view.findViewById<Button>(R.id.scene_next_button)
        nextButton?.setOnClickListener {
            onNextClick()
        }
        deviceList = view.findViewById<RecyclerView>(R.id.scene_device_selection_list)
        deviceList?.layoutManager = LinearLayoutManager(context)

        // check if needs to restore from bundle
        val savedSelectedIds = savedInstanceState?.getLongArray("selected_ids")?.toList()

        // Runs before presenter.context, presenter.view and presenter.model are read below.
        presenter.bindData(this)
        // Build device categories
        val items = SceneDeviceHelper.buildDeviceCategories(scene, presenter.context)
        // Saved ids are matched against the items after they are stored, so each item is enabled
        // only if its id was saved. For example, saved [5] over ids 3, 5, 8 enables only item 5.
        presenter.deviceSelectionItems = items

        // Apply saved state if available
        savedSelectedIds?.let { selectedIds ->
            items.forEach { item ->
                item.enabled = selectedIds.contains(item.id)
            }
        }
        // The non-null assertion holds because the list was assigned just above; an empty list
        // hides the list, button and description instead.
        presenter.view?.onZonesLoaded(presenter.deviceSelectionItems!!, presenter.hasSelectedItem())
        // Set description text
        val type = if (items.isNotEmpty() && scene != null) presenter.model.getRunDescription(scene!!) else ""
        // Keeps the part of the run description after the "Runs" string, trimmed. The description
        // is empty when there are no items or no scene, and substringAfter returns it whole if
        // "Runs" is absent.
        val text =
            type.substringAfter(presenter.context!!.getString(R.string.Runs)).trim()
        var str = ""
        // For scenes with order 2, the lowercased "on" string and a space go between the prompt
        // and the description.
        if (scene?.order == 2) {
            var string = presenter.context?.getString(R.string.on)
            if (string != null) {
                string = string.lowercase(Locale.getDefault())
            }
            str = "${string} "
        }
        // The final trim drops the trailing separator when the description part is empty.
        val message =
            (presenter.context!!.getString(R.string.msg_choose_the_devices_you) + ' ' + str + text)
                .trim()
        // onZoneError is used here only to set the description text.
        presenter.view?.onZoneError(message)
    }

    // Save selection state for later
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the ids of the enabled items, or an empty array when there are no items;
        // onViewCreated reads them back under the same key.
        super.onSaveInstanceState(outState)

        // Save currently selected device IDs
        outState.putLongArray(
            "selected_ids",
            (presenter.deviceSelectionItems?.filter {
                it.enabled
            }?.map {
                it.id
            } ?: emptyList()).toLongArray()
        )
    }

    // Handle create or next action
    private fun onNextClick() {
        // The scene takes the presenter's current items before the host is notified.
        scene?.deviceSelectionItems = presenter.deviceSelectionItems
        callback.onCreateClick()
    }

    // Update button state based on selection
    override fun onSelectionChanged(hasSelection: Boolean) {
        // The button stays enabled if the adapter reports a selection or any item in the presenter
        // is still enabled.
        nextButton?.isEnabled = hasSelection || presenter.hasSelectedItem()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onZonesLoaded(
        zoneList: ArrayList<SceneDeviceSelectionItem>,
        anySelectedChipChoice: Boolean
    ) {
        if (zoneList.isNotEmpty()) {
            nextButton?.isEnabled = anySelectedChipChoice
            // The adapter reports toggles back through onSelectionChanged.
            deviceList?.adapter = SceneDeviceSelectionAdapter(zoneList, this)
        } else {
            // With no devices, only the "no devices" text remains visible.
            deviceList?.visibility = View.GONE
            nextButton?.visibility = View.GONE
            descriptionText?.visibility = View.GONE
            noDevicesText?.visibility = View.VISIBLE
        }
    }

    override fun onZoneError(message: String) {
        descriptionText?.text = message
    }

    // Views
    private var deviceList: RecyclerView? = null
    /**
     * View fields stay null until onViewCreated assigns them, so every use goes through a safe
     * call.
     */
    private var descriptionText: TCTextView? = null
    private var noDevicesText: TCTextView? = null
    private var nextButton: Button? = null
}
