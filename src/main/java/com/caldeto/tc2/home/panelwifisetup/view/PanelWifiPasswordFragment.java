/*
 * Collects the Wi-Fi password for the network chosen in the previous step and reports setup
 * progress to the user. The network comes from the fragment arguments under "NETWORK", and its
 * SSID fills the header label. A text watcher enables the activity's Next button only while the
 * password field is non-empty. Progress arrives as Handler messages: codes received while the
 * fragment is hidden are stored in pendingWhat rather than acted on. The handler is created in
 * onCreate, before onCreateView wires the views and attaches the presenter.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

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
import com.caldeto.tc2.video.garmetra.enrollment.view.BaseGarmetraEnrollmentFragment;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import app.camera.CameraPresenter;
import logging.Logger2;

public class PanelWifiPasswordFragment extends BaseGarmetraEnrollmentFragment
        implements View.OnClickListener, Handler.Callback, TextWatcher {

    /**
     * Value 0 is the msg.what case in handleMessage that calls startCloudConnection.
     */
    public static final int MSG_DEFAULT = 0;

    public final String tag = PanelWifiPasswordFragment.class.getSimpleName();
    public TCTextView networkNameText;
    public EditText passwordField;
    public ImageView passwordToggle;
    /**
     * Current masking state; togglePasswordVisibility reads it and flips it.
     */
    public PasswordVisibility passwordVisibility;
    /**
     * Stays null when the fragment has no arguments, and the SSID label then keeps its layout
     * text.
     */
    public Network network;

    @Override
    public final void onNextButtonClicked() {
        navigateTo("PANEL_SETUP_WIFI_SUCCESS");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Uses whatever ValidationUtils.isEmpty counts as empty; deleting the last character
        // disables Next, and typing one character enables it again.
        boolean isEmpty = ValidationUtils.isEmpty(passwordField.getText().toString());
        setNextButtonEnabled(!isEmpty);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // While hidden, the code goes to pendingWhat and no progress dialog is closed, nothing is
        // logged and no dialog or navigation happens.
        if (getIsVisible()) {
            hideProgressDialog();
            Logger2.log(this.tag, "handleMessage msg.what: " + msg.what);
            // Codes: 0 starts the cloud connection, 1 shows the connection error, 2 shows the
            // failure dialog, 3 disconnects Bluetooth pairing then finalizes, and 4 shows a status
            // message and the setup error; any other code only hides progress and logs.
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        // The analytics event is recorded before the dialog is built.
                        AppHelper.tagEventSingle(getContext(), "Registration Failure occurrence", "Video", "incorrect WiFi password");
                        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                        // The third button text is null and the fourth is OK; the left and right
                        // callbacks both finish the activity, but only the right one checks
                        // getActivity for null first.
                        confirmationDialogFragment.setContent(getString(R.string.registration_failure), getString(R.string.msg_we_failed_to_register), null, getString(R.string.ok), new ConfirmationDialogFragment.Callback() {
                            public final void onCloseXclicked() {
                            }

                            public final void setFirstButtonClicked() {
                            }

                            public final void setLeftButtonClicked() {
                                PanelWifiPasswordFragment.this.getActivity().finish();
                            }

                            public final void setRightButtonClicked() {
                                if (PanelWifiPasswordFragment.this.getActivity() != null) {
                                    PanelWifiPasswordFragment.this.getActivity().finish();
                                }
                            }
                        });
                        // Back and outside taps cannot dismiss it, so the user must press a
                        // button, which ends the activity.
                        confirmationDialogFragment.setCancelable(false);
                        confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), this.tag);
                    } else if (i == 3) {
                        // The Bluetooth pairing is disconnected before registration is finalized.
                        disconnectBluetoothPairing();
                        finalizeRegistration();
                    } else if (i == 4) {
                        showStatusMessage(getContext().getString(R.string.camera_setup_has));
                        showSetupError();
                    }
                } else {
                    showConnectionError();
                }
            } else {
                startCloudConnection();
            }
        } else {
            pendingWhat = msg.what;
        }
        // Returns true for every code, unknown ones included, so the Handler treats each message
        // as handled.
        return true;
    }

    /**
     * The host activity must be attached and be a DIYBaseActivity, or the cast fails.
     */
    public final void setNextButtonEnabled(boolean enabled) {
        ((DIYBaseActivity) getActivity()).enableNextButton(enabled);
    }

    /**
     * Icon, description and masking change together: HIDDEN becomes SHOWN with plain text, and
     * SHOWN becomes HIDDEN with a PasswordTransformationMethod.
     */
    public final void togglePasswordVisibility() {
        if (this.passwordVisibility == PasswordVisibility.HIDDEN) {
            this.passwordToggle.setImageDrawable(getActivity().getDrawable(R.drawable.password_show));
            this.passwordToggle.setContentDescription(getString(R.string.show_password));
            this.passwordField.setTransformationMethod(null);
            this.passwordVisibility = PasswordVisibility.SHOWN;
        } else {
            this.passwordToggle.setImageDrawable(getActivity().getDrawable(R.drawable.password_hide));
            this.passwordToggle.setContentDescription(getString(R.string.hide_password));
            this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
            this.passwordVisibility = PasswordVisibility.HIDDEN;
        }
        // Changing the transformation method can move the cursor, so the caret is put back at the
        // end of the text.
        EditText editText = this.passwordField;
        editText.setSelection(editText.length());
    }

    @Override
    public final void onClick(View view) {
        // Only the toggle icon is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.imgv_password) {
            togglePasswordVisibility();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // Handler(Callback) binds to the creating thread's looper and sends each message to
        // handleMessage.
        this.handler = new Handler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_wifi_password, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.network = (Network) bundle.getParcelable("NETWORK");
        }
        ((PanelEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.setup_wifi));
        ((TCTextView) view.findViewById(R.id.text_header)).setText(getResources().getString(R.string.msg_tell_your_panel));
        this.networkNameText = (TCTextView) view.findViewById(R.id.tv_network_name);
        this.passwordField = (EditText) view.findViewById(R.id.et_password);
        this.passwordToggle = (ImageView) view.findViewById(R.id.imgv_password);
        // The listener covers later edits, and the following line sets the initial Next state for
        // any text already in the field.
        this.passwordField.addTextChangedListener(this);
        setNextButtonEnabled(!ValidationUtils.isEmpty(this.passwordField.getText().toString()));
        // Starting from SHOWN makes the next toggle land on HIDDEN, so the field opens masked with
        // the matching icon and description.
        this.passwordVisibility = PasswordVisibility.SHOWN;
        togglePasswordVisibility();
        this.passwordToggle.setOnClickListener(this);
        this.presenter = new CameraPresenter(3);
        this.presenter.attachView(this);

        // Reads as "network present and SSID non-empty"; only then is the label replaced.
        if (!(this.network == null || TextUtils.isEmpty(this.network.ssid))) {
            this.networkNameText.setText(getString(R.string.msg_network_name, this.network.ssid));
        }
        return view;
    }

    public enum PasswordVisibility {
        HIDDEN,
        SHOWN
    }
}
