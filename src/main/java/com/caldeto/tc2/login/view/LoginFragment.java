package com.caldeto.tc2.login.view;

import app.task.MultiplexedTask;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.UserCredentials;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.ConnectivityUtils;
import com.caldeto.tc2.core.utils.KeystoreCrypto;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.ProblemSigningInActivity;
import com.caldeto.tc2.customviews.TCPasswordEditText;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import app.api.error.AccountRecoveryException;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.biometric.BiometricAuthHelper;
import app.biometric.callback.BiometricCallback;
import app.network.NetworkCoroutine;
import app.session.CommonCache;
import auth.KeepAliveManager;
import auth.RequestDispatcher;
import features.FeatureFlags;
import logging.Logger2;
import request.model.CredentialsRequestModel;

/**
 * The sign-in screen hosted by LoginActivity: user name, password, remember me, biometric sign-in,
 * the lockout after repeated failures and the account recovery link. Sign-in is request key 1
 * (CredentialsRequestModel) sent through SubscriptionManager and RequestDispatcher; the session
 * details and sync data arrive as the completed response of the same key.
 */
public class LoginFragment extends BaseFragment implements BiometricCallback {

    /** Request code of the sign-in screen's result requests. */
    public static final int REQUEST_CODE = 1001;
    /** Sign-in request key (CredentialsRequestModel). */
    public static final int LOGIN_API_KEY = 1;
    /** More failed attempts than this lock the form. */
    public static final int MAX_FAILED_ATTEMPTS = 10;
    public static final long LOCKOUT_MILLIS = 15L * 60L * 1000L;
    public static final String ROOTED_DEVICE_DIALOG = "RootedDeviceAcceptance";

    public Context context;
    public Context appContext;
    /** The attached context as the biometric key step reads it (same as context). */
    public Context context25;

    public View rootView;
    public View progressLayout;
    public View loginLayout;
    public View fieldsLayout;
    public View cardLogoLayout;
    public View mainLogoLayout;
    public View copyrightLayout;
    public View testDriveView;
    public ImageView mainLogo;
    public ImageView cardLogo;
    public EditText usernameField;
    public TCPasswordEditText passwordField;
    public Button loginButton;
    public CheckBox rememberMeCheckBox;
    public TextView errorText;
    public TextView problemSigningInText;
    public View fingerprintIcon;

    public boolean loggingIn;
    public PendingLogin loginTask;
    public boolean biometricSuccess;
    public boolean isLoginRequested;
    public boolean isLoginReady;
    public boolean isLoginInProgress;
    public boolean isBiometricAuthenticated;
    public boolean isBiometricLoginPending;
    public final ReentrantLock biometricLock = new ReentrantLock();
    public final MutableLiveData<Boolean> biometricFailureLiveData = new MutableLiveData<>();
    public BiometricPrompt biometricPrompt;
    public KeystoreCrypto cryptography;
    public LockoutTimer lockoutTimer;
    public ArrayList<?> resultList;
    /** The app's version code stored at the last sign-in (AppUtils.checkNewAppVersion), read before this one. */
    public int lastVersionCode;
    public ActivityResultLauncher<Intent> environmentSwitcherLauncher;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * A running sign-in request; cancel drops the fragment's subscription to its key so a late
     * reply is ignored.
     */
    public final class PendingLogin {
        public final CredentialsRequestModel request;

        public PendingLogin(CredentialsRequestModel request) {
            this.request = request;
        }

