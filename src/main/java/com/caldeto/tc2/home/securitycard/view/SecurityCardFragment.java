/*
 * Renders the home screen's security panel card and turns taps on it into panel commands. A
 * SecurityCardPresenter built in onCreate around a fragment-scoped ResultViewModel calls back into
 * the SecurityCardView methods here, while onCreateView observes the view model's result through
 * ScreenUpdateObserver; showCardState and displayRequiredState pick the status text, image,
 * animation and buttons for each command code. Clicks go through onClick either straight to
 * presenter.executeCommand or, when remote disarm is allowed, to KeyPadActivity via the shared
 * activityResultLauncher, whose result comes back in onActivityResult and reaches executeCommand
 * with the entered code. The calls rely on lifecycle order: onAttach stores hostContext, onCreate
 * registers the launcher, and onCreateView binds every view field before any render method can
 * touch them. Shared state includes cardExpanded, the running stateAnimation and dialog fields
 * that hold one instance of each dialog.
 */
package com.caldeto.tc2.home.securitycard.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.animation.StateAnimationDrawable;
import app.automation.devices.ScreenUpdateObserver;
import app.helpshift.ExternalActivityLauncher;
import app.view3.ToggleListener;
import app.view3.IndexListener;
import app.locationstatus.LocationStatusManager;
import logging.Logger2;
import app.status.CardStatus;
import app.partition.PartitionSyncManager;
import app.securitycard.presenter.SecurityCardPresenter;
import session.AppSession;
import app.state.SecurityStateUtils;
import app.viewmodel.ResultViewModel;

import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.PanelState;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.customviews.TCTyperAnimationTextView;
import com.caldeto.tc2.home.view.HomeFragment;
import com.caldeto.tc2.home.view.PartnerNoLocationFragment;
import com.caldeto.tc2.home.view.SensorAlarmFragment;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.caldeto.tc2.sensors.view.SensorListActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves as the presenter's view, as the click listener for every card button bound in
 * onCreateView, and as the raw ActivityResultCallback for activityResultLauncher, so one onClick
 * and one onActivityResult handle the whole card.
 */
public class SecurityCardFragment extends BaseTabFragment implements SecurityCardView, View.OnClickListener, ActivityResultCallback {

    public static final int DEFAULT_COMMAND_ID = 0;
    /**
     * Assigned only in onAttach; nearly every method reads strings, colours and dimensions through
     * it, so the render methods depend on the fragment having been attached first.
     */
    public Context hostContext;
    /**
     * Dialog to show when security arm/disarm is failed.
     */
    public ConfirmationDialogFragment armDisarmFailedDialog;
    /**
     * Created the first time hideProgress runs and then kept; nothing in this class sets it back
     * to null, so later hideProgress calls find it set and show no second dialog.
     */
    public ConfirmationDialogFragment enablePartitionDialog;
    /**
     * Registered in onCreate and shared by the keypad launch in setProgress and the
     * enable-partitions web view opened from enablePartitionListener; because both use one
     * launcher, onActivityResult tells them apart by the "requestCode" extra in the returned
     * intent.
     */
    public ActivityResultLauncher activityResultLauncher;

    /**
     * Dialog to show Sync Failure Alert
     */
    public ConfirmationDialogFragment syncFailureDialog;

    /**
     * Dialog to show security error.
     */
    public ConfirmationDialogFragment securityErrorDialog;
    /**
     * Flipped only by an animated toggleExpandCard call from the expand_card click; non-animated
     * calls and expandAnimatorListener read it to decide the arrow direction and whether
     * extraOptionsLayout stays shown.
     */
    public boolean cardExpanded;

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and outlives
     * configuration changes; the presenter receives it in its constructor and onCreateView
     * observes its result field.
     */
    public ResultViewModel viewModel;
    /**
     * Built and attached in onCreate and stopped in onDestroy; onClick, onActivityResult and the
     * dialog listeners send commands and error acknowledgements through it, and
     * displayRequiredState reads its stateHolder to pick animations.
     */
    public SecurityCardPresenter presenter;
    /**
     * Fire/Common partition label.
     */
    public TCTextView firePartitionText;

    /**
     * Bound to R.id.security_keypad_text; a click on it opens the keypad, and
     * updateKeypadVisibility shows it only while the partition feature is available.
     */
    public ImageView keypadTextView;

    public TCTextView noAuthorityText;
    public TextView armingTakesTimeText;
    public ImageView sensorsIcon;
    public TCTextView statusText;
    public TCTyperAnimationTextView subStatusText;
    public ImageView disarmHelpIcon;
    public ProgressBar loadingProgressBar;
    public ImageView statusImage;
    public TCTextView accountOnTestText;
    public Button sensorIssueButton;
    public TCTextView clearSensorsLink;

    public RelativeLayout refreshLayout;
    public ViewGroup cardAndButtonsLayout;

    public TCTextView armAwayButton;
    public TCTextView armStayButton;
    public TCTextView disarmButton;
    public TCTextView armNightStayButton;
    public TCTextView armCustomButton;
    public LinearLayout expandCardLayout;
    public LinearLayout extraOptionsLayout;
    public ImageView expandArrowImage;
    public TCTextView syncingText;
    public TableRow statusRow;

    /**
     * The animation currently on statusImage, set by setRefreshEnabled for arming or disarming and
     * replaced on each displayRequiredState call, which checks whether it is still running to
     * decide whether a follow-up animation plays.
     */
    public StateAnimationDrawable stateAnimation;

    public CardView securityStatusCard;
    public RelativeLayout errorLayout;
    public TCTextView errorTitleText, errorMessageText;
    public Button errorContinueButton, errorLearnMoreButton;
    public TCTextView securityText;
    public ImageView remoteDisarmIcon;
    /**
     * onClick casts this to HomeFragment for the door_low_batter_layout click, so the object
     * stored here must be a HomeFragment when that branch runs.
     */
    public SecurityCardHost homeHost;

    /**
     * Both buttons add the current partition id to the "key_enable_now_pref_set" string set, so
     * the partition is recorded whether the user enables now or cancels; only the confirm path
     * goes on to open the enable-partitions web view.
     */
    public final ConfirmationDialogFragment.OkCancelListener enablePartitionListener =
            new ConfirmationDialogFragment.OkCancelListener() {
                // These Parcelable-style methods return 0 and write nothing, so no state of the
                // listener travels through a parcel.
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onConfirmed(DialogInterface dialogInterface) {

                    Set<String> items = PreferenceHelper.getStringSet(getActivity(),
                            "key_enable_now_pref_set");

                    // A missing preference comes back as null, so a fresh set is started rather
                    // than dereferencing null.
                    if (items == null) {
                        items = new HashSet<>();
                    }

                    // The id is stored as its decimal string, e.g. partition 3 becomes "3",
                    // because the preference holds a string set.
                    String currentP = String.valueOf
                            (SecurityStateUtils.getCurrentPartitionId());

                    // Set.add returns false when the id is already present, so the preference is
                    // rewritten only the first time a given partition is recorded.
                    if (items.add(currentP)) {
                        // Save new value
                        PreferenceHelper.putStringSet("key_enable_now_pref_set",
                                items, getActivity());
                    }
                    dialogInterface.dismiss();

                    // Passing activityResultLauncher lets the web screen report back to
                    // onActivityResult through the same launcher the keypad uses.
                    UIUtils.openWebView(hostContext,
                            hostContext.getResources().getString(R.string.enable_partitions),
                            activityResultLauncher);
                }

                @Override
                public void onCancelled(DialogInterface dialogInterface) {

                    Set<String> items = PreferenceHelper.getStringSet(getActivity(),
                            "key_enable_now_pref_set");

                    if (items == null) {
                        items = new HashSet<>();
                    }

                    String currentP = String.valueOf
                            (SecurityStateUtils.getCurrentPartitionId());

                    // Same duplicate rule as the confirm path: an id already in the set causes no
                    // write.
                    if (items.add(currentP)) {
                        // Save new value
                        PreferenceHelper.putStringSet("key_enable_now_pref_set", items, getActivity());
                    }
                    dialogInterface.dismiss();
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }
            };

