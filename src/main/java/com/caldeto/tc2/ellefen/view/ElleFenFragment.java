/*
 * Shows a screen with two setup buttons, one for a new setup and one for an existing setup, and
 * gives each click to a listener built with this fragment. In onCreate a CameraPresenter is
 * created and attached to the fragment, and getPresenter returns that same instance to the base
 * class. The buttons exist only after onCreateView has run. A retry restarts a flow by its name,
 * and showNoInternetDialog shows a notice whose confirm button just closes it, but only when an
 * activity is attached.
 */
package com.caldeto.tc2.ellefen.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.media3.ui.PageClickListener;
import app.camera.CameraPresenter;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;
import base.BaseFragment2;
import logging.Logger2;
import app.view.BaseView;

public class ElleFenFragment extends BaseFragment2 {

    public Button startNewSetupButton;
    public Button startExistingSetupButton;
    public CameraPresenter presenter;
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final int getHeaderVisibility() {
        // 8 is View.GONE, so the base class hides its header on this screen.
        return 8;
    }

    @Override
    public final void performRetry() {
        // A retry starts the "pelvovik_camera_gen" flow again.
        startFlow("pelvovik_camera_gen");
    }

    public final void showNoInternetDialog() {
        // Without an attached activity there are no resources and no fragment manager, so nothing
        // is built or shown.
        if (getActivity() == null)
            return;
        ConfirmationDialogFragment noInternetDialog = new ConfirmationDialogFragment();
        noInternetDialog.setContentWithTag("ElleFenFragment", getActivity().getResources().getString(R.string.no_internet), getString(R.string.msg_your_device_does), null, getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                //Implementation not required
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        // The dialog is shown through the activity's support fragment manager, under the same tag
        // that was passed to setContentWithTag.
        if (getActivity() != null)
            noInternetDialog.show(getActivity().getSupportFragmentManager(),
                    "ElleFenFragment");
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any view exists, so getPresenter returns a
        // non-null value from onCreate onward.
        presenter = new CameraPresenter(2);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pelvovik_setup, container, false);
        startNewSetupButton = (Button) view.findViewById(R.id.start_pelvovik_new_setup);
        startExistingSetupButton = (Button) view.findViewById(R.id.start_pelvovik_existing_setup);
        // Both listeners get this fragment so their clicks can act on it. The new-setup listener
        // also gets 28, and the existing-setup listener gets DEFAULT_FLAG.
        startNewSetupButton.setOnClickListener(new PageClickListener(28, this));
        startExistingSetupButton.setOnClickListener(new WifiFragmentClickListener(DEFAULT_FLAG, this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug("ElleFenFragment", "onResume");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.debug("ElleFenFragment", "onPause");
    }

}
