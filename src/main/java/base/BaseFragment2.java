package base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import app.api.error.ApiFailedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import location.RequestHandler;

/**
 * A step of a set-up flow (panel Wi-Fi, camera enrollment, partner devices ...), shown by a
 * DIYBaseActivity that owns the flow: the step says what its Next button and toolbar show, and
 * moves the flow forward, back, or to a named step. flowTag is the step's name in the flow; state
 * carries what the step hands to the next one (both in BaseFlowStepFragment).
 * The request callbacks of BaseFragment are passed on to the step hooks under the names the steps
 * override (onStarting, onResponseReceived, onApiFailure, onException ...). Dialogs shown with
 * showAlertDialog / showErrorAlertDialog / showWrongDeviceErrorDialog report their buttons to
 * onDialogPositive / onDialogNegative, onDialogNegativeClick / onDeviceRetry, and
 * onDialogNeutralClick, with the dialog's tag.
 */
public abstract class BaseFragment2 extends BaseFlowStepFragment {

    /** The same values as state, under the names the steps use for them. */
    public Bundle dataBundle = state;
    public Bundle flowArguments = state;
    public Bundle bundle = state;
    public Bundle navigationBundle = state;
    public Bundle outState = state;
    public Bundle savedState = state;
    public Bundle resultData = state;
    public Bundle nextScreenArguments = state;
    public Bundle enrollmentArguments = state;

    /** The values handed on (state); a step that sets it keeps its arguments as its values. */
    public Bundle getEnrollmentData() {
        return state;
    }

    public void setEnrollmentData(Bundle data) {
        state = data;
        syncAliases();
    }

    /** Points the alias fields at the current state. */
    private void syncAliases() {
        dataBundle = flowArguments = bundle = navigationBundle = outState = savedState = resultData
                = nextScreenArguments = enrollmentArguments = state;
    }

    /** Set when the step is left with Back. */
    public boolean backPressed;

