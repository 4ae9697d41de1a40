/*
 * A tab page built on BaseTabFragment that adds only two things of its own: it inflates the
 * fragment_users layout, and it writes a debug line under tag "a" at create, view creation, view
 * destruction, pause, resume and destroy, so the tab's lifecycle can be followed in the log.
 * Visibility, orientation and child refresh come unchanged from the base class.
 */
package com.caldeto.tc2.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.northstar.connect.R;

import logging.Logger2;

/**
 * Tab that inflates fragment_users and logs each lifecycle override. Every override calls super
 * first; BaseTabFragment.onCreate also calls setRetainInstance, which would be skipped otherwise.
 */
public class AlertsTabFragment extends BaseTabFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("a", "onCreate: AlertsTabFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Logger2.debug("a", "onCreateView: AlertsTabFragment");
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_users, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.debug("a", "onDestroyView: AlertsTabFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("a", "onDestroy: AlertsTabFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug("a", "onPause: AlertsTabFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("a","onResume: AlertsTabFragment");
    }
}
