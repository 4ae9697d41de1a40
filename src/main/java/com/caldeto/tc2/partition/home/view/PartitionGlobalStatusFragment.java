/*
 * Shows a security system's partitions as a list card with arm, disarm, clear-sensor, refresh and
 * error panels, and sends arm and clear commands from it. onCreate builds a PartitionPresenter
 * around a fragment-scoped ResultViewModel and attaches this fragment as its PartitionView, so the
 * presenter drives the layout through the show*, set* and hide* callbacks. Each SecurityStatus
 * reaches onGlobalStatusDataUpdated, which either swaps the parent's security card for an error or
 * alarm fragment or fills the list, buttons and dialogs. Taps go through onClick and
 * setPartitionChecked, which change selection flags on the shared PartitionsDisplayData list,
 * write the status back into the view model and call sendArmCommand. onCreate has to run first,
 * because the presenter, the view model and the result launcher that the later lifecycle methods
 * use are all created there.
 */
package com.caldeto.tc2.partition.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.DeviceFlags;
import com.caldeto.tc2.core.data.model.DialogDetail;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.PanelState;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.DialogQueueManager;
import com.caldeto.tc2.core.view.MainFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationListener;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.home.view.HomeFragment;
import com.caldeto.tc2.home.view.PartnerNoLocationFragment;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import com.northstar.connect.R;

import alarm.presenter.PartitionPresenter;
import app.analytics.AppHelper;
import app.home.callbacks.HomeDataManager;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.helpshift.ExternalActivityLauncher;
import app.location.LocationUtils;
import app.locationstatus.LocationStatusManager;
import app.partition.PartitionSyncManager;
import app.partitionlist.PartitionsAdapter;
import app.request2.ClearBypassRequest;
import app.session.CommonCache;
import app.view.BaseView;
import app.view3.TextListener;
import app.view3.ToggleListener;
import features.FeatureFlags;
import config.ServerEnvironment;
import logging.Logger2;
import app.api2.SubscriptionManager;
import app.view.PartitionView;
import result.ResultViewModel;
import security.SecurityStatus;
import session.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the presenter's PartitionView, as the click listener for every button in its layout, and
 * as the callback for results from the keypad and the web view launched through
 * activityResultLauncher.
 */
public class PartitionGlobalStatusFragment extends BaseFragment implements PartitionView, PartitionsAdapter.PartitionClickListener, View.OnClickListener, TextListener, ActivityResultCallback<ActivityResult> {

    /**
     * After the first normal status this is the same list object as status.partitions and as the
     * adapter's partitions, so selection flags set here are what the adapter draws. It stays null
     * until then, and onClick and setPartitionChecked iterate it.
     */
    public ArrayList<PartitionsDisplayData> partitionList;
    /**
     * Cast to HomeFragment wherever it is used (removing this fragment, the door battery tap and
     * the sync-failure OK button), so it must be that type.
     */
    public GlobalStatusListener listener;
    /**
     * Set by the show*Error methods and read when an error button is tapped; for example 1000
     * makes the continue button open the sensor list. onClick resets it to 0 after either error
     * button.
     */
    public int pendingErrorCode;
    public LinearLayout expandCardLayout;
    public LinearLayout armButtonLayout;
    public LinearLayout globalStatusLayout;
    public TCTextView partitionStatusText;
    public TCTextView armAwayButton;
    public TCTextView disarmButton;
    public TCTextView armStayButton;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives recreation. It is
     * handed to the presenter, and its result LiveData is observed in onCreateView.
     */
    public ResultViewModel viewModel;
    /**
     * Shown with a message by showBellSupervisionFailure and hidden again by
     * hideBellSupervisionFailure.
     */
    public RelativeLayout bellSupervisionLayout;
    // Error Layout
    public RelativeLayout errorLayout;
    /**
     * The error widgets are filled by setErrorText. The two buttons route to different branches of
     * onClick according to pendingErrorCode.
     */
    public TCTextView errorTitle;
    public TCTextView errorMessage;
    public Button errorContinueButton;
    public Button errorLearnMoreButton;
    /**
     * clearingSensor, clearingText and clearingSensorName are written to the saved-state bundle,
     * so a "clearing" progress state shown before recreation is shown again by onResume
     * afterwards.
     */
    public FrameLayout clearSensorsLayout;
    public ProgressBar progressBar;
    public boolean clearingSensor;
    public String clearingText;
    public TCTextView clearSensorsLoadingText;
    /**
     * Belongs to the parent fragment's view, not this one; it is looked up there in onCreateView
     * and filled by showPanelStates.
     */
    public CardView securityStatusCard;

    /**
     * Starts at 9999. onCreate replaces it from saved state or arguments, with -99 as the fallback
     * when the key is missing, and onCreateView dispatches it to the presenter unless it equals
     * -99.
     */
    public int selectedArmingState = 9999;
    public Context context;
    /**
     * True when at least one selected partition has authority. setAuthorityState uses it to hide
     * the no-authority text, and it is saved across recreation.
     */
    public boolean authorityState;
    public TCTextView armNightStayButton;
    /**
     * A vertical list with dividers. Its adapter is created on the first normal status in
     * onGlobalStatusDataUpdated.
     */
    public TCRecyclerView globalListView;
    public final String logTag = PartitionGlobalStatusFragment.class.getSimpleName();

    /**
     * Null until the first normal status, so refreshCards checks it; setPartitionChecked and the
     * select-all branch of onClick call it without a check.
     */
    public PartitionsAdapter partitionAdapter;

