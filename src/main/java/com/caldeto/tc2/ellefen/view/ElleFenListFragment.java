/*
 * Lists the ElleFenData items passed in through the fragment arguments and, once one of two API
 * calls finishes, decides where setup goes next. Progress, failures and results arrive through
 * onSubscribed, onApiFailed and onCompleted, all keyed by the same API key. Keys 39 and 60 are the
 * only ones acted on, and each callback returns early while the fragment is not visible. Results
 * are stored in lockList and partitionList. prepareNextScreenArguments then copies them into the
 * next screen's bundle just before navigateToNextScreen.
 */
package com.caldeto.tc2.ellefen.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.SoapParameters;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.WiFiDoorBellListAdapter;
import androidx.appcompat.widget.LogMessages;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenData;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;
import app.api.error.ApiFailedException;
import base.BaseFragment2;
import logging.Logger2;
import association.FeatureFlags;
import app.partition.PartitionSyncManager;
import pelvovik.AutomationLockResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class ElleFenListFragment extends BaseFragment2 {

    public final String tag = ElleFenListFragment.class.getSimpleName();
    public String accessToken;
    public ArrayList<ElleFenData> pelvovikList;
    /**
     * Taken once when the fragment is created. onCompleted still null-checks it before asking for
     * partitions.
     */
    public final PartitionSyncManager partitionSyncManager = PartitionSyncManager.getInstance();
    /**
     * Feature manager for pelvovik.
     */
    public FeatureFlags doorbellManager;
    /**
     * Array list of automation locks.
     */
    public ArrayList<AutomationLockInfo> lockList;
    /**
     * List of available partitions.
     */
    public ArrayList partitionList;
    /**
     * String containing partner device id.
     */
    public String partnerId;

    @Override
    public final int getHeaderVisibility() {
        return 8;
    }

    @Override
    public final void onSubscribed(int key) {
        String interactionInitiation = SoapParameters.concat("inside onStarting", key);
        Logger2.debug(tag, interactionInitiation);
        // Nothing is shown while the fragment is hidden, and keys other than 39 and 60 show
        // nothing either.
        if (!getIsVisible()) {
            return;
        }
        switch (key) {
            case 39:
                showProgressWithoutTarget(getString(R.string.msg_please_wait_adding));
                return;
            case 60:
                showProgressWithoutTarget(getString(R.string.loading));
                return;
            default:
        }
    }

    @Override
    public final void onApiFailed(int i, ApiFailedException apiFailedException) {
        String in = LogMessages.builderOf("onCompletedWithError ", i, " exception ").append(apiFailedException.errorMessage).toString();
        Logger2.debug(tag, in);
        if (!getIsVisible()) {
            return;
        }
        // Progress is cleared before the key is examined, so even an unhandled key leaves no
        // spinner behind.
        dismissProgress();
        switch (i) {
            case 39:
                // A null server message falls back to the generic unable-to-configure text.
                showErrorDialog((apiFailedException.errorMessage == null) ? getString(R.string.msg_unable_to_configure) : apiFailedException.errorMessage);
                return;
            case 60:
                // A failed lock call does not stop setup: lock selection is skipped, the same
                // outcome as an empty lock list.
                skipLockSelection();
                return;
            default:
        }
    }

    @Override
    public final void prepareNextScreenArguments() {
        super.prepareNextScreenArguments();
        // lockList and partitionList are put as they stand, which is null when their call has not
        // completed. The existing-user entry is always true.
        this.nextScreenArguments.putParcelableArrayList("doorbell_lock_list", lockList);
        this.nextScreenArguments.putParcelableArrayList("doorbell_partitions_list", partitionList);
        this.nextScreenArguments.putBoolean("doorbell_existing_user", true);
        this.nextScreenArguments.putString("doorbell_partner_id", partnerId);
    }

    public final void showErrorDialog(String message) {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        dialog.setContent(null, message, getString(R.string.cancel_caps), getString(R.string.retry), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                dialog.dismiss();
                ElleFenListFragment.this.performRetry();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        // The dialog cannot be cancelled, so one of the two buttons must be pressed. onCancelled
        // runs performRetry, while onConfirmed only closes the dialog.
        dialog.setCancelable(false);
        // requireNonNull throws a NullPointerException if the fragment has no activity at this
        // point.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "pelvovikErrorDialog");
    }

    @Override
    public final void onResumeFromBackground() {
        super.onResumeFromBackground();
        // Clears any progress indicator still showing from before the app went to the background.
        dismissProgress();
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        Logger2.debug(tag, "onCompleted " + baseResponseModel.getApiKey());
        if (!getIsVisible()) {
            return;
        }
        dismissProgress();
        switch (baseResponseModel.getApiKey()) {
            case 39:
                // If the sync manager is null, partitionList keeps whatever value it already had.
                if (partitionSyncManager != null) {
                    partitionList = partitionSyncManager.getUnacknowledgedPartitions();
                } else {
                    Logger2.debug(tag, "onCompleted Update doorbell detail - PartitionSyncManager instance is null");
                }
                // Zero or one unacknowledged partition leaves nothing to pick, so setup continues
                // through FeatureFlags and the method returns without navigating. With three
                // partitions, for example, the list goes into the arguments and the break reaches
                // navigateToNextScreen below.
                if (partitionList == null || partitionList.size() <= 1) {
                    FeatureFlags.getInstance();
                    FeatureFlags.continueSetup(this);
                    return;
                }
                prepareNextScreenArguments();
                break;
            case 60:
                // Results for key 60 are cast to AutomationLockResponse, so any other response
                // type throws ClassCastException.
                lockList = ((AutomationLockResponse) baseResponseModel).locks;
                // A null or empty lock list skips lock selection, the same outcome as a failed
                // lock call.
                if (lockList == null || lockList.size() <= 0) {
                    skipLockSelection();
                    return;
                }
                // The locks are sorted by name, case-sensitively, before they go into the
                // arguments.
                Collections.sort(lockList,  new LockNameComparator());
                prepareNextScreenArguments();
                navigateToNextScreen();
                return;
            default:
                return;
        }
        navigateToNextScreen();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doorbellManager = FeatureFlags.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifidoor_bell_list_devices, container, false);
        ((ElleFenSetUpActivity) Objects.requireNonNull(getActivity())).setToolbarTitle(getString(R.string.pelvovik_selection));
        // When o is null, accessToken and pelvovikList keep their current values (null on first
        // creation), and the adapter gets a null list.
        if (getArguments() != null) {
            accessToken = getArguments().getString("PelvoVikAccessToken", null);
            pelvovikList = getArguments().getParcelableArrayList("Pelvovik_List");
        }
        // The token itself is a secret and is not written to the log.
        Logger2.debug(tag, "Access token " + (accessToken != null ? "received" : "missing"));
        RecyclerView recyclerView = (TCRecyclerView) view.findViewById(R.id.wifi_door_bell_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        WiFiDoorBellListAdapter adapter = new WiFiDoorBellListAdapter(pelvovikList);
        recyclerView.setAdapter(adapter);
        // The click listener is set after setAdapter. ElleFenListFragmentRef is given this
        // fragment so that row clicks can reach it.
        adapter.itemClickListener = new ElleFenListFragmentRef(this);
        return view;
    }
}
