/*
 * Shows the widget toggle list and passes each toggle to the host activity through ResultListener.
 * The WidgetViewModel is taken from the activity, so it is the same instance WidgetActivity uses.
 * onAttach must run first, because onViewCreated reads fragmentContext with `!!`. onCreateView
 * sets up the view model and binding. onViewCreated adds fetchWidgetData(null) as a source of
 * widgetsLiveData through WidgetListBuilder, and observes widgetsLiveData with
 * WidgetsReceivedHandler, which fills the adapter. onDestroyView detaches that source again.
 */
package com.caldeto.tc2.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import app.widget.WidgetAdapter
import app.home2.WidgetViewModel
import app.home2.WidgetListBuilder
import app.contracts.ResultListener
import app.databinding.AddRemoveWidgetBinding
import app.home.callbacks.DeviceType
import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import kotlin.jvm.internal.Ref

class WidgetListFragment : BaseFragment(), WidgetAdapter.WidgetToggleListener {
    val TAG = WidgetListFragment::class.java.simpleName

    var adapter: WidgetAdapter? = null
    private var binding: AddRemoveWidgetBinding? = null
    private lateinit var widgetsViewModel: WidgetViewModel
    private var listener: ResultListener? = null
    private var fragmentContext: Context? = null
    private var addedWidgetSource: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.messageText as TCTextView).text = getString(R.string.msg_add_remove_widget)
        (binding!!.widgetsList as TCRecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.widgetsList as TCRecyclerView).addItemDecoration(
                DividerItemDecoration((binding!!.widgetsList as TCRecyclerView).context, DividerItemDecoration.VERTICAL)
        )
        // The adapter is kept across view recreations. Only the first view creates it, with an
        // empty list.
        if (adapter == null) {
            adapter = WidgetAdapter(arrayListOf())
        }

        (binding!!.widgetsList as TCRecyclerView).adapter = adapter
        adapter?.listener = this

        val viewModel = widgetsViewModel
        val builderContext = fragmentContext!!
        val widgetSource = viewModel.fetchWidgetData(null)
        // flags shared across the builder's invocations, both start as true
        val isFirstLoad = Ref.BooleanRef()
        // BooleanRef wraps each flag in an object, so the builder can change a value and see that
        // change on its next call.
        isFirstLoad.element = true
        val isFirstBuild = Ref.BooleanRef()
        isFirstBuild.element = true
        viewModel.widgetsLiveData.addSource(
                widgetSource,
                ObserverDispatcher(5, WidgetListBuilder(builderContext, viewModel, isFirstLoad, isFirstBuild)) as androidx.lifecycle.Observer<Any?>
        )
        // The source is remembered so that onDestroyView can remove exactly this LiveData.
        addedWidgetSource = widgetSource
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, while the
        // fragment itself may stay alive.
        viewModel.widgetsLiveData.observe(
                viewLifecycleOwner, ObserverDispatcher(2, WidgetsReceivedHandler(this)))
    }

    override fun onToggle(widgetType: DeviceType, value: Boolean) {
        listener?.onResult(widgetType, value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentContext = context
        // If the host does not implement ResultListener, listener stays null and onToggle does
        // nothing.
        listener = context as? ResultListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.widgetsViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WidgetViewModel::class.java)
        binding = AddRemoveWidgetBinding.inflate(inflater, container)
        return binding!!.rootView as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the source here means the next onViewCreated starts with only its own source
        // attached to widgetsLiveData.
        addedWidgetSource?.let { widgetsViewModel.widgetsLiveData.removeSource(it) }
        addedWidgetSource = null
        binding = null
    }
}
