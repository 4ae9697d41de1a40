/*
 * Tab page on BaseTabFragment that inflates the fragment_video layout and logs pause and resume
 * under tag "a0"; everything else, including the retained instance set up in onCreate, comes from
 * the base class.
 */
package com.caldeto.tc2.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.northstar.connect.R;

import logging.Logger2;

public class SmartActionsTabFragment extends BaseTabFragment {
    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug("a0", "onPause: SmartActionsTabFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("a0", "onResume: SmartActionsTabFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

}