        public void cancel() {
            SubscriptionManager.INSTANCE.cancelForCallback(LoginFragment.this, LOGIN_API_KEY);
            isLoginInProgress = false;
        }
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        context25 = ctx;
        appContext = ctx.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The environment switcher stores its own choice; on return the form is refreshed.
        environmentSwitcherLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Logger2.debug(logTag, "environment switcher result " + result.getResultCode());
                    updateLoginViews();
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        loginLayout = rootView.findViewById(R.id.login_layout);
        fieldsLayout = rootView.findViewById(R.id.fields_layout);
        cardLogoLayout = rootView.findViewById(R.id.card_logo_layout);
        mainLogoLayout = rootView.findViewById(R.id.main_logo_layout);
        copyrightLayout = rootView.findViewById(R.id.copyright_layout);
        testDriveView = rootView.findViewById(R.id.test_drive);
        mainLogo = rootView.findViewById(R.id.main_logo);
        cardLogo = rootView.findViewById(R.id.card_logo);
        usernameField = rootView.findViewById(R.id.edit_username);
        passwordField = rootView.findViewById(R.id.edit_password);
        loginButton = rootView.findViewById(R.id.login_button);
        rememberMeCheckBox = rootView.findViewById(R.id.remember_me);
        errorText = rootView.findViewById(R.id.error_text);
        problemSigningInText = rootView.findViewById(R.id.problem_signing_in);
        fingerprintIcon = rootView.findViewById(R.id.fingerprint_icon);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bitmap logo = CommonCache.getInstance().logoBitmap;
        if (logo != null) {
            mainLogo.setImageBitmap(logo);
            cardLogo.setImageBitmap(logo);
        }

        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        passwordField.setOnClickListener(new LoginClickListener(this, 1));
        passwordField.setOnEditorActionListener(new EditorActionHandler(this, 0));
        usernameField.setOnFocusChangeListener(new UsernameFocusListener(this));
        passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
        mainLogoLayout.setOnLongClickListener(new EnvironmentSwitcherLongClickListener(this));
        problemSigningInText.setOnClickListener(
                v -> startActivity(new Intent(context, ProblemSigningInActivity.class)));
        testDriveView.setVisibility(FeatureFlags.isEnabled("test_drive") ? View.VISIBLE : View.GONE);
        testDriveView.setOnClickListener(v -> startTestDrive());

