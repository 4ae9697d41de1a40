/*
 * Feeds an expandable list in which each group is a trigger device and its children are that
 * device's states. Groups marked pending render as category header rows. Other groups render as a
 * name row with an arrow that shows whether they are expanded. Each child is a radio button whose
 * click goes to ZoneSelectionClickListener with the group and child positions. Selections already
 * stored on a group are restored as rows are bound, and the isGroupExpanded flag links group
 * binding to the listener so a group holding a saved selection is expanded automatically.
 */
package app.scene.devicesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import app.lormelor.TriggerDeviceSelectionItem
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import logging.Logger

class SceneTriggerAdapter(val groups: ArrayList<TriggerDeviceSelectionItem>, val listener: SelectionListener) : BaseExpandableListAdapter() {

    interface SelectionListener {
        fun onChildSelected(groupPosition: Int, childPosition: Int)
        fun onSelectionRestored()
        fun onGroupAutoExpanded(groupPosition: Int)
    }

    /**
     * Set the first time a group is auto-expanded and not cleared in this class, so only one group
     * triggers onGroupAutoExpanded until a caller resets it.
     */
    var isGroupExpanded = false

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups[groupPosition].states[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        Logger.log("expandable", "groupPosition = $groupPosition, childPosition = $childPosition")

        val group = groups[groupPosition]
        val trigger = group.states[childPosition]

        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.scenes_trigger_device_selection_list_sub_row, parent, false)

        val textRadio = view.findViewById<AppCompatRadioButton>(R.id.scenes_trigger_device_list_sub_item_name)
        textRadio.text = trigger.state

        /// restore the radio selection
        if (group.isSelected) {
            if (group.selectedState == trigger.id) {
                textRadio.isChecked = true
                listener.onSelectionRestored()
            }
        }

        textRadio.setOnClickListener(ZoneSelectionClickListener(this, groupPosition, childPosition))

        return view;
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val group = groups[groupPosition]
        return group.states.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val group = groups[groupPosition]

        val view = if (!group.isPending) {
            val v = LayoutInflater.from(parent?.context).inflate(R.layout.scenes_trigger_device_selection_list_main_row, parent, false)
            val textView = v.findViewById<TCTextView>(R.id.scenes_trigger_device_list_name)
            textView.text = group.name
            val arrowImage = v.findViewById<ImageView>(R.id.scenes_trigger_devices_expand_arrow)
            if (isExpanded) {
                arrowImage.setImageResource(R.drawable.up_arrow_disabled)
            } else {
                arrowImage.setImageResource(R.drawable.down_arrow_disabled)
            }
            // Example: a selected group with selectedState 5 and state ids 3 and 5 matches, so the
            // listener is asked to expand it and the arrow is switched up at once, before the list
            // reports isExpanded.
            if (!isGroupExpanded && group.isSelected && group.states.any { state -> state.id == group.selectedState }) {
                isGroupExpanded = true
                listener.onGroupAutoExpanded(groupPosition)
                arrowImage.setImageResource(R.drawable.up_arrow_disabled)
            }
            v
        } else {
            // Pending groups show only their trigger category name and no arrow.
            val v = LayoutInflater.from(parent?.context).inflate(R.layout.scenes_trigger_list_header_row, parent, false)
            val groupName = v.findViewById<TCTextView>(R.id.scenes_trigger_list_header_row_text)
            groupName.text = group.triggerCategory.name
            v
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
