package com.caldeto.tc2.ellefen.view;

import com.caldeto.tc2.core.data.model.ElleFenData;
import com.northstar.connect.R;

import adapter.WiFiDoorBellListAdapter;
import app.api2.SubscriptionManager;
import app.doorbell.DeviceRequestRouter;
import doorbellrequest.DeviceRequest;
import logging.Logger2;

/**
 * A doorbell tapped in the doorbell list: it is linked to the account (key 39, with the vendor
 * access token the list got), as an existing doorbell user; the answer reaches the list screen,
 * which goes on to partition or lock selection.
 */
public final class ElleFenListFragmentRef implements WiFiDoorBellListAdapter.OnDoorBellSelectedListener {

    public final ElleFenListFragment fragment;

    public ElleFenListFragmentRef(ElleFenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoorBellSelected(ElleFenData doorBell, int position) {
        Logger2.debug(fragment.tag, "doorbell selected at " + position);
        fragment.partnerId = doorBell.getPartnerDeviceID();
        fragment.showProgressWithoutTarget(fragment.getString(R.string.please_wait));
        DeviceRequest request = new DeviceRequest(
                fragment.doorbellManager.buildLockSetupRequest(doorBell, true),
                fragment.doorbellManager.createAccessTokenRequest(fragment.accessToken));
        SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(), fragment);
    }
}
