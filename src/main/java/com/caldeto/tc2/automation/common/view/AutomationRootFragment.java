/*
 * Tab root fragment that places AutomationHomeFragment into its own child frame on the first
 * resume. It creates a CameraRemovePresenter bound to itself and returns it from getPresenter.
 * refresh and clearState both forward to updateChildFragments and differ only in the code they
 * pass.
 */
package com.caldeto.tc2.automation.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.view.BaseView;
import automation.CameraRemovePresenter;
import logging.Logger2;

import com.caldeto.tc2.core.view.BaseTabFragment;
import com.northstar.connect.R;

public class AutomationRootFragment extends BaseTabFragment {

	public CameraRemovePresenter mPresenter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.info("com.caldeto.tc2.automation.common.view.AutomationRootFragment", "oncreate");
		// A new presenter is created each time the fragment is created, and it is bound to this
		// fragment as its view.
		mPresenter = new CameraRemovePresenter(0);
		mPresenter.setView(this);
	}

	@Override
	public final void onFirstResume() {
		super.onFirstResume();
		// Added only on the first resume, through the child manager, under tag "k" and without a
		// back-stack entry.
		AutomationHomeFragment homeFragment = new AutomationHomeFragment();
		FragmentManager        managerLocal = getChildFragmentManager();
		androidx.fragment.app.FragmentTransaction fragmentTransLocal = managerLocal.beginTransaction();
		fragmentTransLocal.replace(R.id.root_frame, homeFragment, "k");
		fragmentTransLocal.commit();
	}

	@Override
	public final boolean isActive() {
		// Reports activity only while the tab is marked user-visible.
		return this.userVisible;
	}

	@Override
	public final void refresh() {
		   updateChildFragments(1);
	}

	@Override
	public final void clearState() {
		   updateChildFragments(2);
	}

	@Override
	public final BaseView getPresenter() {
		return mPresenter;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the container adds the returned view itself.
		View rootView = inflater.inflate(R.layout.automation_root_fragment, container, false);
		Logger2.debug("com.caldeto.tc2.automation.common.view.AutomationRootFragment", "onCreateView");
		return rootView;
	}

}
