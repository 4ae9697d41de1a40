package com.caldeto.tc2.ellefen.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.video.model.camera.DoorBell

/**
 * Hosts the doorbell setup's partition page and, after it, the lock page: the partition list
 * (a child fragment) hands over the locks of the chosen partition and asks for the next page.
 */
class DoorBellPartitionHostFragment : Fragment() {

    var lockList: ArrayList<AutomationLockInfo> = ArrayList()
    var selectedPartition = -1
    /** 1 when the doorbell user already exists (enrollment ends here), else 0. */
    var existingUserState = 0
    var doorBell: DoorBell? = null
    var settings: ElleFenSettings? = null
    var partitions: ArrayList<Partitions>? = null

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            doorBell = it.getParcelable("pelvovik_object")
            partitions = it.getParcelableArrayList("doorbell_partitions_list")
            existingUserState = it.getInt("doorbell_existing_user")
            settings = it.getParcelable("doorbell_settings")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        containerId = View.generateViewId()
        frame.id = containerId
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val page = DoorBellPartitionListFragment.DoorBellPartitionListFactory.newInstance(
                doorBell, partitions, false, existingUserState, settings, lockList
            )
            childFragmentManager.beginTransaction().replace(containerId, page, PARTITION_PAGE).commit()
        }
    }

    /** Gives the lock page, if already shown, the current lock list. */
    fun refreshLockList() {
        val page = childFragmentManager.findFragmentByTag(LOCK_PAGE) ?: return
        childFragmentManager.beginTransaction().remove(page).commitNow()
    }

    /** Moves from the partition page to the lock page of the selected partition. */
    fun showNextPage() {
        val page = ElleFenLockFragment.newInstance(
            doorBell, lockList, false, existingUserState, selectedPartition, settings
        )
        childFragmentManager.beginTransaction()
            .replace(containerId, page, LOCK_PAGE)
            .addToBackStack(LOCK_PAGE)
            .commit()
    }

    /** An existing doorbell user is done after the partition: report success and close. */
    fun onEnrollmentCompleted() {
        val host = activity ?: return
        host.intent.putExtra("enrollement_sucess", true)
        host.setResult(Activity.RESULT_OK)
        host.finish()
    }

    companion object {
        const val PARTITION_PAGE = "DoorBellPartitionListFragment"
        const val LOCK_PAGE = "ElleFenLockFragment"
    }
}
