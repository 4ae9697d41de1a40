/*
 * Ends the doorbell setup. Pressing Done (goToNextStep) finishes the activity with an OK result
 * unless push notifications are not yet on for the user. In that case the user is walked through
 * the Android 13 notification permission, or through a dialog offering to turn push notifications
 * on, whose request reply also ends the activity. Every finishing path sets the success result
 * first, and all but the failure path also tag an analytics event when the enrollment has no
 * access token.
 */
package com.caldeto.tc2.ellefen.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import auth.RequestDispatcher;
import base.BaseFragment2;
import requests.IdRequestModel;
import app.session.CommonCache;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import java.util.Objects;

public class ElleFenSetupCompleteFragment extends BaseFragment2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Saved in onAttach and used to open app settings from the permission dialog.
     */
    public Context context;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // After inflating, the host is cast to style the button and to retitle and disable the
        // toolbar; a host that is not an ElleFenSetUpActivity throws ClassCastException.
        final View mView = inflater.inflate(R.layout.fragment_wifidoor_bell_setup_complete, container, false);
        ((DIYBaseActivity) Objects.requireNonNull(getActivity())).applyButtonStyle(true);
        ((ElleFenSetUpActivity) Objects.requireNonNull(getActivity())).setToolbarTitle(getString(R.string.setup));
        ((ElleFenSetUpActivity) getActivity()).setToolbarEnabled(false);
        return mView;
    }

    @Override
    public final int getNextButtonTextId() {
        return R.string.done_caps;
    }


    @Override
    public final void goBack() {
    }

    @Override
    public final void goToNextStep() {
        // Status 2 is the value onCompleted stores after enabling push. With user info present and
        // any other status, the notification steps run; with no user info, or with status 2, setup
        // finishes at once.
        if (CommonCache.getInstance().userInfo != null && CommonCache.getInstance().userInfo.getPushNotificationStatus() != 2) {
            if (AppUtils.isAndroid13OrLater()) {
                requestNotificationPermission();
            } else {
                showPushNotificationDialog();
            }
        } else {
            markAssociateFlow();
            finishWithSuccess();
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    public final void markAssociateFlow() {
        ElleFenEnrollment callUserEnrollment = CommonCache.getInstance().getFirstEnrollment();
        if (callUserEnrollment != null) {
            // Tagged only when the enrollment has no saved access token; the login page stores one
            // in sendTokenRequest.
            if (callUserEnrollment.getAccessToken() == null) {
                AppHelper.tagEvent(getActivity(), "Pelvovik associate flow");
            }
        }
    }

    public final void finishWithSuccess() {
        final Intent data = new Intent();
        // Returns OK with a true flag under the enrollement_sucess key; the activity is finished
        // by the caller of this method.
        data.putExtra("enrollement_sucess", true);
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    public final void requestNotificationPermission() {

        final String[] permissions = new String[]{
                Manifest.permission.POST_NOTIFICATIONS
        };
        // State 2 requests the permission with code 116, state 3 shows a dialog that leads to app
        // settings, and state 0 falls back to the push dialog; any other state does nothing.
        final int notificationResult = PermissionUtils.getNotificationPermissionState(getActivity(), permissions);
        if (notificationResult == 2) {
            PermissionUtils.requestPermissionsFromFragment(this, permissions, 116);
        } else if (notificationResult == 3) {
            UIUtils.showPostNotificationDialog(getActivity(), new ConfirmationDialogFragment.OkCancelListener() {
                @Override
                public void writeToParcel(final Parcel dest, final int flags) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onConfirmed(final DialogInterface dialog) {
                    dialog.dismiss();
                    // The activity is not finished here.
                    UIUtils.openAppSettings(context);

                }

                @Override
                public void onCancelled(final DialogInterface dialog) {
                    dialog.dismiss();
                    markAssociateFlow();
                    finishWithSuccess();
                    Objects.requireNonNull(getActivity()).finish();
                }
            });


        } else if (notificationResult == 0) {
            showPushNotificationDialog();
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // Grant results are not read: the state is checked again, and
        // requestNotificationPermission picks the next step from it.
        if (116 == requestCode && getActivity() != null) {
            if (AppUtils.isAndroid13OrLater()) {
                requestNotificationPermission();

            }
        }
    }

    @Override
    public final void onSubscribed(final int apiKey) {
        switch (apiKey) {
            case 1012:
                showProgressDialog(getString(R.string.msg_turning_on_notifications));
                break;
        }
    }

    @Override
    public final void onCompleted(final BaseResponseModel baseResponseModel) {
        if (getIsVisible()) {
            hideProgressDialog();
            switch (baseResponseModel.getApiKey()) {
                case 1012:
                    // Storing status 2 stops later passes through goToNextStep from asking again.
                    if (CommonCache.getInstance().userInfo != null) {
                        CommonCache.getInstance().userInfo.setPushNotificationStatus(2, getContext());
                    }
                    markAssociateFlow();
                    finishWithSuccess();
                    Objects.requireNonNull(getActivity()).finish();
                    break;
            }
        }
    }

    @Override
    public final void onApiFailed(final int apiKey, final ApiFailedException ex) {
        if (getIsVisible()) {
            hideProgressDialog();
            // A failed request still ends setup with a success result, but skips
            // markAssociateFlow.
            finishWithSuccess();
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public final void showPushNotificationDialog() {
        final ConfirmationDialogFragment pushNotificationDialog = new ConfirmationDialogFragment();
        pushNotificationDialog.setContent(null, getString(R.string.msg_to_receive_pelvovik), getString(android.R.string.cancel),
                getString(R.string.turn_on), new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public void writeToParcel(final Parcel dest, final int flags) {

                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(final DialogInterface dialog) {
                        // Asks to turn push notifications on; the reply comes back to this
                        // fragment's onCompleted or onApiFailed.
                        final IdRequestModel modifyUserRequest = new IdRequestModel(2);
                        SubscriptionManager.INSTANCE.makeRequest(modifyUserRequest, RequestDispatcher.getInstance(), ElleFenSetupCompleteFragment.this);
                    }

                    @Override
                    public void onCancelled(final DialogInterface dialog) {
                        // Declining finishes setup with a success result and leaves the push
                        // status unchanged.
                        markAssociateFlow();
                        finishWithSuccess();
                        Objects.requireNonNull(getActivity()).finish();

                    }
                });
        pushNotificationDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "pelvovik_pushnotification_dialog");
    }
}
