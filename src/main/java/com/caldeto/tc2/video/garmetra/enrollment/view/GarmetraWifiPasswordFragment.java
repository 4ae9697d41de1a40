/*
 * Asks for the password of the Wi-Fi network chosen in the previous step and starts the camera's
 * connection to it. onCreateView reads the Network from the NETWORK argument and shows its SSID.
 * The field starts masked, and Next stays disabled until text is typed. onNextPressed stores the
 * typed text in network.password, shows a progress dialog and calls connectToWifi. The outcome
 * comes back as Handler messages, which handleMessage maps to a cloud connection, error screens, a
 * wrong-password dialog or a name request to the server. A message received while the fragment is
 * hidden keeps only its code, in pendingWhat.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldeto.tc2.core.utils.ValidationUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.ble2.Visibility;
import logging.Logger2;
import app.partner.NameRequest;
import app.camera.CameraPresenter;
import settings.AppSettings;

import java.util.Objects;

public class GarmetraWifiPasswordFragment extends BaseGarmetraEnrollmentFragment implements View.OnClickListener, Handler.Callback, TextWatcher {
    public EditText passwordField;
    public ImageView passwordToggle;
    /**
     * Current display state of the password; togglePasswordVisibility reads it and flips it.
     */
    public Visibility passwordVisibility;

    public Network network;
    public TCTextView networkNameView;

    public final String logTag = GarmetraWifiPasswordFragment.class.getSimpleName();

    /**
     * Message code that handleMessage answers by starting the cloud connection.
     */
    public static final int MSG_NONE = 0;

    public GarmetraWifiPasswordFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragment();
        handler = new Handler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_wifi_password, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            network = bundle.getParcelable("NETWORK");
        }

        ((CameraEnrollmentActivity) Objects.requireNonNull(getActivity())).setToolbarTitle(getResources().getString(R.string.camera_setup));
        networkNameView = view.findViewById(R.id.tv_network_name);
        passwordField = view.findViewById(R.id.et_password);
        passwordToggle = view.findViewById(R.id.imgv_password);

        passwordField.addTextChangedListener(this);
        // Next starts enabled only if the field already has text, and afterTextChanged re-checks
        // this after every edit.
        setNextEnabled(!ValidationUtils.isEmpty(passwordField.getText().toString()));

        // Set to SHOWN so that the toggle below flips it to HIDDEN, which opens the field masked
        // with the password_hide icon.
        passwordVisibility = Visibility.SHOWN;
        togglePasswordVisibility();
        passwordToggle.setOnClickListener(this);

        presenter = new CameraPresenter(3);
        presenter.attachView(this);

        // The name line is filled only when a network arrived with a non-empty SSID.
        if (network != null && !TextUtils.isEmpty(network.ssid)) {
            networkNameView.setText(getString(R.string.msg_network_name, network.ssid));
        }

        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgv_password) {
            togglePasswordVisibility();
        }
    }

    @Override
    public final void onNextPressed() {
        // network is read without a null check, so this step relies on the NETWORK argument being
        // present. The typed text is stored on the Network itself before the Network is passed to
        // connectToWifi.
        network.password = passwordField.getText().toString();
        showProgressDialog(getString(R.string.connecting_to_server));
        connectToWifi(network);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //no-op
    }

    @Override
    public final void afterTextChanged(Editable s) {
        setNextEnabled(!ValidationUtils.isEmpty(passwordField.getText().toString()));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (getIsVisible()) {
            dismissProgressDialog();
            Logger2.log(logTag, "handleMessage msg.what: " + msg.what);
            switch (msg.what) {
                case MSG_NONE:
                    startCloudConnection();
                    break;
                case 1:
                    showConnectionError();
                    break;
                case 3:
                    disconnectBluetoothPairing();
                    // falls through to finish the registration
                case 7:
                    finalizeRegistration();
                    break;
                case 2: {
                    // A wrong password is tagged for analytics and reported in a dialog with a
                    // single OK label. Its listeners do nothing, so the user stays on this screen
                    // to type the password again.
                    AppHelper.tagEventSingle(getContext(), "Registration Failure occurrence", "Video", "incorrect WiFi password");
                    ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
                    dialogFragment.setContent(
                            getString(R.string.registration_failure)
                            , getString(R.string.msg_we_failed_to_register)
                            , null
                            , getString(R.string.ok)
                            , new ConfirmationDialogListener() {
                                @Override
                                public void onButtonClicked(boolean state) {
                                    // no-op
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    // no-op
                                }
                            }
                    );
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), logTag);
                }
                break;
                case 4: {
                    setErrorMessage(getContext().getString(R.string.camera_setup_has));
                    showSetupError();
                }
                break;
                case 6: {
                    Logger2.log(baseLogTag, "checkPartnerCameraActivationStatusAPI");
                    // These two fields record which check is under way before the request is sent.
                    // This fragment is passed as the callback that receives the response.
                    activationCheckState = 1;
                    activationCheckType = 2;
                    showProgressDialog(getString(R.string.msg_finalizing_registration_this));
                    AppSettings appSettings = AppSettings.getInstance();
                    // The request carries the device info from AppSettings and is handled by the
                    // shared CameraRequestHandler instance.
                    SubscriptionManager.INSTANCE.makeRequest(new NameRequest(appSettings.deviceInfo), CameraRequestHandler.getInstance(), this);
                }
                break;
                default:
                    // do nothing.
            }
        } else {
            // Only the code is kept while hidden; no data bundle is saved.
            pendingWhat = msg.what;
        }
        return true;
    }

    /**
     * The cast requires the host activity to be a DIYBaseActivity.
     */
    public final void setNextEnabled(boolean enabled) {
        ((DIYBaseActivity) Objects.requireNonNull(getActivity())).setNextButtonEnabled(enabled);
    }

    /**
     * Flips between masked and plain text. In the HIDDEN state it reveals the text and sets the
     * show icon; in any other state it masks the text and sets the hide icon.
     */
    public final void togglePasswordVisibility() {
        if (passwordVisibility == Visibility.HIDDEN) {
            passwordToggle.setImageDrawable(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.password_show));
            passwordToggle.setContentDescription(getString(R.string.show_password));
            passwordField.setTransformationMethod(null);
            passwordVisibility = Visibility.SHOWN;
        } else {
            passwordToggle.setImageDrawable(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.password_hide));
            passwordToggle.setContentDescription(getString(R.string.hide_password));
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            passwordVisibility = Visibility.HIDDEN;
        }

        // Moves the cursor back to the end of the text after the display change.
        passwordField.setSelection(passwordField.length());
    }
}