    /**
     * Once created, this reference is never cleared in this class, so the sync-failure dialog
     * appears at most once for this fragment instance. featureDialog, by contrast, is set back to
     * null by both of its buttons so it can be shown again.
     */
    public ConfirmationDialogFragment syncFailureDialog;
    public ConfirmationDialogFragment featureDialog;
    public LinearLayout cardLoadingLayout;
    /**
     * Created in onCreate, attached to this view, and detached in onDestroy.
     */
    public PartitionPresenter presenter;
    public CheckBox selectAllCheckBox;
    public RelativeLayout selectAllPartitionLayout;
    public TCTextView noAuthorityText;
    public TCTextView clearSensorsText;
    public Button clearSensorsButton;
    public ImageView arrowImage;
    public LinearLayout partitionButtonLayout;
    public LinearLayout disarmLayout;
    public LinearLayout nightLayout;
    public String clearingSensorName;
    /**
     * Its background colour comes from status.cardColor on each normal status update.
     */
    public View globalStatusIndicator;
    public ConstraintLayout doorLowBatteryLayout;
    public ImageButton refreshButton;
    /**
     * Registered in onCreate and used twice: for the keypad, with requestCode extra 1, and for the
     * partition settings web view, with 999. onActivityResult tells the two apart by that extra.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public LinearLayout viewSensorsLayout;

    public interface GlobalStatusListener {
    }

    @Override
    public void removeGlobalStatusFragment() {
        if (listener != null) {
            HomeFragment fragment = (HomeFragment) listener;
            PartitionGlobalStatusFragment globalStatusFragment = (PartitionGlobalStatusFragment) fragment.getChildFragmentManager().findFragmentByTag("universalstatusfragment");
            if (null != globalStatusFragment) {
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(globalStatusFragment);
                transaction.commit();
            }
        }
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public void onRequestError(int requestType, Exception error) {
        // Every failure goes to onError2 first. Only request type 1024 failing with an API or
        // parse exception also replaces the parent's security card with a retry panel. That panel
        // is tagged "PanelErrorFragment", the same tag onGlobalStatusDataUpdated looks for before
        // adding its programming-error panel.
        onError2(requestType, error);
        if (1024 == requestType && (error instanceof ApiFailedException || error instanceof DataParseException)) {
            FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
            Fragment panelFragment = PartnerNoLocationFragment.newInstance(getString(R.string.empty), getString(R.string.msg_there_was_a_problem), getString(R.string.retry), "-1", true);
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.security_card, panelFragment, "PanelErrorFragment");
            transaction.commit();

        }

    }

    @Override
    public void onAttach(Context context) {
        // Stored before super runs and kept for the fragment's life. It serves as the host
        // context, the source of intents, and the ToggleListener in setHostLoading.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are the same ones onCreate reads back from this bundle (or, when there is
        // none, from the arguments), including the spelling of "authourity_state".
        outState.putInt("selected_arming_state", selectedArmingState);
        outState.putBoolean("authourity_state", authorityState);
        outState.putBoolean("clearing_sensor", clearingSensor);
        outState.putString("clearing_text", clearingText);
        outState.putString("clearing_sensor_name", clearingSensorName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showPartitionAddedDialog(boolean enableBypassMode, boolean allPartitionOff) {
        // Returns early with no selected location. The new-partition flag is read from the flags
        // of the location's device of class 1.
        if (SessionManager.getSelectedLocation() == null) return;
        DeviceFlags deviceFlag = SessionManager.getSelectedLocation().getDeviceFromDeviceClass(1).getDeviceFlags();
        Logger2.debug(logTag, "showDialogFragment MaxPartitionCount isShoudShowPartitionAdded:" + deviceFlag.isPartitionAdded());
        if ((deviceFlag.isPartitionAdded())) {
            DialogQueueManager dialogQueueManager = DialogQueueManager.getInstance();
            // The high-end tag is used only when all three hold (high-end panel, bypass enabled,
            // not every partition off); otherwise the other tag is used. Both tags match the cases
            // handled in showWarning and showMessage.
            if ((SessionManager.isHighEndPanel()) && (enableBypassMode) && (!allPartitionOff)) {
                dialogQueueManager.enqueueDialog(new DialogDetail(1, "new_partition_configured_he_dialog_tag", this));

            } else {
                dialogQueueManager.enqueueDialog(new DialogDetail(1, "new_partition_configured_le_dialog_tag", this));

            }
        }
    }

    @Override
    public void showSystemFailedError() {
        // Each error method hides the status and loading panels, shows the error panel and records
        // a code. onClick reads that code: 1000 makes continue open the sensor list, 1004 and 1005
        // make learn-more start an external activity, and every code then dismisses the error
        // panel.
        showErrorLayout();
        pendingErrorCode = 1004;
        setErrorText(getString(R.string.request_failure), getString(R.string.msg_your_system_failed), getString(R.string.button_learn_more), getString(R.string.ok));
    }

    @Override
    public void showInvalidUserCodeError() {
        showErrorLayout();
        pendingErrorCode = 1001;
        // The invalid-code error puts the cancel text on the learn-more button. In onClick, code
        // 1001 does nothing on either button beyond dismissing the panel.
        setErrorText(getString(R.string.invalid_user_code), getString(R.string.msg_invalid_user_code), getString(R.string.cancel_caps), getString(R.string.ok));

    }

    @Override
    public void showCommandFailed() {
        showErrorLayout();
        pendingErrorCode = 1000;
        setErrorText(getString(R.string.request_failure), getString(R.string.msg_command_failed_you), getString(R.string.cancel_caps), getString(R.string.ok));
    }

    @Override
    public void showErrorFromResource(int errorMessageResource) {
        showErrorLayout();
        pendingErrorCode = 1002;
        setErrorText(getString(R.string.request_failure), getString(errorMessageResource), getString(R.string.button_learn_more), getString(R.string.ok));
    }

    @Override
    public void showCommandFailedError(String of_point_error) {
        showErrorLayout();
        pendingErrorCode = 1005;
        // A null or empty message from the caller falls back to the generic "unable" resource
        // text.
        if (null == of_point_error || of_point_error.isEmpty()) {
            setErrorText(getString(R.string.request_failure), getString(R.string.msg_we_are_unable_security), getString(R.string.button_learn_more), getString(R.string.ok));
        } else {
            setErrorText(getString(R.string.request_failure), of_point_error, getString(R.string.button_learn_more), getString(R.string.ok));
        }
    }

    @Override
    public void showClearingSensors(String clearAllSensors) {
        // Swaps the clear button and its text for a spinner and the loading text. The flag and the
        // text are kept so onResume and a recreated fragment show the same state.
        this.clearingText = clearAllSensors;
        clearingSensor = true;
        clearSensorsLoadingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        clearSensorsText.setVisibility(View.GONE);
        clearSensorsButton.setVisibility(View.GONE);
        clearSensorsLoadingText.setText(clearingText);
    }

    @Override
    public void hideClearingSensors() {
        // Reverses showClearingSensors. clearingText is left as it is, but it is only displayed
        // while the flag is true.
        clearingSensor = false;
        clearSensorsLoadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearSensorsText.setVisibility(View.VISIBLE);
        clearSensorsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setClearingSensorName(String clearingSensorName) {
        // Kept in a field as well as shown, so the name is saved with the instance state.
        this.clearingSensorName = clearingSensorName;
        clearSensorsText.setText(clearingSensorName);
    }

    /**
     * learnMore and okay are the labels of the two error buttons, not fixed meanings;
     * showInvalidUserCodeError, for instance, puts the cancel text on the learn-more button.
     */
    public void setErrorText(String title, String message, String learnMore, String okay) {
        errorTitle.setText(title);
        errorMessage.setText(message);
        errorLearnMoreButton.setText(learnMore);
        errorContinueButton.setText(okay);
    }

