/*
 * Shows a camera tab. onCreate builds a CameraPresenter of kind 0 and attaches this fragment to
 * it, and onCreateView inflates the video layout. getPresenter returns that presenter, isActive
 * reports the public active flag, and pause and resume only write a debug log.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.northstar.connect.R;

import app.log.LogUtil;
import app.mvp.Presenter;

public class CamIrTabFragment extends com.caldeto.tc2.core.view.BaseTabFragment {
    public CameraPresenter presenter;

    /** The camera tab always reports itself active (only the automation home tab is not). */
    public boolean active = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new CameraPresenter(0);
        // With kind 0, attachView casts this fragment to MvpView. The presenter stays null until
        // onCreate has run.
        this.presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public final Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void onPause() {
        super.onPause();
        LogUtil.debug("a", "onPause: CAMIRTabFragment");
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogUtil.debug("a", "onResume: CAMIRTabFragment");
    }
}
