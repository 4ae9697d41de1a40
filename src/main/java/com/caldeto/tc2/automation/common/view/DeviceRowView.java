package com.caldeto.tc2.automation.common.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.view.BaseView;
import app.view3.MvpView;

/**
 * A device row that stands in for its hosting screen: the rows answer visibility, presenter,
 * fragment and activity questions from the screen they are shown in. The defaults are those of a
 * row without a host.
 */
public interface DeviceRowView extends MvpView {

    /** An API error for the row; true when the row handled it. */
    default boolean onError2(int errorCode, Exception error) {
        return false;
    }

    default boolean getIsVisible() {
        return true;
    }

    default BaseView getPresenter() {
        return null;
    }

    default Fragment getFragment() {
        return null;
    }

    default FragmentActivity getFragmentActivity() {
        return null;
    }

    default boolean isActive() {
        return false;
    }
}
