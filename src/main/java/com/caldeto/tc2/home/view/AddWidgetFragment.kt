/*
 * Shows the widget models passed in the "widget_models" argument as a vertical list, grouped by
 * the string resource of each model's type, with a named header row before each group. onAttach
 * stores the context used to resolve header names. onCreateView inflates and keeps the binding.
 * onViewCreated reads the argument, picks the title and fills the recycler view. onDestroyView
 * drops the binding, so binding is only valid between onCreateView and onDestroyView.
 */
package com.caldeto.tc2.home.view

import app.widget.WidgetAdapter
import app.widget.WidgetAdapterItem
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.northstar.connect.R
import app.databinding.AddRemoveWidgetBinding
import app.home.response.ExtendedWidgetHolder
import app.home.response.WidgetHolder
import app.home.callbacks.DeviceType

class AddWidgetFragment : BaseFragment() {

    private lateinit var itemList: List<BaseWidgetModel>
    private var binding: AddRemoveWidgetBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be present: a null result makes the non-null cast throw.
        itemList = arguments?.getParcelableArrayList<BaseWidgetModel>("widget_models") as List<BaseWidgetModel>
        (binding!!.titleTextView as TCTextView).text =
            if (itemList[0] is SceneWidgetModel) getString(R.string.msg_select_scene_to_add) else getString(
                R.string.msg_select_device_to_add
            )

        (binding!!.recyclerView as TCRecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.recyclerView as TCRecyclerView).addItemDecoration(
            DividerItemDecoration(
                (binding!!.recyclerView as TCRecyclerView).context,
                LinearLayoutManager.VERTICAL
            )
        )

        val adapterItemList = arrayListOf<WidgetAdapterItem<WidgetHolder>>()
        // groupBy keeps keys in first-appearance order, so types A, B, A give A's header, both A
        // items, then B's header and its one item.
        val itemsByType = itemList.groupBy { it.type.resourceId }
        // The fallback list is never used, because every key comes from the map itself.
        itemsByType.keys.forEach { typeResId ->
            val items = itemsByType[typeResId] ?: arrayListOf()

            // Header row named after the device type
            val headerModel = BaseWidgetModel(DeviceType.OTHER)
            // The header model carries only a name, the resolved type string, and is null if no
            // context has been attached.
            headerModel.name = attachedContext?.getString(typeResId)
            // Header entries wrap the model in a plain WidgetHolder, while device entries below
            // use ExtendedWidgetHolder.
            adapterItemList.add(
                WidgetAdapterItem(
                    777,
                    WidgetHolder(headerModel)
                )
            )

            items.forEach {
                adapterItemList.add(
                    WidgetAdapterItem(
                        999,
                        ExtendedWidgetHolder(it)
                    )
                )
            }
        }

        val adapter = WidgetAdapter(adapterItemList)
        (binding!!.recyclerView as TCRecyclerView).adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the root is returned so that onViewCreated can dereference
        // it.
        return AddRemoveWidgetBinding.inflate(inflater, container).also { binding = it }.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the destroyed view, and any later binding!! access would
        // throw.
        binding = null
    }
}
