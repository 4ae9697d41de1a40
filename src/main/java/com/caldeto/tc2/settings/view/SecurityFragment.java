/*
 * Hosts the biometric sign-in switch on the security settings screen. onViewCreated enables the
 * switch only when remember-me is on and biometrics are available. onResume re-syncs its checked
 * state with the stored preference and biometric readiness. A registered activity-result launcher
 * feeds onActivityResult, which stores UseBiometric from the outcome. On success, it runs a
 * LoginTask on the io scheduler behind a progress dialog. The shared subscriber records
 * isKeyCreated on success and closes the dialog on success or on error.
 */
package com.caldeto.tc2.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.biometric.BiometricAuthHelper;
import app.camera.CameraPresenter;
import logging.Logger2;
import app.view.BaseView;
import com.caldeto.tc2.automation.common.view.AutomationCheckChangeListener;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.login.view.LoginTask;
import bx.Schedulers;
import com.northstar.connect.R;

public class SecurityFragment extends BaseFragment implements ActivityResultCallback<ActivityResult> {

    public static final int ZERO = 0;

    /**
     * In this class the field is set only from the restored bundle. It is written back in
     * onSaveInstanceState and read by the else branch of onActivityResult.
     */
    public boolean biometricEnabled;

    public SwitchCompat biometricSwitch;

    /**
     * Registered in onCreate with this fragment as the callback, so results arrive in
     * onActivityResult.
     */
    public ActivityResultLauncher<Intent> biometricLauncher;

    public CameraPresenter presenter;

    @Override
    public BaseView getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security, container, false);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onViewCreated, onResume, onActivityResult and the subscriber. It stays null
        // until onAttach runs.
        attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a saved bundle the field keeps its default of false.
        if (savedInstanceState != null) {
            biometricEnabled = savedInstanceState.getBoolean("BIOMETRIC_SIGN_IN_ENABLED");
        }
        presenter = new CameraPresenter(1);
        presenter.attachView(this);

        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // which is why the call sits in onCreate.
        biometricLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        biometricSwitch = view.findViewById(R.id.toggle_biometric_signin);
        ImageView biometricTitleIcon = view.findViewById(R.id.biometric_signin_help);
        TCTextView biometricUnavailable = view.findViewById(R.id.biometric_disabled);
        biometricTitleIcon.setOnClickListener(v ->
                BaseFragment.performAccessibilityAction(biometricTitleIcon, R.string.talkback_biometric_help)
        );
        // Both conditions must hold for the switch to be usable. Otherwise the switch is disabled
        // and the biometric_disabled text is shown instead.
        if (AppUtils.isRememberMeEnabled(attachedContext) && BiometricAuthHelper.isBiometricAvailable(attachedContext)) {
            biometricSwitch.setEnabled(true);
            setViewVisibility(biometricUnavailable, View.GONE);
        } else {
            biometricSwitch.setEnabled(false);
            setViewVisibility(biometricUnavailable, View.VISIBLE);
        }
        expandTouchArea(biometricTitleIcon);
        // Toggles of the switch are handled by an AutomationCheckChangeListener bound to this
        // fragment.
        biometricSwitch.setOnCheckedChangeListener(new AutomationCheckChangeListener(this, 3));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved before super so the value goes into the same outState.
        outState.putBoolean("BIOMETRIC_SIGN_IN_ENABLED", biometricEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch shows checked only when the biometric preference is
        // on and biometrics are ready.
        biometricSwitch.setChecked(AppUtils.isBiometricEnabled(attachedContext) && BiometricAuthHelper.isBiometricReady(attachedContext));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A result counts only when its data carries a requestCode extra of 200. For example, null
        // data or a code of -1 gives false and takes the else branch.
        boolean isBiometricSet = data != null && data.getIntExtra("requestCode", -1) == 200;
        if (isBiometricSet) {
            // A cancelled setup stores false and unchecks the switch.
            isBiometricSet = result.getResultCode() == Activity.RESULT_OK;
            Logger2.info("m", "isBiometricSet " + isBiometricSet);
            PreferenceUtils.putBooleanPref(getActivity(), "UseBiometric", isBiometricSet);
            biometricSwitch.setChecked(isBiometricSet);
            if (isBiometricSet) {
                // The progress dialog opened here is dismissed by the subscriber's onSuccess once
                // a value arrives.
                showProgressWithoutTarget(attachedContext.getString(R.string.loading));
                // The LoginTask runs on the io scheduler and its result is delivered on the main
                // thread to subscriber. That subscriber also dismisses the dialog on error.
                pw.Single.fromCallable(new LoginTask(2, this))
                        .subscribeOn(bx.Schedulers.io())
                        .observeOn(rw.AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
            }
        } else {
            // When the result did not come from biometric setup, the switch is set to the inverse
            // of biometricEnabled.
            biometricSwitch.setChecked(!biometricEnabled);
        }
    }

    /**
     * Public and null until onAttach stores the host context.
     */
    public Context attachedContext;

    /** The context the biometric readiness check runs in. */
    public Context getBiometricHelper() {
        return attachedContext;
    }
    /**
     * One observer instance is shared, so every subscription made in onActivityResult reports to
     * it.
     */
    public final pw.SingleObserver subscriber = new pw.SingleObserver() {
        @Override
        public void onError(@NonNull Throwable e) {
            // On failure isKeyCreated is not written, so it keeps whatever value it had before.
            Logger2.info("m", "key creation failed " + e);
            dismissProgressDialog();
        }

        @Override
        public void onSubscribe() {
        }

        @Override
        public void onSuccess(Object created) {
            // The emitted value is ignored. Only the fact of success is recorded.
            PreferenceUtils.putBooleanPref(attachedContext, "isKeyCreated", true);
            dismissProgressDialog();
        }
    };

}
