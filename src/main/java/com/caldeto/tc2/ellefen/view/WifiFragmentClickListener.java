package com.caldeto.tc2.ellefen.view;

import android.view.View;

import logging.Logger2;

/**
 * Tap on "existing doorbell" of the doorbell setup start screen (ElleFenFragment): the flow goes
 * on with the enrolment of a doorbell that is already set up ("pelvovik_camera_enrolment"; a new
 * doorbell takes "pelvovik_camera_gen"). flag is the screen's mode (ElleFenFragment.DEFAULT_FLAG).
 */
public final class WifiFragmentClickListener implements View.OnClickListener {

    public final int flag;
    public final ElleFenFragment fragment;

    public WifiFragmentClickListener(int flag, ElleFenFragment fragment) {
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Logger2.debug("ElleFenFragment", "existing doorbell setup, flag " + flag);
        fragment.startFlow("pelvovik_camera_enrolment");
    }
}
