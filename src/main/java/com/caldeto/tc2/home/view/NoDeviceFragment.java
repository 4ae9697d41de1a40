/*
 * Shows the no-device screen. The attached context is kept in a field. Creating the view clears
 * the subscription map, inflates the layout and gives the sign-out button a shared click listener
 * built with code 11 and this fragment.
 */
package com.caldeto.tc2.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.api2.SubscriptionManager;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class NoDeviceFragment extends BaseFragment {
    public Context attachedContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onCreateView runs each time the view is recreated, so the map is cleared on every
        // recreation, not only the first.
        SubscriptionManager.INSTANCE.clearSubscriptionMap();
        View view = layoutInflater.inflate(R.layout.fragment_no_device, viewGroup, false);
        ((Button) view.findViewById(R.id.nosecurity_signout_button)).setOnClickListener(new androidx.media3.ui.CommonClickListener(11, this));
        return view;
    }
}
