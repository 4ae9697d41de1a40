package com.caldeto.tc2.automation.common.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.automation.AutomationApiDispatcher;
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.response.LyricLocationsResponse;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCPasswordEditText;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;
import app.devicelocation.LocationListResponse;
import app.api.error.ApiFailedException;
import base.BaseFragment2;
import logging.Logger2;
import app.lyric.LyricPartnerRequest;
import partners.DeviceType;
import app.api2.SubscriptionManager;
import app.model.LoginRequest;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The fragment to allow a user to login to an partner service account
 */
public class PartnerDevicesLoginFragment extends BaseFragment2 implements View.OnClickListener, TextView.OnEditorActionListener {

    // Views: 1. Main
    public EditText usernameEditText;        // Edit text to enter her username
    public TCPasswordEditText passwordEditText;        // Edit text to enter her password
    public Button loginButton;            // Login button
    public TCTextView logoTextView;    // Partner Device logo text view

    // Variables
    public boolean usernameFilled;    // A flag of whether the username edit text has text written in it
    public boolean passwordFilled;    // A flag of whether the password edit text has text written in it

    //Partner Device Type
    public int partnerDeviceType = -1;

    public PartnerDevicesEnrollmentState enrollmentState;


    /*=====================================================================================================================
     * 													FRAGMENT METHODS
     *===================================================================================================================*/

    /**
     * Create and return the view after the initialization of the screen content and the data necessary for display
     *
     * @param inflater To inflate the layout
     * @param container the container graphics
     * @param savedInstanceState The saved bundle for data regeneration
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initFragment();
        View rootView = inflater.inflate(R.layout.fragment_partner_devices_login, container, false);
        // Get the current enrollment state
        enrollmentState = PartnerDevicesEnrollmentState.getInstance();
        partnerDeviceType = enrollmentState.getmPartnerDeviceTypeId();
        // Set the toolbar title
        if(partnerDeviceType == DeviceType.LYRIC){
            ((PartnerDevicesEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.resideo));
        }else if(partnerDeviceType == DeviceType.TCC){
            ((PartnerDevicesEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.tcc));
        }

        // Initialize the content views
        logoTextView = (TCTextView) rootView.findViewById(R.id.partner_devices_logo_text_view);
        usernameEditText = (EditText) rootView.findViewById(R.id.partner_devices_edit_txt_username);
        passwordEditText = (TCPasswordEditText) rootView.findViewById(R.id.partner_devices_edit_txt_password);
        loginButton = (Button) rootView.findViewById(R.id.partner_devices_btn_login);
        // Setup the logo and logout references based on the configured Devices
        if(partnerDeviceType == DeviceType.LYRIC){
            // Each known partner type gets its own logo and clears any earlier enrollment data.
            // For any other type the logo is not set and the data is not cleared.
            logoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_homes_logo_lyric);
            PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        }else if(partnerDeviceType == DeviceType.TCC){
            logoTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_honeywellhome_tcc, 0, 0);
            PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        }else if(partnerDeviceType == DeviceType.VELDETRO){
            logoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.logo_veldetro);
            PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        }else if(partnerDeviceType == DeviceType.AUGUST){
            logoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.logo_august);
            PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        }else if(partnerDeviceType == DeviceType.CARRIER){
            logoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_carrier_logo);
            PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        }

        // Setup the listeners
        passwordEditText.setOnEditorActionListener(this);
        loginButton.setOnClickListener(this);
        usernameEditText.addTextChangedListener(inputWatcher);
        passwordEditText.addTextChangedListener(inputWatcher);
        return rootView;
    }

    @Override
    public final int getScreenType() {
        return 8;
    }

    /**
     * Attempt to login the user with the current credentials
     */
    public final void attemptLogin() {
        final String username = usernameEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        BaseRequestModel baseRequestModel = null;
        // Only LYRIC and TCC build a request here. The request class differs per partner, and
        // any other type has none, so nothing is sent for it.
        if(partnerDeviceType == DeviceType.LYRIC) {
            baseRequestModel = new LyricPartnerRequest(username, password);
        } else if (partnerDeviceType == DeviceType.TCC) {
            baseRequestModel = new LoginRequest(username, password);
        }
        //Make the request through subscription manager
        if (baseRequestModel != null) {
            SubscriptionManager.INSTANCE.makeRequest(baseRequestModel, AutomationApiDispatcher.getInstance(), this);
        }

    }


    /**
     * Show the dialog box to indicate that a login error has occurred
     *
     * @param message the message
     */
    public final void showLoginError(String message) {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        dialog.setContent(getString(R.string.login_error), message, getString(R.string.ok), null, okCancelListener);
        // The dialog is not cancelable, so it closes only through its button. Both callbacks
        // simply dismiss it.
        dialog.setCancelable(false);
        // This tag is used for every partner type, not only LYRIC.
        dialog.show(getParentFragmentManager(), "lyric_login_error_dialog_id");
    }

