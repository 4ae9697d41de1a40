/*
 * Collects the name, optional username and password of a Wi-Fi network for the panel. It shows
 * only the fields the chosen security type needs, and it enables Next only when
 * ViewFinder.isFormValid accepts the inputs. The security type and any earlier entries arrive as
 * arguments in onCreate, are written into the views in onCreateView, and are saved back into
 * dataBundle by markBackPressed before the security-type picker opens. Every keystroke in any of
 * the three fields re-runs the validation. Result codes come in as Messages on the handler built
 * in onCreate; they are acted on at once when visible and stored otherwise.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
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

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import logging.Logger2;
import util.ViewFinder;
import app.api.error.ApiFailedException;
import automation.CameraRemovePresenter;
import ble.pairing.BlePairingController;

/**
 * Add Network fragment.
 * Garmetra panel.
 */
public class PanelAddNetworkFragment extends BasePanelEnrollmentFragment
        implements View.OnClickListener, TextWatcher, Handler.Callback {

    public final String TAG2 = PanelAddNetworkFragment.class.getSimpleName();
    /**
     * Index into securityOptions and switch for the form: 0 hides username and password, 1 to 3
     * show only the password, and 4 and above show both.
     */
    public int securityType = 0;

    // views
    public EditText networkNameEdit;
    public EditText userNameEdit;
    public EditText passwordEdit;
    public LinearLayout passwordLayout;
    public TCTextView securityTypeText;
    public ImageView passwordToggle;

    public ViewFinder networkFormValidator;
    public String[] securityOptions;
    public String networkName, userName, password;
    /**
     * Flag read by togglePasswordVisibility: 0 means the password is currently masked and the next
     * toggle reveals it, and 1 means it is shown as plain text.
     */
    public int passwordHidden;

    @Override
    public final void onBackClicked() {
        navigateTo("PANEL_SETUP_WIFI");
    }

    @Override
    public final void onNextClicked() {
        // The progress text is shown right before leaving for the success screen; nothing in this
        // method waits for a reply.
        showProgress(getString(R.string.connecting_to_server));
        navigateTo("PANEL_SETUP_WIFI_SUCCESS");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Re-validates with the current contents of all three fields, whichever one changed, with
        // null views falling back to empty text; the result switches the activity's Next button
        // style on or off.
        boolean buttonEnabled = networkFormValidator.isFormValid(passwordEdit != null ? passwordEdit.getText() : "",
                securityType, networkNameEdit != null ? networkNameEdit.getText().toString() : "",
                userNameEdit != null ? userNameEdit.getText().toString() : "");
        ((DIYBaseActivity) requireActivity()).applyButtonStyle(buttonEnabled);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void markBackPressed() {
        super.markBackPressed();
        // These keys match the ones read in onCreate here and in PanelSecurityFragment, and the
        // type is always stored even when the text values are not.
        dataBundle.putInt("SECURITY_TYPE", securityType);
        if (!TextUtils.isEmpty(networkNameEdit.getText().toString())) {
            dataBundle.putString("NETWORK_NAME", networkNameEdit.getText().toString());
        }
        // Username is kept only for types 4 and above, and the password for any type except 0,
        // which matches the fields onCreateView shows for each type.
        if (securityType >= 4 && !TextUtils.isEmpty(userNameEdit.getText().toString())) {
            dataBundle.putString("USERNAME", userNameEdit.getText().toString());
        }
        if (securityType != 0 && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
            dataBundle.putString("PASSWORD", passwordEdit.getText().toString());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Missing arguments leave type 0 and null strings, which gives the no-security form
            // with empty fields.
            securityType = getArguments().getInt("SECURITY_TYPE", 0);
            networkName = getArguments().getString("NETWORK_NAME", null);
            userName = getArguments().getString("USERNAME", null);
            password = getArguments().getString("PASSWORD", null);
        }
        // sets message handler
        handler = new Handler(this);
        // Loaded here because onCreateView indexes it with securityType; a type outside the array
        // length would throw there.
        securityOptions = getResources().getStringArray(R.array.garmetra_security_list);
        setupFragment();
        ((DIYBaseActivity) requireActivity()).setBottomBackgroundColor(R.color.white);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_garmetra_add_network, container, false);
        ((PanelEnrollmentActivity)requireActivity()).setToolbarTitle(getResources().getString(R.string.msg_add_new_network_small));

        networkFormValidator = new ViewFinder();

        LinearLayout parent = v.findViewById(R.id.ll_security_type);
        parent.setOnClickListener(this);

        networkNameEdit = v.findViewById(R.id.edit_txt_network_name);
        securityTypeText = v.findViewById(R.id.tv_security_type);
        userNameEdit = v.findViewById(R.id.edit_txt_user_name);
        passwordEdit = v.findViewById(R.id.edit_txt_password);
        passwordLayout = v.findViewById(R.id.ll_password);
        passwordToggle = v.findViewById(R.id.imgv_password);
        ((DIYBaseActivity) requireActivity()).setNextButtonText(getString(R.string.connect));

        passwordToggle.setOnClickListener(this);
        // Set to 1 and toggled once, so the form opens with the password masked and passwordHidden
        // back at 0, as in the else branch of togglePasswordVisibility.
        passwordHidden = 1;
        togglePasswordVisibility();

        securityTypeText.setText(securityOptions[securityType]);

        if (!TextUtils.isEmpty(networkName)) {
            networkNameEdit.setText(networkName);
        }
        // For example, type 2 hides the username and shows the password row, and fills the
        // password only when a non-empty one was passed in.
        if (securityType == 0) { //none
            userNameEdit.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        } else if (securityType != 0 && securityType < 4) {
            userNameEdit.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(password)) {
                passwordEdit.setText(password);
            }
        } else {
            userNameEdit.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userName)) {
                userNameEdit.setText(userName);
            }
            if (!TextUtils.isEmpty(password)) {
                passwordEdit.setText(password);
            }
        }

        // Listeners are attached after the prefill setText calls, so prefilling does not trigger
        // onTextChanged; the check below sets the first button state instead.
        networkNameEdit.addTextChangedListener(this);
        userNameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);

        presenter = new CameraRemovePresenter(1);
        presenter.setView(this);
        // Uses the argument values rather than the views to decide the initial button state.
        boolean enabled = networkFormValidator.isFormValid(password, securityType, networkName, userName);
        ((DIYBaseActivity) requireActivity()).applyButtonStyle(enabled);
        return v;
    }

    @Override
    public final void onCompleted(BaseResponseModel e) {
    }

    @Override
    public final void onCompletedWithError(int submitCode, ApiFailedException ff) {
    }

    @Override
    public final void onCancelRegistration(int errorCode) {

    }

    /**
     * Flips the password between plain and masked text and swaps the eye icon. For example, with
     * passwordHidden 0 it removes the transformation and sets the flag to 1, and a second call
     * restores PasswordTransformationMethod and sets it back to 0.
     */
    public final void togglePasswordVisibility() {
        if (passwordHidden == 0) {
            passwordToggle.setImageDrawable(requireActivity().getDrawable(R.drawable.password_show));
            passwordEdit.setTransformationMethod(null);
            passwordHidden = 1;
        } else {
            passwordToggle.setImageDrawable(requireActivity().getDrawable(R.drawable.password_hide));
            passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
            passwordHidden = 0;
        }
        // Puts the cursor after the last character so typing continues at the end after the
        // switch.
        passwordEdit.setSelection(passwordEdit.length());
    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.ll_security_type) {
            // Saves the current entries first so they come back after a security type is chosen.
            markBackPressed();
            navigateTo("WIFI_SECURITY");

        } else if(v.getId() == R.id.imgv_password) {
            togglePasswordVisibility();

        } else {
            Logger2.debug(TAG2, "onClick else case");
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // When not visible, the code and its data Bundle are stored in pendingBackgroundAction and
        // savedBundle instead of being handled, and progress is hidden only for visible handling.
        if (getIsVisible()) {
            hideProgress();
            Logger2.debug(TAG2, "handleMessage msg.what: " + msg.what);
            switch (msg.what) {
                // Code 0 starts the cloud connection, 1 and 4 show connection and setup errors, 2
                // shows a non-cancellable registration failure dialog, and 3 resets the BLE
                // pairing controller before finalizing; any other code only hides progress.
                case 0:
                    startCloudConnection();
                    break;
                case 1:
                    showConnectionError();
                    break;
                case 2:
                    // Panel registration failure dialog
                    ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
                    dialogFragment.setContent(getString(R.string.registration_failure),
                            getString(R.string.msg_we_failed_to_register), null, getString(R.string.ok),
                            new DialogClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            });
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(requireActivity().getSupportFragmentManager(), TAG2);
                    break;
                case 3:
                    Logger2.debug(TAG, "disconnectBluetoothPairing");
                    BlePairingController.INSTANCE.reset();
                    startFinalizing();
                    break;
                case 4:
                    showSetupError();
                    break;
            }
        } else {
            pendingBackgroundAction = msg.what;
            savedBundle = msg.getData();
        }
        // Every message is reported as handled, visible or not.
        return true;
    }
}