    /**
     * Hides the whole card and its buttons and shows errorLayout in their place with the given
     * title and detail; the only action left is the continue button relabelled OK, whose click in
     * onClick swaps the card back and acknowledges the error with the presenter.
     */
    @Override
    public void showAlert(String messageTitle, String messageDetail) {
        BaseFragment.setViewVisibility(cardAndButtonsLayout, View.GONE);
        BaseFragment.setViewVisibility(errorLayout, View.VISIBLE);

        String okTitle = hostContext.getResources().getString(R.string.ok);
        errorTitleText.setText(messageTitle);
        errorMessageText.setText(messageDetail);
        errorLearnMoreButton.setVisibility(View.GONE);
        errorContinueButton.setText(okTitle);

    }

    /** The presenter's refresh: the card draws its exit-delay state (refresh2). */
    public void refreshView() {
        refresh2();
    }

    /** The presenter's loading state: the "arming takes time" text (showLoading2). */
    public void showLoadingView() {
        showLoading2();
    }

    /** The activity holding the card (null while detached). */
    public androidx.fragment.app.FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /**
     * Shows the exit-delay message typed out character by character with a delay of 80 handed to
     * the typer view, switches the status image to armed_home, and hides all five arm and disarm
     * buttons so no command can be issued from this state.
     */
    @Override
    public void refresh2() {
        loadingProgressBar.setVisibility(View.GONE);
        statusImage.setImageResource(R.drawable.armed_home);
        subStatusText.setVisibility(View.VISIBLE);
        subStatusText.setCharacterDelay(80);
        subStatusText.typeText(hostContext.getResources().getString(R.string.msg_exit_delay));
        BaseFragment.setVisibilityAll(View.GONE, armAwayButton, armStayButton, disarmButton,
                armNightStayButton, armCustomButton);
    }

    @Override
    public Context getViewContext() {
        return hostContext;
    }


    /**
     * Every call first updates the sensors icon, shows statusImage and hides the arming-takes-time
     * text, then branches on the model's command: 902 reduces the card to a spinner and the
     * clearing-alarm text, the four grouped codes show the alarm-cancel layout, and any other code
     * falls through to displayRequiredState.
     */
    @Override
    public void showCardState(CardStatus securityCardModel) {
        sensorsIcon.setImageResource(securityCardModel.sensorImageId);
        Logger2.logInfo("SecurityCardFragment", "sensor_image = "
                + securityCardModel.sensorImageId);
        BaseFragment.setViewVisibility(statusImage, View.VISIBLE);
        BaseFragment.setViewVisibility(armingTakesTimeText, View.GONE);
        switch (securityCardModel.command) {
            case 902:
                Logger2.logInfo("SecurityCardFragment", "displaydisplayClearingAlarm");
                // The 902 branch hides statusImage again right after the unconditional show above,
                // so only loadingProgressBar and the status text remain.
                BaseFragment.setVisibilityAll(View.GONE, securityStatusCard, armStayButton, armAwayButton,
                        disarmButton, expandCardLayout, extraOptionsLayout, subStatusText, disarmHelpIcon,
                        syncingText, statusImage, clearSensorsLink, sensorIssueButton);
                BaseFragment.setViewVisibility(loadingProgressBar, View.VISIBLE);
                statusText.setValidText(hostContext.getResources().getString(R.string.clearing_alarm));
                break;
            case 10126:
            case 10127:
            case 10128:
            case 10213:
                // Image and status text come straight from the model; disarmButton is kept visible
                // but relabelled clear_alarm, making it the only command button on screen, while
                // subStatusText shows msg_the_alarm_has.
                int drawableId = securityCardModel.statusImageId;
                String message = securityCardModel.status;
                Logger2.logInfo("SecurityCardFragment", "displayAlarmCancel message: " + message);
                statusImage.setImageResource(drawableId);
                BaseFragment.setVisibilityAll(View.VISIBLE, subStatusText, disarmHelpIcon, disarmButton);

                subStatusText.setValidText(hostContext.getResources().getString(R.string.msg_the_alarm_has));
                BaseFragment.setViewVisibility(keypadTextView, View.GONE);
                statusText.setValidText(message);
                disarmButton.setValidText(hostContext.getResources().getString(R.string.clear_alarm));
                BaseFragment.setVisibilityAll(View.GONE, syncingText, armAwayButton, armStayButton,
                        extraOptionsLayout, expandCardLayout, sensorIssueButton);
                // The touch area is enlarged before the listener is attached so the small help
                // icon is easier to hit.
                BaseFragment.expandTouchArea(disarmHelpIcon);
                disarmHelpIcon.setOnClickListener(new androidx.media3.ui.ScreenClickListener(8, this));
                break;
            default:
                displayRequiredState(securityCardModel);
                break;
        }


    }

    @Override
    public void showPanelDetails(String securityStatus, String errorTitle, String errorMsgSubTitle, String fixIssueTxt) {
        // Looks in the parent's child FragmentManager, the same manager showList reaches through
        // getParentFragmentManager, so both fragments share the security_card container and a
        // replace by either one removes the other.
        FragmentManager manager = getParentFragment().getChildFragmentManager();
        PartnerNoLocationFragment panelFragment =
                (PartnerNoLocationFragment) manager.findFragmentByTag("PanelErrorFragment");
        // Same reuse rule: the error texts are applied only when no PartnerNoLocationFragment with this
        // tag exists yet.
        if (panelFragment == null) {
            panelFragment = PartnerNoLocationFragment.newInstance(securityStatus
                    , errorTitle, errorMsgSubTitle, fixIssueTxt, false);
        }

        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // replace puts the error fragment into the security_card container under its tag; plain
        // commit, unlike the commitAllowingStateLoss in showList, throws if called after the
        // activity has saved its state.
        transaction.replace(R.id.security_card, panelFragment,
                "PanelErrorFragment");
        transaction.commit();
    }

