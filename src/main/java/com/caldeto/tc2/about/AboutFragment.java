/*
 * Fragment for the About screen. It inflates the layout, sets the fixed version text, wires the
 * row clicks, and hides rows based on feature flags or a legacy panel. Each onResume requests the
 * service version. The request callbacks for key 18 show the spinner, then hide it and fill the
 * API version row on success, or hide it on error. The send-logs row runs AboutCallable kind 0 off
 * the main thread and keeps the subscription so it can be cancelled. A single feature-unavailable
 * dialog is tracked through confirmationDialog, which the dialog's listener clears.
 */
package com.caldeto.tc2.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LogMessages;
import androidx.fragment.app.FragmentManager;

import app.api2.SubscriptionManager;

import app.api.error.ApiFailedException;

import background.IoScheduler;

import app.callbacks2.CallbackDispatcher;

import app.camera.CameraPresenter;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;

import app.config2.ApiRequestDispatcher;

import features.FeatureFlags;

import logging.Logger;

import mainthread.MainThreadScheduler;

import presenter.BasePresenter;

import action.ActionDispatcher;

import rating.AppRatingManager;

import app.rating.AppRatingDialogFragment;

import reactive.SingleSource;
import reactive.Subscription;

import rx.internal.util.ActionSubscriber;

import app.request.GetServiceVersionRequest;

import app.dealer.model.SimpleMessageResponse;

import app.task.MultiplexedTask;

public class AboutFragment extends BaseFragment implements View.OnClickListener, AppRatingDialogFragment.RatingListener {
    public static final int DEFAULT_ID = 0;
    /**
     * Set in onAttach and null before it. The what's-new click and AboutCallable's package manager
     * queries read it.
     */
    public Context context;
    /**
     * Non-null while the feature-unavailable dialog is showing, which stops a second one from
     * stacking. FeatureNotAvailableDialogListener resets it on either button.
     */
    public ConfirmationDialogFragment confirmationDialog;
    /**
     * Filled by onCompleted with the service version text.
     */
    public TCTextView apiVersionView;
    /**
     * Receives 1 for the EULA row, 2 for privacy and 3 for licences.
     */
    public ActionDispatcher navigator;
    /**
     * Made visible when request 18 starts. It is hidden again by onCompleted, onError2 or
     * onApiFailed for that key.
     */
    public ProgressBar progressSpinner;
    /**
     * Created and attached in onCreate, and handed to the base class through getPresenter.
     */
    public CameraPresenter presenter;
    public RelativeLayout sendLogsItemLayout;
    public RelativeLayout privacyItemLayout;
    /**
     * Holds the running send-logs job so cancelSubscription can stop it.
     */
    public Subscription subscription;

