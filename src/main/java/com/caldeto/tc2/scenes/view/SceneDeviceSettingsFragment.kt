package com.caldeto.tc2.scenes.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scene.devicesettings.SceneDeviceSettingsAdapter
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.northstar.connect.R
import listeners.ConnectionListener
import app.scene.ScenePresenterStub
import java.util.Locale

/**
 * Shows the scene's enabled device items read-only; Next is always enabled here.
 */
class SceneDeviceSettingsFragment : BaseFragment() {

    private val presenter = ScenePresenterStub()

    // Scene object containing device selection data
    private  var scene: Scene? = null

    // RecyclerView for displaying selected devices
    private  var deviceList: RecyclerView? = null

    // Button to proceed to next screen or create scene
    private  var nextButton: Button? = null

    // Holds the current list of selected device items
    var selectionItems: ArrayList<SceneDeviceSelectionItem>? = null

    // Callback to notify parent activity of user actions
    private lateinit var callback: ConnectionListener

    // Attach the callback listener when fragment is attached to context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ConnectionListener, or attaching throws ClassCastException.
        callback = context as ConnectionListener
    }

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scene_device_settings, container, false)

    // Called when the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retrieve the scene object passed in the arguments
        scene = arguments?.getParcelable<Scene>("scene_object")

        view.findViewById<TCTextView>(R.id.scene_device_settings_description_text)?.let {
            // Throws if the scene or its deviceSelectionItems is missing, but only when the
            // description view exists.
            val items = scene?.deviceSelectionItems!!
            val context = context!!

            val type = if (items.isNotEmpty() && scene != null) presenter.model.getRunDescription(scene!!) else ""

            val text = type.substringAfter(context.getString(R.string.Runs)).trim()
            // Only order 2 adds the lowercased "on" word and a trailing space before the run text.
            val on = if (scene?.order == 2) "${context.getString(R.string.on).lowercase(Locale.getDefault())} " else ""
            it.text = (context.getString(R.string.msg_devices_selected_to_run) + ' ' + on + text).trim()
        }
        nextButton = view.findViewById<Button>(R.id.scene_next_button)?.apply {
            isEnabled = true
            setOnClickListener {
                onNextClick()
            }
        }

        // Setup RecyclerView
        deviceList = view.findViewById<RecyclerView>(R.id.scene_device_settings_list)
        val manager = LinearLayoutManager(context)
        deviceList?.layoutManager = manager
        // The divider follows the manager's orientation, which is vertical unless it is changed.
        deviceList?.addItemDecoration(
            DividerItemDecoration(
                deviceList!!.context,
                manager.getOrientation()
            )
        )

        // Restore selection items from savedInstanceState if available
        selectionItems =
            savedInstanceState?.getParcelableArrayList(SELECTION_ITEMS_KEY)
                ?: scene?.deviceSelectionItems?.map { it.copy() } as ArrayList<SceneDeviceSelectionItem>

        // A saved list takes precedence over the scene's items, so edits made before recreation
        // survive; the scene's items pass through copy().
        val selectedItems =  selectionItems?.filter { it.enabled }?.let { ArrayList(it)}
        // The cast throws when there is neither saved state nor scene items.
        val adapter = SceneDeviceSettingsAdapter(selectedItems as ArrayList<SceneDeviceSelectionItem>)
        deviceList?.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save current state of selectionItems to preserve data
        selectionItems?.let {
            // Nothing is saved when selectionItems is null, so a restore falls back to the scene's
            // items.
            outState.putParcelableArrayList(SELECTION_ITEMS_KEY, it)
        }
    }

    // Handle the "Create" action when Next button is clicked
    private fun onNextClick() {
        scene?.deviceSelectionItems = selectionItems
        callback.onCreateClick()
    }

    companion object {
        private const val DEFAULT_FLAG = 0

        private val SELECTION_ITEMS_KEY = "selection_items"
    }
}