    @Override
    public void showPanels(ArrayList<PanelState> list, boolean isSkyPro) {
        // Only the isSkyPro case shows the status card; otherwise the card is hidden and the list
        // is ignored.
        if (isSkyPro) {
            BaseFragment.setViewVisibility(securityStatusCard, View.VISIBLE);
            // Clearing first makes each call rebuild the row from the given list instead of
            // appending to earlier cells; an empty list leaves a visible card with an empty row.
            statusRow.removeAllViews();

            for (PanelState state : list) {

                // Each PanelState becomes one centred text cell with its icon drawn above the
                // text.
                TCTextView textView = new TCTextView(hostContext);
                textView.setTextAppearance(R.style.TCTextAppearance_Body);
                textView.setGravity(Gravity.CENTER);
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        state.getImageIcon(), 0, 0);
                textView.setText(state.getState());

                TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT);

                statusRow.addView(textView, params);
            }
        } else {
            BaseFragment.setViewVisibility(securityStatusCard, View.GONE);
        }
    }

    /**
     * Label for armStayButton chosen by the home-arm mode setting; the disarmed layout and the
     * arming-in-progress layout both use it so the wording matches.
     */
    public String getArmStayLabel() {
        return SecurityStateUtils.isHomeArmMode() ?
                hostContext.getResources().getString(R.string.arm_home)
                : hostContext.getResources().getString(R.string.arm_stay);
    }

    /**
     * AnimatorListener for animation of expanded card.
     */
    public final Animator.AnimatorListener expandAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // do nothing.
        }

        // The arrow flips only when the animation ends; on collapse extraOptionsLayout is hidden
        // at the end rather than the start, so the shrinking animation stays visible.
        @Override
        public void onAnimationEnd(Animator animation) {
            if (cardExpanded) {
                expandArrowImage.setImageResource(R.drawable.up_arrow);
            } else {
                expandArrowImage.setImageResource(R.drawable.down_arrow);
                extraOptionsLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // do nothing.
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // do nothing.
        }
    };

    /**
     * Only an animated call flips cardExpanded. A non-animated call re-applies the current
     * expanded state without changing it, which is how state refreshes restore the card.
     */
    // Dimensions read below across line breaks: R.dimen.security_card_expand_card_height and
    // R.dimen.security_card_black_button_height.
    public void toggleExpandCard(boolean isAnimate) {
        if (isAnimate) {
            cardExpanded = !cardExpanded;
        }

        // With animation the layout height moves between the expand_card height and the sum
        // computed below, which equals the black-button height: with 40 px and 120 px,
        // optionButtonHeight is 120 - 40 = 80 and the expanded target is 80 + 40 = 120.
        int totalButtonHeight = getResources().getDimensionPixelSize(R.dimen.
                security_card_expand_card_height);

        int defaultDimension = getResources().getDimensionPixelSize(R.dimen.
                security_card_black_button_height);

        int optionButtonHeight = defaultDimension - getResources().getDimensionPixelSize(R.dimen.
                security_card_expand_card_height);

        // Expanding makes extraOptionsLayout visible before animating so the growth can be seen;
        // the animated case leaves the arrow to expandAnimatorListener, the non-animated one sets
        // it at once.
        if (cardExpanded) {
            BaseFragment.setViewVisibility(extraOptionsLayout, View.VISIBLE);
            if (!isAnimate) {
                expandArrowImage.setImageResource(R.drawable.up_arrow);
            } else {
                UIUtils.animateLayoutHeight(hostContext, extraOptionsLayout, totalButtonHeight,
                        optionButtonHeight + totalButtonHeight, expandAnimatorListener);
            }
        } else {
            // Collapsing keeps the layout visible until the animation ends, where the listener
            // hides it; without animation it is hidden immediately.
            if (!isAnimate) {
                expandArrowImage.setImageResource(R.drawable.down_arrow);
                extraOptionsLayout.setVisibility(View.GONE);
            } else {
                UIUtils.animateLayoutHeight(hostContext, extraOptionsLayout, optionButtonHeight
                        + totalButtonHeight, totalButtonHeight, expandAnimatorListener);
            }
        }
    }

    /**
     * Can only show expandCardLayout and armNightStayButton, never hide them; the night-stay flag
     * is read from the device the selected location returns for class 1, and with no selected
     * location both views are left as they are.
     */
    public void updateNightStayVisibility() {
        //show night stay button and expand card button if can_arm_night_stay is true at device level
        Location currentLocation = SecurityStateUtils.getSelectedLocation();
        boolean canArmNight = false;
        if (currentLocation != null) {
            Location location = SecurityStateUtils.getSelectedLocation();
            if (location != null) {
                location.getLocationModuleFlags().isCustomArm();
            }
        }
        if (currentLocation != null) {
            canArmNight = SecurityStateUtils.getSelectedLocation().getDeviceFromDeviceClass(1)
                    .getDeviceFlags().isCanArmNightStay();
        }
        if (canArmNight) {
            BaseFragment.setViewVisibility(expandCardLayout, View.VISIBLE);
        }
        if (canArmNight) {
            armNightStayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * to update the visibility of keypad text view.
     */
    public void updateKeypadVisibility() {
        // Without the partition feature the keypad entry is hidden; with it, the view is shown
        // only when it is currently GONE, so an INVISIBLE state set elsewhere is kept.
        if (!AppUtils.isPartitionFeatureAvailable()) {
            BaseFragment.setViewVisibility(keypadTextView, View.GONE);
        } else {
            if (AppUtils.isPartitionFeatureAvailable()) {
                // -1 marks a missing view; it never equals View.GONE, so a null view is left
                // alone.
                int currentVisibility = keypadTextView != null ? keypadTextView.getVisibility() : -1;
                if (View.GONE == currentVisibility) {
                    BaseFragment.setViewVisibility(keypadTextView, View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The null check keeps a single error dialog on screen; onConfirmed sets the field back to
        // null, so the next error can open a new one.
        if (securityErrorDialog == null) {
            securityErrorDialog = new ConfirmationDialogFragment();
            securityErrorDialog.setContent(null, message, null
                    , getString(android.R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            // Acknowledging after dismissal tells the presenter the user has seen
                            // the error.
                            presenter.acknowledgeError();

                            securityErrorDialog = null;
                        }

                        @Override
                        public void onCancelled(DialogInterface dialogInterface) {
                            //  do nothing.
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    });
            // Not cancelable, so back presses and outside taps do not close it and the OK button,
            // which always acknowledges the error, has to be used.
            securityErrorDialog.setCancelable(false);
            securityErrorDialog.show(getActivity().getSupportFragmentManager(),
                    "securityErrorDialog");
        }
    }

    @Override
    public void showTitle(String mPanelName) {
        String message;
        // Shown at most once per session: the field blocks a second dialog from this fragment, and
        // the AppSession flag set on OK blocks it for later fragment instances too.
        if (syncFailureDialog == null && !AppSession.getInstance().syncFailureAlertShown) {
            // With a panel name the message is that name, a line break and msg_please_sync_your,
            // e.g. "Garage" with the sync text on the next line; without one only the sync text is
            // shown.
            if (mPanelName != null) {
                message = mPanelName.concat("\n").concat(hostContext.getResources().
                        getString(R.string.msg_please_sync_your));
            } else {
                message = hostContext.getResources().getString(R.string.msg_please_sync_your);
            }
            syncFailureDialog = new ConfirmationDialogFragment();
            syncFailureDialog.setContent(hostContext.getResources()
                    .getString(R.string.sync_unsuccessful), message, null
                    , hostContext.getResources().getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            // Both session flags are set on OK, so the syncFailureAlertShown check
                            // above stops any later sync-failure dialog in this session.
                            AppSession.getInstance().syncStatusReset = true;
                            AppSession.getInstance().syncFailureAlertShown = true;
                        }

                        @Override
                        public void onCancelled(DialogInterface dialogInterface) {

                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }

                    });

            syncFailureDialog.setCancelable(false);
            syncFailureDialog.show(requireActivity().getSupportFragmentManager()
                    , "Panel Sync Failure Alert");
        }
    }

    @Override
    public void showList(ArrayList cawList) {
        // Replaces the card area with a SensorAlarmFragment listing the given sensors; the parent
        // must be a HomeFragment, which is also scrolled to the top when visible.
        Logger2.logInfo("SecurityCardFragment", "displaying sensor alarm");
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        if (homeFragment.getIsVisible()) {
            // post defers the scroll to the scroll view's message queue, so it runs after pending
            // layout rather than inside this call.
            homeFragment.scrollView.post(() -> homeFragment.scrollView.smoothScrollTo(0, 0));
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        SensorAlarmFragment fragment = (SensorAlarmFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.home.view.t");
        // The list argument is set only on a newly created fragment; a fragment already under the
        // tag keeps the list it was first given.
        if (fragment == null) {
            fragment = new SensorAlarmFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("key_sensor_list", cawList);
            fragment.setArguments(args);
        }
        Logger2.logInfo("HomeFragment", "setSensorFragment");
        // Home gets the fragment as its rapid-view listener before the transaction commits.
        homeFragment.setRapidViewListener(fragment);
        FragmentManager manager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.security_card, fragment, "com.caldeto.tc2.home.view.t");
        // commitAllowingStateLoss lets the swap happen even after state has been saved, at the
        // cost of the transaction being lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showToast(String toastMessage) {
        // Shows the given text inside the bell supervision layout rather than as a toast; dismiss
        // hides the same layout again.
        Logger2.logInfo("SecurityCardFragment", "on showBellSupervisionLayout");
        bellSupervisionLayout.setVisibility(View.VISIBLE);
        ((TCTextView) bellSupervisionLayout.findViewById(R.id.bell_supervision_failure_text))
                .setValidText(toastMessage);
    }

    @Override
    public void dismiss() {
        Logger2.logInfo("SecurityCardFragment", "on hideBellSupervisionFailureLayout");
        bellSupervisionLayout.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshEnabled(boolean mIsArmingCommandTriggered) {
        // true draws the arming-in-progress state and false the disarming-in-progress state; both
        // start a fresh animation in stateAnimation, which displayRequiredState later checks to
        // choose a follow-up.
        sensorsIcon.setImageResource(R.drawable.ic_normal_sensors_selector);
        if (mIsArmingCommandTriggered) {
            Logger2.logInfo("SecurityCardFragment", "displayArmingInProgressState:");
            BaseFragment.setVisibilityAll(View.GONE, subStatusText, sensorIssueButton, clearSensorsLink,
                    disarmButton, syncingText, disarmHelpIcon);

            armStayButton.setValidText(getArmStayLabel());

            BaseFragment.setVisibilityAll(View.VISIBLE, armAwayButton, armStayButton);
            Location currentLocation = SecurityStateUtils.getSelectedLocation();
            boolean canArmNight = (currentLocation != null) && currentLocation
                    .getDeviceFromDeviceClass(1).getDeviceFlags().isCanArmNightStay();

            // Making extraOptionsLayout visible and then calling toggleExpandCard(false)
            // re-applies cardExpanded: on a collapsed card that call hides the layout again, so
            // the options stay visible only on an expanded card.
            if (canArmNight) {
                BaseFragment.setViewVisibility(extraOptionsLayout, View.VISIBLE);
                toggleExpandCard(false);
            }
            updateNightStayVisibility();
            statusText.setValidText(hostContext.getResources().getString(R.string.arming));
            // The arm buttons stay on screen but disabled; the disarmed branch of
            // displayRequiredState is where they are enabled again.
            setArmButtonsEnabled(false);
            stateAnimation = StateAnimationDrawable.create(R.drawable.arm_animation, hostContext);
            statusImage.setImageDrawable(stateAnimation);
            stateAnimation.start();
        } else {
            Logger2.logInfo("SecurityCardFragment", "displayDisarmingInProgressState:  ");
            statusText.setValidText(hostContext.getResources().getString(R.string.disarming));
            // Disarming uses the same grey text colour as the disarmed state and disables
            // disarmButton while keeping it visible.
            statusText.setTextColor(ContextCompat.getColor(hostContext, R.color.disarmed_grey));
            disarmButton.setEnabled(false);
            stateAnimation = StateAnimationDrawable.create(R.drawable.disarm_animation,
                    hostContext);
            statusImage.setImageDrawable(stateAnimation);
            stateAnimation.start();
            BaseFragment.setViewVisibility(disarmButton, View.VISIBLE);
            BaseFragment.setVisibilityAll(View.GONE, subStatusText, syncingText, disarmHelpIcon,
                    sensorIssueButton, clearSensorsLink, armAwayButton, armStayButton,
                    expandCardLayout, extraOptionsLayout);
        }

    }

    @Override
    public void showPanelInfo(int totalProblemSensorCount, String sensorsText, String sensorsSubText
            , boolean isSensorStateUpdated, boolean isAllSensorCleared) {
        // Sensor texts apply only when isSensorStateUpdated is true; otherwise the sub-status
        // text, clear link and issue button are all hidden. isAllSensorCleared is applied last and
        // can override the link's visibility.
        Logger2.logInfo("SecurityCardFragment", "is sensor state updated == " + isSensorStateUpdated);
        Logger2.logInfo("SecurityCardFragment", "SensorsText:" + sensorsText + " SensorsSubText:"
                + sensorsSubText);
        if (isSensorStateUpdated) {
            if (!TextUtils.isEmpty(sensorsText)) {
                BaseFragment.setViewVisibility(sensorIssueButton, View.VISIBLE);
                sensorIssueButton.setText(sensorsText);
                Logger2.logInfo("SecurityCardFragment", "total problem sensor count is == "
                        + totalProblemSensorCount);
                // With sensorsText "2 open" and a count of 2 the issue button shows that text and
                // the clear link appears; with a count of 0 the link is hidden while the button
                // stays.
                if (totalProblemSensorCount >= 1) {
                    BaseFragment.setViewVisibility(clearSensorsLink, View.VISIBLE);
                } else {
                    BaseFragment.setViewVisibility(clearSensorsLink, View.GONE);
                }
            } else {
                BaseFragment.setVisibilityAll(View.GONE, clearSensorsLink, sensorIssueButton);
            }

            if (!TextUtils.isEmpty(sensorsSubText)) {
                subStatusText.setValidText(sensorsSubText);
                BaseFragment.setViewVisibility(subStatusText, View.VISIBLE);
            } else {
                BaseFragment.setViewVisibility(subStatusText, View.GONE);
            }
        } else {
            BaseFragment.setVisibilityAll(View.GONE, subStatusText, clearSensorsLink, sensorIssueButton);
        }

        // true always shows the link with the shorter clear label, even when the block above hid
        // it; false only changes the label and keeps the visibility chosen above.
        if (isAllSensorCleared) {
            this.clearSensorsLink
                    .setValidText(hostContext.getString(R.string.clear));
            BaseFragment.setViewVisibility(this.clearSensorsLink, View.VISIBLE);
        } else {
            this.clearSensorsLink
                    .setValidText(hostContext.getString(R.string.clear_sensors));
        }
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        // true shows the cannot-perform syncing message and disables every control through
        // setControlsEnabled; false hides the message and re-enables them.
        if (isVisible) {
            BaseFragment.setViewVisibility(syncingText, View.VISIBLE);
            syncingText.setValidText(hostContext
                    .getResources().getString(R.string.msg_you_cannot_perform));
        } else {
            BaseFragment.setViewVisibility(syncingText, View.GONE);
        }
        setControlsEnabled(!isVisible);
    }

    @Override
    public void showEmpty() {
        // Builds a cancelable dialog titled "Bypass Zones"; OK opens the keypad only when the
        // partition feature is available and otherwise does nothing further.
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setContent("Bypass Zones", hostContext.getResources()
                        .getString(R.string.msg_you_can_check), null,
                hostContext.getResources().getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialogInterface) {
                        if (AppUtils.isPartitionFeatureAvailable()) {
                            UIUtils.openKeyPad(getActivity());
                        }
                    }

                    @Override
                    public void onCancelled(DialogInterface dialogInterface) {
                        // do nothing
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                });
        fragment.setCancelable(true);
        // Without an attached activity the dialog is not shown and only an error is logged.
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(),
                    "Show_non_cal_panel_dialog");
        } else {
            Logger2.logError("SecurityCardFragment", "getActivity is null");
        }
    }

    @Override
    public void setProgress(int commandId) {
        // Opens KeyPadActivity through activityResultLauncher with the command id (onClick passes
        // the tapped view's id) and a "requestCode" extra of 1; onActivityResult reads requestCode
        // from the returned intent, so the keypad must send it back for the code to be acted on.
        Logger2.logInfo("SecurityCardFragment", "displayKeyPadActivity ");
        Intent intent = new Intent(hostContext, KeyPadActivity.class);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", commandId);
        intent.putExtra("requestCode", 1);
        activityResultLauncher.launch(intent);
    }

    @Override
    public void hideProgress() {
        // Shows the enable-partitions dialog with cancel and enable_now buttons wired to
        // enablePartitionListener; it is built once, is not cancelable, and is not shown when the
        // activity is detached.
        Logger2.logInfo("SecurityCardFragment", "showEnablePartitionDialog");

        if (enablePartitionDialog == null) {
            enablePartitionDialog = new ConfirmationDialogFragment();
            enablePartitionDialog.setContent(hostContext.getResources()
                            .getString(R.string.enable_partitions),
                    hostContext.getResources().getString(R.string.msg_multi_partition_control),
                    hostContext.getResources().getString(R.string.cancel),
                    hostContext.getResources().getString(R.string.enable_now), enablePartitionListener);
            enablePartitionDialog.setCancelable(false);

            if (getActivity() != null) {
                enablePartitionDialog.show(getActivity().getSupportFragmentManager(),
                        "enable_partition_dialog_tag");
            }
        }
    }

    @Override
    public void showLoading2() {
        BaseFragment.setViewVisibility(armingTakesTimeText, View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Builds a new arm/disarm failure dialog on every call, with no null guard like the other
        // dialogs. The know_more label sits in the slot hideProgress fills with cancel, so tapping
        // it runs onCancelled, which acknowledges the error and also starts the external activity.
        Logger2.logInfo("SecurityCardFragment", "showArmOrDisarmFailedDialog isVisible(): " + getIsVisible());
        armDisarmFailedDialog = new ConfirmationDialogFragment();
        armDisarmFailedDialog.setContent(null, hostContext.getResources()
                        .getString(R.string.msg_we_are_unable_to_perform_the),
                hostContext.getResources().getString(R.string.know_more),
                hostContext.getResources().getString(R.string.ok),
                new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        // Both buttons acknowledge the error with the presenter, so the failed
                        // command is cleared whichever one is tapped.
                        presenter.acknowledgeError();
                        Logger2.logInfo("SecurityCardFragment"
                                , "CANCEL_COMMAND removed on okay dialog press");

                    }

                    @Override
                    public void onCancelled(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        presenter.acknowledgeError();

                        Logger2.logInfo("SecurityCardFragment"
                                , "CANCEL_COMMAND removed on cancel dialog press");
                        FragmentActivity activity = getActivity();
                        ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, "185");
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }

                });
        if (getActivity() != null) {
            armDisarmFailedDialog.show(getActivity().getSupportFragmentManager()
                    , "Arm/Disarm failed");
        } else {
            Logger2.logError("SecurityCardFragment", "getActivity is null");
        }
    }

    @Override
    public void showDetails(CardStatus securityCardModel) {
        // Only logs the connection type; a null model logs just the entry line, and nothing on
        // screen changes.
        Logger2.logInfo("SecurityCardFragment", "Enter updateConnectionType");
        if (securityCardModel != null) {
            Logger2.logInfo("SecurityCardFragment", "Enter updateConnectionType model.getConnectionType(): "
                    + securityCardModel.connectionType);
        }
    }

    @Override
    public void showError(String errorMessage) {
        securityText.setText(errorMessage);
    }

    @Override
    public void onClick(View view) {
        // The order of tests matters: disarm, clear and arm taps go to the keypad first when
        // remote disarm is allowed and only otherwise straight to presenter.executeCommand;
        // sensor_issue_button and sensors_text always go to the presenter directly.
        if (R.id.arm_custom_buton == view.getId()) {
            Context context = hostContext;
            // The custom-arm button opens SensorListActivity with the arm-custom extras through
            // startActivity, so no result comes back to onActivityResult.
            Intent intent = new Intent(context, SensorListActivity.class);
            intent.putExtra("com.caldeto.tc2.INTENT_DISPLAY_SENSOR_BYPASS_INFO",
                    false);    // boolean to show bypass method of some sensor
            intent.putExtra("filter_sensor_list", 0);
            intent.putExtra("filter_partition_id", "-1");
            intent.putExtra("sensor_arm_custom", true);
            context.startActivity(intent);
        } else {
            if (R.id.security_keypad_text == view.getId()) {
                UIUtils.openKeyPad(hostContext);
            } else if ((R.id.disarm_button == view.getId() || R.id.clear_all_sensors_link == view.getId())
                    && SecurityStateUtils.isRemoteDisarmAllowed()) {

                // The view id is handed to the keypad as its command id; onActivityResult later
                // passes the keypad's returned view id and code to executeCommand.
                setProgress(view.getId());

            } else if ((R.id.arm_away_button == view.getId() || R.id.arm_stay_button == view.getId()
                    || R.id.arm_night_stay_button == view.getId()) && SecurityStateUtils.isRemoteDisarmAllowed()) {
                setProgress(view.getId());
            } else if (R.id.disarm_button == view.getId() || R.id.clear_all_sensors_link == view.getId()
                    || R.id.arm_away_button == view.getId() || R.id.arm_stay_button == view.getId()
                    || R.id.arm_night_stay_button == view.getId()
                    || R.id.sensor_issue_button == view.getId()
                    || R.id.sensors_text == view.getId()) {
                // -1 goes in the code argument, where the keypad path passes the parsed entered
                // code instead.
                presenter.executeCommand(view.getId(), -1);

            } else if (R.id.expand_card == view.getId()) {
                // true flips cardExpanded and animates the change.
                toggleExpandCard(true);

            } else if (R.id.refresh_security_status_layout == view.getId()) {
                showSecurityStatusRefreshDialog();

            } else if (R.id.error_continue_ok == view.getId()) {
                // Restores the card hidden by showAlert and tells the presenter the error was
                // seen.
                BaseFragment.setViewVisibility(cardAndButtonsLayout, View.VISIBLE);
                BaseFragment.setViewVisibility(errorLayout, View.GONE);

                presenter.acknowledgeError();


            } else if (R.id.door_low_batter_layout == view.getId()) {
                ((HomeFragment) homeHost).openDashboardTab();

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // hostContext is set here, before onCreate and onCreateView run, since both rely on it.
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before the presenter, which is constructed around it.
        viewModel = new ViewModelProvider(this)
                .get(ResultViewModel.class);
        SecurityCardPresenter securityCardPresenter = new SecurityCardPresenter(viewModel);
        /**
         * inject model and view dependency for the presenter.
         */
        this.presenter = securityCardPresenter;
        // attachView comes before onStart so the presenter already has its view when it starts.
        securityCardPresenter.attachView(this);
        securityCardPresenter.onStart();

        String tag = presenter.tag;
        Logger2.logInfo(tag, "onViewReady");
        // Starts a full status fetch when the sync manager exists, then refreshes location status;
        // both calls pass false.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().fetchFullStatus(false);
        } else {
            Logger2.logInfo(tag, "PartitionSyncManager instance is null");
        }
        LocationStatusManager.getInstance().refreshLocationStatus(false);
        // The activity is cast to DashboardActivity and given a reference to this card, so the
        // host activity must be a DashboardActivity.
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).securityCardFragment = this;
        }
        // registerForActivityResult has to run before the fragment reaches STARTED, which is why
        // it happens in onCreate rather than when a launch is needed.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter started in onCreate, pairing the two over the fragment's lifetime.
        super.onDestroy();
        presenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.logInfo("SecurityCardFragment", "onCreateView");
        View cardParent = inflater.inflate(R.layout.fragment_security_card, container, false);
        // The status card and row are looked up in the parent's view, not in this layout, so the
        // parent's view must already exist; requireView throws otherwise.
        securityStatusCard = getParentFragment().requireView().findViewById(R.id.security_system_status);
        statusRow = getParentFragment().requireView().findViewById(R.id.status_row);
        securityText = cardParent.findViewById(R.id.security_text_view);
        firePartitionText = cardParent.findViewById(R.id.fire_partition);
        keypadTextView = cardParent.findViewById(R.id.security_keypad_text);
        noAuthorityText = cardParent.findViewById(R.id.no_authority_text);
        sensorsIcon = cardParent.findViewById(R.id.sensors_text);
        remoteDisarmIcon = cardParent.findViewById(R.id.remote_disarm_icon);
        statusImage = cardParent.findViewById(R.id.security_status_image);
        statusText = cardParent.findViewById(R.id.security_status);
        disarmHelpIcon = cardParent.findViewById(R.id.disarm_not_ready_help);
        subStatusText = cardParent.findViewById(R.id.security_sub_status_text);
        sensorIssueButton = cardParent.findViewById(R.id.sensor_issue_button);
        clearSensorsLink = cardParent.findViewById(R.id.clear_all_sensors_link);
        syncingText = cardParent.findViewById(R.id.security_sub_status_syncing);
        loadingProgressBar = cardParent.findViewById(R.id.loadingProgressBar);
        refreshLayout = cardParent.findViewById(R.id.refresh_security_status_layout);
        cardAndButtonsLayout = cardParent.findViewById(R.id.layout_security_card_and_buttons);
        errorLayout = cardParent.findViewById(R.id.error_layout);
        errorTitleText = cardParent.findViewById(R.id.error_title);
        errorMessageText = cardParent.findViewById(R.id.error_message);
        errorContinueButton = cardParent.findViewById(R.id.error_continue_ok);
        errorLearnMoreButton = cardParent.findViewById(R.id.error_learn_more);
        ImageView panelRefreshImage = cardParent.findViewById
                (R.id.panel_refresh_image);
        TCTextView panelRefreshButton = cardParent.findViewById
                (R.id.panel_refresh_button);
        armAwayButton = cardParent.findViewById(R.id.arm_away_button);
        armStayButton = cardParent.findViewById(R.id.arm_stay_button);
        disarmButton = cardParent.findViewById(R.id.disarm_button);
        armNightStayButton = cardParent.findViewById(R.id.arm_night_stay_button);
        armCustomButton = cardParent.findViewById(R.id.arm_custom_buton);
        expandCardLayout = cardParent.findViewById(R.id.expand_card);
        extraOptionsLayout = cardParent.findViewById(R.id.extra_options);
        expandArrowImage = cardParent.findViewById(R.id.arrow);
        armCustomButton = cardParent.findViewById(R.id.arm_custom_buton);
        armingTakesTimeText = cardParent.findViewById(R.id.security_arming_disarming_takes_time);
        bellSupervisionLayout = cardParent.findViewById(R.id.bell_supervision_layout);
        accountOnTestText = cardParent.findViewById(R.id.account_on_test_instruction);

        // Runs after keypadTextView is bound so the visibility check sees the real view.
        updateKeypadVisibility();

        // set on click listener
        refreshLayout.setOnClickListener(this);
        keypadTextView.setOnClickListener(this);
        sensorsIcon.setOnClickListener(this);
        sensorIssueButton.setOnClickListener(this);
        clearSensorsLink.setOnClickListener(this);
        disarmButton.setOnClickListener(this);
        armStayButton.setOnClickListener(this);
        armAwayButton.setOnClickListener(this);
        armNightStayButton.setOnClickListener(this);
        armCustomButton.setOnClickListener(this);
        expandCardLayout.setOnClickListener(this);
        errorContinueButton.setOnClickListener(this);
        armAwayButton.setContentDescription(hostContext.getResources().getString(R.string.arm_away));
        armStayButton.setContentDescription(SecurityStateUtils.isHomeArmMode() ?
                hostContext.getResources().getString(R.string.arm_home) : hostContext.getResources().getString(R.string.arm_stay));
        armNightStayButton.setContentDescription(hostContext.getResources().getString(R.string.arm_night));

        ((ToggleListener) getActivity()).onVisibilityChanged(true);


        Logger2.logInfo("SecurityCardFragment", "hideLayout");
        // The card starts as a spinner with the please-wait text and every other part hidden, and
        // stays that way until the first state is rendered.
        BaseFragment.setViewVisibility(loadingProgressBar, View.VISIBLE);
        BaseFragment.setVisibilityAll(View.GONE, securityStatusCard, armStayButton, armAwayButton,
                disarmButton, expandCardLayout, extraOptionsLayout, subStatusText,
                disarmHelpIcon, syncingText, statusImage, armingTakesTimeText);
        statusText.setValidText(hostContext.getResources().getString(R.string.please_wait));

        // Observing last means every view is bound before the first value arrives; LiveData
        // delivers its current value once the observer becomes active, and tying it to the view
        // lifecycle drops the observer when the view is destroyed.
        viewModel.result.observe(getViewLifecycleOwner(), new ScreenUpdateObserver(1, this));

        return cardParent;
    }

    // change the state of buttons.
    public void setControlsEnabled(boolean enabled) {
        // Covers every tappable card control, including the keypad entry and help icon, whereas
        // setArmButtonsEnabled touches only the four arm buttons.
        keypadTextView.setEnabled(enabled);
        sensorsIcon.setEnabled(enabled);
        disarmHelpIcon.setEnabled(enabled);
        sensorIssueButton.setEnabled(enabled);
        clearSensorsLink.setEnabled(enabled);
        disarmButton.setEnabled(enabled);
        armAwayButton.setEnabled(enabled);
        armStayButton.setEnabled(enabled);
        armCustomButton.setEnabled(enabled);
        armNightStayButton.setEnabled(enabled);
    }

    /**
     * Touches only the arm buttons, leaving disarm and sensor controls as they are.
     */
    public void setArmButtonsEnabled(boolean enabled) {
        armAwayButton.setEnabled(enabled);
        armStayButton.setEnabled(enabled);
        armCustomButton.setEnabled(enabled);
        armNightStayButton.setEnabled(enabled);
    }

    /**
     * Chooses the card layout for states showCardState does not handle itself. Branches are tested
     * in order: unknown state first, then fire partition, then armed (neither disarmed nor
     * disarmed-not-ready), and finally the disarmed layouts.
     */
    private void displayRequiredState(CardStatus securityCardModel) {

        String message;

        Logger2.logInfo("SecurityCardFragment", "displayRequiredState message: " + securityCardModel.status + " isSensorSateChanged: " + securityCardModel.sensorStateChanged);

        message = securityCardModel.status;

        boolean isStateChanged = securityCardModel.sensorStateChanged;
        // sensorStateChanged alone decides whether the sensor issue button shows at this point;
        // later branches may hide it again.
        BaseFragment.setViewVisibility(sensorIssueButton, (isStateChanged) ? View.VISIBLE : View.GONE);

        int drawableId = securityCardModel.statusImageId;
        StateAnimationDrawable nextAnimation = null;
        // A follow-up animation is chosen only while the previous one is still running; the code
        // comes from the presenter's current state, not from this model, and any code not listed
        // leaves 0, meaning no animation.
        if (null != stateAnimation && stateAnimation.isRunning()) {
            // pick the animation that matches the state the panel is changing to
            SecurityCardPresenter cardPresenter = presenter;
            Logger2.logInfo(cardPresenter.tag, "on getNextStateChangeAnimation == "
                    + cardPresenter.stateHolder.result.getValue().command);
            int animationId = 0;
            switch (cardPresenter.stateHolder.result.getValue().command) {
                case 10200:
                case 10211:
                    animationId = R.drawable.disarmed_animation;
                    break;
                case 10201:
                case 10202:
                case 10205:
                case 10206:
                    animationId = R.drawable.armed_away_animation;
                    break;
                case 10203:
                case 10204:
                case 10209:
                case 10210:
                    animationId = R.drawable.armed_stay_animation;
                    break;
                case 10214:
                    animationId = R.drawable.not_ready_animation;
                    break;
                case 10218:
                case 10219:
                case 10220:
                case 10221:
                    animationId = R.drawable.armed_night_animation;
                    break;
                case 10222:
                case 10223:
                case 10224:
                case 10225:
                    animationId = R.drawable.armed_custom_animation;
                    break;
                default:
                    break;
            }
            if (animationId != 0) {
                nextAnimation = StateAnimationDrawable.create(animationId, cardPresenter.context);
            }
        }
        // stateAnimation is always replaced, becoming null when no follow-up was chosen, so a
        // later call without a running animation falls back to the static drawable.
        stateAnimation = nextAnimation;
        Logger2.logInfo("SecurityCardFragment", "StateChangedAnimation:" + stateAnimation);

        if (null != stateAnimation) {
            statusImage.setImageDrawable(stateAnimation);
            stateAnimation.start();
        } else {
            // With no animation the model's static image is used.
            Logger2.logInfo("SecurityCardFragment", "setDrawable drawable Id == " + drawableId);
            statusImage.setImageResource(drawableId);
        }


        // The status text passes through highlightBypassedText before display, and keypad
        // visibility is re-checked on every state.
        statusText.setValidText(UIUtils.highlightBypassedText(hostContext, message));
        updateKeypadVisibility();
        // The comparison is case-insensitive against the unknown_state text; in that state all
        // controls are disabled and only the help icon, reset to a blue question mark with no
        // tint, stays usable.
        if (hostContext.getString(R.string.unknown_state).equalsIgnoreCase(message)) {
            setControlsEnabled(false);
            BaseFragment.setVisibilityAll(View.GONE, clearSensorsLink, sensorIssueButton, refreshLayout);
            BaseFragment.setViewVisibility(disarmHelpIcon, View.VISIBLE);
            disarmHelpIcon.setColorFilter(Color.TRANSPARENT);
            disarmHelpIcon.setImageResource(R.drawable.ic_question_blue_white);
            disarmHelpIcon.setOnClickListener(new SecurityCardClickListener(0));
        } else if (securityCardModel.firePartition) {
            Logger2.logInfo("SecurityCardFragment", "displayFirePartition");
            // toggleExpandCard(false) re-applies the current expand state before the arm buttons
            // are disabled and hidden, leaving the fire label in their place.
            toggleExpandCard(false);
            setArmButtonsEnabled(false);
            BaseFragment.setVisibilityAll(View.GONE, armAwayButton, armStayButton, disarmHelpIcon,
                    syncingText);
            firePartitionText.setText(R.string.fire);
            BaseFragment.setViewVisibility(firePartitionText, View.VISIBLE);
        } else if (!SecurityStateUtils.isDisarmedState(securityCardModel.command)
                && !SecurityStateUtils.isDisarmedNotReadyState(securityCardModel.command)) {
            Logger2.logInfo("SecurityCardFragment", "makeArmUI");

            // commonLabel switches the partition label to common; otherwise any earlier fire or
            // common label is hidden.
            if (securityCardModel.commonLabel) {
                firePartitionText.setText(R.string.common);
                BaseFragment.setViewVisibility(firePartitionText, View.VISIBLE);
            } else {
                BaseFragment.setViewVisibility(firePartitionText, View.GONE);
            }
            statusText.setTextColor(ContextCompat.getColor(hostContext, R.color.armed_state_red));
            disarmButton.setValidText(hostContext.getResources()
                    .getString(R.string.disarm));

            // Armed layout: only disarmButton remains, enabled, before updateBypassState may hide
            // it again or add a no-authority message.
            BaseFragment.setVisibilityAll(View.GONE, clearSensorsLink, subStatusText, syncingText, armAwayButton, armStayButton,
                    expandCardLayout, extraOptionsLayout, disarmHelpIcon);
            BaseFragment.setViewVisibility(disarmButton, View.VISIBLE);
            disarmButton.setEnabled(true);
            updateBypassState(securityCardModel);
        } else {
            if (securityCardModel.commonLabel) {
                firePartitionText.setText(R.string.common);
                BaseFragment.setViewVisibility(firePartitionText, View.VISIBLE);
            } else {
                BaseFragment.setViewVisibility(firePartitionText, View.GONE);
            }
            // Disarmed layout: arm buttons are relabelled, shown and enabled while disarmButton is
            // hidden; night-stay controls are added only if the device allows them.
            statusText.setTextColor(ContextCompat.getColor(hostContext, R.color.disarmed_grey));
            armStayButton.setValidText(getArmStayLabel());
            toggleExpandCard(false /*isAnimate*/);
            setArmButtonsEnabled(true);
            BaseFragment.setVisibilityAll(View.VISIBLE, armAwayButton, armStayButton);
            updateNightStayVisibility();

            BaseFragment.setVisibilityAll(View.GONE, disarmHelpIcon, syncingText, disarmButton);
            // The not-ready variant also shows the help icon with an enlarged touch area.
            if (SecurityStateUtils.isDisarmedNotReadyState(securityCardModel.command)) {
                BaseFragment.expandTouchArea(disarmHelpIcon);
                disarmHelpIcon.setOnClickListener(new ViewClickDispatcher(9, this));
                BaseFragment.setViewVisibility(disarmHelpIcon, View.VISIBLE);
            }
            updateBypassState(securityCardModel);
            // Once the sensors are reported cleared, the presenter's sensorsCleared flag is reset
            // to false.
            if (SecurityStateUtils.areSensorsCleared()) {
                presenter.sensorsCleared = false;
            }
        }
    }

    /**
     * Bound in onCreateView and toggled only by showToast and dismiss.
     */
    public RelativeLayout bellSupervisionLayout;
    public void updateBypassState(CardStatus securityCardModel) {

        // Both flags come from the same resolved flagsValue.
        boolean disarmBlocked = SecurityStateUtils.isDisarmBlocked(
                SecurityStateUtils.resolveFlags(securityCardModel.flagsValue));
        boolean armBlocked = SecurityStateUtils.isArmBlocked(
                SecurityStateUtils.resolveFlags(securityCardModel.flagsValue));

        if (SecurityStateUtils.isDisarmedState(securityCardModel.command)
                || SecurityStateUtils.isDisarmedNotReadyState(securityCardModel.command)) {
            // The condition reduces to disarmRestricted alone: when it is true the whole
            // expression is true, and when it is false the second operand is false.
            if (/*panel is arm*/(armBlocked || securityCardModel.disarmRestricted)
                    /*And cant disarm*/&& (securityCardModel.disarmRestricted)) {
                remoteDisarmIcon.setVisibility(View.VISIBLE);
            }
            // Disarmed states hide noAuthorityText, shown only for armed states below, and return
            // early, leaving disarmButton unchanged.
            noAuthorityText.setVisibility(View.GONE);
            return;
        }

        // Armed states: disarmBlocked with disarmRestricted hides the disarm button and shows the
        // cannot-be-disarmed text with the remote icon; disarmBlocked alone keeps the button with
        // a different message; armBlocked or disarmRestricted without disarmBlocked hides the
        // button; with none of them the button shows and the message is hidden.
        if (disarmBlocked) {
            noAuthorityText.setVisibility(View.VISIBLE);

            if (securityCardModel.disarmRestricted) {
                //show remote icon
                noAuthorityText.setText(getResources().getString(R.string.msg_cannot_be_disarmed));
                remoteDisarmIcon.setVisibility(View.VISIBLE);
                disarmButton.setVisibility(View.GONE);
            } else {
                disarmButton.setVisibility(View.VISIBLE);
                noAuthorityText.setText(getResources().getString(R.string.msg_you_dont_have_unless));
            }

        } else if (armBlocked || securityCardModel.disarmRestricted) {
            noAuthorityText.setVisibility(View.VISIBLE);
            disarmButton.setVisibility(View.GONE);

            if (securityCardModel.disarmRestricted) {
                noAuthorityText.setText(getResources().getString(R.string.msg_cannot_be_disarmed));
                remoteDisarmIcon.setVisibility(View.VISIBLE);
            } else {
                noAuthorityText.setText(getResources().getString(R.string.msg_you_do_not_have));
            }

        } else {
            // This path and the disarmed states hide noAuthorityText once it has been shown.
            // remoteDisarmIcon is never hidden by this method.
            disarmButton.setVisibility(View.VISIBLE);
            noAuthorityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        Logger2.logInfo("SecurityCardFragment", "onPause ");
        // Open dialogs are hidden before the pause so they are not left over the paused screen.
        BaseFragment.hideDialogs(armDisarmFailedDialog, securityErrorDialog, enablePartitionDialog);

        Logger2.logInfo("SecurityCardFragment", "CANCEL_COMMAND removed onPause");
        super.onPause();
    }

    @Override
    public void onActivityResult(Object activityResult) {
        // The callback is raw-typed, hence the cast to ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
        Intent data = result.getData();
        // A result without an intent carries no requestCode, so it is logged and ignored whatever
        // its result code.
        if (data == null) {
            Logger2.logInfo("SecurityCardFragment", "data is null");
            return;
        }
        int requestCode = data.getIntExtra("requestCode", -1);
        // requestCode is read from the returned intent rather than from the launch because the
        // keypad and the web view share one launcher; an unmatched code falls through and nothing
        // happens.
        switch (requestCode) {
            case 1:
                // Only RESULT_OK proceeds; the entered code is parsed to an int, e.g. "4321"
                // becomes 4321, and passed with the returned view id, which defaults to 0 when
                // absent.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent resultData = result.getData();
                    String code = resultData.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
                    int securityActionID = resultData.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", 0);
                    presenter.executeCommand(securityActionID, Integer.parseInt(code));
                }
                break;
            case 998:
                Logger2.logInfo("SecurityCardFragment", "onActivityResult RESULT_ACTIVITY_ENABLE_PARTITION");

                // Marks partition enabling as successful on the selected location, if any, then
                // tells the activity, which must implement IndexListener, to select index 22.
                Location location = SecurityStateUtils.getSelectedLocation();
                if (location != null) {
                    location.setEnablePartitionSuccess(true);
                }

                ((IndexListener) requireActivity())
                        .onIndexSelected(22);
                break;
        }

    }

    /** Told the layout's height on every frame of UIUtils.animateLayoutHeight. */
    public interface AnimationListener {
        void onAnimEnd(int height);
    }

    public interface SecurityCardHost {
        /** The callback the card's requests report to (the host screen). */
        callback2.ResponseCallback getResponseListener();
    }

}
