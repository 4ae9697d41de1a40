/*
 * Hosts a two-step flow in one container, first choosing a GarmeTra camera and then choosing
 * partitions. onCreate shows FTUIGarmeTraCameraListFragment. That fragment calls back through
 * PartnerSettingsListener with the chosen camera and its partner setting. onPartnerSettingsReady
 * stores both, works out the partition list, and swaps in GarmeTraPartitionListFragment on the
 * back stack. If either fragment is already in the manager under its tag, reinstantiateFragment
 * builds a fresh copy of it from that instance's saved state.
 */
package com.caldeto.tc2.login.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import com.caldeto.tc2.video.garmetra.settings.view.GarmeTraPartitionListFragment
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import app.partition.PartitionSyncManager
import app.common.ZoneStatusUtils
import com.northstar.connect.R
import logging.Logger2

class GarmeTraDisplayOnPanelActivity : AppCompatActivity(),
    FTUIGarmeTraCameraListFragment.PartnerSettingsListener {
    private val TAG = "GarmeTraDisplayOnPanelActivity"

    /**
     * These three fields stay null until onPartnerSettingsReady sets them.
     */
    var cameraSetting: PartnerCameraSetting? = null
    var camera: GarmeTraCamera? = null
    private var partitions: ArrayList<Partitions>? = null

    // Recreates the fragment from its saved state and removes the old instance.
    private fun reinstantiateFragment(oldInstance: Fragment): Fragment {
        val fm = supportFragmentManager
        return try {
            val savedState = fm.saveFragmentInstanceState(oldInstance)
            // newInstance needs a public no-argument constructor. A failure in saving, building or
            // committing is rethrown as a RuntimeException naming the fragment class.
            val newInstance: Fragment = oldInstance.javaClass.newInstance()
            newInstance.setInitialSavedState(savedState)
            val trans = fm.beginTransaction()
            // Only the removal is committed here. The caller's later replace transaction is what
            // adds the returned copy.
            trans.remove(oldInstance)
            trans.commit()
            newInstance
        } catch (e: Exception) {
            throw RuntimeException("Cannot re-instantiate fragment " + oldInstance.javaClass.name, e)
        }
    }

    override fun onPartnerSettingsReady(camera: GarmeTraCamera, setting: PartnerCameraSetting) {
        this.camera = camera
        this.cameraSetting = setting

        // If there is no sync manager, nothing is shown and the call only logs.
        if (PartitionSyncManager.getInstance() != null) {
            val partitions = PartitionSyncManager.getInstance().partitions
            this.partitions =
                if (partitions == null || (partitions.size != 1)) {
                    ZoneStatusUtils.getPartitionSelectionList(this)
                } else {
                    partitions
                }
            Logger2.info(TAG, "Fragment to list Partition is Initiated")
            val fm = supportFragmentManager
            var fragment = fm.findFragmentByTag("GarmeTraPartitionListFragment")
            fragment = if (fragment == null) {
                // When the camera has no device serial, an empty string is passed.
                GarmeTraPartitionListFragment.Factory.newInstance(
                    this.partitions!!,
                    false,
                    cameraSetting!!,
                    camera.camera?.device?.serialId ?: ""
                )
            } else {
                // This branch does not call the factory, so the camera and setting from this call
                // are not handed to the rebuilt fragment.
                reinstantiateFragment(fragment) as GarmeTraPartitionListFragment
            }
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.garmetraDisplayOnPanel, fragment!!, "GarmeTraPartitionListFragment")
            // Putting this step on the back stack lets Back return to the camera list. The camera
            // list transaction in onCreate does not use the back stack.
            fragmentTransaction.addToBackStack("GarmeTraPartitionListFragment")
            fragmentTransaction.commit()
        } else {
            Logger2.info(TAG, "setSelectedGarmetraCamera PartitionSyncManager instance is null")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garmetra_display_on_panel)
        Logger2.info(TAG, "Fragment to list Garmetra Camera is Initiated")
        val fm = supportFragmentManager
        // On recreation, the restored camera list fragment is swapped for a new copy that carries
        // the same saved state.
        var fragment = fm.findFragmentByTag("FTUIGarmeTraCameraListFragment")
        fragment = if (fragment == null) {
            FTUIGarmeTraCameraListFragment()
        } else {
            reinstantiateFragment(fragment) as FTUIGarmeTraCameraListFragment
        }
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.garmetraDisplayOnPanel, fragment, "FTUIGarmeTraCameraListFragment")
        fragmentTransaction.commit()

    }
}
