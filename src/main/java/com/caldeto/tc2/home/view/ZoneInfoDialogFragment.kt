/*
 * Shows a dialog listing the given zone infos in a vertical recycler view with an okay button.
 * onAttach stores the context. onCreateView inflates fragment_alarm_zone_info by hand, finds the
 * two required children and builds the QueueLogger binding from them. onViewCreated uses that
 * binding and the stored context to attach a SensorTrippedAdapter. onStart then sizes the window
 * to full width and content height.
 */
package com.caldeto.tc2.home.view

import app.widget.SensorTrippedAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.SoapValues
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.CommonClickListener
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.northstar.connect.R
import app.databinding.QueueLogger
import util.ViewFinder

class ZoneInfoDialogFragment(private val zoneInfos: ArrayList<ZoneInfo>) : DialogFragment() {
    private var recyclerView: TCRecyclerView? = null
    private lateinit var binding: QueueLogger
    /**
     * This is set in onAttach and read in onViewCreated, and the adapter is not built while it is
     * null.
     */
    private var context: Context? = null
    private var adapter: SensorTrippedAdapter? = null

    /**
     * The form the fragment manager uses when it recreates the dialog: the zones given to the
     * first instance are not kept, so a recreated dialog lists none.
     */
    constructor() : this(ArrayList())

    override fun onStart() {
        super.onStart()
        // Set dialog width/height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = binding.recyclerView as TCRecyclerView
        recyclerView?.let { SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, it) }
        // The adapter is built once per instance and reused if the view is recreated, always over
        // the same zoneInfos list.
        if (adapter == null && context != null) {
            this.adapter = SensorTrippedAdapter(context!!, zoneInfos)
        }
        recyclerView?.adapter = adapter
        (binding.okayTextView as TCTextView).setOnClickListener(CommonClickListener(10, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        val view = inflater.inflate(R.layout.fragment_alarm_zone_info, null, false)
        // missingId tracks the lookup that failed: the okay view first, then the recycler view
        // once the okay view is found.
        var missingId = R.id.acv_zone_info_okay_text_view
        val okayTextView = ViewFinder.findChildViewById(view, R.id.acv_zone_info_okay_text_view) as TCTextView?
        if (okayTextView != null) {
            missingId = R.id.sensor_tripped_recycler_view
            val recyclerView = ViewFinder.findChildViewById(view, R.id.sensor_tripped_recycler_view) as TCRecyclerView?
            if (recyclerView != null) {
                binding = QueueLogger(
                    view as LinearLayout,
                    okayTextView,
                    recyclerView
                )
                return view
            }
        }
        // The thrown message names the resource of the first required view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
