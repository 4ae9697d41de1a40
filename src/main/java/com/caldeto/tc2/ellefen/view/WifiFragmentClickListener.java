package com.caldeto.tc2.ellefen.view;

import android.view.View;

import logging.Logger2;

/**
 * Tap on "existing doorbell" of the doorbell setup start screen (ElleFenFragment): the enrolment of
 * a doorbell that is already set up, the doorbell's own set-up activity (ElleFenSetUpActivity, its
 * partner sign-in first), as the older generation's button starts it (a new doorbell takes
 * "pelvovik_camera_gen"). flag is the screen's mode (ElleFenFragment.DEFAULT_FLAG).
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
        fragment.requireActivity().startActivityForResult(new android.content.Intent(fragment.requireActivity(), ElleFenSetUpActivity.class), 1001);
    }
}