    /**
     * Listen for user clicks on the views
     *
     * @param view The view that was clicked
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.partner_devices_btn_login:
                attemptLogin();
                break;
        }
    }

    /**
     * Listen for editor actions on any edit text
     *
     * @param view      The view that the action was performed on (the edit text)
     * @param actionId  The action ID
     * @param keyEvent  The user key event
     * @return          Whether the event consumption was complete
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        switch (view.getId()) {
            case R.id.partner_devices_edit_txt_password:
                final String username = usernameEditText.getText().toString();
                final String password = passwordEditText.getText().toString();

                // Only Done or Go with both fields filled starts a login. Otherwise this returns
                // false and the keyboard handles the action itself.
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)
                        && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    handled = true;
                    attemptLogin();
                }

                break;
        }
        return handled;
    }

    /**
     * Input watcher for the input text to validate the parameters during user inputs
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger2.debug(PartnerDevicesLoginFragment.class.getSimpleName(), "beforeTextChanged");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both flags are read from both fields because one watcher serves both fields.
            // onTextChanged runs before afterTextChanged, so the button state below reflects the
            // current text.
            usernameFilled = !TextUtils.isEmpty(usernameEditText.getText().toString());
            passwordFilled = !TextUtils.isEmpty(passwordEditText.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting here re-runs this watcher, so a pasted "a<bc" loses "c", "b" and "<" in
            // turn and ends as "a". Typing "ab<" ends as "ab".
            String input = editable.toString();
            int length = input.length();
            if (length > 0) {
                // A lone whitespace character is rejected only as the first character, so spaces
                // later in the text stay. The quote, double dash and angle brackets are rejected
                // anywhere in either field.
                if (((length == 1) && input.matches("\\s+")) || (Pattern.compile("(')|(--)|(<)|(>)").matcher(input).find())) {
                    editable.delete(length - 1, length);
                }
            }
            // The button is enabled only while both fields are non-empty. This is re-evaluated
            // after any deletion above.
            if (usernameFilled && passwordFilled) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    };

    /**
     * Listener for when OK is pressed on the dialog box
     */
    public final ConfirmationDialogFragment.OkCancelListener okCancelListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public void onConfirmed(DialogInterface dialog) {
            // Dismiss the dialog box
            dialog.dismiss();

        }

        @Override
        public void onCancelled(DialogInterface dialog) {
            // Dismiss the dialog box
            dialog.dismiss();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Logger2.debug(PartnerDevicesLoginFragment.class.getSimpleName(), "writeToParcel");
        }
    };

    // 93 and 98 are the API keys of the partner login requests
    @Override
    public final void showConnecting(int subscriptionKey) {
        switch (subscriptionKey) {
            case 93:
            case 98:
                showProgressDialog(getString(R.string.connecting));
                break;
        }
    }

    @Override
    public final void onRequestFailed(int subscriptionKey, ApiFailedException e) {
        String errorMessage=null;
        dismissProgressDialog();
        switch (subscriptionKey) {
            // For key 93 the server detail is only logged. The user always sees the generic
            // invalid-credentials message.
            case 93:
                Logger2.error(PartnerDevicesLoginFragment.class.getSimpleName(), "" + e.resultCode + " Result code :: message" + e.getMessage());
                errorMessage=getString(R.string.msg_invalid_username_or_password);
                showLoginError(errorMessage);
                break;
            case 98:
                // For key 98 the server's result text is shown, with the generic message as a
                // fallback when it is null.
                errorMessage=e.resultData;
                if(errorMessage==null){
                    errorMessage=getString(R.string.msg_invalid_username_or_password);
                }
                showLoginError(errorMessage);
                break;
        }
    }

    @Override
    public final void onLoginResponse(BaseResponseModel responseModel) {
        // The progress dialog is dismissed even for a null response. A null response leaves the
        // key at -1, so nothing else happens.
        dismissProgressDialog();
        ArrayList<DeviceLocationInfo> deviceLocationInfoList = null;

        int subscriptionKey = -1;
        if(responseModel != null){
            subscriptionKey = responseModel.getApiKey();
        }

        switch (subscriptionKey) {
            case 93:
            case 98:
                // The credentials are stored in the shared enrollment state before the response is
                // read, so later enrollment screens can use them.
                enrollmentState.setUsername(usernameEditText.getText().toString());
                enrollmentState.setPassword(passwordEditText.getText().toString());

                // The response type is chosen from the device type in the shared state. It must be
                // the type that attemptLogin used, or the cast fails.
                int currentRequestType = PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId();
                if (currentRequestType == DeviceType.LYRIC) {
                    LyricLocationsResponse lyricLocationsResponse = (LyricLocationsResponse) responseModel;
                    if (lyricLocationsResponse != null)
                        deviceLocationInfoList = lyricLocationsResponse.locations;
                } else if (currentRequestType == DeviceType.TCC) {
                    LocationListResponse locationListResponse = (LocationListResponse) responseModel;
                    if (locationListResponse != null)
                        deviceLocationInfoList = locationListResponse.deviceLocations;
                }
                // onLoginCompleted runs before either navigation path.
                onLoginCompleted();
                // Otherwise, this is the appropriate response. Load the data that it gives to decide the next step
                if (deviceLocationInfoList != null && deviceLocationInfoList.size() > 0) {
                    PartnerDevicesEnrollmentDataState.getInstance().setPartnerDeviceLocationInfoList(deviceLocationInfoList);
                    showNextScreen();
                } else {
                    // If the location list is empty then the user has signed up with no locations.
                    if (currentRequestType == DeviceType.LYRIC)
                        showNoLocationScreen("LYRIC_NO_LOCATION");
                    else if (currentRequestType == DeviceType.TCC)
                        showNoLocationScreen("TCC_NO_LOCATION");
                }
                break;
        }
    }

}
