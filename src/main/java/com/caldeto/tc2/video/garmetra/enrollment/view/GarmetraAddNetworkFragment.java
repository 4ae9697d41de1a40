/*
 * Wi‑Fi network entry step of camera enrollment. The user types a network name, picks a security
 * type on a separate step, and enters a password, plus a username for some types. onCreate
 * restores these values from the arguments and chooses the security label list by country code.
 * onCreateView binds the fields, shows or hides them by security type, and sets the bottom
 * layout's visibility from the validator, which each text change then recomputes. onNext builds a
 * Network and calls connectToWifi; progress comes back as Message codes to the handler made in
 * onCreate, and handleMessage acts on them or stores them as pending while the screen is not
 * visible.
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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import errors.ApiError;
import logging.Logger2;
import app.camera.CameraPresenter;
import settings.AppSettings;
import validation.NetworkValidator;
import app.wifi2.SignalStrength;
import app.wifi2.WifiSecurityType;

public class GarmetraAddNetworkFragment extends BaseGarmetraEnrollmentFragment implements View.OnClickListener, TextWatcher, Handler.Callback {
    public final String logTag = GarmetraAddNetworkFragment.class.getSimpleName();
    private String networkName;
    protected String userName;
    protected String password;
    private EditText networkNameEdit;
    private EditText userNameEdit;
    protected EditText passwordEdit;
    protected ImageView passwordToggleImage;
    private TCTextView securityTypeText;
    private LinearLayout passwordLayout;
    private NetworkValidator networkValidator;
    @Nullable
    private String[] securityTypes;
    /**
     * Index into securityTypes and the selector for the Wi‑Fi security mapping in onNext; 0 means
     * open, with no username or password shown or sent.
     */
    private int securityType = 0;
    /**
     * 1 while the password shows as plain text, 0 while it is masked; only
     * togglePasswordVisibility flips it.
     */
    private int passwordVisible;

    @Override
    public void saveState() {
        super.saveState();
        // The security type is always saved. The name is saved only when non-empty, and the
        // password only for a non-open type, so an open network never stores a password.
        outState.putInt("SECURITY_TYPE", securityType);
        if (!TextUtils.isEmpty(networkNameEdit.getText().toString())) {
            outState.putString("NETWORK_NAME", networkNameEdit.getText().toString());
        }
        if (securityType != 0 && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
            outState.putString("PASSWORD", passwordEdit.getText().toString());
        }
    }
    @Override
    public void onBack() {
        navigateToStep("WIFI_SETUP");
    }

    @Override
    public void onNext() {
        showProgress(getString(R.string.connecting_to_server));
        Network network = new Network();
        network.ssid = networkNameEdit.getText().toString();
        WifiSecurityType wifiSecurityType;
        // Maps the security index to the type sent: 1 WEP shared, 2 WPA AES, 3 WPA2 AES, 4 WPA3
        // SAE when the country code is "CA" in any case and WPA2 otherwise, 5 WPA2, and 0 or any
        // other value open. For example, securityType 4 with country code "ca" gives WPA3_SAE, and
        // with "C1" gives WPA2_PERSONAL_AES.
        switch (securityType) {
            case 1:
                wifiSecurityType = WifiSecurityType.WEP_SHARED;
                break;
            case 2:
                wifiSecurityType = WifiSecurityType.WPA_PERSONAL_AES;
                break;
            case 3:
                wifiSecurityType = WifiSecurityType.WPA2_PERSONAL_AES;
                break;
            case 4:
                if (AppSettings.get().getCountryCode().equalsIgnoreCase("CA")) {
                    wifiSecurityType = WifiSecurityType.WPA3_SAE;
                } else {
                    wifiSecurityType = WifiSecurityType.WPA2_PERSONAL_AES;
                }
                break;
            case 5:
                wifiSecurityType = WifiSecurityType.WPA2_PERSONAL_AES;
                break;
            default:
                wifiSecurityType = WifiSecurityType.OPEN;
                break;
        }
        network.securityType = wifiSecurityType;
        // Signal strength is not measured here; every network entered on this screen is sent as
        // GOOD.
        network.signalStrength = SignalStrength.GOOD;
        // The password is attached only for a non-open type. For type 0, network.password is left
        // unset even if the hidden field holds text.
        if (securityType != 0) {
            network.password = passwordEdit.getText().toString();
        }
        connectToWifi(network);
    }

    @Override
    public void onApiError(int status, @Nullable ApiError data) {

    }

    @Override
    public void onApiStarted(int apiKey) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Re-validates all fields on each keystroke in any of the three fields; the null checks
        // fall back to empty strings if a field is not bound yet. The password goes in as the
        // Editable itself, not a String, and the result shows or hides the bottom layout.
        boolean variable = networkValidator.isValid(passwordEdit != null ? passwordEdit.getText() : "", securityType, networkNameEdit != null ? networkNameEdit.getText().toString() : "", userNameEdit != null ? userNameEdit.getText().toString() : "");
        ((DIYBaseActivity) requireActivity()).setBottomLayoutVisible(variable);
    }

    @Override
    public void onApiResponse(@Nullable BaseResponseModel response) {
        Logger2.log(logTag,"onCompleted received response for " + response.getApiKey() + " call super.onCompleted");
        super.onApiResponse(response);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages are acted on only while the screen is visible. Otherwise the code and its data
        // bundle go into pendingWhat and pendingData, overwriting any earlier pending message, and
        // nothing is shown.
        if (getIsVisible()) {
            hideProgress();
            Logger2.log(logTag,"handleMessage msg.what: " + message.what);
            int what = message.what;

            // Dispatch by code: 0 starts the cloud connection, 1 shows a connection error, 2 shows
            // a registration failure dialog, 3 disconnects the Bluetooth pairing and then
            // finalizes registration, 4 shows a setup message and setup error, 7 finalizes
            // registration without disconnecting. Any other code only hides progress.
            if (what != 0) {
                if (what == 1) {
                    showConnectionError();
                } else if (what == 2) {
                    ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                    dialog.setContent(getString(R.string.registration_failure), getString(R.string.msg_we_failed_to_register), null, getString(R.string.ok), new RegistrationFailureDialogListener(this));
                    // Not cancelable, so the dialog closes only through its OK button, which
                    // RegistrationFailureDialogListener handles.
                    dialog.setCancelable(false);
                    dialog.show(requireActivity().getSupportFragmentManager(), logTag);
                } else if (what != 3) {
                    if (what != 4) {
                        if (what == 7) {
                            finalizeRegistration();
                        }
                    } else {
                        showMessage(getContext().getString(R.string.camera_setup_has));
                        showSetupError();
                    }
                } else {
                    disconnectBluetoothPairing();
                    finalizeRegistration();
                }
            } else {
                startCloudConnection();
            }
        } else {
            pendingWhat = message.what;
            pendingData = message.getData();
        }
        // Returns true for every message, on both the visible and pending paths, so the Handler
        // treats each one as handled.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave securityType at 0 (open) and the three strings null.
            securityType = arguments.getInt("SECURITY_TYPE", 0);
            networkName = arguments.getString("NETWORK_NAME", null);
            userName = arguments.getString("USERNAME", null);
            password = arguments.getString("PASSWORD", null);
        }
        // The Handler uses this fragment as its callback, so messages sent to handler reach
        // handleMessage.
        handler = new Handler(this);
        // The label array depends on the country code. securityType must be a valid index into
        // whichever array is chosen, because onCreateView reads securityTypes[securityType].
        if (AppSettings.get().getCountryCode().equals("CA")) {
            securityTypes = getResources().getStringArray(R.array.garmetra_c2_security_list);
        } else {
            securityTypes = getResources().getStringArray(R.array.garmetra_security_list);
        }
        initialize();
        ((DIYBaseActivity) requireActivity()).setToolbarBackgroundColor(R.color.white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_garmetra_add_network, container, false);
        ((CameraEnrollmentActivity) requireActivity()).setToolbarTitle(getResources().getString(R.string.msg_add_new_network_small));
        networkValidator = new NetworkValidator();
        ((LinearLayout) rootView.findViewById(R.id.ll_security_type)).setOnClickListener(this);
        networkNameEdit = rootView.findViewById(R.id.edit_txt_network_name);
        securityTypeText = rootView.findViewById(R.id.tv_security_type);
        userNameEdit = rootView.findViewById(R.id.edit_txt_user_name);
        passwordEdit = rootView.findViewById(R.id.edit_txt_password);
        passwordLayout = rootView.findViewById(R.id.ll_password);
        passwordToggleImage = rootView.findViewById(R.id.imgv_password);
        ((DIYBaseActivity) requireActivity()).setNextButtonText(getString(R.string.connect));
        passwordToggleImage.setOnClickListener(this);
        // Setting the flag to 1 before the toggle makes the first call take the mask branch, so
        // the password starts hidden, shows the hide icon, and leaves the flag at 0.
        passwordVisible = 1;
        togglePasswordVisibility();

        securityTypeText.setText(securityTypes[securityType]);
        if (!TextUtils.isEmpty(networkName)) {
            networkNameEdit.setText(networkName);
        }

        // Field visibility by security type: 0 hides both username and password; 4 or higher,
        // outside country code "CA", shows and prefills both; every other case, including 4 and 5
        // under "CA", shows only the password. For example, securityType 5 with country "C1" shows
        // both fields.
        if (securityType == 0) {
            userNameEdit.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        } else if (securityType >= 4 && !"CA".equalsIgnoreCase(AppSettings.get().getCountryCode())) {
            userNameEdit.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userName)) {
                userNameEdit.setText(userName);
            }
            if (!TextUtils.isEmpty(password)) {
                passwordEdit.setText(password);
            }
        } else {
            userNameEdit.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(password)) {
                passwordEdit.setText(password);
            }
        }

        // Watchers are added after the prefill above, so those setText calls do not trigger
        // onTextChanged; the check below sets the initial state instead.
        networkNameEdit.addTextChangedListener(this);
        userNameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        presenter = new CameraPresenter(3);
        presenter.attachView(this);

        // The initial visibility is computed from the values read from the arguments in onCreate,
        // which are null when no arguments were given.
        boolean variable = networkValidator.isValid(password, securityType, networkName, userName);
        ((DIYBaseActivity) requireActivity()).setBottomLayoutVisible(variable);
        return rootView;
    }

    private void togglePasswordVisibility() {
        if (passwordVisible == 0) {
            passwordToggleImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.password_show));
            passwordVisible = 1;
            // A null transformation shows plain text; the else branch installs a new
            // PasswordTransformationMethod to mask it.
            passwordEdit.setTransformationMethod(null);
        } else {
            passwordToggleImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.password_hide));
            passwordVisible = 0;
            passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Adjust the cursor position
        passwordEdit.setSelection(passwordEdit.length());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_security_type) {
            // State is saved before going to the security type step, so the typed name and, for a
            // secured type, the password are kept in outState.
            saveState();
            navigateToStep("WIFI_SECURITY");
        } else if (v.getId() == R.id.imgv_password) {
            togglePasswordVisibility();
        } else {
            Logger2.log(logTag,"onClick else case");
        }
    }
}
