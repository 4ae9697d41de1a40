/*
 * Runs the partner login step of a doorbell setup flow. onResume loads an authorization page in a
 * WebView, and LoginWebViewClient catches the redirect that carries an access token.
 * sendTokenRequest stores that token on the cached first enrollment and sends it, and the replies
 * arrive in onCompleted keyed by API number. Key 38 carries the doorbell list, key 39 is followed
 * by a partition check, and lock results arrive under key 60. Each branch either writes
 * flowArguments through updateFlowArguments and advances the flow, or shows an error dialog whose
 * Retry re-sends the token request.
 */
package com.caldeto.tc2.ellefen.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.error.ApiFailedException;
import base.BaseFragment2;
import app.doorbell.DeviceRequestRouter;
import doorbellrequest.DeviceRequest;
import doorbellrequest.TokenRequest;
import pelvovik.AutomationLockResponse;
import pelvovik.DoorbellListResponse;
import logging.Logger2;
import comparators.LocationComparator;
import app.partition.PartitionSyncManager;
import api.request2.AccessTokenRequest;
import api.request2.LockSetupRequest;
import app.session.CommonCache;
import association.FeatureFlags;
import sorting.PartitionComparator;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenData;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class ElleFenLoginFragment extends BaseFragment2 {

    public static final int DEFAULT_CODE = 0;
    public final String TAG = ElleFenLoginFragment.class.getSimpleName();
    /**
     * Assigned from FeatureFlags.getInstance() in onCreateView; builds the lock setup and access
     * token requests for the single-doorbell case.
     */
    public FeatureFlags pelvovikManager;
    public WebView loginWebView;
    /**
     * Parsed from the redirect URL and stored on the first enrollment; passed to the next page
     * only when several doorbells exist.
     */
    public String accessToken;
    /**
     * Set only in the single-doorbell case; once set, updateFlowArguments always passes it on.
     */
    public String partnerId;
    /**
     * Once true, onResume stops reloading the login page, so returning to this fragment after
     * login does not restart authentication.
     */
    public boolean accessTokenReceived;

    public boolean errorRetried;
    public ArrayList<ElleFenData> doorbellList;
    public ArrayList<AutomationLockInfo> lockList;
    /**
     * Raw list: filled from PartitionSyncManager on key 39 and replaced by an empty list on key
     * 60.
     */
    public ArrayList partitionList;
    public final PartitionSyncManager partitionSyncManager = PartitionSyncManager.getInstance();
    /**
     * Selects which keys updateFlowArguments writes; set when more than one doorbell comes back
     * and cleared on key 39.
     */
    public boolean multipleDoorbells;


    @Override
    public final void onSubscribed(int apiKey) {
        // Shows a progress message for the request that just started. Other keys show nothing, and
        // nothing is shown while the fragment is hidden.
        if (getIsVisible()) {
            Logger2.debug(TAG, android.support.v4.media.SoapParameters.concat("On Starting.....", apiKey));
            switch (apiKey) {
                case 38:
                    showProgressDialog(getString(R.string.loading_please_wait));
                    break;
                case 60:
                    showProgressDialog(getString(R.string.loading));
                    break;
                case 39:
                    showProgressDialog(getString(R.string.msg_please_wait_adding));
                    break;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // restoreProgress shows the dialog again if a doorbell request is still pending.
        hideProgressDialog();
    }


    @Override
    public final void onApiFailed(int apiKey, ApiFailedException ex) {
        Logger2.debug(TAG, "onCompletedWithError");
        if (getIsVisible()) {
            hideProgressDialog();
            String errorMsg;
            switch (apiKey) {
                case 60:
                    // A failed lock lookup does not stop setup: the flow skips ahead, just as it
                    // does when no locks come back.
                    skipToNextStep();
                    break;
                case 39:
                    // For these two result codes the server's own message is shown with only an OK
                    // button, which does not retry.
                    if (ex.resultCode == -7617 || ex.resultCode == -8015) {
                        showErrorDialog(ex.resultData, true);

                    } else {
                        showErrorDialog(getString(R.string.msg_unable_to_configure), false);

                    }
                    return;
                case 38:

                    // -8021 gets the no-device message and every other failure gets the generic
                    // one; both dialogs offer Retry.
                    if (ex.resultCode == -8021) {
                        errorMsg = getString(R.string.msg_no_device_associated);
                    } else {
                        errorMsg = getString(R.string.msg_unable_to_configure);

                    }
                    showErrorDialog(errorMsg, false);
                    break;
            }
        }
    }

    @Override
    public final void onCompleted(final BaseResponseModel baseResponseModel) {
        Logger2.debug(TAG, "onCompleted " + baseResponseModel.getApiKey());
        if (getIsVisible()) {
            hideProgressDialog();
            switch (baseResponseModel.getApiKey()) {
                case 38:
                    doorbellList = ((DoorbellListResponse) baseResponseModel).pelvovikDoorbellList.getDoorbells();
                    // A null list skips every branch below and reaches the goToNextStep at the end
                    // of the method.
                    if (doorbellList != null) {
                        Logger2.info(TAG, "ArrayList size is " + doorbellList.size());
                        if (doorbellList.size() == 0) {
                            showErrorDialog(getString(R.string.msg_no_device_associated), false);
                            return;
                        }

                        // Several doorbells are sorted and passed on with the token, and the break
                        // leads to one goToNextStep. For example, 3 doorbells give
                        // multipleDoorbells true and a single step forward.
                        if (doorbellList.size() > 1) {
                            multipleDoorbells = true;
                            Collections.sort(doorbellList, new LocationComparator(7));
                            updateFlowArguments();
                        } else {

                            // With exactly one doorbell, its partner ID is kept and a device
                            // request is sent with the token; the return holds the flow here until
                            // that reply arrives.
                            partnerId = doorbellList.get(0).getPartnerDeviceID();
                            // This relies on pelvovikManager, which is assigned in onCreateView.
                            final LockSetupRequest request = pelvovikManager.buildLockSetupRequest(doorbellList.get(0), true);
                            final AccessTokenRequest accessTokenRequest = pelvovikManager.buildAccessTokenRequest(accessToken);
                            final DeviceRequest deviceRequest = new DeviceRequest(request, accessTokenRequest);
                            SubscriptionManager.INSTANCE.makeRequest(deviceRequest, DeviceRequestRouter.getInstance(), this);
                            return;
                        }
                    }


                    break;

                case 39:
                    // Cleared so that updateFlowArguments writes the lock and partition keys
                    // instead of the doorbell list.
                    multipleDoorbells = false;

                    if (null != partitionSyncManager) {
                        partitionList = partitionSyncManager.getUnacknowledgedPartitions();
                    } else {
                        Logger2.debug(TAG, "onCompleted Update doorbell detail - PartitionSyncManager instance is null");
                    }

                    // With zero or one unacknowledged partition, automation locks are fetched
                    // instead and the method waits for their reply. With two or more, the
                    // partitions are passed on and the flow advances twice, once here and once
                    // after the switch.
                    if (null == partitionList || partitionList.size() <= 1) {

                        FeatureFlags.getInstance().requestAutomationLocks(this);
                        return;

                    } else {

                        updateFlowArguments();
                    }

                    goToNextStep();
                    break;

                case 60:
                    lockList = ((AutomationLockResponse) baseResponseModel).automationLockList;
                    // The partition list is replaced by an empty one, so on this path the next
                    // pages receive no partitions.
                    partitionList = new ArrayList();
                    if ((null != this.lockList) && this.lockList.size() > 0) {
                        Collections.sort(lockList, new PartitionComparator(5));
                        updateFlowArguments();
                        // Together with the goToNextStep after the switch, a non-empty lock list
                        // advances the flow three times; an empty or null list skips ahead
                        // instead.
                        goToNextStep();
                        goToNextStep();
                    } else {
                        skipToNextStep();
                        return;
                    }
                    break;

                default:
                    // Other keys return without advancing the flow.
                    return;
            }
            goToNextStep();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pelvovikManager = FeatureFlags.getInstance();
        final View view = inflater.inflate(R.layout.fragment_login_wifidoor_bell, container, false);
        loginWebView = view.findViewById(R.id.login_pelvovik);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug(TAG, "Is AccessToken " + accessTokenReceived);
        final ElleFenEnrollment enrollment = CommonCache.getInstance().getFirstEnrollment();
        if (null != enrollment) {
            final String WEB_URL;
            // A non-empty callback URL from the enrollment is used as is; otherwise the
            // authorization URL is built from the enrollment's client ID. With no cached
            // enrollment, nothing loads.
            if (null != enrollment.getCallBackUrl() && !enrollment.getCallBackUrl().isEmpty()) {
                WEB_URL = enrollment.getCallBackUrl();
            } else {
                WEB_URL = String.format("https://auth.myskybell.com/authorization?response_type=token&redirect_uri=https://rs.partner-callback.example/partners/api/TCCallback&" +
                        "client_id=%s&scope=partner user:basic application partner:device:network:read partner:device:settings camera:image:read partner:device:camera:read partner:device:sensors:read partner:device:settings:write", enrollment.getClientID());
            }

            // Skipped once a token has arrived, so resuming after login leaves the WebView as it
            // is.
            if (!accessTokenReceived) {
                loginWebView.loadUrl(WEB_URL);
                // Constructing the client shows a loading dialog, which onPageFinished hides.
                loginWebView.setWebViewClient(new LoginWebViewClient());
            }
        }
    }

    @Override
    public final void restoreProgress() {
        super.restoreProgress();

        // Re-shows the dialog for a request still in flight when progress is restored. Key 38 is
        // checked first, and key 60 is not restored.
        if (SubscriptionManager.INSTANCE.hasSubscribed(38)) {
            showProgressDialog(getString(R.string.loading_please_wait));
        } else if (SubscriptionManager.INSTANCE.hasSubscribed(39)) {
            showProgressDialog(getString(R.string.msg_please_wait_adding));
        }
    }

    /**
     * Keeps every navigation inside this WebView and checks each URL for an access token.
     */
    public final class LoginWebViewClient extends WebViewClient {
        public LoginWebViewClient() {
            super();
            showProgressDialog(getString(R.string.loading));
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            final FeatureFlags manager = FeatureFlags.getInstance();
            // Any URL that contains the text access_token counts as the login result;
            // FeatureFlags.parseAccessToken extracts the token.
            if (url.contains("access_token")) {

                accessToken = manager.parseAccessToken(url);
                Logger2.debug(TAG, "AccessToken received");
                accessTokenReceived = true;
                sendTokenRequest(ElleFenLoginFragment.this);

            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            final String url = request.getUrl().toString();

            final FeatureFlags manager = FeatureFlags.getInstance();
            if (url.contains("access_token")) {

                accessToken = manager.parseAccessToken(url);
                Logger2.debug(TAG, "AccessToken received");
                accessTokenReceived = true;
                sendTokenRequest(ElleFenLoginFragment.this);

            } else {
                view.loadUrl(url);
            }
            return true;
        }


        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, redirects included, and hides the loading dialog
            // shown by the constructor.
            hideProgressDialog();
        }


        /**
         * Also fires for failing subresources, which are not retried. errorRetried is never
         * reset, so only the first main-page error in this fragment's lifetime is retried.
         */
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger2.debug(TAG, "webview loading onReceivedError:" + error.toString());
            // Retry the failed request once
            if (!errorRetried && request.isForMainFrame()) {
                loginWebView.loadUrl(request.getUrl().toString());
                errorRetried = true;
            }
        }
    }

    @Override
    public final void updateFlowArguments() {
        super.updateFlowArguments();
        // Several doorbells: the list is written only when it holds more than one entry, and the
        // token only if it is set.
        if (multipleDoorbells) {
            if (null != doorbellList && doorbellList.size() > 1) {
                flowArguments.putParcelableArrayList("Pelvovik_List", doorbellList);

            }
            if (null != accessToken) {
                flowArguments.putString("PelvoVikAccessToken", accessToken);
            }
        } else {

            // Otherwise the lock and partition lists are written even when null, and the
            // existing-user flag is set.
            flowArguments.putParcelableArrayList("doorbell_lock_list", lockList);
            flowArguments.putParcelableArrayList("doorbell_partitions_list", partitionList);
            flowArguments.putBoolean("doorbell_existing_user", true);

        }
        if (partnerId != null) {
            flowArguments.putString("doorbell_partner_id", partnerId);
        }
    }

    /**
     * When isRetry is true the dialog has an OK button and no cancel text, and OK only dismisses
     * it. When false it offers Retry, which re-sends the token request, and Cancel, which leaves
     * the page through goBack.
     */
    public final void showErrorDialog(final String message, final boolean isRetry) {

        final String okText, cancelText;
        if (isRetry) {
            okText = getString(R.string.ok);
            cancelText = null;
        } else {
            cancelText = getString(R.string.cancel_caps);
            okText = getString(R.string.retry);
        }


        final ConfirmationDialogFragment pelvovikFailedDialog = new ConfirmationDialogFragment();
        pelvovikFailedDialog.setContent(null, message, cancelText, okText, new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Logger2.info(TAG, "writeToParcel");
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
                if (!isRetry) {
                    sendTokenRequest(ElleFenLoginFragment.this);
                }
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                dialog.dismiss();

                goBack();
            }
        });
        // Throws if the fragment is no longer attached to an activity.
        pelvovikFailedDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "pelvovikErrorDialog");
    }

    /**
     * The response comes back to the given fragment's onCompleted/onApiFailed. The token is the
     * enrollment's access token, which the partition and lock steps send.
     */
    public static void sendTokenRequest(final ElleFenLoginFragment elleFenLoginFragment) {
        // Needs a cached first enrollment; without one, this line throws.
        CommonCache.getInstance().getFirstEnrollment().setAccessToken(elleFenLoginFragment.accessToken);

        final TokenRequest request = new TokenRequest(elleFenLoginFragment.accessToken);
        SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(), elleFenLoginFragment);
    }

    @Override
    public final int getPageId() {
        return 8;
    }
}
