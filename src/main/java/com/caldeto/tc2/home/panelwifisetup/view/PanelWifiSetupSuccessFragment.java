/*
 * Final Wi-Fi setup screen. It labels the activity's Next button with the done text, and pressing
 * Next finishes the whole activity. Back moves to the "PANEL_CONNECTIVITY_INSTRUCTION" step, not
 * to the password screen.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import base.BaseFragment2;
import logging.Logger2;

public class PanelWifiSetupSuccessFragment extends BaseFragment2 {

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log("h", "onResume");
    }

    @Override
    public final void onBackButtonClicked() {
        navigateTo("PANEL_CONNECTIVITY_INSTRUCTION");
    }

    @Override
    public final void onNextButtonClicked() {
        // After the fragment is detached, getActivity is null and the press is ignored.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_wifi_setup_success, container, false);
        ((PanelEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.setup_wifi));
        ((DIYBaseActivity) getActivity()).setNextButtonText(getString(R.string.done_caps));
        // The host must be both a PanelEnrollmentActivity and a DIYBaseActivity, or the casts
        // above fail.
        return view;
    }
}
