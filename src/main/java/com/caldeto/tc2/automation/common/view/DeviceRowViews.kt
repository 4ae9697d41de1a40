package com.caldeto.tc2.automation.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.view.BaseView
import app.view3.MvpView
import com.caldeto.tc2.core.view.BaseFragment

// What a device row asks of the screen (an MvpView) it is shown in: a BaseFragment answers for
// itself, a DeviceRowView passes the question on, anything else has no answer.

fun MvpView.getPresenter(): BaseView? = when (this) {
    is BaseFragment -> getPresenter()
    is DeviceRowView -> getPresenter()
    else -> null
}

fun MvpView.getFragment(): Fragment? = when (this) {
    is BaseFragment -> getFragment()
    is DeviceRowView -> getFragment()
    else -> null
}

fun MvpView.getFragmentActivity(): FragmentActivity? = when (this) {
    is BaseFragment -> activity
    is DeviceRowView -> getFragmentActivity()
    else -> null
}
