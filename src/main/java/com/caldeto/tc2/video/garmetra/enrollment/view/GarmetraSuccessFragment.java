/*
 * Final step of camera enrollment: it shows a success message with the camera name and location,
 * plus a camera image chosen by country code, and logs the elapsed setup time. It marks the
 * activity's launching intent with an enrollment-success extra. Next returns that intent with
 * RESULT_OK and finishes the activity, while Back and the add-another link restart the timer and
 * jump to the camera type list.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.analytics.AppHelper;
import base.BaseFragment2;
import logging.Logger2;
import session.SessionManager;
import settings.AppSettings;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

public class GarmetraSuccessFragment extends BaseFragment2 {

    private Intent resultIntent;

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("h","onResume");
    }

    @Override
    public boolean allowsBack() {
        return false;
    }

    @Override
    public void onBack() {
        ((CameraEnrollmentActivity) getActivity()).startTime = System.currentTimeMillis();
        navigateToStep("CAMERA_TYPE_LIST");
    }

    @Override
    public void onNext() {
        // Skipped when detached; otherwise the marked intent goes back to the caller and the
        // activity closes.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_garmetra_success_setup, container, false);
        ((CameraEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.camera_setup));
        ((DIYBaseActivity) getActivity()).setNextButtonText(getString(R.string.done_caps));
        // getIntent returns the activity's own launching intent, so the extra is added to that
        // intent rather than to a new one.
        resultIntent = getActivity().getIntent();
        resultIntent.putExtra("enrollement_sucess", true);
        Logger2.log("h", AppUtils.secondsSince(((CameraEnrollmentActivity) getActivity()).startTime));
        // Elapsed setup time, from startTime via AppUtils.secondsSince, is both logged and sent as
        // an analytics event.
        AppHelper.tagEventSingle(getContext(), "install camera duration", "Video", AppUtils.secondsSince(((CameraEnrollmentActivity) getActivity()).startTime));

        TCTextView successMsg = rootView.findViewById(R.id.success_msg_id);
        // The location falls back to an empty string when there is no current session, which
        // leaves a trailing space after the formatted message.
        String locationName = SessionManager.getCurrent()!= null?SessionManager.getCurrent().getLocationName():"";


        successMsg.setText(String.format(getString(R.string.msg_you_have_successfully), AppSettings.get().cameraName)+" "+ locationName);
        ImageView cameraImage = rootView.findViewById(R.id.camera_image_view_id);
        // Case order does not matter in a switch, and the match is case-sensitive. "C0" and "CA"
        // get the C0 image, "C2" gets the C2 image, and default covers every other code even
        // though it is written before "C2".
        switch (AppSettings.get().getCountryCode()) {
            case "C0":
            case "CA":
                cameraImage.setImageResource(R.drawable.camera_c0_setup_success);
                break;

            default:
                cameraImage.setImageResource(R.drawable.camera_c1_plug_in);
                break;
            case "C2":
                cameraImage.setImageResource(R.drawable.camera_c2_plug_in);
                break;


        }

        // When the is_from_vav argument is true, an extra instruction and a different toolbar
        // title are shown.
        if (getArguments() != null && getArguments().getBoolean("is_from_vav")) {
            ((TCTextView)rootView.findViewById(R.id.extended_success_msg_id)).setValidText(getString(R.string.msg_please_make_sure));
            if(getActivity() != null && getActivity() instanceof DIYBaseActivity) {
                ((CameraEnrollmentActivity) getActivity()).setToolbarTitle(getString(R.string.vav_setup));
            }
        }

        TCTextView addAnotherCamera = rootView.findViewById(R.id.add_another_camera_textview);
        // Add another camera shares onBack, so it also resets the timer and returns to the camera
        // type list.
        addAnotherCamera.setOnClickListener((View v) -> onBack());

        return rootView;
    }
}
