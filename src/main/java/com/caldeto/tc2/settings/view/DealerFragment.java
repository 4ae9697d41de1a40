/*
 * Dealer settings screen with two tappable rows, one for dealer info and one for messages, whose
 * clicks are forwarded to the presenter as action codes. onCreateView inflates the layout, builds
 * an AutomationAddDevicePresenter and attaches this fragment to it, and onResume asks that
 * presenter for data each time the screen resumes. The fragment is its own subscription callback:
 * onSubscribed shows a loading dialog, and onCompleted stores a key 84 DealerMessageDetailResponse
 * in dealerInfo, hands it to the presenter and sets up the logo views. Any visible completion or
 * error closes the dialog again.
 */
package com.caldeto.tc2.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.dealer.model.DealerMessageDetailResponse;
import app.session.CommonCache;
import app.view.BaseView;
import logging.Logger2;
import automation.AutomationAddDevicePresenter;
import action.ActionDispatcher;
import dealer.DealerView;
import features.FeatureFlags;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public class DealerFragment extends BaseFragment implements View.OnClickListener,DealerView {

    public static final int DEFAULT_VALUE=0;
    /**
     * Set only in onCompleted from a key 84 response, and sent with action 1023 when the info row
     * is tapped, so a tap before that response sends null.
     */
    public DealerMessageDetailResponse dealerInfo;
    public ActionDispatcher presenter;
    public AutomationAddDevicePresenter dealerPresenter;
    public RelativeLayout dealerInfoLayout;

    public View logoView;
    public ImageView brandLogo;
    public TCTextView brandName;
    public TextView messagesText;

    @Override
    public final SubscriptionCallback getSubscriptionCallback() {
        return this;
    }

    @Override
    public final BaseView getPresenter() {
        return dealerPresenter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer, container, false);
        // A new presenter is built and attached on every view creation, before onResume uses it to
        // request data.
        dealerPresenter=new AutomationAddDevicePresenter(1);
        dealerPresenter.attachView(this);

        dealerInfoLayout = (RelativeLayout) view.findViewById(R.id.dealer_info_layout);
        dealerInfoLayout.setOnClickListener(this);

        View dealerMessageLayout = view.findViewById(R.id.dealer_message_layout);
        dealerMessageLayout.setOnClickListener(this);

        logoView = view.findViewById(R.id.logo_view);
        brandLogo = view.findViewById(R.id.brand_logo);
        brandName = view.findViewById(R.id.brand_name);

        TextView tvContact = view.findViewById(R.id.tvContact);
        tvContact.setText(getString(R.string.contact));
        messagesText = view.findViewById(R.id.tvMessages);
        // The cached userInfo is read without a null check, so it must already be cached when this
        // view is built; the messages label is shown only when getIsMarketingDefaultValue()
        // returns exactly 1, and any other value hides it with GONE.
        UserInfo userInfo=CommonCache.getInstance().userInfo;
        if (userInfo.getIsMarketingDefaultValue() != 1) {
            messagesText.setVisibility(View.GONE);
        }else {
            messagesText.setText(getString(R.string.messages));
        }
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {
        // The info row sends action 1023 with the last dealerInfo, the message row sends 1024 with
        // no data, and any other view is only logged.
        if (view.getId() == R.id.dealer_info_layout) {
            presenter.onActionWithData(1023,dealerInfo);

        } else if (view.getId() == R.id.dealer_message_layout) {
            presenter.onAction(1024);
        }
        else {
            Logger2.debug("a", "onClick else case");
        }
    }

    @Override
    public final void showDealerInfo() {
        // Shows only the info row; the logo view hidden by hideDealerInfo stays hidden until
        // onCompleted makes it visible under the branding flag.
        this.dealerInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideDealerInfo() {
        this.dealerInfoLayout.setVisibility(View.GONE);
        this.logoView.setVisibility(View.GONE);
    }

    @Override
    public final void onStop() {
        // Only flags the callback as handled.
        super.onStop();
    }

    @Override
    public final void onCompleted(BaseResponseModel model) {
        // While the fragment is not visible the result is dropped entirely, including the progress
        // dialog dismissal.
        if (getIsVisible()) {
            // Both the key and the runtime type are checked before the cast, so a key 84 response
            // of another type is skipped and only closes the dialog.
            if (model.getApiKey() == 84 && model instanceof DealerMessageDetailResponse) {
                dealerInfo = (DealerMessageDetailResponse) model;
                dealerPresenter.handleNameResult(dealerInfo);
                // With the branding flag on, the logo image and its container are shown and the
                // text brand name is hidden; with it off, these views keep their layout
                // visibility.
                if (FeatureFlags.isEnabled("Dealer_branding")) {
                    setVisibilityAll(View.VISIBLE, brandLogo, logoView);
                    setViewVisibility(brandName, View.GONE);
                }
                String logoUrl  = dealerInfo.message;
                // The logo image is set from the bundled sidebarlogo drawable whether or not the
                // branding flag is on.
                brandLogo.setImageResource((R.drawable.sidebarlogo));
            }
            dismissProgressDialog();
        }
    }

    @Override
    public final void onCompletedWithError(int key, ApiFailedException ex) {
        // The result code is logged on every error, but the dialog is dismissed only while the
        // fragment is visible.
        Logger2.debug("a", "onCompletedWithError: " + ex.resultCode);
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }

    @Override
    public final void onSubscribed(int key) {
        // Every subscribed key shows the same dealer loading message.
        showProgressWithoutTarget(getString(R.string.loading_dealer_info));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called after super.onResume() every time onResume runs.
        dealerPresenter.requestNewDevices();
    }
}