    @Override
    public void setAuthorityState(boolean enableSelection) {
        Logger2.debug(logTag, " " + enableSelection);
        authorityState = enableSelection;
        // The no-authority text is visible exactly when enableSelection is false.
        setViewVisibility(noAuthorityText, enableSelection ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String tag) {
        // Only the two new-partition tags are recognised, and they are only logged. Any other tag
        // falls through the switch without effect.
        switch (tag) {
            case "new_partition_configured_he_dialog_tag" -> Logger2.debug(logTag, "showDialogFragment dismiss HE Message");
            case "new_partition_configured_le_dialog_tag" -> Logger2.debug(logTag, "showDialogFragment dismiss LE  Message");
        }
    }


    @Override
    public void showWarning(String tag) {
        // Nothing is shown while the fragment is not visible.
        if (!getIsVisible()) return;
        String confirmationTitle = getString(R.string.configure_new_partition);


        switch (tag) {
            case "new_partition_configured_he_dialog_tag" -> {
                Logger2.debug(logTag, "showDialogFragment big Message");
                String confirmationInfoMessageConfiguredHe = getString(R.string.msg_new_partition_must_be);
                // Both tags open the same "newPArtitionGotAdded" confirmation and differ only in
                // the message. That tag is what onDialogOk and onDialogCancel check to clear the
                // new-partition flag.
                showConfirmationDialog("newPArtitionGotAdded", confirmationTitle, confirmationInfoMessageConfiguredHe, getString(R.string.cancel_caps), getString(R.string.okay_caps), false);


            }
            case "new_partition_configured_le_dialog_tag" -> {
                Logger2.debug(logTag, "showDialogFragment Small Message");
                String confirmationInfoMessage = getString(R.string.msg_new_partition_must);
                showConfirmationDialog("newPArtitionGotAdded", confirmationTitle, confirmationInfoMessage, getString(R.string.cancel_caps), getString(R.string.okay_caps), false);
            }
        }


    }

    @Override
    public void setSelectAllVisible(boolean visible) {

        // true makes the checkbox visible; false only unchecks it and leaves its visibility
        // unchanged.
        if (visible) {
            setViewVisibility(selectAllCheckBox, View.VISIBLE);
        } else {
            setSelectAllChecked(false);
        }
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        selectAllCheckBox.setChecked(checked);
    }

    @Override
    public void refreshCards() {
        // A no-op before the first normal status, when the adapter is still null.
        if (partitionAdapter != null) {
            partitionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hidePartitionButtons() {
        setViewVisibility(partitionButtonLayout, View.GONE);
    }

    @Override
    public void showArmedView() {
        // Arm layout with the expand control shown. Unlike showArmedState, it leaves nightLayout
        // as it is.
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, armButtonLayout, armStayButton, armAwayButton, expandCardLayout);
        setVisibilityAll(View.GONE, disarmLayout, noAuthorityText, viewSensorsLayout);
        updateArmButtonText();
        // The clear button's state is recomputed after each layout change, because the arm and
        // disarm layouts differ in which controls are shown.
        presenter.updateClearButtonState();
    }

    @Override
    public void setHostLoading(boolean loading) {
        ((ToggleListener) context).onEnabledChanged(loading);
    }

    @Override
    public BaseView getPresenter() {
        return null;
    }

    public void updateArmButtonText() {
        armAwayButton.setText(R.string.arm_away);
        // The session decides whether the stay button reads "home" or "stay"; onCreateView makes
        // the same choice for the initial label.
        if (SessionManager.useArmHomeLabel())
            armStayButton.setText(R.string.arm_home);
        else
            armStayButton.setText(R.string.arm_stay);
    }

    @Override
    public void showBellSupervisionFailure(String message) {
        Logger2.debug(logTag, "on showBellSupervisionLayout");
        bellSupervisionLayout.setVisibility(View.VISIBLE);
        // The message view is looked up inside the bell layout on every call rather than being
        // held in a field.
        final TCTextView messageText = bellSupervisionLayout.findViewById(R.id.bell_supervision_failure_text);
        messageText.setValidText(message);
    }

    @Override
    public void hideBellSupervisionFailure() {
        Logger2.debug(logTag, "on hideBellSupervisionFailureLayout");
        bellSupervisionLayout.setVisibility(View.GONE);
    }

    @Override
    public void enableDisarm() {
        disarmButton.setEnabled(true);
    }


    @Override
    public void openKeypad(int commandType) {
        // commandType receives the clicked view id from sendArmCommand. The keypad is expected to
        // return that id together with the code, so onActivityResult can replay the same button
        // with a real passcode.
        Intent intent = new Intent(context, KeyPadActivity.class);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", commandType);
        intent.putExtra("requestCode", 1);
        activityResultLauncher.launch(intent);
    }


    @Override
    public void showNoAuthorityLayout() {
        // The no-authority text is changed only when authorityState is true, and then it is made
        // visible; when authorityState is false it keeps whatever visibility it had.
        if (authorityState) {
            int boolVal = authorityState ? View.VISIBLE : View.GONE;
            setViewVisibility(noAuthorityText, boolVal);
        }
        // Disarm-only layout: the arm buttons, view sensors, expand control and night layout are
        // all hidden.
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, disarmLayout);
        setVisibilityAll(View.GONE, armButtonLayout, viewSensorsLayout, expandCardLayout, nightLayout);
    }

    @Override
    public void showPanelStates(ArrayList<PanelState> panelStates) {
        // An empty list hides the parent's status card. Otherwise the row is cleared before
        // refilling, so repeated updates do not pile up views.
        if (!panelStates.isEmpty()) {
            securityStatusCard.setVisibility(View.VISIBLE);
            TableRow row = securityStatusCard.findViewById(R.id.status_row);
            row.removeAllViews();
            for (PanelState state : panelStates) {
                // One centred text per state, with the state's icon drawn above the label.
                TCTextView text = new TCTextView(context);
                text.setTextAppearance(R.style.TCTextAppearance_Body);
                text.setGravity(Gravity.CENTER);
                text.setCompoundDrawablesWithIntrinsicBounds(0, state.getImageIcon(), 0, 0);
                text.setText(state.getState());
                row.addView(text, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            }
        } else {
            securityStatusCard.setVisibility(View.GONE);

        }

    }

    @Override
    public void setExpandCardVisible(boolean visible) {
        // The arrow follows the night layout: up when it is open, down when it is closed. Hiding
        // the expand control also closes the night layout, so the next show starts collapsed.
        if (visible) {
            expandCardLayout.setVisibility(View.VISIBLE);
            if (nightLayout.getVisibility() == View.VISIBLE) {
                arrowImage.setImageResource(R.drawable.up_arrow);
            } else {
                arrowImage.setImageResource(R.drawable.down_arrow);
            }
        } else {
            nightLayout.setVisibility(View.GONE);
            expandCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClearingSensorsVisibility(int visibility) {
        setViewVisibility(clearSensorsLayout, visibility);
    }

    @Override
    public void onDialogOk(DialogInterface dialogInterface, String tag) {
        // Any tag dismisses the dialog. For the new-partition tag with a location, the location's
        // flag is cleared so later status updates stop queuing the dialog, and the queue moves on
        // to the next dialog.
        dialogInterface.dismiss();
        if ("newPArtitionGotAdded".equals(tag) && SessionManager.getSelectedLocation() != null) {
            SessionManager.getSelectedLocation().setNewPartitionConfig(false);
            dialogInterface.dismiss();
            DialogQueueManager.getInstance().dequeueNextDialog();
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialogInterface, String tag) {
        // Same flag clearing as onDialogOk, plus opening the partition settings web view with
        // requestCode 999. An OK result from that activity re-enables partition sync in
        // onActivityResult. The queue advances even when no activity is available for the web
        // view.
        dialogInterface.dismiss();
        if ("newPArtitionGotAdded".equals(tag) && SessionManager.getSelectedLocation() != null) {
            SessionManager.getSelectedLocation().setNewPartitionConfig(false);
            dialogInterface.dismiss();
            if (getActivity() != null) {
                final Intent intentWebView = new Intent(getActivity(), WebViewActivity.class);
                intentWebView.putExtra("URL", ServerEnvironment.PARTITION_SETTINGS_URL);
                intentWebView.putExtra("webview_title", getString(R.string.partition_settings));
                intentWebView.putExtra("requestCode", 999);
                activityResultLauncher.launch(intentWebView);
            } else {
                Logger2.debug(logTag, "getActivity is null");
            }
            DialogQueueManager.getInstance().dequeueNextDialog();
        }

    }

    public void showFeatureUnavailableDialog() {
        // In test-drive mode a single info dialog is shown, guarded by featureDialog being null
        // and the fragment being visible; either button dismisses it and clears the field. Outside
        // test-drive mode an external activity is started with the key "299".
        if (AppUtils.isTestDriveMode()) {
            final String title = getString(R.string.msg_this_feature_is);
            final String positiveButton = getString(R.string.ok);
            if (getIsVisible() && featureDialog == null) {
                featureDialog = new ConfirmationDialogFragment();
                featureDialog.setContent(null, title, null, positiveButton, new ConfirmationListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        featureDialog.dismiss();
                        featureDialog = null;
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        featureDialog.dismiss();
                        featureDialog = null;
                    }
                });
                featureDialog.show(requireActivity().getSupportFragmentManager(), "FeatureNotAvailable for Test drive");
            }
        } else {
            LocationUtils.isEmeaRegion();
            ExternalActivityLauncher.INSTANCE.startExternalActivity(context, "299");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subscribes on every view creation. Partition sync is switched off only on a fresh start,
        // not when the view is restored from saved state.
        presenter.subscribeForChanges();
        if (savedInstanceState == null) {
            presenter.setPartitionSyncEnabled(false);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is attached here so that its callbacks, including the ones that fire from
        // onCreateView, have a view to reach.
        super.onCreate(savedInstanceState);
        initBaseFragment();
        viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        presenter = new PartitionPresenter(viewModel);
        presenter.attachView(this);
        // Saved state takes priority over arguments. Example: with no saved state and no arguments
        // nothing is read, selectedArmingState stays 9999 and onCreateView dispatches it. With a
        // bundle missing the key it becomes -99 and the dispatch is skipped.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        if (arguments != null) {
            selectedArmingState = arguments.getInt("selected_arming_state", -99);
            authorityState = arguments.getBoolean("authourity_state");
            clearingSensor = arguments.getBoolean("clearing_sensor");
            clearingText = arguments.getString("clearing_text");
            clearingSensorName = arguments.getString("clearing_sensor_name");
        }
        // Resets the shared sync-checked flag each time this fragment is created.
        LocationStatusManager.getInstance().setSyncChecked(false);
        // registerForActivityResult has to be called before the fragment is started, which is why
        // it is done here and not in onCreateView.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views. Every clickable control shares the single onClick, which tells them
        // apart by view id.
        View view = inflater.inflate(R.layout.fragment_partition_global_layout, container, false);
        globalStatusIndicator = view.findViewById(R.id.global_status_indicator);
        partitionButtonLayout = view.findViewById(R.id.partition_button_layout);
        armButtonLayout = view.findViewById(R.id.arm_button_layout);
        viewSensorsLayout = view.findViewById(R.id.view_sensors_layout);
        disarmLayout = view.findViewById(R.id.disarm_layout);
        nightLayout = view.findViewById(R.id.night_layout);
        expandCardLayout = view.findViewById(R.id.expand_card);
        noAuthorityText = view.findViewById(R.id.no_authority_text);
        cardLoadingLayout = view.findViewById(R.id.card_loading_progress);
        globalStatusLayout = view.findViewById(R.id.global_status_layout);
        partitionStatusText = view.findViewById(R.id.partition_status_text);
        selectAllCheckBox = view.findViewById(R.id.select_all_single_type);
        armAwayButton = view.findViewById(R.id.arm_away_button);
        armStayButton = view.findViewById(R.id.arm_stay_button);
        disarmButton = view.findViewById(R.id.disarm_button);
        armNightStayButton = view.findViewById(R.id.arm_night_stay_button);
        refreshButton = view.findViewById(R.id.refresh_panel_status_button);
        refreshButton.setOnClickListener(this);
        armAwayButton.setOnClickListener(this);
        armStayButton.setOnClickListener(this);
        armNightStayButton.setOnClickListener(this);
        expandCardLayout.setOnClickListener(this);
        disarmLayout.setOnClickListener(this);
        selectAllCheckBox.setOnClickListener(this);
        globalListView = view.findViewById(R.id.global_list_view);
        errorLayout = view.findViewById(R.id.error_layout);
        errorTitle = view.findViewById(R.id.error_title);
        errorMessage = view.findViewById(R.id.error_message);
        errorLearnMoreButton = view.findViewById(R.id.error_learn_more);
        errorContinueButton = view.findViewById(R.id.error_continue_ok);
        selectAllPartitionLayout = view.findViewById(R.id.select_all_partition_layout);
        clearSensorsText = view.findViewById(R.id.clear_sensors_text);
        clearSensorsLoadingText = view.findViewById(R.id.clear_sensors_loading);
        progressBar = view.findViewById(R.id.progressBar);
        arrowImage = view.findViewById(R.id.arrow);
        ImageView batteryImage = view.findViewById(R.id.door_low_battery_img);
        TextView changeText = view.findViewById(R.id.txt_change_battery);
        clearSensorsLayout = view.findViewById(R.id.clear_sensors_layout);
        clearSensorsButton = view.findViewById(R.id.clear_sensors_button);
        bellSupervisionLayout = view.findViewById(R.id.bell_supervision_layout);
        doorLowBatteryLayout = view.findViewById(R.id.door_low_batter_layout);
        TextView lowBatteryMessageText = view.findViewById(R.id.low_battery_msg);
        // Reaches into the parent fragment's view, so the parent's view must already exist when
        // this view is inflated.
        securityStatusCard = getParentFragment().getView().findViewById(R.id.security_system_status);
        errorContinueButton.setOnClickListener(this);
        errorLearnMoreButton.setOnClickListener(this);

        clearSensorsButton.setOnClickListener(this);
        clearSensorsText.setOnClickListener(this);
        viewSensorsLayout.setOnClickListener(this);
        doorLowBatteryLayout.setOnClickListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        globalListView.setLayoutManager(layout);
        globalListView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Starting state: only the loading panel is shown. Status, clear sensors and refresh stay
        // hidden until the first normal status arrives.
        setViewVisibility(cardLoadingLayout, View.VISIBLE);
        setVisibilityAll(View.GONE, globalStatusLayout, clearSensorsLayout, refreshButton);

        int armStayText;
        if (SessionManager.useArmHomeLabel())
            armStayText = R.string.arm_home;
        else
            armStayText = R.string.arm_stay;
        armStayButton.setText(armStayText);

        // The content description is set to the same label text the button shows.
        armStayButton.setContentDescription(getString(armStayText));

        // Replays a restored or passed-in arming state to the presenter once the buttons exist.
        if (-99 != selectedArmingState) {
            presenter.dispatchArmResult(selectedArmingState);
        }
        // The observer is tied to the view lifecycle, so result updates stop arriving once this
        // view is destroyed.
        viewModel.result.observe(getViewLifecycleOwner(), new com.caldeto.tc2.automation.thermostat.view.FragmentObserver2(this, 3));
        return view;
    }

    @Override
    public void showIntermediateArmState() {
        // Shows the same panel set as showNoAuthorityLayout, but leaves the no-authority text
        // alone.
        Logger2.debug(logTag, "updateIntermediateArmState");
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, disarmLayout);
        setVisibilityAll(View.GONE, armButtonLayout, viewSensorsLayout, expandCardLayout, nightLayout);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes and detaches so the presenter stops calling into a destroyed fragment, then
        // clears the polling requests.
        super.onDestroy();
        presenter.unSubscribeForChanges();
        presenter.detachView();
        clearPollingRequests();
    }

    @Override
    public void setArmingState(int state) {
        // Only stored here. The value is saved with the instance state and replayed by
        // onCreateView after recreation.
        selectedArmingState = state;
    }

    @Override
    public void showArmedState(boolean showDetails) {
        // Arm buttons only; the expand control and the night layout are hidden.
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, armButtonLayout, armStayButton, armAwayButton);
        setVisibilityAll(View.GONE, disarmLayout, noAuthorityText, viewSensorsLayout, expandCardLayout, nightLayout);
        // showDetails true labels the buttons with the "armed" wording; false restores the normal
        // arm labels.
        if (showDetails) {
            armAwayButton.setText(R.string.armed_away);
            armStayButton.setText(R.string.armed_stay);
        } else
            updateArmButtonText();
        presenter.updateClearButtonState();

    }

    @Override
    public void showViewSensorsLayout() {
        // View-sensors layout: every arm and disarm control is hidden.
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, viewSensorsLayout);
        setVisibilityAll(View.GONE, armButtonLayout, disarmLayout, nightLayout, expandCardLayout);
    }

    @Override
    public void showDisarmLayout() {
        // Shows the arm row without the away button and hides disarm and view sensors.
        setVisibilityAll(View.VISIBLE, partitionButtonLayout, armButtonLayout);
        setVisibilityAll(View.GONE, disarmLayout, viewSensorsLayout, armAwayButton);
    }

    @Override
    public void enableArmButtons() {
        armStayButton.setEnabled(true);
        armAwayButton.setEnabled(true);
        armNightStayButton.setEnabled(true);
    }

    /**
     * Applies a check change for one row: it sets the flag, recomputes authority from all selected
     * rows, then runs either the deselect rules or the select rules. The resulting status is
     * written back into the view model and the list is redrawn.
     */
    public void setPartitionChecked(int position, boolean isChecked) {
        PartitionPresenter partitionPresenter = presenter;
        ArrayList<PartitionsDisplayData> partitions = partitionList;
        partitions.get(position).isSelected = isChecked;
        PartitionView partitionView = partitionPresenter.view;
        boolean hasAuthority = false;
        // hasAuthority is true as soon as any selected partition has authority; the loop stops at
        // the first match.
        for (PartitionsDisplayData data : partitions) {
            if (data.isSelected && data.hasAuthority) {
                hasAuthority = true;
                break;
            }
        }
        partitionView.setAuthorityState(hasAuthority);
        ResultViewModel partitionViewModel = partitionPresenter.stateHolder;
        // Deselect: select-all is always unchecked. Only when no partition is selected any more
        // are the defaults, the enabled partitions and the button layout restored.
        if (!isChecked) {
            SecurityStatus status = partitionViewModel.result.getValue();
            int selectedIndex = -1;
            for (int index = 0; index < partitions.size(); index++) {
                if (partitions.get(index).isSelected) {
                    selectedIndex = index;
                    break;
                }
            }
            partitionPresenter.view.setSelectAllChecked(false);
            if (selectedIndex == -1) {
                // nothing selected any more: restore the default selection state
                status.selectAllDisabled = status.defaultSelectAllDisabled;
                partitionPresenter.view.setSelectAllVisible(false);
                partitionPresenter.updateEnabledPartitions(partitions);
                partitionPresenter.updateButtonLayout(partitions);
            }
            partitionPresenter.updateClearButtonState();
            // Writing the status back notifies the LiveData observers of the changed selection
            // state.
            partitionViewModel.result.setValue(status);
        } else {
            partitionPresenter.updateClearButtonState();
            if (SessionManager.getSelectedLocation() != null) {
                SecurityStatus status = partitionViewModel.result.getValue();
                // Selecting the primary partition always turns select-all off. What else happens
                // depends on whether the panel is high-end.
                if (partitions.get(position).isPrimary) {
                    status.selectAllDisabled = true;
                    if (SessionManager.isHighEndPanel()) {
                        PartitionsDisplayData primaryPartition = null;
                        // Partitions before the first primary one are made unselectable, and the
                        // loop stops at the primary. Example: [A, P, B] with P primary leaves B's
                        // flag untouched.
                        for (PartitionsDisplayData data : partitions) {
                            if (data.isPrimary) {
                                primaryPartition = data;
                                break;
                            }
                            data.isSelectable = false;
                        }
                        if (primaryPartition != null) {
                            boolean showDetails = primaryPartition.armedLevel > 0;
                            // A disarmed or ready-to-arm primary gets the arm buttons, with
                            // "armed" labels when armedLevel > 0. Any other state gets the disarm
                            // layout.
                            if (SessionManager.isDisarmedState(primaryPartition.armingState) || SessionManager.isReadyToArmState(primaryPartition.armingState)) {
                                partitionPresenter.view.showArmedState(showDetails);
                            } else {
                                partitionPresenter.view.showNoAuthorityLayout();
                            }
                        }
                    } else {
                        boolean showViewSensors = false;
                        boolean primaryArmed = false;
                        boolean showDetails = false;
                        boolean awayAllowed = true;
                        // Every non-primary partition becomes unselectable. A disarmed or ready
                        // non-primary asks for view sensors, and an armed-stay non-primary forbids
                        // away. The primary's armed state and details come from the last primary
                        // in the list.
                        for (PartitionsDisplayData data : partitions) {
                            if (!data.isPrimary) {
                                if (SessionManager.isDisarmedState(data.armingState) || SessionManager.isReadyToArmState(data.armingState)) {
                                    showViewSensors = true;
                                }
                                if (SessionManager.isArmedStayState(data.armingState)) {
                                    awayAllowed = false;
                                }
                                data.isSelectable = false;
                                continue;
                            }
                            primaryArmed = SessionManager.isArmedState(data.armingState);
                            showDetails = data.armedLevel > 0;
                        }
                        // Order of precedence: view sensors, then disarm-only if the primary is
                        // armed, then the arm buttons, then the stay-only layout. Example: primary
                        // disarmed and the only other partition armed stay gives showDisarmLayout.
                        if (showViewSensors) {
                            partitionPresenter.view.showViewSensorsLayout();
                        } else {
                            PartitionView primaryView = partitionPresenter.view;
                            if (primaryArmed) {
                                primaryView.showNoAuthorityLayout();
                            } else if (awayAllowed) {
                                primaryView.showArmedState(showDetails);
                            } else {
                                primaryView.showDisarmLayout();
                            }
                        }
                    }
                } else {
                    // only partitions in the same arming state group can be selected together
                    int sameGroupCount = 0;
                    // Non-primary selection: a partition is selectable only with a known state
                    // (not -999), in the same arming-state group as the clicked one, unlocked and
                    // not primary. dispatchArmResult runs once for each such partition.
                    int selectedCount = 0;
                    for (PartitionsDisplayData data : partitions) {
                        int armingState = data.armingState;
                        if (armingState != -999 && SessionManager.getArmingStateGroup(armingState) == SessionManager.getArmingStateGroup(partitions.get(position).armingState) && !data.isLocked && !data.isPrimary) {
                            data.isSelectable = true;
                            sameGroupCount++;
                            partitionPresenter.dispatchArmResult(SessionManager.getArmingStateGroup(data.armingState));
                        } else {
                            data.isSelectable = false;
                        }
                        if (data.isSelected) {
                            selectedCount++;
                        }
                    }
                    // selectedCount counts every selected row, whatever its group. Example: two
                    // rows in the clicked row's group and both selected gives 2 == 2, so
                    // select-all is checked and, since the count is above 1, also shown and
                    // enabled.
                    if (sameGroupCount == selectedCount) {
                        partitionPresenter.view.setSelectAllChecked(true);
                    }
                    if (sameGroupCount > 1) {
                        partitionPresenter.view.setSelectAllVisible(true);
                        status.selectAllDisabled = false;
                    }
                }
                partitionViewModel.result.setValue(status);
            }
        }
        // The whole list is redrawn on every call, because selectability may have changed on rows
        // other than the clicked one.
        partitionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every branch except the two error buttons returns early. Only those reach the reset of
        // pendingErrorCode and the dismissal of the error panel at the end.
        int id = v.getId();
        if (R.id.view_sensors_layout == id) {
            // Opens the sensor list for the first primary partition. With no primary partition,
            // nothing happens.
            int partitionId = -1;
            for (PartitionsDisplayData data : partitionList) {
                if (data.isPrimary) {
                    partitionId = data.partitionId;
                    break;
                }
            }
            if (partitionId != -1) {
                UIUtils.openSensorList(context, false, String.valueOf(partitionId), 0);
            }
            return;
        }
        if (R.id.select_all_single_type == v.getId()) {
            // Partitions of type 101 become unselectable before select-all is applied, but only
            // when a location is selected.
            boolean isChecked = ((CheckBox) v).isChecked();
            PartitionPresenter partitionPresenter = presenter;
            ArrayList<PartitionsDisplayData> partitions = partitionList;
            if (SessionManager.getSelectedLocation() != null) {
                int index = 0;
                for (PartitionsDisplayData data : partitions) {
                    if (data.partitionType == 101) {
                        partitions.get(index).isSelectable = false;
                    }
                    index++;
                }
            }
            ResultViewModel partitionViewModel = partitionPresenter.stateHolder;
            SecurityStatus status = partitionViewModel.result.getValue();
            if (isChecked) {
                partitionPresenter.view.setSelectAllVisible(true);
                int armingStateGroup = -999;
                // Every selectable partition with a known state is selected, and armingStateGroup
                // ends up as the group of the last one. It is dispatched once, and stays -999 if
                // none qualified.
                for (PartitionsDisplayData data : partitions) {
                    int armingState = data.armingState;
                    if (armingState != -999 && data.isSelectable) {
                        data.isSelected = true;
                        armingStateGroup = SessionManager.getArmingStateGroup(armingState);
                    }
                }
                partitionPresenter.dispatchArmResult(armingStateGroup);
            } else {
                // Unchecking restores the default select-all state, clears every selection and
                // rebuilds the enabled partitions and the button layout.
                status.selectAllDisabled = status.defaultSelectAllDisabled;
                PartitionPresenter.clearSelection(partitions);
                partitionPresenter.view.setSelectAllVisible(false);
                partitionPresenter.updateEnabledPartitions(partitions);
                partitionPresenter.updateButtonLayout(partitions);
            }
            PartitionView partitionView = partitionPresenter.view;
            boolean hasAuthority = false;
            for (PartitionsDisplayData data : partitions) {
                if (data.isSelected && data.hasAuthority) {
                    hasAuthority = true;
                    break;
                }
            }
            partitionView.setAuthorityState(hasAuthority);
            partitionViewModel.updateStatus(status);
            partitionAdapter.notifyDataSetChanged();
            return;
        }
        if (R.id.error_continue_ok == v.getId()) {
            // Continue opens the sensor list only for code 1000. The other codes just fall through
            // to dismissal.
            switch (pendingErrorCode) {
                case 1000 -> UIUtils.openSensorList(context, false, "-1", 99);
                case 1002, 1004, 1005 -> Logger2.info(logTag, "Do nothing just dismiss errorUI");
            }
        } else if (R.id.error_learn_more == v.getId()) {
            // Learn more starts the external activity with key "185" only for codes 1004 and 1005.
            if (pendingErrorCode == 1004 || pendingErrorCode == 1005) {
                FragmentActivity activity = getActivity();
                LocationUtils.isEmeaRegion();
                ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, "185");
            }
        } else if (R.id.expand_card == v.getId()) {
            // The night layout opens only when it is hidden and the expand control is showing.
            // Every other tap closes it and points the arrow down.
            if (nightLayout.getVisibility() == View.GONE && expandCardLayout.getVisibility() == View.VISIBLE) {
                nightLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.up_arrow);
            } else {
                nightLayout.setVisibility(View.GONE);
                arrowImage.setImageResource(R.drawable.down_arrow);
            }
            return;
        } else if (R.id.refresh_panel_status_button == v.getId()) {
            refreshSecurityCard();
            return;
        } else if (R.id.door_low_batter_layout == v.getId()) {
            ((HomeFragment) listener).openDashboardTab();
            return;
        } else {
            //Request is coming from either disarm, arm away, arm stay, night stay or clear sensors
            sendArmCommand(-1, v.getId(), true);
            return;
        }
        // Reached only from the two error buttons.
        pendingErrorCode = 0;
        dismissErrorLayout();
    }


    public void dismissErrorLayout() {
        // Clears pending commands in the sync manager when it exists, resets commandStatus to 0 on
        // every partition of the current status, hides the error panel and republishes the status.
        PartitionPresenter partitionPresenter = presenter;
        String presenterTag = partitionPresenter.logTag;
        Logger2.debug(presenterTag, "onDismissErrorLayout");
        SecurityStatus status = partitionPresenter.stateHolder.result.getValue();
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().clearPendingCommands();
        } else {
            Logger2.debug(presenterTag, "PartitionSyncManager instance is null");
        }
        ArrayList<Integer> partitionIds = new ArrayList<>();
        // Throws NullPointerException if the view model holds no status yet.
        Objects.requireNonNull(status);
        // The ids come from the same list that is walked next, so the inner loop finds a match for
        // every partition.
        for (PartitionsDisplayData data : status.partitions) {
            partitionIds.add(Integer.valueOf(data.partitionId));
        }
        status.errorVisible = false;
        for (PartitionsDisplayData data : status.partitions) {
            for (Integer partitionId : partitionIds) {
                if (partitionId.intValue() == data.partitionId) {
                    data.commandStatus = 0;
                    break;
                }
            }
        }
        setViewVisibility(errorLayout, View.GONE);
        partitionPresenter.stateHolder.result.setValue(status);
    }

    public void showErrorLayout() {
        // Hides the status and loading panels, so the error panel is the only one left on the
        // card.
        setVisibilityAll(View.GONE, globalStatusLayout, cardLoadingLayout);
        setViewVisibility(errorLayout, View.VISIBLE);
    }

    public void sendArmCommand(int securityCommand, int clickedView, boolean sendTagging) {
        // Analytics are tagged only when asked. The replay from the keypad result passes false, so
        // a single tap is tagged once.
        if (sendTagging) {
            AppHelper.tagPartitionAccess(context, true);
        }
        // arm modes: 0 away, 1 stay, -1 disarm, 4 night stay
        if (R.id.arm_away_button == clickedView) {
            // securityCommand is -1 when no passcode has been entered yet. The keypad result calls
            // back in with the parsed code and the same view id.
            presenter.sendArmDisarmRequest(securityCommand, clickedView, 0, false);
        } else if (R.id.arm_stay_button == clickedView) {
            presenter.sendArmDisarmRequest(securityCommand, clickedView, 1, false);
        } else if (R.id.disarm_layout == clickedView) {
            presenter.sendArmDisarmRequest(securityCommand, clickedView, -1, false);
        } else if (R.id.arm_night_stay_button == clickedView) {
            presenter.sendArmDisarmRequest(securityCommand, clickedView, 4, false);
        } else if (R.id.clear_sensors_button == clickedView) {
            // Clear sensors: a location whose class-1 device has the competitor-clear-bypass flag
            // sends a ClearBypassRequest. Otherwise a plain request with mode -1 is sent. With no
            // selected location, nothing is sent.
            PartitionPresenter clearPresenter = presenter;
            Location location = SessionManager.getSelectedLocation();
            if (location != null) {
                if (location.getDeviceFromDeviceClass(1) != null
                        && location.getDeviceFromDeviceClass(1).getDeviceFlags() != null
                        && location.getDeviceFromDeviceClass(1).getDeviceFlags().isCompetitorClearBypass()) {
                    String presenterTag = clearPresenter.logTag;
                    Logger2.debug(presenterTag, "makeClearRequest commandType: -1");
                    // When a user code is required and none has been entered, the keypad opens
                    // with the clear button's id, and its result re-enters this branch with the
                    // code.
                    if (SessionManager.isUserCodeRequired() && securityCommand == -1) {
                        clearPresenter.view.openKeypad(clickedView);
                        return;
                    }
                    ArrayList<Integer> partitionIds = clearPresenter.getSelectedPartitionIds();
                    // The selected partitions are marked as clearing before the request is sent.
                    // If the sync manager is missing, the request is only logged and never sent.
                    clearPresenter.markPartitionsClearing(partitionIds);
                    Location selectedLocation = SessionManager.getSelectedLocation();
                    if (selectedLocation != null) {
                        ClearBypassRequest request = new ClearBypassRequest(selectedLocation.getLocationID(), selectedLocation.getSecurityDeviceID(), securityCommand,
                                partitionIds);
                        if (PartitionSyncManager.getInstance() != null) {
                            PartitionSyncManager syncManager = PartitionSyncManager.getInstance();
                            SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), syncManager);
                            return;
                        }
                        Logger2.debug(presenterTag, "PartitionSyncManager instance is null");
                    }
                    return;
                }
                clearPresenter.sendArmDisarmRequest(securityCommand, clickedView, -1, false);
            }
        } else if (R.id.clear_sensors_text == clickedView) {
            // Tapping the clear-sensors text opens the full sensor list instead of sending a
            // command.
            UIUtils.openSensorList(context, false, "-1", 99);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the clearing or idle look from clearingSensor, matching showClearingSensors
        // and hideClearingSensors, because the views may have been recreated since the flag was
        // set.
        if (clearingSensor) {
            clearSensorsLoadingText.setText(clearingText);
            clearSensorsLoadingText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            clearSensorsText.setVisibility(View.GONE);
            clearSensorsButton.setVisibility(View.GONE);
        } else {
            clearSensorsLoadingText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            clearSensorsText.setVisibility(View.VISIBLE);
            clearSensorsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSelectAllLayout() {

        setViewVisibility(selectAllPartitionLayout, View.GONE);

    }

    @Override
    public void onGlobalStatusDataUpdated(SecurityStatus status) {
        Logger2.debug(logTag, "setGlobalStatusData");
        boolean isProgrammingError = true;
        if (status.panelProgrammingError) {
            FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
            String title = getString(R.string.setup_programming_error);
            String message = getString(R.string.msg_if_you_are);
            String tips = getString(R.string.troubleshooting_tips);
            LocationUtils.isEmeaRegion();
            PartnerNoLocationFragment panelFragment = PartnerNoLocationFragment.newInstance(title, message, tips, "49", false);
            // The panel is added only when no "PanelErrorFragment" is present, which includes the
            // retry panel from onRequestError, so repeated updates do not stack panels.
            if (childFragmentManager.findFragmentByTag("PanelErrorFragment") == null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(R.id.security_card, panelFragment, "PanelErrorFragment");
                transaction.commit();
            }
        } else {
            if (status.communicationFailure) {
                Logger2.debug(logTag, "show Isconnected panelCommunicationError");
                // Communication failure replaces whatever is in the security card container of
                // this fragment's own manager with a learn-more panel.
                PartnerNoLocationFragment panelFragment = PartnerNoLocationFragment.newInstance(context.getString(R.string.communication_failure), context.getString(R.string.msg_your_security_panel_is), context.getString(R.string.button_learn_more), "10", false);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.security_card, panelFragment, null);
                transaction.commit();
            } else if (status.alarmActive) {
                ArrayList<PartitionsDisplayData> partitionsData = status.partitions;
                Bundle bundle = new Bundle();
                // The alarm card gets the partitions and the faulted-sensor details through its
                // arguments. Sync is re-enabled and the home screen is told an alarm is present.
                bundle.putParcelableArrayList("key_partition_display_list", partitionsData);
                bundle.putString("key_faulted_sensors_number", status.faultedSensorsNumber);
                bundle.putString("key_sensor_name", status.sensorName);
                bundle.putString("key_partition_id", status.partitionId);
                bundle.putString("key_partition_name", status.partitionName);
                Fragment globalAlarmFragment = new GlobalAlarmFragment();
                globalAlarmFragment.setArguments(bundle);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.security_card, globalAlarmFragment, null);
                transaction.commit();
                presenter.setPartitionSyncEnabled(true);
                if (getParentFragment() instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) getParentFragment();
                    homeFragment.setAlarmPresent(true);
                }
            } else if (status.alarmCancelled) {
                if (getParentFragment() instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) getParentFragment();
                    homeFragment.setAlarmPresent(false);
                }
                ArrayList<PartitionsDisplayData> partitionsData = status.partitions;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_partition_display_list", partitionsData);
                // The same alarm card is used with the cancel flag set, and the home screen's
                // alarm flag is cleared first.
                bundle.putBoolean("key_is_alarm_cancel", true);
                Fragment globalAlarmFragment = new GlobalAlarmFragment();
                globalAlarmFragment.setArguments(bundle);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.security_card, globalAlarmFragment, null);
                transaction.commit();
            } else {
                boolean statusEnabled = !status.selectAllDisabled;
                partitionStatusText.setEnabled(statusEnabled);
                selectAllCheckBox.setEnabled(statusEnabled);
                if (getParentFragment() instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) getParentFragment();
                    homeFragment.setAlarmPresent(false);
                }
                ((ToggleListener) getActivity()).onVisibilityChanged(true);
                setVisibilityAll(View.GONE, cardLoadingLayout, errorLayout);
                setViewVisibility(globalStatusLayout, View.VISIBLE);
                // The refresh button appears only when the "can_refresh_security_status" feature
                // flag is on.
                if (FeatureFlags.isEnabled("can_refresh_security_status")) {
                    setViewVisibility(refreshButton, View.VISIBLE);
                } else {
                    setViewVisibility(refreshButton, View.GONE);
                }
                globalStatusIndicator.setBackgroundColor(ContextCompat.getColor(context, status.cardColor));
                Logger2.debug(logTag, "partition size:" + status.partitions);
                partitionList = status.partitions;
                // The adapter is created once and afterwards reattached and pointed at the new
                // list. That keeps it on the same object as partitionList, which
                // setPartitionChecked changes.
                if (partitionAdapter == null) {
                    partitionAdapter = new PartitionsAdapter(partitionList, this, context);
                    globalListView.setAdapter(partitionAdapter);
                } else {
                    globalListView.setAdapter(partitionAdapter);
                    partitionAdapter.partitions = partitionList;
                    partitionAdapter.notifyDataSetChanged();
                }
                boolean bypassMode = status.bypassMode;
                // Bypass mode disables clear sensors even when clearSensorsEnabled is true, and
                // also disables arm away, arm stay and refresh. Disarm and night stay are not
                // changed here.
                if (bypassMode) {
                    clearSensorsButton.setEnabled(false);
                } else
                    clearSensorsButton.setEnabled(status.clearSensorsEnabled);
                clearSensorsText.setEnabled(!bypassMode);
                armAwayButton.setEnabled(!bypassMode);
                armStayButton.setEnabled(!bypassMode);
                refreshButton.setEnabled(!bypassMode);
                partitionAdapter.isBypassMode = bypassMode;
                partitionAdapter.notifyDataSetChanged();
                clearSensorsLayout.setEnabled(status.clearSensorsEnabled);

                // The new-partition dialog is queued only when a location is selected, partitions
                // can be configured, the "partitions" feature is on and the location still has its
                // new-partition flag. onDialogOk and onDialogCancel clear that flag.
                if (SessionManager.getSelectedLocation() != null && SessionManager.canConfigurePartitions() && FeatureFlags.isEnabled("partitions")
                        && SessionManager.getSelectedLocation().isNewPartitionConfig()) {
                    presenter.view.showPartitionAddedDialog(status.bypassEnabled, status.allPartitionsOff);
                }

                if (status.syncFailed) {
                    String syncMessage = LocationStatusManager.getInstance().getLastSyncResult().message;
                    if (getIsVisible()) {
                        // Example: a last sync message "Timeout" gives "Timeout" and the
                        // please-sync text on the next line; with no message only the please-sync
                        // text is shown.
                        String message = syncMessage != null
                                ? syncMessage.concat("\n").concat(getString(R.string.msg_please_sync_your))
                                : getString(R.string.msg_please_sync_your);
                        // Shown only while visible, only if no dialog was created before, and only
                        // when the cache's hasAccess is false. It cannot be cancelled, and OK
                        // opens the dashboard tab.
                        if (syncFailureDialog == null && !CommonCache.getInstance().hasAccess) {
                            syncFailureDialog = new ConfirmationDialogFragment();
                            syncFailureDialog.setContent(getString(R.string.sync_unsuccessful), message, null, getString(R.string.ok), new ConfirmationListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    ((HomeFragment) listener).openDashboardTab();
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                }
                            });
                            syncFailureDialog.setCancelable(false);
                            syncFailureDialog.show(requireActivity().getSupportFragmentManager(), "Panel Sync Failure Alert");
                        }
                    }
                }
                Logger2.debug(logTag, "Enter updateConnectionType");
                Logger2.debug(logTag, "Enter updateConnectionType model.getConnectionType(): " + status.connectionType);
                // Auto arm away selects the first partition, runs the normal selection rules on it
                // and sends an arm-away command with tagging. It needs the partition list to be
                // non-empty.
                if ((getActivity() != null) && (SessionManager.shouldAutoArmAway(getActivity()))) {
                    partitionList.get(0).isSelected = true;
                    setPartitionChecked(0, true);
                    sendArmCommand(-1, R.id.arm_away_button, true);
                }
            }
            isProgrammingError = false;
        }
        MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MainFragment");
        if (mainFragment != null) mainFragment.setTabsClickable(isProgrammingError);
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Intent dataIntent = activityResult.getData();
        // The request code is read from the result intent's extra, not from the launcher, so a
        // result with no data becomes -1 and matches no case. Results other than RESULT_OK are
        // ignored.
        int requestCode = dataIntent != null ? dataIntent.getIntExtra("requestCode", -1) : -1;
        Logger2.debug(logTag, "onActivityResult");
        if (Activity.RESULT_OK == activityResult.getResultCode()) {
            switch (requestCode) {
                case 999 -> //returning from the partition settings web view, refresh the status
                        presenter.setPartitionSyncEnabled(true);
                case 1 -> {
                    // The keypad's code is parsed with Integer.parseInt, which throws
                    // NumberFormatException for a missing or non-numeric code. The view id it
                    // returns replays the original button without tagging again.
                    String passcode = dataIntent.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
                    int clickedView = dataIntent.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", 0);
                    sendArmCommand(Integer.parseInt(passcode), clickedView, false);
                }
            }
        }

    }

}
