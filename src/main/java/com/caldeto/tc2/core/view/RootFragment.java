/*
 * Tab root that hosts a single HomeFragment in its child fragment manager and registers itself as
 * that fragment's callbacks listener. The same HomeFragment instance is kept across view
 * recreations. refresh, clearState, permission results and event notices are passed down to the
 * children.
 */
package com.caldeto.tc2.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.home.view.HomeFragment;
import com.northstar.connect.R;
import logging.Logger;

import java.util.List;

public class RootFragment extends BaseTabFragment implements HomeFragment.Callbacks {
    public HomeFragment homeFragment;
    public HomeFragmentListener homeFragmentListener;

    public interface HomeFragmentListener {
        /** The drawer shows the logo at its side (stored under "drawer_side_logo_state"). */
        void showDrawerSideLogo();

        void hideDrawerSideLogo();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup2, Bundle bundle2) {
        View inflate = layoutInflater.inflate(R.layout.root_fragment, viewGroup2, false);
        Logger.debug("z", "onCreateView");
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Created only on the first onCreateView; later calls put the same instance back into
        // root_frame, and the listener is reassigned each time.
        if (this.homeFragment == null) {
            this.homeFragment = new HomeFragment();
        }
        HomeFragment homeFragment = this.homeFragment;
        homeFragment.listener = this;
        transaction.replace(R.id.root_frame, homeFragment, "com.caldeto.tc2.home.view.HomeFragment");
        transaction.commit();
        return inflate;
    }

    @Override
    public final void refresh() {
        // refresh and clearState differ only in the code passed to updateChildFragments, 1 or 2.
        updateChildFragments(1);
    }

    @Override
    public final void clearState() {
        updateChildFragments(2);
    }

    @Override
    public final void onRequestPermissionsResult(int n, String[] arrstring, int[] arrn) {
        super.onRequestPermissionsResult(n, arrstring, arrn);
        HomeFragment homeFragment = this.homeFragment;
        // Before the first onCreateView no HomeFragment exists, so the result is not forwarded.
        if (homeFragment != null) {
            homeFragment.onRequestPermissionsResult(n, arrstring, arrn);
        }
    }

    @Override
    public final void onEventReceived() {
        super.onEventReceived();
        Logger.debug("z", "onEventReceived");
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null && list.size() > 0) {
            for (Fragment fragment : list) {
                // Only children that extend BaseFragment receive the event; others are skipped.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onEventReceived();
                }
            }
        } else {
            Logger.debug("z", "fragmentList is null");
        }
    }
}
