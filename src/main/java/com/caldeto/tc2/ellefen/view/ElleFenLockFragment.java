/*
 * Lets the user pick which automation lock a door bell is tied to, then sends that choice to the
 * server, in a setup flow or a settings flow chosen by fromSettings. State comes from the
 * arguments built by newInstance or, after recreation, from the bundle written in
 * onSaveInstanceState. onCreate must run before onCreateView, which builds the adapter from
 * lockList2 and the current selection. A row pick updates selectedLockId and the buttons; Next or
 * Save then sends a LockSetupRequest with this fragment as callback, and onCompleted or
 * onApiFailed ends setup or moves on within settings. In settings, each resume also sends a
 * firmware request, and a door bell details result updates the associated lock.
 */
package com.caldeto.tc2.ellefen.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import adapter.LockListAdapter;
import androidx.activity.SoapRequests;
import androidx.appcompat.widget.LogMessages;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;
import com.caldeto.tc2.ellefen.settings.view.BaseSettingsFragment;
import com.northstar.connect.R;
import app.api.error.ApiFailedException;
import logging.Logger2;
import association.FeatureFlags;
import api.request2.AccessTokenRequest;
import api.request2.LockSetupRequest;
import action.ActionDispatcher;
import firmware.DeviceFirmwareRequest;
import doorbellrequest.DeviceRequest;
import pelvovik.GetDoorbellDetailsResponse;
import app.doorbell.DeviceRequestRouter;
import session.SessionManager;
import state.AppState;
import app.api2.SubscriptionManager;

import java.util.ArrayList;

/**
 * Shows the list of locks that the user can associate with the door bell.
 * Used in the setup and the settings flow for Door bell.
 */
public class ElleFenLockFragment extends BaseSettingsFragment implements View.OnClickListener, LockListAdapter.OnLockSelectedListener {
    public final String tag9 = ElleFenLockFragment.class.getSimpleName();
    public final static int DEFAULT_VALUE = 0;
    public int adapterPosition = -1;
    /**
     * Index value corresponding to selected partition
     */
    public int selectedPartition2 = -1;
    /**
     * DoorBell object
     */
    public DoorBell doorBell;
    /**
     * Adapter listing the available locks.
     */
    public LockListAdapter lockAdapter;
    /**
     * Array list of available automation locks.
     */
    public ArrayList<AutomationLockInfo> lockList2;
    /**
     * Long integer containing associate lock identifier value.
     */
    public long lockId = -1;
    /**
     * Long integer containing selected lock identifier value.
     */
    public long selectedLockId = -1;
    /**
     * Flag to know where the lock list fragment called from setup or settings.
     */
    public boolean fromSettings;
    /**
     * Feature manager for door bell.
     */
    public FeatureFlags doorbellManager;
    /**
     * Button to move to next fragment. Performs corresponding action based on setup or settings flow.
     */
    public Button nextButton;
    /**
     * Identifier containing existing user.
     */
    public int existingUser;
    /**
     * Button to save the configuration and do the required actions based on flow.
     */
    public Button saveButton;
    /**
     * String key containing partner device identifier.
     */
    public String partnerId;
    /**
     * Fragment navigator instance for navigating between various fragments during setup and settings flow.
     */
    public ActionDispatcher flowNavigator;

    /**
     * Creates the fragment with its arguments bundle.
     *
     * @param doorBell           DoorBell Object.
     * @param listLocks          List of available locks.
     * @param from               Flag telling whether the fragment is opened from settings.
     * @param existingUser       Existing user value.
     * @param selectedPartition2 Index value corresponding to selected partition.
     * @param settings           Associated settings model
     * @return Fragment Object to be launched.
     */
    public static ElleFenLockFragment newInstance(DoorBell doorBell, ArrayList<AutomationLockInfo> listLocks, boolean from, int existingUser, int selectedPartition2, ElleFenSettings settings) {
        ElleFenLockFragment elleFenLockFragment = new ElleFenLockFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pelvovik_object", doorBell);
        bundle.putParcelableArrayList("doorbell_lock_list", listLocks);
        bundle.putBoolean("from_settings", from);
        bundle.putInt("doorbell_existing_user", existingUser);
        bundle.putInt("doorbell_selected_partition", selectedPartition2);
        // doorBell must be non-null with a camera, a device and a partner, because the partner id
        // is read from it here rather than passed in.
        bundle.putString("doorbell_partner_id", doorBell.getCamera().device.getPartner().getId());
        bundle.putParcelable("doorbell_settings", settings);
        elleFenLockFragment.setArguments(bundle);
        return elleFenLockFragment;
    }

