package com.caldeto.tc2.ellefen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import base.BaseFragment2
import com.caldeto.tc2.core.data.model.AutomationLockInfo

/**
 * The doorbell set-up's PARTITION_LIST step: hosts the partition page and, after it, the lock page,
 * each given the step's arguments (partitions, partner id); the partition list (a child fragment)
 * hands over the locks of the chosen partition and asks for the next page. The pages have their own
 * buttons, so the flow's Next is hidden.
 */
class DoorBellPartitionHostFragment : BaseFragment2() {

    var lockList: ArrayList<AutomationLockInfo> = ArrayList()
    var selectedPartition = -1
    /** 1 when the doorbell user already exists (enrollment ends here), else 0. */
    var existingUserState = 0

    private var containerId = View.NO_ID

    override fun getNextButtonVisibility() = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            existingUserState = it.getInt("doorbell_existing_user")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        containerId = savedInstanceState?.getInt(CONTAINER_ID_KEY, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        frame.id = containerId
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val page = DoorBellPartitionListFragment()
            page.arguments = Bundle(arguments)
            childFragmentManager.beginTransaction().replace(containerId, page, PARTITION_PAGE).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    /**
     * Takes the lock page, if already shown, off the back stack, so the showNextPage that follows
     * gives the lock page the current lock list.
     */
    fun refreshLockList() {
        val page = childFragmentManager.findFragmentByTag(LOCK_PAGE) ?: return
        if (page.isAdded) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    /** Moves from the partition page to the lock page of the selected partition. */
    fun showNextPage() {
        val page = ElleFenLockFragment()
        page.arguments = Bundle(arguments).apply {
            putParcelableArrayList("doorbell_lock_list", lockList)
            putInt("doorbell_selected_partition", selectedPartition)
        }
        childFragmentManager.beginTransaction()
            .replace(containerId, page, LOCK_PAGE)
            .addToBackStack(LOCK_PAGE)
            .commit()
    }

    /** An existing doorbell user is done after the partition: report success and close. */
    fun onEnrollmentCompleted() {
        val host = activity ?: return
        host.setResult(Activity.RESULT_OK, Intent().putExtra("enrollement_sucess", true))
        host.finish()
    }

    companion object {
        const val PARTITION_PAGE = "DoorBellPartitionListFragment"
        const val LOCK_PAGE = "ElleFenLockFragment"
        private const val CONTAINER_ID_KEY = "doorbell_partition_container_id"
    }
}