        // The keyboard counts as open when more than a quarter of the screen is hidden.
        int margin = getResources().getDimensionPixelSize(R.dimen.login_fields_margin);
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, view,
                new Rect(), threshold, (RelativeLayout.LayoutParams) fieldsLayout.getLayoutParams(),
                margin, margin, margin));

        fingerprintIcon.setOnClickListener(v -> handleBiometricLogin());
        biometricFailureLiveData.observe(getViewLifecycleOwner(), failed -> {
            if (Boolean.TRUE.equals(failed)) {
                fillLoginCard(false, false, false);
            }
        });

        // Remember me fills in the stored user name.
        boolean rememberMe = AppUtils.isRememberMeEnabled(context);
        rememberMeCheckBox.setChecked(rememberMe);
        if (rememberMe) {
            UserCredentials credentials = PreferenceHelper.getUserCredentials(context);
            if (credentials != null) {
                usernameField.setText(credentials.getUserName());
            }
        }
        // The crypto helper is set up off the main thread.
        backgroundExecutor.submit(new LoginTask(0, this));
        updateLoginViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A lockout still running from an earlier visit keeps the form disabled.
        long lockedUntil = PreferenceHelper.getLongPref(context, "lockTimeStamp");
        long remaining = lockedUntil - System.currentTimeMillis();
        if (remaining > 0 && lockoutTimer == null) {
            startLockout(remaining);
        }
        if (isBiometricEnabled() && !loggingIn && !isBiometricAuthenticated && remaining <= 0) {
            if (biometricPrompt == null) {
                biometricPrompt = BiometricAuthHelper.INSTANCE.createBiometricPrompt(this, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
            lockoutTimer = null;
        }
        backgroundExecutor.shutdown();
    }

    /** Shows either the running sign-in or the form. */
    public void updateLoginViews() {
        if (progressLayout == null) {
            return;
        }
        fillLoginCard(loggingIn, false, lockoutTimer != null);
        BaseFragment.setViewVisibility(fingerprintIcon, isBiometricEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * @param loading shows the progress instead of the form
     * @param keepError keeps the error text shown
     * @param locked disables the fields and the sign-in button
     */
    public void fillLoginCard(boolean loading, boolean keepError, boolean locked) {
        BaseFragment.setViewVisibility(progressLayout, loading ? View.VISIBLE : View.GONE);
        BaseFragment.setViewVisibility(loginLayout, loading ? View.GONE : View.VISIBLE);
        if (!keepError) {
            hideErrorText();
        }
        usernameField.setEnabled(!locked && !loading);
        passwordField.setEnabled(!locked && !loading);
        loginButton.setEnabled(!locked && !loading);
    }

    public void showErrorText(CharSequence message) {
        if (errorText != null) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorText() {
        if (errorText != null) {
            errorText.setText("");
            errorText.setVisibility(View.GONE);
        }
    }

    /** Puts the fields back to their normal colours after an error. */
    public void clearErrorHints() {
        int normal = ContextCompat.getColor(context, R.color.login_text_color);
        usernameField.setTextColor(normal);
        passwordField.setTextColor(normal);
    }

    private void markFieldsInvalid() {
        int red = ContextCompat.getColor(context, R.color.honeywell_digital_red);
        usernameField.setTextColor(red);
        passwordField.setTextColor(red);
    }

    public boolean areFieldsFilled() {
        boolean filled = !TextUtils.isEmpty(usernameField.getText())
                && !TextUtils.isEmpty(passwordField.getText());
        if (!filled) {
            showErrorText(getString(R.string.msg_enter_username_password));
        }
        return filled;
    }

    /** The user name must not contain markup characters. */
    public boolean validateUserLogin() {
        String userName = usernameField.getText().toString().trim();
        if (!AppUtils.isValidInput(userName)) {
            markFieldsInvalid();
            showErrorText(getString(R.string.msg_invalid_username));
            return false;
        }
        return true;
    }

    public void showNoInternet() {
        showErrorText(getString(R.string.msg_no_internet));
    }

    /** The sign-in button: same checks as the keyboard's done action. */
    public void startLogin(boolean fromBiometric) {
        Logger2.debug(logTag, "startLogin");
        hideKeyboard();
        ConnectivityUtils.setConnectivity(appContext);
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            showNoInternet();
            return;
        }
        if (areFieldsFilled() && validateUserLogin()) {
            biometricSuccess = fromBiometric;
            hideErrorText();
            isLoginRequested = true;
            performLogin(fromBiometric);
        }
    }

    /** Sends the sign-in request (key 1) for the typed credentials. */
    public void performLogin(boolean fromBiometric) {
        if (isLoginInProgress) {
            return;
        }
        Logger2.debug(logTag, "performLogin biometric: " + fromBiometric);
        loggingIn = true;
        isLoginInProgress = true;
        isLoginReady = false;
        fillLoginCard(true, false, false);
        lastVersionCode = PreferenceHelper.getIntPref(context, "app_version_code_key");
        CredentialsRequestModel request = new CredentialsRequestModel(
                usernameField.getText().toString().trim(), passwordField.getText().toString());
        loginTask = new PendingLogin(request);
        SubscriptionManager.INSTANCE.makeRequest(request, RequestDispatcher.getInstance(), this);
    }

    /**
     * The test drive: the app answers from its own data files (mode 2002; TestDriveApiManager and
     * TestDriveInterceptor) and signs in without credentials, the session coming with the login.
     */
    public void startTestDrive() {
        app.analytics.AppHelper.initAppSdk(2002, appContext);
        loggingIn = true;
        isLoginInProgress = true;
        fillLoginCard(true, false, false);
        CredentialsRequestModel request = new CredentialsRequestModel("", "");
        request.retryEnabled = true;
        loginTask = new PendingLogin(request);
        SubscriptionManager.INSTANCE.makeRequest(request, RequestDispatcher.getInstance(), this);
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response != null && response.getApiKey() == LOGIN_API_KEY) {
            onLoginSucceeded();
        } else {
            super.onCompleted(response);
        }
    }

    @Override
    public void onApiFailed(int subscriptionKey, ApiFailedException errorResponse) {
        if (subscriptionKey == LOGIN_API_KEY) {
            onLoginError(errorResponse);
        } else {
            super.onApiFailed(subscriptionKey, errorResponse);
        }
    }

    @Override
    public boolean onError(int type, Exception e) {
        if (type == LOGIN_API_KEY) {
            loggingIn = false;
            isLoginInProgress = false;
            fillLoginCard(false, true, false);
            showErrorText(getString(R.string.msg_not_able_to));
            return true;
        }
        return super.onError(type, e);
    }

    private void onLoginSucceeded() {
        Logger2.debug(logTag, "login succeeded");
        PreferenceHelper.putIntPref(0, context, "loginFailedCount");
        // The rating prompt asks after ten sign-ins (DashboardActivity reads the count).
        PreferenceHelper.putIntPref(PreferenceHelper.getIntPref(context, "times_logged_in") + 1, context, "times_logged_in");
        biometricLock.lock();
        try {
            isLoginReady = true;
            isLoginInProgress = false;
            if (rememberMeCheckBox.isChecked() || isBiometricEnabled()) {
                saveCredentials();
            } else {
                PreferenceHelper.clearCredentials(context);
            }
            onCredentialsValidated();
            // The signed-in session is kept alive from here on (every 100 s), and the inactivity
            // alarm signs out after the session's timeout without a touch
            // (InactivityTimeoutReceiver restarts it for the time left). An earlier sign-out in this
            // process held back the clean-up (LogoutCleanupTask); this session's end is acted on.
            CommonCache.getInstance().isPaused = false;
            KeepAliveManager.instance.scheduleKeepAlive();
            com.caldeto.tc2.core.utils.UIUtils.restartInactivityTimer(context, AppUtils.getSessionTimeoutMillis());
        } finally {
            biometricLock.unlock();
        }
        proceedWithLogin();
    }

    /** A failed sign-in: recovery link for 403, lockout after too many attempts, else a message. */
    public void onLoginError(ApiFailedException e) {
        Logger2.debug(logTag, "onLoginError " + (e != null ? e.resultCode : null));
        loggingIn = false;
        isLoginInProgress = false;
        isLoginReady = false;
        fillLoginCard(false, true, false);
        if (e instanceof AccountRecoveryException
                && ((AccountRecoveryException) e).recoverAccountModel != null) {
            String text = getString(R.string.msg_account_recovery);
            SpannableString span = new SpannableString(text);
            span.setSpan(new AccountRecoverySpan(this, ((AccountRecoveryException) e).recoverAccountModel),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorText.setMovementMethod(LinkMovementMethod.getInstance());
            errorText.setHighlightColor(Color.TRANSPARENT);
            showErrorText(span);
            return;
        }
        // -999: the biometric prompt was closed with an error; the form stays as it was.
        if (e != null && e.resultCode != null && e.resultCode == -999) {
            hideErrorText();
            return;
        }
        int failed = PreferenceHelper.getIntPref(context, "loginFailedCount") + 1;
        PreferenceHelper.putIntPref(failed, context, "loginFailedCount");
        markFieldsInvalid();
        if (failed > MAX_FAILED_ATTEMPTS) {
            PreferenceHelper.putIntPref(0, context, "loginFailedCount");
            PreferenceHelper.putLongPref(System.currentTimeMillis() + LOCKOUT_MILLIS, context, "lockTimeStamp");
            startLockout(LOCKOUT_MILLIS);
        } else {
            showErrorText(getString(R.string.msg_invalid_credentials));
        }
    }

    private void startLockout(long millis) {
        usernameField.setEnabled(false);
        passwordField.setEnabled(false);
        loginButton.setEnabled(false);
        lockoutTimer = new LockoutTimer(this, millis, 1000L);
        lockoutTimer.start();
    }

    public void saveCredentials() {
        PreferenceHelper.saveCredentials(context, new UserCredentials(
                usernameField.getText().toString().trim(), passwordField.getText().toString()), false);
    }

    public void hideLoginProgress() {
        fillLoginCard(false, false, false);
    }

    public void hideLoading() {
        dismissProgressDialog();
        hideLoginProgress();
    }

    public void onCredentialsValidated() {
        isLoginReady = true;
    }

    public boolean isBiometricEnabled() {
        return context != null && AppUtils.isBiometricEnabled(context)
                && BiometricAuthHelper.INSTANCE.isBiometricReady(context)
                && PreferenceHelper.getUserCredentials(context) != null;
    }

    /** Opens the biometric prompt; its success signs in with the stored credentials. */
    public void handleBiometricLogin() {
        if (!isBiometricEnabled() || lockoutTimer != null) {
            return;
        }
        if (biometricPrompt == null) {
            biometricPrompt = BiometricAuthHelper.INSTANCE.createBiometricPrompt(this, this);
        }
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_login_title))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        biometricPrompt.authenticate(info);
    }

    /** After a biometric match: signs in with the stored credentials. */
    public void startBiometricLogin() {
        UserCredentials credentials = PreferenceHelper.getUserCredentials(context);
        if (credentials == null) {
            isBiometricLoginPending = false;
            return;
        }
        usernameField.setText(credentials.getUserName());
        passwordField.setValidText(credentials.getPassword());
        biometricSuccess = true;
        performLogin(true);
    }

    /** The session is ready: finishes the sign-in and leaves for the dashboard. */
    public void proceedWithLogin() {
        isBiometricLoginPending = false;
        hideLoading();
        if (!isAdded()) {
            return;
        }
        // The rooted-device check (flow 2001), then the dashboard, as the sign-in flow ends.
        new MultiplexedTask(0, this).onListReady(resultList);
    }

    /**
     * Opens the dashboard once signed in; first What's new (which then opens the dashboard) when
     * the app's version changed since the last sign-in.
     */
    public void completeLogin() {
        Logger2.debug(logTag, "completeLogin");
        // Started by an installer's link (ParseDeepLinkActivity): the installer's first-use flow,
        // with the link's token and URL, instead of the dashboard.
        Intent launch = requireActivity().getIntent();
        boolean updated = lastVersionCode != 0 && lastVersionCode != PreferenceHelper.getIntPref(context, "app_version_code_key");
        Intent intent = new Intent(requireContext(), launch.hasExtra("com.tc.universal.INTENT_EXTRA_FTUI_USER")
                ? com.caldeto.tc2.ftui.installer.view.FtuiInstallerActivity.class : updated ? WhatsNewActivity.class : DashboardActivity.class);
        intent.putExtras(launch);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** A dialog with an OK and a cancel button; the answers reach onDialogOk and onDialogCancel. */
    public void showDialog(String tag, String title, String message, String okText, String cancelText,
                           boolean cancelable) {
        showConfirmationDialog(tag, title, message, cancelText, okText, cancelable);
    }

    @Override
    public void onDialogOk(android.content.DialogInterface dialog, String dialogTag) {
        super.onDialogOk(dialog, dialogTag);
        if (ROOTED_DEVICE_DIALOG.equals(dialogTag)) {
            completeLogin();
            requireActivity().finish();
        }
    }

    @Override
    public void onDialogCancel(android.content.DialogInterface dialog, String dialogTag) {
        super.onDialogCancel(dialog, dialogTag);
        if (ROOTED_DEVICE_DIALOG.equals(dialogTag)) {
            // Rejecting the rooted-device terms ends the session and keeps the sign-in form.
            AppUtils.doLogoutCleanUp(context);
            fillLoginCard(false, false, false);
        }
    }

    public void hideKeyboard() {
        View focus = requireActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shown when the server reports planned maintenance or similar; only dismisses. */
    public void showInfoDialog(String title, String message) {
        com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment dialog =
                new com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment();
        dialog.setContent(title, message, null, getString(R.string.ok), new InfoDialogListener());
        dialog.show(requireActivity().getSupportFragmentManager(), "LoginInfoDialog");
    }
}
