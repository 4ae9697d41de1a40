/*
 * Lets the user pick how a scene is triggered from three fixed rows, built from string resources
 * and carrying the values 2, 1 and 0. onViewCreated rebuilds the list each time. It restores the
 * selected row and whether the change confirmation was open from saved state, or else derives the
 * row from the scene's order argument. Row taps come back through onItemSelected, which keeps a
 * single row selected and enables the next button. The host activity is cast to ConnectionListener
 * on attach and exposed as callback, and the confirmation dialog is dismissed when the view is
 * destroyed.
 */
package com.caldeto.tc2.scenes.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.geofence.view.GeofenceDialogClickListener
import com.caldeto.tc2.login.view.ChoiceDialogClickListener
import com.caldeto.tc2.scenes.data.model.Scene
import com.northstar.connect.R
import app.scene.devicesettings.TriggerTypeAdapter
import listeners.ConnectionListener
import app.lormelor.TriggerTypeRowItem

class SceneTriggerTypeFragment : BaseFragment(), TriggerTypeAdapter.TriggerTypeListener {

    var triggerTypeRecyclerView: TCRecyclerView? = null
    var adapter: TriggerTypeAdapter? = null
    /**
     * Index into triggerTypes of the chosen row, or -1 when none is chosen. It is saved and
     * restored across recreation.
     */
    var selectedPosition = -1
    var triggerTypes: ArrayList<TriggerTypeRowItem>? = null

    var nextButton: Button? = null
    var scene: Scene? = null
    var callback: ConnectionListener? = null
    /**
     * True while the change confirmation should be on screen. It is saved so that the dialog is
     * shown again after the fragment is recreated.
     */
    var dialogShowing = false
    /**
     * Kept so that onDestroyView can dismiss the dialog.
     */
    private var confirmationDialog: AlertDialog? = null
    /** The host's scene flow callback, as the trigger type dialog listener reads it. */
    val onCallListener: ConnectionListener? get() = callback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scene = arguments?.getParcelable<Scene>("scene")
        selectedPosition = savedInstanceState?.getInt(
            "selected_item_position", -1
        ) ?: -1

        dialogShowing = savedInstanceState?.getBoolean(
            "dialog_showing", false
        ) ?: false

        // get details from scene if we haven't set it via save instance state
        if(selectedPosition == -1) {
            // Maps the scene order to a row index in reverse, matching the list built below, where
            // the row at index i carries the value 2 − i. So order 2 gives row 0, order 1 gives
            // row 1 and order 0 gives row 2. Any other order, or a missing scene, leaves nothing
            // selected.
            selectedPosition = when(scene?.order) {
                2 -> {
                    0
                }
                1 -> {
                    1
                }
                0 -> {
                    2
                }
                else ->
                    -1
            }
        }
        triggerTypeRecyclerView = view.findViewById(R.id.scene_trigger_type_recycler_view)
        triggerTypeRecyclerView?.layoutManager = LinearLayoutManager(context)

        nextButton = view.findViewById(R.id.scene_next_button)
        nextButton?.setOnClickListener(
            ViewClickDispatcher(
                15,
                this
            )
        )

        // The order of these adds fixes what selectedPosition means. Reordering them would shift
        // both saved selections and selections derived from the scene order.
        val list = ArrayList<TriggerTypeRowItem>()
        list.add(
            TriggerTypeRowItem(
                getString(R.string.during_this_time),
                2, getString(R.string.msg_eg_mon_fri)
            )
        )
        list.add(
            TriggerTypeRowItem(
                getString(R.string.msg_triggered_by_some), 1,
                getString(R.string.msg_when_front_door)
            )
        )
        list.add(
            TriggerTypeRowItem(
                getString(R.string.manually_activate), 0,
                getString(R.string.when_i_tap)
            )
        )
        triggerTypes = list
        // A restored or derived selection is marked before the adapter is created, and the next
        // button is enabled. With -1, the button keeps its state from the layout.
        if (selectedPosition != -1) {
            list[selectedPosition].isSelected = true
            nextButton?.isEnabled = true
        }
        adapter = TriggerTypeAdapter(triggerTypes)
        adapter?.listener = this

        triggerTypeRecyclerView?.adapter = adapter
        // Reopens the confirmation if it was showing when state was saved, and
        // showChangeConfirmation sets the flag again.
        if (dialogShowing) {
            showChangeConfirmation()
        }
    }

    /** Asks before the trigger type of a configured scene is changed. */
    fun showTriggerChangeWarning() = showChangeConfirmation()

    fun showChangeConfirmation() {
        // The flag is set before the dialog is shown, so it is saved if the fragment is recreated
        // while the dialog is open. In this class, only the cancel listener clears it.
        dialogShowing = true
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.msg_are_you_sure_change)
            .setMessage(R.string.msg_changing_trigger_will)
            .setPositiveButton(
                R.string.yes,
                ChoiceDialogClickListener(1, this)
            )
            .setNegativeButton(
                R.string.cancel,
                GeofenceDialogClickListener(this, 1)
            )
            .setOnCancelListener { dialogShowing = false }
        // Create the AlertDialog object and show it
        confirmationDialog = builder.create()
        confirmationDialog?.show()
    }

    override fun onDestroyView() {
        // Dismissing the dialog here keeps it from outliving the view. dialogShowing is left
        // unchanged, so a recreated view shows the dialog again.
        confirmationDialog?.dismiss()
        confirmationDialog = null
        super.onDestroyView()
    }

    override fun onItemSelected(triggerType: TriggerTypeRowItem, position: Int) {

        // Tapping the row that is already selected changes nothing, but it still enables the next
        // button.
        if (selectedPosition != position) {

            // Every row is cleared before the tapped one is marked, so exactly one row stays
            // selected, and then the whole list is redrawn.
            triggerTypes!!.forEach { t ->
                t.isSelected = false
            }
            triggerType.isSelected = true
            adapter?.notifyDataSetChanged()
            selectedPosition = position
        }
        nextButton?.isEnabled = true

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.scene_trigger_type_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written while the fragment is not added, so a later restore falls back to the
        // scene order and a closed dialog.
        if (isAdded) {
            outState.putInt("selected_item_position", selectedPosition)
            outState.putBoolean("dialog_showing", dialogShowing)
            super.onSaveInstanceState(outState)
        }
    }

     override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ConnectionListener; otherwise attaching throws a
        // ClassCastException naming the activity.
        callback = try {
            activity as ConnectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ISceneFragmentCallback")
        }
    }
}
