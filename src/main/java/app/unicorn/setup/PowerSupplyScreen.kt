/*
 * Shows a fixed list of power-supply choices in a RecyclerView and routes the primary and
 * secondary buttons to HOME and BEGIN_INDOORS. onAttach stores the Context before onCreateView
 * runs, and onCreateView adds the two rows only when that Context is set. It then gives the list a
 * vertical layout manager, a divider decoration and the host activity's button style.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.steps.PowerSupplyListAdapter
import app.steps.PowerSupplyModel
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.northstar.connect.R

class PowerSupplyScreen : UnicornBaseEnrollmentFragment() {
    private var lightsList: TCRecyclerView? = null
    /**
     * Set in onAttach, which runs before onCreateView, so it is normally set by the time the rows
     * are built.
     */
    private var context: Context? = null
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before the view is created
     * throws.
     */
    lateinit var lightsAdapter: PowerSupplyListAdapter

    override fun onPrimaryButtonClick() {
        navigateToScreen("HOME")
    }

    override fun onSecondaryButtonClick() {
        navigateToScreen("BEGIN_INDOORS")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_power_supply_screen, container, false
        )
        lightsList = view.findViewById(R.id.rcvLights)

        val data = arrayListOf<PowerSupplyModel>()
        // With no stored context, no rows are added and the adapter gets an empty list.
        if (context != null) {
            data.add(
                PowerSupplyModel(
                    resources.getString(R.string.msg_ac_power_wall),
                    resources.getString(R.string.empty),
                    R.drawable.ic_outdoor_ac_power
                )
            )
            data.add(
                PowerSupplyModel(
                    resources.getString(R.string.msg_power_over_ethernet),
                    resources.getString(R.string.msg_poe_injector_not),
                    R.drawable.ic_outdoor_poe_power
                )
            )


        }
        lightsAdapter = PowerSupplyListAdapter(data)

        lightsList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        lightsList?.adapter = lightsAdapter
        // requireContext() throws if the fragment is detached, while the layout manager above
        // takes the nullable stored context.
        val dividerItemDecoration = MaterialDividerItemDecoration(
            requireContext(),
            null,
            MaterialDividerItemDecoration.VERTICAL
        )
            .apply {
                // With the last item undecorated, the two rows get exactly one divider, between
                // them.
                isLastItemDecorated = false
                dividerColor =
                    resources.getColor(R.color.gray_20)
            }
        lightsList?.addItemDecoration(dividerItemDecoration)
        (activity as DIYBaseActivity).applyButtonStyle(true)

        return view
    }
}
