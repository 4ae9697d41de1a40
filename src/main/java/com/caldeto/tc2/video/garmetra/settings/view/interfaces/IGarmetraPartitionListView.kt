package com.caldeto.tc2.video.garmetra.settings.view.interfaces

import app.api2.SubscriptionCallback
import cameraui.CameraSettingsView

/**
 * The partner camera partition list screen: it builds its partition list and gives the callback
 * that receives the replies of the partition save (as a CameraSettingsView of its presenter).
 */
interface IGarmetraPartitionListView : CameraSettingsView {

    fun setupPartitionList()

    fun getAdapterListener(): SubscriptionCallback

    override fun getSettingsCallback(): SubscriptionCallback = getAdapterListener()

    override fun onSettingsLoaded() = setupPartitionList()
}