    @Override
    public final void onRequestStarted(int n) {
        // 18 is the service version request
        if (n == 18) {
            // 0 is View.VISIBLE. The 8 used elsewhere in this class is View.GONE.
            BaseFragment.setViewVisibility(this.progressSpinner, 0);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.warn("d", "OnPause");
    }

    @Override
    public final boolean onError2(int n, Exception exception) {
        Logger.debug("d", "exception response subscriptionKey: " + n + exception);
        // When the fragment is not visible, the error is only logged and the base handler is
        // skipped. true is returned either way.
        if (this.getIsVisible()) {
            super.onError2(n, exception);
            if (n == 18) {
                Logger.debug("d", "Service Version Failed");
                BaseFragment.setViewVisibility(this.progressSpinner, 8);
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The service version is requested again each time onResume runs. The answer comes back through
        // onCompleted under key 18.
        SubscriptionManager.INSTANCE.makeRequest(new GetServiceVersionRequest(), ApiRequestDispatcher.getInstance(), this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Logger.debug("d", "Enter onViewCreated ");
        ((TCTextView) view.findViewById(com.northstar.connect.R.id.version_name)).setValidText("6.47.3.508.pr.");
        this.apiVersionView = (TCTextView) view.findViewById(com.northstar.connect.R.id.api_version_name);
        this.progressSpinner = (ProgressBar) ((RelativeLayout) view.findViewById(com.northstar.connect.R.id.progress_spinner_layout))
                .findViewById(com.northstar.connect.R.id.progress_spinner);
        // The send-logs row and its divider stay only when both flags are enabled.
        if (!FeatureFlags.isEnabled("send_logs") || !FeatureFlags.isEnabled("UnicornSupported")) {
            view.findViewById(com.northstar.connect.R.id.send_logs_item_layout).setVisibility(View.GONE);
            view.findViewById(com.northstar.connect.R.id.send_logs_divider).setVisibility(View.GONE);
        }
        this.privacyItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.privacy_item_layout);
        TCTextView eulaTextView = (TCTextView) view.findViewById(com.northstar.connect.R.id.eula_text_view);
        View eulaItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.eula_item_layout);
        View appVersionItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.app_verison_item_layout);
        View licenseItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.license_item_layout);
        View apiVersionItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.api_version_item_layout);
        View rateThisAppLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.rate_this_app_layout);
        View whatsNewLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.whats_new_layout);
        this.sendLogsItemLayout = (RelativeLayout) view.findViewById(com.northstar.connect.R.id.send_logs_item_layout);
        eulaItemLayout.setOnClickListener(this);
        appVersionItemLayout.setOnClickListener(this);
        licenseItemLayout.setOnClickListener(this);
        apiVersionItemLayout.setOnClickListener(this);
        rateThisAppLayout.setOnClickListener(this);
        whatsNewLayout.setOnClickListener(this);
        this.sendLogsItemLayout.setOnClickListener(this);
        this.privacyItemLayout.setOnClickListener(this);
        // On a legacy panel these three rows are hidden. Their click listeners are still set
        // above.
        if (AppUtils.isLegacyPanel2002()) {
            BaseFragment.setVisibilityAll(8, eulaItemLayout, apiVersionItemLayout, rateThisAppLayout);
        }
    }

    @Override
    public final void onHighRating() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Called by the rating dialog through RatingListener on a high rating, and opens the Play
        // Store prompt.
        AppRatingManager.showPlayStoreDialog(fragmentManager);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onApiFailed(int n, ApiFailedException apiFailedException) {
        Logger.debug("d", "onCompletedWithError: " + apiFailedException.resultCode);
        // Only request 18 drives the spinner, and only while the fragment is visible.
        if (this.getIsVisible() && n == 18) {
            Logger.debug("d", "Service Version Failed");
            BaseFragment.setViewVisibility(this.progressSpinner, 8);
        }
    }

    public final void showFeatureNotAvailableDialog(String message, String buttonText) {
        // A non-null confirmationDialog means one is already showing, so repeated taps do not
        // stack dialogs.
        if (this.getIsVisible() && this.confirmationDialog == null) {
            (this.confirmationDialog = new ConfirmationDialogFragment()).setContent(null, message, null, buttonText,
                    new FeatureNotAvailableDialogListener(this));
            this.confirmationDialog.show(this.requireActivity().getSupportFragmentManager(), "FeatureNotAvailable for Test drive");
        }
    }

    public final void cancelSubscription() {
        Subscription subscription = this.subscription;
        // The field is left set after unsubscribing. A later call sees isUnsubscribed true and
        // does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == com.northstar.connect.R.id.license_item_layout) {
            Logger.debug("d", "licences");
            this.navigator.dispatch(3);
        } else if (view.getId() == com.northstar.connect.R.id.rate_this_app_layout) {
            FragmentManager fragmentManager = getParentFragmentManager();
            AppRatingManager.showRatingDialog(fragmentManager, this, true);
        } else if (view.getId() == com.northstar.connect.R.id.whats_new_layout) {
            // Off a legacy panel, this opens geofencing, but only once context is attached. On a
            // legacy panel it shows the feature-unavailable dialog instead.
            if (!AppUtils.isLegacyPanel2002()) {
                Context context = this.context;
                if (context != null) {
                    UIUtils.openGeoFencing(context);
                }
                return;
            }
            this.showFeatureNotAvailableDialog(this.getString(com.northstar.connect.R.string.msg_this_feature_is),
                    this.getString(com.northstar.connect.R.string.ok));
        } else if (view.getId() == com.northstar.connect.R.id.send_logs_item_layout) {
            // The row stops taking taps before the job starts, so a second tap cannot begin
            // another zip while one runs.
            this.sendLogsItemLayout.setClickable(false);
            this.showLoading3();
            // call runs on the IO scheduler and its result is delivered on the main thread.
            SingleSource single = SingleSource.fromCallable(new AboutCallable(0, this))
                    .subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get());
            // Success and error handlers both receive this fragment.
            MultiplexedTask onSuccess = new MultiplexedTask(2, this);
            CallbackDispatcher onError = new CallbackDispatcher(3, this);
            this.subscription = single.subscribe(new ActionSubscriber<>(onSuccess, onError));
        } else if (view.getId() == com.northstar.connect.R.id.privacy_item_layout) {
            if (AppUtils.isLegacyPanel2002()) {
                this.showFeatureNotAvailableDialog(this.getString(com.northstar.connect.R.string.msg_this_feature_is),
                        this.getString(com.northstar.connect.R.string.ok));
            } else {
                this.navigator.dispatch(2);
            }
        } else if (view.getId() == com.northstar.connect.R.id.eula_item_layout) {
            Logger.debug("d", "eula");
            this.navigator.dispatch(1);
        }
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        Logger.debug("d", "Enter onCompleted API key: " + baseResponseModel.getApiKey());
        // The cast assumes every key 18 response is a SimpleMessageResponse.
        if (this.getIsVisible() && baseResponseModel.getApiKey() == 18) {
            BaseFragment.setViewVisibility(this.progressSpinner, 8);
            String text = ((SimpleMessageResponse) baseResponseModel).text;
            LogMessages.logValue("Service Version>>>", text, "d");
            this.apiVersionView.setValidText(text);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
        (this.presenter = new CameraPresenter(1)).attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.northstar.connect.R.layout.fragment_about, viewGroup, false);
    }
    /** The send-logs row: disabled while its zip job runs, enabled again when it ends. */
    public View getClickableView() {
        return this.sendLogsItemLayout;
    }

    /** Shows the progress while the logs are zipped. */
    private void showLoading3() {
        // Delegates to the base class's showLoading.
        showLoading();
    }

    /** Hides the progress shown while the logs are zipped. */
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /** Asks for the service version again, so the version rows show current values. */
    public void refreshViews() {
        // Unlike onResume, this skips the request when the fragment is not visible.
        if (this.getIsVisible()) {
            SubscriptionManager.INSTANCE.makeRequest(new GetServiceVersionRequest(), ApiRequestDispatcher.getInstance(), this);
        }
    }
}
