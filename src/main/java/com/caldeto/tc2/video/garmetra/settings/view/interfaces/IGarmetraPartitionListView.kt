package com.caldeto.tc2.video.garmetra.settings.view.interfaces

import app.api2.SubscriptionCallback

/**
 * The partner camera partition list screen: it builds its partition list and gives the callback
 * that receives the replies of the partition save.
 */
interface IGarmetraPartitionListView {

    fun setupPartitionList()

    fun getAdapterListener(): SubscriptionCallback
}
