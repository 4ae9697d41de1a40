/*
 * Shows a panel or web-service error screen. newInstance passes the title, subtitle, help text,
 * help id and error flag through arguments. The fragment shares an activity-scoped
 * ResultViewModel: the view observes its result, and for partner users accept rewrites the current
 * status's connection flag and retry count from each ScheduleState, then posts it back.
 * fetchServiceError decides which of two error layouts is visible. Refresh, help and retry clicks
 * go to shared click listeners keyed by a code and this fragment.
 */
package com.caldeto.tc2.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.AppHelper;
import app.listener.SelectionFilter;
import app.event.ScheduleState;
import app.locationstatus.LocationStatusManager;
import logging.Logger;
import app.observer.ObserverDispatcher;
import session.SessionManager;
import security.SecurityStatus;
import result.ResultViewModel;
import features.FeatureFlags;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class PartnerNoLocationFragment extends BaseFragment implements SelectionFilter {
    public static final int DEFAULT_ID = 0;
    public String title;
    public String subTitle;
    public String helpButtonText;
    public String helpshiftId;
    public boolean fetchServiceError;
    public ResultViewModel viewModel;
    /**
     * Holds the simple class name, used as the log tag in accept.
     */
    public final String logTag = PartnerNoLocationFragment.class.getSimpleName();
    /**
     * Created once per fragment instance and attached to the refresh row each time the view is
     * created.
     */
    public final androidx.media3.ui.CommonClickListener refreshListener = new androidx.media3.ui.CommonClickListener(12, this);

    /**
     * The values go into the arguments Bundle so they survive fragment recreation. onCreateView
     * reads them back under the same keys, and fetch_service_error defaults to false there.
     */
    public static PartnerNoLocationFragment newInstance(String title, String subTitle, String helpButtonText, String helpshiftId, boolean fetchServiceError) {
        PartnerNoLocationFragment partnerNoLocationFragment = new PartnerNoLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sub_title", subTitle);
        bundle.putString("help_button_text", helpButtonText);
        bundle.putString("helpshift_id", helpshiftId);
        bundle.putBoolean("fetch_service_error", fetchServiceError);
        partnerNoLocationFragment.setArguments(bundle);
        return partnerNoLocationFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so other fragments in the same activity
        // get this same ResultViewModel and its result.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ResultViewModel.class);
        if (SessionManager.isPartnerUser()) {
            // Only partner users register for location status updates; onDestroy removes this listener
            // either way.
            LocationStatusManager.getInstance().statusListeners.add(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_panel_error, viewGroup, false);
        Bundle extras = getArguments();
        // Without arguments, the fields keep their current values, which are null and false on a
        // fresh instance.
        if (extras != null) {
            this.title = extras.getString("title");
            this.subTitle = extras.getString("sub_title");
            this.helpButtonText = extras.getString("help_button_text");
            this.helpshiftId = extras.getString("helpshift_id");
            this.fetchServiceError = extras.getBoolean("fetch_service_error", false);
        }
        ((TextView) view.findViewById(R.id.panel_error_title)).setText(this.title);
        ((TextView) view.findViewById(R.id.panel_error_subtitle)).setText(this.subTitle);
        Button button = (Button) view.findViewById(R.id.help_button);
        button.setText(this.helpButtonText);
        button.setOnClickListener(new androidx.media3.ui.ScreenClickListener(9, this));
        // title must be non-null here. The screen is tagged for analytics only when the title
        // matches the communication-failure string, ignoring case.
        if (this.title.equalsIgnoreCase(getContext().getString(R.string.communication_failure))) {
            AppHelper.tagScreen(getContext(), "Communication Failure");
        }
        // The view lifecycle owner ends this observation when the view is destroyed, even if the
        // fragment itself lives on.
        this.viewModel.result.observe(getViewLifecycleOwner(), new ObserverDispatcher(3, this));
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.refresh_panel_layout);
        relativeLayout.setOnClickListener(this.refreshListener);
        // 0 is VISIBLE and 8 is GONE, so the refresh row appears only when the
        // can_refresh_security_status feature flag is on.
        setViewVisibility(relativeLayout, FeatureFlags.isEnabled("can_refresh_security_status") ? 0 : 8);
        // This line and the next always show exactly one error layout. With fetchServiceError
        // true, the web-service layout is visible and the panel layout is gone; with it false, the
        // reverse.
        setViewVisibility(this.fetchServiceError ? view.findViewById(R.id.web_service_error_layout) : view.findViewById(R.id.panel_error_layout), 0);
        setViewVisibility(this.fetchServiceError ? view.findViewById(R.id.panel_error_layout) : view.findViewById(R.id.web_service_error_layout), 8);
        ((Button) view.findViewById(R.id.retry_button)).setOnClickListener(new androidx.media3.ui.SharedClickListener(11, this));
        return view;
    }

    @Override
    public final boolean accept(ScheduleState scheduleState) {
        // Returns false, leaving everything unchanged, when the view model has no result yet.
        SecurityStatus status = this.viewModel.result.getValue();
        if (status == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder("Isconnected before :");
        sb.append(status.isConnected);
        Logger.debug(this.logTag, sb.toString());
        // Connected means nothing is pending. For example, pending true gives isConnected false,
        // and pending false gives true.
        status.isConnected = !scheduleState.pending;
        status.retryCount = scheduleState.retryCount;
        androidx.activity.SoapRequests.appendAndLog(new StringBuilder("Isconnected after :"), status.isConnected, this.logTag);
        // The same status object is modified in place and then passed back through setResult.
        this.viewModel.setResult(status);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal happens in onDestroy, matching the registration in onCreate rather than the view
        // lifecycle.
        LocationStatusManager.getInstance().statusListeners.remove(this);
    }
}