    /** The activity running the flow, or null when the step is shown elsewhere. */
    public DIYBaseActivity getFlowHost() {
        Activity activity = getActivity();
        return activity instanceof DIYBaseActivity ? (DIYBaseActivity) activity : null;
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Has the accessibility service (TalkBack) read the message out. */
    public void announceMessage(String message) {
        View view = getView();
        if (view != null && message != null) {
            view.announceForAccessibility(message);
        }
    }

    /** Hides the soft keyboard of this step's activity. */
    public void hideKeyboard() {
        hideKeyboard(getActivity());
    }

    // ------------------------------------------------------------------ what the host shows

    /** Text of the Next button: the label of the step's main action (getActionLabel). */
    public int getNextButtonText() {
        return getActionLabel();
    }

    public int getNextButtonLabel() {
        return getNextLabelRes();
    }

    public int getNextLabelRes() {
        return getNextButtonTextId();
    }

    public int getNextButtonTextId() {
        return R.string.next;
    }

    public int getRefreshLabelRes() {
        return R.string.next;
    }

    public int getSkipLabelResId() {
        return R.string.skip;
    }

    public boolean isSkipAllowed() {
        return false;
    }

    public boolean isSkippable() {
        return isSkipAllowed();
    }

    /** Text of the step's main action button. */
    public int getActionLabel() {
        return getNextButtonLabel();
    }

    /** Label of the step's close button, the secondary action's (0: the step has none). */
    public int getCloseButtonLabel() {
        return 0;
    }

    /**
     * A step that names a close label, or else can be skipped (under the skip label), gets its
     * layout's secondary button (button_secondary) under that label, running its secondary action;
     * a button the step wired itself stays as it is.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View close = view.findViewById(R.id.button_secondary);
        int label = getCloseButtonLabel() != 0 ? getCloseButtonLabel() : isSkippable() ? getSkipLabelResId() : 0;
        if (label != 0 && close instanceof TextView && !close.hasOnClickListeners()) {
            ((TextView) close).setText(label);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(v -> onSecondaryActionClicked());
        }
    }

    /** True when the step is drawn over the previous one (help overlays). */
    public boolean isOverlayStyle() {
        return false;
    }

    public boolean hasSelectedNetwork() {
        return false;
    }

    public boolean isInWifiSetupFlow() {
        return false;
    }

    public boolean isNotVx1Flow() {
        return true;
    }

    /** Asks the host to re-read the step's buttons. */
    public void updateNavigationButtons() {
        updateNextButton();
    }

    public boolean isNextButtonEnabled() {
        return isNextEnabled();
    }

    public boolean isNextEnabled() {
        return true;
    }

    public int getNextButtonVisibility() {
        return View.VISIBLE;
    }

    public boolean isToolbarEnabled() {
        return isToolbarVisible();
    }

    public int getToolbarVisibility() {
        return View.VISIBLE;
    }

    public int getHeaderVisibility() {
        return View.VISIBLE;
    }

    public boolean isBottomLayoutVisible() {
        return true;
    }

    public boolean allowsBack() {
        return isBackEnabled();
    }

    /** Title of the step (0: the activity's title stays). */
    public int getTitleId() {
        return 0;
    }

    /** Header of the step (0: none). */
    public int getHeaderResId() {
        return 0;
    }

    public int getHeaderType() {
        return 0;
    }

    public int getScreenType() {
        return 0;
    }

    public int getPageId() {
        return 0;
    }

    /** Which flow the step belongs to (0 when it does not matter). */
    public int getFlowType() {
        return 0;
    }

    /** The step's position and the number of steps, for the flow's progress indicator. */
    public int getStepIndex() {
        return getProgressStep();
    }

    public int getStepCount() {
        return 0;
    }

    /** Layout of the step's content (0: the step inflates its own view). */
    public int getLayoutId() {
        return 0;
    }

    public int getSecondaryButtonLabel() {
        return 0;
    }

    public int getSecondaryActionVisibility() {
        return getSecondaryButtonLabel() != 0 ? View.VISIBLE : View.GONE;
    }

    public int getDoneButtonText() {
        return getDoneTitleRes();
    }

    public int getNextButtonTextRes() {
        return getNextButtonLabel();
    }

    /** Visibility of the list of found devices on a scanning step. */
    public int getDeviceListVisibility() {
        return View.VISIBLE;
    }

    /** True while the device being set up cannot take the next step yet. */
    public boolean isDeviceNotReady() {
        return false;
    }

    public boolean isConnectivityStep() {
        return false;
    }

    public boolean isBackNavigationEnabled() {
        return isBackEnabled();
    }

    public int getPanelId() {
        return 0;
    }

    public int getNavigationStep() {
        return 0;
    }

    public int getNavigationMode() {
        return 0;
    }

    public int getProgressStep() {
        return 0;
    }

    public int getBackgroundGroup() {
        return 0;
    }

    /** Text and icon of the toolbar's action button (0: none). */
    public int getActionButtonTextId() {
        return 0;
    }

    public int getActionButtonIconId() {
        return 0;
    }

    /** Asks the host to re-read what this step shows (Next button text and state, toolbar). */
    public void updateNextButton() {
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.bindFragmentControls(this);
        }
    }

    // ------------------------------------------------------------------ state handed on

    /** Keeps the step's values for the next step. */
    public void saveState() {
        if (state == null) {
            state = new Bundle();
            syncAliases();
        }
    }

    public void saveStateToBundle() {
        saveState();
    }

    public void saveData() {
        saveState();
    }

    public void saveSelection() {
        saveState();
    }

    public void onPrepareSaveArguments() {
        saveState();
    }

    public void saveStateToArguments() {
        saveState();
    }

    public void prepareNavigationArgs() {
        saveState();
    }

    /** Puts the id of the screen after this one in the values handed on (none by default). */
    public void setNextScreenId() {
    }

    public void prepareNextScreenArguments() {
        saveState();
    }

    public void updateFlowArguments() {
        saveState();
    }

