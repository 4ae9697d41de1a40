/*
 * Hosts the camera tab as a container fragment that places a CameraTabFragment in its root_frame
 * under the tag "camera_home_fragment". The constructor creates a CameraRootPresenter and points
 * that presenter's viewData back at this fragment, so presenter and view are bound before any
 * lifecycle call. showCameraHome runs on the first resume and on each return from background,
 * while refresh and clearState forward the codes 1 and 2 to updateChildFragments.
 */
package com.caldeto.tc2.video.camera.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import logging.Logger2;
import app.callback.SimpleCallback;
import app.camera.view.CameraRootPresenter;
import app.camera.view2.CameraView;
import presenter.BasePresenter;

import com.caldeto.tc2.core.view.BaseTabFragment;
import com.northstar.connect.R;

public class CameraRootFragment extends BaseTabFragment implements CameraView {

    public SimpleCallback presenter;

    public CameraRootFragment() {
        presenter = new CameraRootPresenter();
        Logger2.log("com.caldeto.tc2.video.camera.view.CameraRootFragment", "VideoPresenter" + presenter);
        ((CameraRootPresenter) presenter).viewData = this;

    }

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) presenter;
    }

    @Override
    public boolean isActive() {
        // Active means visible to the user, as tracked by the base class's userVisible flag.
        return userVisible;
    }

    @Override
    public void clearState() {
        updateChildFragments(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.automation_root_fragment, container, false);
        Logger2.log("com.caldeto.tc2.video.camera.view.CameraRootFragment", "onCreateView");
        return v;
    }

    @Override
    public void onResumeFromBackground() {
        super.onResumeFromBackground();
        showCameraHome();
    }

    @Override
    public void refresh() {
        updateChildFragments(1);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        showCameraHome();
    }

    /**
     * Method to show camera screen
     */
    public void showCameraHome() {

        // Returns early unless getActivity() is non-null and the fragment is visible. The same getActivity() check
        // repeats below, combined with isInForeground.
        if (getActivity() == null || !getIsVisible()) {
            return;
        }
        // Reuses the child already registered under the tag when one exists, so repeated calls do
        // not stack new instances; otherwise a fresh one is created.
        CameraTabFragment fg1 = (CameraTabFragment) getChildFragmentManager().findFragmentByTag("camera_home_fragment");
        CameraTabFragment childFragment = (fg1 != null) ? fg1 : new CameraTabFragment();
        Logger2.logDetail("com.caldeto.tc2.video.camera.view.CameraRootFragment", "getActivity:" + getActivity());
        // The transaction is built only while isInForeground holds; commit() after the host's
        // state has been saved throws IllegalStateException.
        if (getActivity() != null && isInForeground) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.root_frame, childFragment, "camera_home_fragment");
            ft.commit();
        }

    }
}