    @Override
    public final void onSubscribed(int key) {
        // Progress shows for key 39 whenever the fragment is visible. For key 40 it shows only
        // when AppState.mode is not 2002.
        if (getIsVisible() && (key == 39 || (key == 40 && AppState.mode != 2002))) {
            showProgressWithoutTarget(getString(R.string.please_wait));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys written here must match the ones onCreate reads from savedInstanceState.
        outState.putParcelableArrayList("doorbell_lock_list", lockList2);
        outState.putBoolean("from_settings", fromSettings);
        outState.putLong("selected_lock_id", selectedLockId);
        outState.putLong("lock_id", lockId);
        outState.putInt("adapter_position", adapterPosition);
        outState.putInt("doorbell_selected_partition", selectedPartition2);
        outState.putInt("doorbell_existing_user", existingUser);
        outState.putParcelable("pelvovik_object", doorBell);
        // settings is the inherited field set in onCreate. It is saved under the key that onCreate
        // reads back.
        outState.putParcelable("doorbell_settings", settings);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onApiFailed(int key, ApiFailedException apiFailedException) {
        // Progress is cleared before the visibility check, so a hidden fragment does not keep a
        // spinner running.
        dismissProgress();
        if (!getIsVisible()) {
            return;
        }
        String title, message;

        switch (key) {
            case 39:
                title = getString(R.string.error);
                // The message for key 39 depends on the flow; the server's own text is not used
                // for this key.
                int errorMessage = fromSettings ? R.string.msg_we_are_unable_to_pelvovik : R.string.msg_we_are_unable_from_Pelvovik;
                message = getString(errorMessage);
                break;
            default:
                // Other keys show the server's text, and show no dialog at all when that text is
                // null.
                if (apiFailedException.errorMessage != null) {
                    title = getString(R.string.error);
                    message = apiFailedException.errorMessage;
                    break;
                } else {
                    return;
                }
        }
        showErrorDialog(title, message);
    }

    public final void finishDiySetup() {
        // Outside a DIYBaseActivity this does nothing.
        if (getActivity() instanceof DIYBaseActivity) {
            ((DIYBaseActivity) getActivity()).finishFlow();
        }
    }

    public final void markEnrollmentSuccess() {
        final Intent data = new Intent();
        data.putExtra("enrollement_sucess", true);
        // The result holds a true extra under the key exactly as spelled. getActivity is not
        // checked here, so callers must have an attached activity.
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    /**
     * Shows an error dialog; confirming it leaves the current flow.
     *
     * @param title   Title of the error to be passed.
     * @param message Error message body to be displayed.
     */
    public final void showErrorDialog(String title, String message) {
        // The dialog comes from a helper that is given the tag and a log line containing the
        // message.
        ConfirmationDialogFragment dialog = SoapRequests.logAndNewDialog(tag9, LogMessages.concat("showDialog: message: ", message));
        dialog.setContent(title, message, null, getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                // From settings, confirming an error still marks the result OK before getActivity().p.b()
                // runs. In setup, confirming ends the DIY flow.
                if (fromSettings) {
                    if (getActivity() != null) {
                        markEnrollmentSuccess();
                        getActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                } else {
                    finishDiySetup();
                }
            }

            @Override
            public void onCancelled(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Logger2.info(tag9, "writeToParcel");
            }
        });
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog is shown.
        dialog.show(requireActivity().getSupportFragmentManager(), "error_dialog");
    }

    /** A lock row was picked: Next and Save are enabled when it is not the lock already associated. */
    @Override
    public final void onLockSelected(long lockId) {
        selectedLockId = lockId;
        // Example: with lockId 5, picking 7 enables both buttons and picking 5 again disables
        // them. Only one of the two buttons is visible, chosen in onCreateView.
        saveButton.setEnabled(selectedLockId != this.lockId);
        nextButton.setEnabled(selectedLockId != this.lockId);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.skip) {
            // Skip reports success to the calling activity and ends the DIY flow without sending
            // any request.
            markEnrollmentSuccess();
            finishDiySetup();
        } else if (v.getId() == R.id.next || v.getId() == R.id.save) {
            long selectedLockId2 = selectedLockId;
            // The enrollment is looked up for the active location with -1L. If none is found,
            // nothing is sent and the click gives no feedback.
            ElleFenEnrollment elleFenEnrollment = CommonCache.getInstance().findEnrollment(SessionManager.getActiveLocationId(), -1L);
            // A null partnerId is read from the door bell's partner, the same path newInstance
            // uses. With no door bell it stays null and is sent that way.
            if (partnerId == null) {
                if (doorBell != null) {
                    partnerId = doorBell.getCamera().device.getPartner().getId();
                }
            }
            if (elleFenEnrollment != null) {
                LockSetupRequest lockSetupRequest = new LockSetupRequest();
                lockSetupRequest.setExistingUser(existingUser);
                lockSetupRequest.setPartitionId(selectedPartition2);
                // The request carries the existing-user value, the partition index, type 4, the
                // picked lock (which is -1 for the None row in settings) and the partner id.
                lockSetupRequest.setRequestType(4);
                lockSetupRequest.setLockId(selectedLockId2);
                lockSetupRequest.setPartnerId(partnerId);
                // The enrollment's access token is wrapped by FeatureFlags and sent together with
                // the lock request in one DeviceRequest.
                AccessTokenRequest accessTokenRequest = doorbellManager.createAccessTokenRequest(elleFenEnrollment.getAccessToken());
                Logger2.debug(tag9, "doorbell value " + lockSetupRequest.getSummary());
                DeviceRequest request = new DeviceRequest(lockSetupRequest, accessTokenRequest);
                // This fragment is passed as the callback, so progress and results come back to
                // its onSubscribed, onCompleted and onApiFailed.
                SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(), this);
            }
        } else {
            Logger2.debug(tag9, "onClick else case");
        }
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        dismissProgress();
        // Save is disabled for every key and even while hidden. Only a later row pick enables it
        // again.
        saveButton.setEnabled(false);
        if (!getIsVisible()) {
            return;
        }
        switch (baseResponseModel.getApiKey()) {
            case 39:
                markEnrollmentSuccess();
                if (fromSettings) {
                    Logger2.debug(tag9, "DoorBell settings lock info: " + lockList2.size());
                    // lockList is the inherited field. It receives lockList2, None row included,
                    // before navigateTo(1022).
                    lockList = lockList2;
                    flowNavigator.navigateTo(1022);
                } else {
                    finishDiySetup();
                }
                break;
            case 40:
                // Key 40 results are cast to GetDoorbellDetailsResponse. Its slot becomes
                // existingUser and its lastSeen becomes the associated lockId.
                this.doorBell = ((GetDoorbellDetailsResponse)baseResponseModel).doorBell;
                existingUser = doorBell.slot;
                lockId = doorBell.lastSeen;
                // The adapter gets the new associated id and redraws, and later row picks are
                // compared against this value.
                lockAdapter.lockId = lockId;
                lockAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.info(tag9, "onResume");
        if (fromSettings) {
            // This request is sent on every resume in settings and needs doorBell to be non-null.
            // The setup flow sends nothing here.
            DeviceFirmwareRequest request = new DeviceFirmwareRequest(doorBell.getDeviceType());
            SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(),
                    this);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doorbellManager = FeatureFlags.getInstance();
        Bundle bundle;
        if (savedInstanceState != null) {
            // Restore path: values come back from the saved bundle. lockList2 was saved with any
            // None row already in it, so no second None row is added.
            if (savedInstanceState.getParcelableArrayList("doorbell_lock_list") != null) {
                lockList2 = savedInstanceState.getParcelableArrayList("doorbell_lock_list");
            }
            fromSettings = savedInstanceState.getBoolean("from_settings");
            selectedLockId = savedInstanceState.getLong("selected_lock_id");
            lockId = savedInstanceState.getLong("lock_id");
            adapterPosition = savedInstanceState.getInt("adapter_position");
            existingUser = savedInstanceState.getInt("doorbell_existing_user");
            doorBell = savedInstanceState.getParcelable("pelvovik_object");
            partnerId = savedInstanceState.getString("doorbell_partner_id");
            selectedPartition2 = savedInstanceState.getInt("doorbell_selected_partition");
            bundle = savedInstanceState;
        } else if (getArguments() != null) {
            this.fromSettings = getArguments().getBoolean("from_settings");
            this.existingUser = getArguments().getInt("doorbell_existing_user");
            if (getArguments().getParcelableArrayList("doorbell_lock_list") != null) {
                ArrayList<AutomationLockInfo> listLocks = getArguments().getParcelableArrayList("doorbell_lock_list");
                // In settings, a None row with id -1 is put first so that -1 can be picked and
                // sent as the lock id. For example, 3 locks in the arguments give 4 rows, with
                // None at index 0.
                if (fromSettings) {
                    lockList2 = new ArrayList<>();
                    AutomationLockInfo disableLock = new AutomationLockInfo();
                    disableLock.setLockName(getString(R.string.none));
                    disableLock.setLockID(-1L);
                    lockList2.add(disableLock);
                    lockList2.addAll(listLocks);
                } else {
                    // In setup, the argument list is used as it is, with no None row.
                    lockList2 = listLocks;
                }
            }
            this.partnerId = getArguments().getString("doorbell_partner_id");
            this.doorBell = getArguments().getParcelable("pelvovik_object");
            this.selectedPartition2 = getArguments().getInt("doorbell_selected_partition");
            bundle = getArguments();
        } else {
            // With neither bundle, settings is not read and every field keeps its default value.
            return;
        }
        // settings is read from whichever bundle supplied the other values.
        settings = bundle.getParcelable("doorbell_settings");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ellefen_associate_lock, container, false);
        Button skip = (Button) view.findViewById(R.id.skip);
        skip.setOnClickListener(this);
        nextButton = (Button) view.findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        // Both buttons start disabled and are enabled only when a pick differs from the associated
        // lock.
        nextButton.setEnabled(false);
        saveButton = (Button) view.findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        saveButton.setEnabled(false);
        RecyclerView recyclerView = (TCRecyclerView) view.findViewById(R.id.lock_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new TCItemDividerDecorationHorizontal(requireActivity(), null));
        // A selectedLockId of -1 means no row has been picked yet, so the adapter starts on the
        // associated lockId. A restored pick is shown instead, and the buttons follow the same
        // rule as onLockSelected.
        if (selectedLockId == -1) {
            lockAdapter = new LockListAdapter(lockList2, lockId, this);
        } else {
            lockAdapter = new LockListAdapter(lockList2, selectedLockId, this);
            saveButton.setEnabled(selectedLockId != lockId);
            nextButton.setEnabled(selectedLockId != lockId);
        }
        // Settings shows only Save; setup shows Skip and Next.
        if (fromSettings) {
            BaseFragment.setVisibilityAll(View.GONE, skip, nextButton);
        } else {
            BaseFragment.setViewVisibility(saveButton, View.GONE);
        }
        recyclerView.setAdapter(lockAdapter);
        return view;
    }
}
