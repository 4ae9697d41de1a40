/*
 * Opens an external activity from the fragment's activity on each tap, passing "5" when
 * LocationUtils reports the EMEA region and "6" otherwise; the region is checked on every click.
 */
package com.caldeto.tc2.events.adapter;

import android.view.View;

import app.helpshift.ExternalActivityLauncher;
import app.location.LocationUtils;

public final class HelpClickListener implements View.OnClickListener {
    public final EventsTabFragment fragment;

    public HelpClickListener(EventsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        ExternalActivityLauncher.startExternalActivity(fragment.getActivity(),
                LocationUtils.isEmeaRegion() ?
                        "5" :
                        "6");
    }
}