    /** updateFlowArguments, under the name the QR code step overrides. */
    public void updateArguments() {
        updateFlowArguments();
    }

    /**
     * Takes the fragment's arguments into its state (the enrollment steps call it in onCreate).
     * Not named initState: androidx Fragment has a package-private initState(), which the Kotlin
     * subclasses' compile can't tell apart.
     */
    public void initialize() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            state.putAll(arguments);
        }
    }

    public void initFragment() {
        initialize();
    }

    public void setupFragment() {
        initialize();
    }

    // ------------------------------------------------------------------ moving on

    /** Checks what the step needs (permissions) and starts its work: by default the flow moves on. */
    public void checkPermissionsAndStart() {
        onNextButtonClicked();
    }

    /**
     * Next (the host's button) is the step's main button: it runs the step's primary action,
     * onPrimaryAction, which by default is the step's own Next, onNext: it checks and starts
     * (checkPermissionsAndStart) and then moves on (onNextButtonClicked); the partner camera steps
     * override onNext and checkPermissionsAndStart.
     */
    public void onNextClicked() {
        onPrimaryAction();
    }

    public void onNext() {
        checkPermissionsAndStart();
    }

    public void onNextPressed() {
        onNextClicked();
    }

    /** The step's Next, by default: the flow moves on to the following step. */
    public void onNextButtonClicked() {
        saveState();
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowNext(state);
        }
    }

    public void onPrimaryAction() {
        onNext();
    }

    public void onActionButtonClick() {
        onNextClicked();
    }

    public void navigateNext() {
        onNextClicked();
    }

    public void navigateToNextScreen() {
        onNextClicked();
    }

    public void proceedToNextScreen() {
        onNextClicked();
    }

    public void proceedToNextStep() {
        onNextClicked();
    }

    public void moveToNextScreen() {
        onNextClicked();
    }

    public void showNextScreen() {
        onNextClicked();
    }

    public void goToNextStep() {
        onNextClicked();
    }

    public void skipToNextStep() {
        onNextClicked();
    }

    public void skipLockSelection() {
        onNextClicked();
    }

    /** A partner login succeeded: the step then moves on itself (to the partner's locations, or to none). */
    public void onLoginCompleted() {
    }

    public void onContinueClick() {
        onNextClicked();
    }

    public void onSkipClicked() {
        onNextClicked();
    }

    public void onResumeSetup() {
        saveStateToArguments();
        navigateToNextScreen();
    }

    public void onPrimaryClicked() {
        onPrimaryAction();
    }

    public void onPrimaryActionClicked() {
        onPrimaryAction();
    }

    public void onPrimaryButtonClick() {
        onPrimaryAction();
    }

    /** The step's second button (help, skip ...): nothing by default. */
    public void onSecondaryAction() {
    }

    /** The step's secondary button: onSecondaryActionClicked, onSecondaryButtonClick, then onSecondaryAction. */
    public void onSecondaryActionClicked() {
        onSecondaryButtonClick();
    }

    public void onSecondaryButtonClick() {
        onSecondaryAction();
    }

    public void onConfirmClicked() {
    }

    public void onCancelClicked() {
    }

    /** A link in the step's text was tapped. */
    public void onLinkClick(CharSequence link) {
    }

    /** An option of the step's help list was chosen. */
    public void onHelpOptionSelected(CharSequence option) {
    }

    public void openOutdoorTroubleshoot() {
    }

    public void onBleConnectionReady() {
    }

    /** The step's answer is in: its loader closes (not from onResume, where a step coming to the front keeps the loader it has just shown for a request still out). */
    public void refreshUi() {
        if (!isResumed() || getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            dismissProgressDialog();
        }
    }

    public void refreshViewModel() {
    }

    public void refreshCameraSettings() {
    }

    public void showDiscardChangesDialog() {
        showGoBackDialog();
    }

    public void onDone() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Back: the step may handle it itself, else the flow returns to the previous step. */
    public void onBackClicked() {
        markBackPressed();
        onBackButtonClicked();
    }

    public void onBackButtonClicked() {
        if (!handleBackPressed()) {
            handleBack();
        }
    }

    /** True when the step handled Back itself (the flow then does not step back). */
    public boolean handleBackPressed() {
        return false;
    }

    /** What Back does on this step: by default the flow returns to the previous step. */
    public void handleBack() {
        onBackPressed();
    }

    /** Returns to the previous step of the flow, or closes the activity outside a flow. */
    public void onBackPressed() {
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowPrevious(null);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onBack() {
        onBackPressed();
    }

    public void goBack() {
        onBackPressed();
    }

    public void navigateBack() {
        onBackPressed();
    }

    public void navigateToPreviousScreen() {
        onBackPressed();
    }

    /** Ends this part of the flow and goes on with the named screen. */
    public void endFlow(String nextScreen) {
        dismissProgressDialog();
        showPanel(nextScreen);
    }

    public void goToStep(String step) {
        showPanel(step);
    }

    /** Called from onStop, after the activity's state is saved: the loader goes without a commit that needs it. */
    public void onLeaveScreen() {
        if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
    }

    public void onShown() {
    }

    /** The step became visible: onFragmentShown (then onShown). */
    @Override
    public void onStart() {
        super.onStart();
        onFragmentShown();
    }

    /** The step is no longer visible: onLeaveScreen. */
    @Override
    public void onStop() {
        onLeaveScreen();
        super.onStop();
    }

    public void onFragmentShown() {
        onShown();
    }

    /** Leaves the flow: the activity running it closes. */
    public void exitFlow() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onExitClicked() {
        showGoBackDialog();
    }

    public void onCloseClicked() {
        onBackPressed();
    }

    public void onRetryClicked() {
        performRetry();
    }

    public void performRetry() {
    }

    /** The step's retry action (performRetry); a step that can retry overrides it. */
    public void onRetry() {
        performRetry();
    }

    public void retryLastRequest() {
        performRetry();
    }

    /** Asks whether to leave the set-up (by default it is left without asking). */
    public void showGoBackDialog() {
        exitFlow();
    }

    public void markBackPressed() {
        backPressed = true;
    }

    /** Goes to the named step of the flow. */
    public void navigateTo(String flowName) {
        showPanel(flowName);
    }

    /** Opens the named screen of the flow (showPanel). */
    public void openScreen(String screen) {
        showPanel(screen);
    }

    /** Goes to the named screen of the flow: this part of the flow ends there (endFlow). */
    public void navigateToScreen(String screenName) {
        endFlow(screenName);
    }

    public void navigate(String step) {
        showPanel(step);
    }

    public void navigateToStep(String step) {
        showPanel(step);
    }

    public void navigateToFlow(String flow) {
        showPanel(flow);
    }

    public void moveToStep(String step) {
        showPanel(step);
    }

    public void moveToScreen(String screen) {
        showPanel(screen);
    }

    public void showScreen(String screen) {
        showPanel(screen);
    }

    public void moveToState(String step) {
        showPanel(step);
    }

    public void openPanel(String panel) {
        showPanel(panel);
    }

    public void startFlow(String flow) {
        showPanel(flow);
    }

    public void showNoLocationScreen(String step) {
        showPanel(step);
    }

    /** The partner-device flow's location list ("<PARTNER>_LOCATIONS" in its factory). */
    public void showLocationSelection() {
        String prefix = flowTag != null && flowTag.contains("_") ? flowTag.substring(0, flowTag.indexOf('_')) : "LYRIC";
        showPanel(prefix + "_LOCATIONS");
    }

    /** Jumps to the named step of the flow. */
    public void showPanel(String flowName) {
        saveState();
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowNamed(state, flowName);
        }
    }

    public void launchActivity(Intent intent) {
        if (intent != null && getActivity() != null) {
            startActivity(intent);
        }
    }

    // ------------------------------------------------------------------ progress

    public void showProgress() {
        showLoading();
    }

    public void showProgress(String message) {
        showProgressWithoutTarget(message);
    }

    public void showDefaultProgress() {
        showLoading();
    }

    public void showProgressDialog(String message) {
        showProgressWithoutTarget(message);
    }

    public void showLoading(String message) {
        showProgressWithoutTarget(message);
    }

    public void showMessage(String message) {
        showProgressWithoutTarget(message);
    }

    public void showLoader() {
        showLoading();
    }

    public void showLoader(String message) {
        showProgressWithoutTarget(message);
    }

    public void startProgress() {
        showLoading();
    }

    public void showLoading3() {
        showLoading();
    }

    public void showProgressWithMessage(String message) {
        showProgressWithoutTarget(message);
    }

    public void showProgressMessage(String message) {
        showProgressWithoutTarget(message);
    }

    public void setProgressBarMessage(String message) {
        showProgressWithoutTarget(message);
    }

    public void stopProgress() {
        dismissProgressDialog();
    }

    public void closeProgressDialog() {
        dismissProgressDialog();
    }

    public void restoreProgress() {
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    // ------------------------------------------------------------------ dialogs

    /** An alert whose buttons report to onDialogPositive / onDialogNegative with the tag. */
    public void showAlertDialog(final String tag, String title, String message, String positive,
                                String negative, boolean cancelable) {
        showTaggedDialog(tag, title, message, positive, negative, null, cancelable, 0);
    }

    public void showMessageDialog(String tag, String title, String message, String positive, String negative,
                                  boolean cancelable) {
        showAlertDialog(tag, title, message, positive, negative, cancelable);
    }

    /** A two-button confirmation whose buttons run the given actions (null: just close). */
    public void showConfirmationDialogWithCallbacks(String title, String message, String okText, String cancelText,
                                                    final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        Context context = getContext();
        if (context == null || !isAdded()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .show();
    }

    /** A confirmation with OK, and Cancel when the step may retry (the enrollment steps override it). */
    public void showConfirmationDialog(String title, String message, boolean isRetry) {
        showAlertDialog("ConfirmationDialog", title, message, getString(R.string.ok),
                isRetry ? getString(R.string.cancel) : null, false);
    }

    /** Runs after the step has resumed; the panel enrollment steps replay deferred work here. */
    public void onPostResume() {
    }

    public void showDialog(String tag, String title, String message, String positive, String negative,
                           boolean cancelable) {
        showAlertDialog(tag, title, message, positive, negative, cancelable);
    }

    /** An error with a cancel (onDialogNegativeClick) and a retry (onDeviceRetry) button. */
    public void showErrorAlertDialog(String tag, String title, String message, String negative,
                                     String positive, boolean cancelable) {
        showTaggedDialog(tag, title, message, positive, negative, null, cancelable, 1);
    }

    /** An error with a title and one OK button (reported to onDialogNeutralClick). */
    public void showErrorMessage(String title, String message, boolean cancelable) {
        String ok = getContext() != null ? getString(R.string.ok) : "OK";
        showTaggedDialog("ErrorDialog", title, message, null, null, ok, cancelable, 1);
    }

    /** The wrong device was connected: one button, reported to onDialogNeutralClick. */
    public void showWrongDeviceErrorDialog(String title, String message) {
        String ok = getContext() != null ? getString(R.string.ok) : "OK";
        showTaggedDialog("WrongDeviceAlertTag", title, message, null, null, ok, false, 1);
    }

    private void showTaggedDialog(final String tag, String title, String message, String positive,
                                  String negative, String neutral, boolean cancelable, final int kind) {
        Context context = getContext();
        if (context == null || !isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                if (kind == 0) {
                    onDialogPositive(dialog, tag);
                } else {
                    onDeviceRetry(dialog, tag);
                }
            });
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (kind == 0) {
                    onDialogNegative(dialog, tag);
                } else {
                    onDialogNegativeClick(dialog, tag);
                }
            });
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, (dialog, which) -> onDialogNeutralClick(dialog, tag));
        }
        builder.show();
    }

    public void onDialogPositive(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogNegative(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogNegativeClick(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogNeutralClick(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDeviceRetry(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogLeftButtonClick(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogRightButtonClick(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogConfirmed(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogOkClicked(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onDialogDismissed(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onAlertDismissed(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    public void onLaunchAppConfirmed(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    // ------------------------------------------------------------------ requests

    /** The callback this step's requests report to. */
    public SubscriptionCallback getCallback() {
        return this;
    }

    public SubscriptionCallback getEnrollmentListener() {
        return getCallback();
    }

    /** Sends a request whose result comes back to this step. */
    public void sendRequest(BaseRequestModel request, RequestHandler handler) {
        SubscriptionManager.INSTANCE.makeRequest(request, handler, getCallback());
    }

    public void submitRequest(BaseRequestModel request, RequestHandler handler) {
        sendRequest(request, handler);
    }

    public void subscribeRequest(BaseRequestModel request, RequestHandler handler) {
        sendRequest(request, handler);
    }

    /** Stops waiting for the given request's result. */
    public void unsubscribeRequest(BaseRequestModel request) {
        SubscriptionManager.INSTANCE.cancelForCallback(getCallback(), request.getApiKey());
    }

    /** Stops waiting for all of this step's requests. */
    public void cancelPendingRequests() {
        SubscriptionManager.INSTANCE.cancel(getCallback());
    }

    public void resetRegistrationState() {
        cancelPendingRequests();
    }

    @Override
    public void onSubscribed(int apiKey) {
        super.onSubscribed(apiKey); // calls onStarting(apiKey)
        onRequestStarted(apiKey);
        showConnecting(apiKey);
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        super.onCompleted(response);
        onResponseReceived(response);
        onRequestCompleted(response);
        onLoginResponse(response);
        onApiResponse(response);
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException failure) {
        super.onApiFailed(apiKey, failure); // calls onCompletedWithError(apiKey, failure)
        onApiFailure(apiKey, failure);
        onRequestCompletedWithError(apiKey, failure);
        onRequestFailed(apiKey, failure);
    }

    @Override
    public boolean onError2(int apiKey, Exception exception) {
        onExceptionReceived(apiKey, exception);
        return onException(apiKey, exception);
    }

    /** A data event (SignalR) arrived: handed to onEventReceived(response). */
    @Override
    public void onDataReceived(BaseResponseModel response) {
        super.onDataReceived(response);
        onEventReceived(response);
    }

    public void onEventReceived(BaseResponseModel response) {
    }

    public void onStarting(int apiKey) {
    }

    public void onRequestStarted(int apiKey) {
    }

    public void showConnecting(int apiKey) {
    }

    public void onResponseReceived(BaseResponseModel response) {
    }

    public void onRequestCompleted(BaseResponseModel response) {
    }

    public void onLoginResponse(BaseResponseModel response) {
    }

    public void onApiResponse(BaseResponseModel response) {
    }

    public void onApiFailure(int apiKey, ApiFailedException failure) {
    }

    public void onCompletedWithError(int apiKey, ApiFailedException failure) {
    }

    public void onRequestCompletedWithError(int apiKey, ApiFailedException failure) {
    }

    public void onRequestFailed(int apiKey, ApiFailedException failure) {
    }

    public void onExceptionReceived(int apiKey, Exception exception) {
    }

    /** A request failed with an exception; true when it was handled. */
    public boolean onException(int apiKey, Exception exception) {
        return onRequestFailed(apiKey, exception);
    }

    public boolean onRequestFailed(int apiKey, Exception exception) {
        return onRequestException(apiKey, exception);
    }

    public boolean onRequestException(int apiKey, Exception exception) {
        return onError(apiKey, exception);
    }

    public void onCancelRegistration(int status) {
    }

    public void onRegistrationCancelled(int apiKey) {
    }
}
