/*
 * Shows a partner's devices for one location as a checklist, records which rows the user toggled,
 * and sends those toggles to the server as one add/remove request. The device type, taken from the
 * enrollment state or the saved bundle, picks the toggle rules, the request class and the result
 * handling. Rows toggled since the last save are kept in changedDeviceIndexes as positions in the
 * name-sorted devices list, and Save is enabled from whether that list is non-empty. Dialog
 * listeners route OK taps back into submitDeviceChanges, to a partner login screen, or to
 * finishing the activity. Response callbacks flip the saved rows' configuration state, set a
 * per-location flag in CommonCache, tag analytics and show the outcome.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.biometric.SoapValues;

import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo;
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration;
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.automation.common.data.model.request.SaveWifiLocksRequest;
import com.caldeto.tc2.automation.common.data.model.response.ThermostatConfiguration;
import com.caldeto.tc2.automation.partnerdevices.altetec.data.AlteTecInfo;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo;
import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo;
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.LyricDeviceInfo;
import com.caldeto.tc2.automation.partnerdevices.tcc.data.model.TCCDeviceInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import app.adapter.DeviceSelectionAdapter;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.automation.AutomationApiDispatcher;
import base.BaseFragment2;
import app.session.CommonCache;
import app.requests.CarrierInfoRequest;
import app.garage.request.GarageDoorListRequest;
import partners.DeviceType;
import logging.Logger2;
import app.lyric.LyricDevicesRequest;
import app.api2.SubscriptionManager;
import session.SessionManager;
import app.model.DeviceListRequest;

import java.util.ArrayList;
import java.util.Collections;

public class PartnerSelectDeviceFragment extends BaseFragment2 implements DeviceSelectionAdapter.DeviceSelectionListener, View.OnClickListener {
    public static final int INITIAL_VALUE = 0;

    public TCRecyclerView devicesRecyclerView;

    public Context fragmentContext;

    public PartnerDevicesEnrollmentDataState enrollmentDataState;

    public DeviceLocationInfo deviceLocationInfo;

    /**
     * Null until the first onResume, which fills it from deviceLocationInfo and sorts it by name;
     * every stored index refers to this sorted order.
     */
    public ArrayList<Devices> devices;

    public Button saveButton;

    /**
     * Positions in devices toggled since the last save, each present at most once because
     * toggleDeviceSelection either adds or removes. It is restored from the bundle, and a failure
     * does not clear it, so Retry resubmits the same set.
     */
    public ArrayList<Integer> changedDeviceIndexes;

    public DeviceSelectionAdapter deviceAdapter;

    /**
     * One of the DeviceType constants, compared with ==, so any other value falls through every
     * type branch below.
     */
    public int deviceType;

    /**
     * Set after the setup-duration event is sent, so that event goes out at most once per screen,
     * even across recreation, since it is saved in the bundle.
     */
    public boolean localyticsTagged;

    /**
     * Computed in submitDeviceChanges and compared in onRequestCompleted with the enrollment
     * state's total added count to choose the per-location CommonCache flag; it is saved so that
     * the comparison survives recreation.
     */
    public int devicesToRemove;

    /**
     * Attached only to the lock confirmation dialog opened from onClick; Yes sends the request and
     * No just closes.
     */
    public final ConfirmationDialogFragment.OkCancelListener confirmSaveListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialogInterface) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            PartnerSelectDeviceFragment.this.submitDeviceChanges();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            Logger2.info("PartnerSelectDeviceFragment", "writeToParcel");
        }
    };
    /**
     * Used by the retry dialogs; Retry resends every position still in changedDeviceIndexes, and
     * Cancel only closes, leaving the pending toggles and the Save state as they are.
     */
    public final ConfirmationDialogFragment.OkCancelListener retryListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialogInterface) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            PartnerSelectDeviceFragment.this.submitDeviceChanges();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            Logger2.info("PartnerSelectDeviceFragment", "writeToParcel");
        }
    };
    /**
     * Ends the flow: the activity returns RESULT_OK with the starting intent's requestCode extra
     * echoed back, or -1 when it is absent.
     */
    public final ConfirmationDialogFragment.OkCancelListener finishListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
            PartnerSelectDeviceFragment.this.getActivity().setResult(Activity.RESULT_OK, AppUtils.createRequestCodeIntent(Integer.valueOf(PartnerSelectDeviceFragment.this.getActivity().getIntent().getIntExtra("requestCode", -1))));
            PartnerSelectDeviceFragment.this.getActivity().finish();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            Logger2.info("PartnerSelectDeviceFragment", "writeToParcel");
        }
    };
    /**
     * OK always leads to the Veldetro login screen, whatever the device type.
     */
    public final ConfirmationDialogFragment.OkCancelListener veldetroLoginListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            PartnerSelectDeviceFragment.this.moveToScreen("VELDETRO_LOGIN");
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            Logger2.info("PartnerSelectDeviceFragment", "writeToParcel");
        }
    };
    /**
     * Yes goes to the TCC or Carrier login screen, chosen by the current device type; for any
     * other type it only closes the dialog.
     */
    public final ConfirmationDialogFragment.OkCancelListener loginListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
            PartnerSelectDeviceFragment partnerSelectDeviceFragment = PartnerSelectDeviceFragment.this;
            if (partnerSelectDeviceFragment.deviceType == DeviceType.TCC) {
                partnerSelectDeviceFragment.moveToScreen("TCC_LOGIN");
            }
            if (partnerSelectDeviceFragment.deviceType == DeviceType.CARRIER) {
                partnerSelectDeviceFragment.moveToScreen("CARRIER_LOGIN");
            }
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
            Logger2.info("PartnerSelectDeviceFragment", "writeToParcel");
        }
    };

    @Override
    public final void onRequestStarted(int apiKey) {
        // Only these keys, the ones also handled on completion, show the progress dialog; each
        // result callback dismisses it while the screen is visible.
        if (apiKey == 94 || apiKey == 99 || apiKey == 105 || apiKey == 131 || apiKey == 1032) {
            showProgressDialog(getString(R.string.applying_changes));
        } else {
            Logger2.info("PartnerSelectDeviceFragment", "No Action Taken");
        }
    }

    @Override
    public final boolean onRequestException(int apiKey, Exception exception) {
        // Returns true in every case. A hidden screen skips all dialog work. For keys 99 and 131
        // the result-code dialog gets -1, which matches no specific code, so it becomes the
        // generic retryable warning.
        if (getIsVisible()) {
            dismissProgressDialog();
            if (apiKey == 99 || apiKey == 131) {
                showFailureDialog(apiKey, -1);
            } else {
                super.onRequestException(apiKey, exception);
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is built once per instance; after recreation it is null again and is rebuilt
        // and re-sorted, so the restored indexes match only if the same names give the same order.
        if (this.devices == null) {
            this.devices = this.deviceLocationInfo.getDevices();
            // Sorts the list returned by getDevices in place, so the positions used by the adapter
            // and by changedDeviceIndexes follow name order.
            Collections.sort(this.devices, new DeviceNameComparator());
        }
        if (!this.devices.isEmpty()) {
            int type = this.deviceType;
            // Any other device type gets no adapter and the list stays empty.
            if (type == DeviceType.TCC || type == DeviceType.LYRIC || type == DeviceType.VELDETRO || type == DeviceType.AUGUST_LOCK || type == DeviceType.CARRIER) {
                SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, this.devicesRecyclerView);
                // The adapter is created once and reused on later resumes; it is given the same
                // devices and changedDeviceIndexes lists this fragment works on.
                if (this.deviceAdapter == null) {
                    this.deviceAdapter = new DeviceSelectionAdapter(this.fragmentContext, this.devices, this, this.changedDeviceIndexes, this.deviceType);
                }
                this.devicesRecyclerView.setAdapter(this.deviceAdapter);
            }
        } else {
            // With no devices the only way on is OK, whose tag makes onDialogOkClicked navigate
            // back.
            showConfirmationDialog("PartnerDevicesSelect", null, getString(R.string.msg_no_thermostat_found), null, getString(R.string.okay_caps), false);
        }
        // Restores Save's state from the pending toggles, for example after recreation with saved
        // indexes.
        boolean isEmpty = this.changedDeviceIndexes.isEmpty();
        this.saveButton.setEnabled(!isEmpty);
    }

    /**
     * These keys must match the ones read in onCreate. The device list itself is not saved and is
     * rebuilt from deviceLocationInfo.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putIntegerArrayList("device_state_cahnged_index", this.changedDeviceIndexes);
        bundle.putInt("device_type", this.deviceType);
        bundle.putBoolean("localytics_tagged", this.localyticsTagged);
        bundle.putInt("devices_to_remove", this.devicesToRemove);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Each key either returns after its own dialog or sets a title and message and falls through
     * to the single retry dialog at the end; unknown keys return with no dialog once the progress
     * dialog is dismissed.
     */
    @Override
    public final void onRequestFailed(int apiKey, ApiFailedException exception) {
        if (getIsVisible()) {
            dismissProgressDialog();
            String title = getString(R.string.warning);
            String message = getString(R.string.msg_we_failed_to_save);
            if (apiKey == 94) {
                // Only rows whose state is still 0, the ones this save was adding, are tagged,
                // once per Lyric subtype 0, 1, 3 or 5; other subtypes are skipped. The retry
                // warning follows.
                for (Integer index : this.changedDeviceIndexes) {
                    LyricDeviceInfo lyricDeviceInfo = (LyricDeviceInfo) this.devices.get(index).getBaseDeviceInfo();
                    if (lyricDeviceInfo.getDeviceConfiguration().getConfigState() == 0) {
                        int lyricDeviceType = lyricDeviceInfo.getLyricDeviceType();
                        if (lyricDeviceType == 0) {
                            Context context = this.fragmentContext;
                            int unused = AppHelper.ZERO_FLAG;
                            Logger2.debug("f", "tagLocalyticsZwaveEnrollmentEvent ".concat("Fail"));
                            AppHelper.tagEventSingle(context, "Z-WAVE Enrollment", "Enrollment", "Fail");
                        } else if (lyricDeviceType == 1) {
                            Context context = this.fragmentContext;
                            int unused = AppHelper.ZERO_FLAG;
                            Logger2.debug("f", "tagLocalyticsHBBEnrollmentEvent ".concat("Fail"));
                            AppHelper.tagEventSingle(context, "Honeybadger Enrollment", "Enrollment", "Fail");
                        } else if (lyricDeviceType == 3) {
                            Context context = this.fragmentContext;
                            int unused = AppHelper.ZERO_FLAG;
                            Logger2.debug("f", "tagLocalyticsJasperEnrollmentEvent ".concat("Fail"));
                            AppHelper.tagEventSingle(context, "Jasper Enrollment", "Enrollment", "Fail");
                        } else if (lyricDeviceType == 5) {
                            Context context = this.fragmentContext;
                            int unused = AppHelper.ZERO_FLAG;
                            Logger2.debug("f", "tagLocalyticsFlyCatcherEnrollmentEvent ".concat("Fail"));
                            AppHelper.tagEventSingle(context, "FlyCatcher Enrollment", "Enrollment", "Fail");
                        }
                    }
                }
            } else if (apiKey == 99 || apiKey == 131) {
                // These keys use the result-code dialog instead, and return so the shared retry
                // dialog below is not also shown.
                tagLocalyticsEvent(apiKey, "Fail");
                showFailureDialog(apiKey, exception.errorCode);
                return;
            } else if (apiKey == 1032) {
                // Tagged, then falls through to the generic retry warning.
                tagLocalyticsEvent(apiKey, "Fail");
            } else if (apiKey == 104) {
                // -999 opens the unable-to-connect dialog, whose OK leads to the Veldetro login
                // screen.
                if (exception.errorCode == -999) {
                    showUnableToConnectDialog(getString(R.string.msg_unable_to_connect));
                    return;
                }
                // A non-empty server message is shown as is with Retry; otherwise the error title
                // and the unable-to-connect text go to the retry dialog below.
                String errorMessage = exception.errorMessage;
                if (!TextUtils.isEmpty(errorMessage)) {
                    showRetryDialog(getString(R.string.error), errorMessage);
                    return;
                }
                title = getString(R.string.error);
                message = getString(R.string.msg_unable_to_connect);
            } else if (apiKey == 105) {
                tagLocalyticsEvent(apiKey, "Fail");
                // -121115 and -18002 pick their own messages but still end in the retry dialog;
                // -18003 opens the dialog that leads to the login instead, and any other code
                // keeps the default warning.
                int errorCode = exception.errorCode;
                if (errorCode == -121115) {
                    title = getString(R.string.error);
                    message = getString(R.string.msg_this_device_was);
                } else if (errorCode == -18002) {
                    title = getString(R.string.error);
                    message = getString(R.string.msg_this_device_was_already);
                } else if (errorCode == -18003) {
                    showUnableToConnectDialog(getString(R.string.msg_unable_to_connect));
                    return;
                } else {
                    title = getString(R.string.warning);
                    message = getString(R.string.msg_we_failed_to_save);
                }
            } else {
                // Unknown keys end here with no dialog and no analytics.
                return;
            }
            showRetryDialog(title, message);
        }
    }

    @Override
    public final int getScreenType() {
        return 8;
    }

    /**
     * For a Carrier enrollment with exactly one thermostat location, back finishes the activity
     * with RESULT_OK and the echoed requestCode; a null list or any other size takes the default
     * back navigation.
     */
    @Override
    public final void navigateBack() {
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.CARRIER && PartnerDevicesEnrollmentDataState.getInstance().getThermostatLocationInfoList() != null && PartnerDevicesEnrollmentDataState.getInstance().getThermostatLocationInfoList().size() == 1) {
            requireActivity().setResult(Activity.RESULT_OK, AppUtils.createRequestCodeIntent(Integer.valueOf(requireActivity().getIntent().getIntExtra("requestCode", -1))));
            getActivity().finish();
            return;
        }
        super.navigateBack();
    }

    // Adding a device resets the removal count to -1, each removal increments it
    public final DeviceConfiguration createDeviceConfiguration(BasePartnerDeviceInfo basePartnerDeviceInfo) {
        // Builds the requested new configuration: state 0 becomes state 1 with device ID 0, and
        // any other state becomes 0 keeping the current ID. The source device's configuration is
        // only read, never modified.
        DeviceConfiguration deviceConfiguration = new DeviceConfiguration();
        Logger2.debug("PartnerSelectDeviceFragment", "ThermostatID: " + basePartnerDeviceInfo.getDeviceConfiguration().getDeviceID());
        int removeCount;
        if (basePartnerDeviceInfo.getDeviceConfiguration().getConfigState() == 0) {
            deviceConfiguration.setDeviceID(0L);
            deviceConfiguration.setConfigState(1);
            removeCount = -1;
        } else {
            deviceConfiguration.setDeviceID(basePartnerDeviceInfo.getDeviceConfiguration().getDeviceID());
            deviceConfiguration.setConfigState(0);
            removeCount = this.devicesToRemove + 1;
        }
        // Example: for the changes remove, add, remove, in that order, the count goes 1, then -1,
        // then 0.
        this.devicesToRemove = removeCount;
        return deviceConfiguration;
    }

    /**
     * Builds one request for every position in changedDeviceIndexes, each entry a fresh copy of
     * the device carrying the flipped configuration, and hands it to SubscriptionManager with this
     * fragment as the listener for the result callbacks.
     */
    public final void submitDeviceChanges() {
        BaseRequestModel baseRequestModel;
        PartnerDevicesEnrollmentState instance = PartnerDevicesEnrollmentState.getInstance();
        String username = instance.getUsername();
        String password = instance.getPassword();
        String selectedLocationId = this.enrollmentDataState.getSelectedLocationId();
        int type = this.deviceType;
        // Reset before any branch, so the count reflects only this save; its final value depends
        // on the order of changedDeviceIndexes, which is the order the rows were toggled.
        this.devicesToRemove = 0;
        if (type == DeviceType.LYRIC) {
            ArrayList<LyricDeviceInfo> arrayList = new ArrayList<>();
            for (Integer index : this.changedDeviceIndexes) {
                LyricDeviceInfo lyricDeviceInfo = new LyricDeviceInfo();
                LyricDeviceInfo lyricDeviceInfo2 = (LyricDeviceInfo) this.devices.get(index).getBaseDeviceInfo();
                lyricDeviceInfo.setDeviceName(lyricDeviceInfo2.getDeviceName());
                lyricDeviceInfo.setDeviceClass(lyricDeviceInfo2.getDeviceClass());
                lyricDeviceInfo.setProvisioned(lyricDeviceInfo2.isProvisioned());
                lyricDeviceInfo.setAlive(lyricDeviceInfo2.isAlive());
                lyricDeviceInfo.setUpgrading(lyricDeviceInfo2.isUpgrading());
                lyricDeviceInfo.setDeviceID(lyricDeviceInfo2.getDeviceID());
                lyricDeviceInfo.setLyricDeviceType(lyricDeviceInfo2.getLyricDeviceType());
                // The listed device keeps its current state until a successful response flips it
                // in onRequestCompleted.
                lyricDeviceInfo.setDeviceConfiguration(createDeviceConfiguration(lyricDeviceInfo2));
                Logger2.debug("PartnerSelectDeviceFragment", "Devices:: " + this.devices.get(index).toString());
                Logger2.debug("PartnerSelectDeviceFragment", "LyricDeviceInfo:: " + lyricDeviceInfo);
                arrayList.add(lyricDeviceInfo);
            }
            // Integer.valueOf throws NumberFormatException if the selected location id is not a
            // decimal integer, so no request is made; the TCC branch parses the same way.
            baseRequestModel = new LyricDevicesRequest(arrayList, username, Integer.valueOf(selectedLocationId).intValue(), password);
        } else if (type == DeviceType.TCC) {
            ArrayList arrayList2 = new ArrayList<>();
            for (Integer index : this.changedDeviceIndexes) {
                TCCDeviceInfo tccDeviceInfo = new TCCDeviceInfo();
                TCCDeviceInfo tccDeviceInfo2 = (TCCDeviceInfo) this.devices.get(index).getBaseDeviceInfo();
                tccDeviceInfo.setDeviceName(tccDeviceInfo2.getDeviceName());
                tccDeviceInfo.setDeviceID(tccDeviceInfo2.getDeviceID());
                tccDeviceInfo.setDeviceConfiguration(createDeviceConfiguration(tccDeviceInfo2));
                Logger2.debug("PartnerSelectDeviceFragment", "Devices:: " + this.devices.get(index).toString());
                Logger2.debug("PartnerSelectDeviceFragment", "TCCDeviceInfo:: " + tccDeviceInfo);
                arrayList2.add(tccDeviceInfo);
            }
            baseRequestModel = new DeviceListRequest(Integer.valueOf(selectedLocationId).intValue(), arrayList2);
        } else if (type == DeviceType.VELDETRO) {
            ArrayList<VeldetroGarageDoorInfo> arrayList3 = new ArrayList<>();
            for (Integer index : this.changedDeviceIndexes) {
                VeldetroGarageDoorInfo veldetroGarageDoorInfo = new VeldetroGarageDoorInfo();
                VeldetroGarageDoorInfo veldetroGarageDoorInfo2 = (VeldetroGarageDoorInfo) this.devices.get(index).getBaseDeviceInfo();
                veldetroGarageDoorInfo.setDeviceName(veldetroGarageDoorInfo2.getDeviceName());
                veldetroGarageDoorInfo.setGatewayId(veldetroGarageDoorInfo2.getGatewayId());
                veldetroGarageDoorInfo.setCanRemoteClose(veldetroGarageDoorInfo2.getCanRemoteClose());
                veldetroGarageDoorInfo.setState(veldetroGarageDoorInfo2.getState());
                veldetroGarageDoorInfo.setBatteryLow(veldetroGarageDoorInfo2.isBatteryLow());
                veldetroGarageDoorInfo.setDeviceID(veldetroGarageDoorInfo2.getDeviceID());
                veldetroGarageDoorInfo.setOnline(veldetroGarageDoorInfo2.isOnline());
                veldetroGarageDoorInfo.setOnlineTime(veldetroGarageDoorInfo2.getOnlineTime());
                veldetroGarageDoorInfo.setStateTime(veldetroGarageDoorInfo2.getStateTime());
                veldetroGarageDoorInfo.setDeviceConfiguration(createDeviceConfiguration(veldetroGarageDoorInfo2));
                Logger2.debug("PartnerSelectDeviceFragment", "Devices:: " + this.devices.get(index).toString());
                Logger2.debug("PartnerSelectDeviceFragment", "LyricDeviceInfo:: " + veldetroGarageDoorInfo);
                arrayList3.add(veldetroGarageDoorInfo);
            }
            // The garage door request carries only the copied doors, with no location id or
            // credentials.
            baseRequestModel = new GarageDoorListRequest(arrayList3);
        } else if (type == DeviceType.AUGUST_LOCK) {
            ArrayList arrayList4 = new ArrayList<>();
            // The lock branch counts removals from 0 for each save, as do the other branches.
            this.devicesToRemove = 0;
            for (Integer index : this.changedDeviceIndexes) {
                AlteTecInfo alteTecInfo2 = (AlteTecInfo) this.devices.get(index).getBaseDeviceInfo();
                // The lock entry starts as a copy-constructed AlteTecInfo, and its configuration
                // is then flipped with the same rule and count update as
                // createDeviceConfiguration.
                BasePartnerDeviceInfo alteTecInfo = new AlteTecInfo(alteTecInfo2);
                int removeCount;
                if (alteTecInfo.getDeviceConfiguration().getConfigState() == 0) {
                    alteTecInfo.getDeviceConfiguration().setDeviceID(0L);
                    alteTecInfo.getDeviceConfiguration().setConfigState(1);
                    removeCount = -1;
                } else {
                    alteTecInfo.getDeviceConfiguration().setDeviceID(alteTecInfo.getDeviceConfiguration().getDeviceID());
                    alteTecInfo.getDeviceConfiguration().setConfigState(0);
                    removeCount = this.devicesToRemove + 1;
                }
                this.devicesToRemove = removeCount;
                arrayList4.add(alteTecInfo);
            }
            baseRequestModel = new SaveWifiLocksRequest(arrayList4, selectedLocationId);
        } else if (type == DeviceType.CARRIER) {
            ArrayList arrayList5 = new ArrayList<>();
            for (Integer index : this.changedDeviceIndexes) {
                CarrierInfo carrierInfo = new CarrierInfo();
                CarrierInfo carrierInfo2 = (CarrierInfo) this.devices.get(index).getBaseDeviceInfo();
                carrierInfo.setDeviceName(carrierInfo2.getDeviceName());
                carrierInfo.setCarrierDeviceName(carrierInfo2.getCarrierDeviceName());
                carrierInfo.setTccDeviceId(carrierInfo2.getTccDeviceId());
                carrierInfo.syncDeviceIdAndName();
                carrierInfo.setThermostatSerialNo(carrierInfo2.getThermostatSerialNo());
                carrierInfo.setThermostatLocationName(carrierInfo2.getThermostatLocationName());
                // Carrier entries carry a ThermostatConfiguration rather than a
                // DeviceConfiguration, with the same flip rule and count update; the device ID is
                // narrowed from long to int, which keeps only its low 32 bits.
                ThermostatConfiguration thermostatConfiguration = new ThermostatConfiguration();
                int removeCount;
                if (carrierInfo2.getDeviceConfiguration().getConfigState() == 0) {
                    thermostatConfiguration.setThermostatID(0);
                    thermostatConfiguration.setThermostatConfigState(1);
                    removeCount = -1;
                } else {
                    thermostatConfiguration.setThermostatID((int) carrierInfo2.getDeviceConfiguration().getDeviceID());
                    thermostatConfiguration.setThermostatConfigState(0);
                    removeCount = this.devicesToRemove + 1;
                }
                this.devicesToRemove = removeCount;
                carrierInfo.setThermostatConfiguration(thermostatConfiguration);
                Logger2.debug("PartnerSelectDeviceFragment", "Devices:: " + this.devices.get(index).toString());
                Logger2.debug("PartnerSelectDeviceFragment", "TCCDeviceInfo:: " + carrierInfo);
                arrayList5.add(carrierInfo);
            }
            Integer.parseInt(selectedLocationId);
            // The request holds only the entries; the parse above still throws
            // NumberFormatException for a non-numeric location id.
            baseRequestModel = new CarrierInfoRequest(arrayList5);
        } else {
            baseRequestModel = null;
        }
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        subscriptionManager.makeRequest(baseRequestModel, AutomationApiDispatcher.getInstance(), this);
    }

    /**
     * Maps a response key to one enrollment event name and sends it with str as the value,
     * "Success" or "Fail" at every call here. Key 94 sends nothing here, because Lyric outcomes
     * are tagged per device subtype in onRequestCompleted and onRequestFailed; unmatched keys only
     * log.
     */
    public final void tagLocalyticsEvent(int apiKey, String str) {
        if (apiKey != 94) {
            if (apiKey != 99) {
                if (apiKey != 105) {
                    if (apiKey != 131) {
                        if (apiKey != 1032) {
                            Logger2.info("PartnerSelectDeviceFragment", "No Action Taken");
                        } else {
                            Context context = this.fragmentContext;
                            int unused = AppHelper.ZERO_FLAG;
                            Logger2.debug("f", "tagLocalyticsAlteTecAction action: ".concat(str));
                            AppHelper.tagEventSingle(context, "August Lock Enrollment", "Enrollment", str);
                        }
                    } else {
                        Context context2 = this.fragmentContext;
                        int unused = AppHelper.ZERO_FLAG;
                        Logger2.debug("f", "tagLocalyticsTccEnrollmentEvent ".concat(str));
                        AppHelper.tagEventSingle(context2, "Carrier Enrollment", "Enrollment", str);
                    }
                } else {
                    Context context3 = this.fragmentContext;
                    int unused = AppHelper.ZERO_FLAG;
                    Logger2.debug("f", "tagLocalyticsDeviceRootedEvent ".concat(str));
                    AppHelper.tagEventSingle(context3, "Veldetro Enrollment", "Enrollment", str);
                }
            } else {
                Context context4 = this.fragmentContext;
                int unused = AppHelper.ZERO_FLAG;
                Logger2.debug("f", "tagLocalyticsTccEnrollmentEvent ".concat(str));
                AppHelper.tagEventSingle(context4, "Tcc Enrollment", "Enrollment", str);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Logger2.debug("PartnerSelectDeviceFragment", "SaveClicked");
        if (view.getId() == R.id.save) {
            if (this.deviceType == DeviceType.AUGUST_LOCK) {
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                confirmationDialogFragment.setContent(null, getString(R.string.msg_are_you_sure_you_want_to_update_the), getString(R.string.no), getString(R.string.yes), this.confirmSaveListener);
                confirmationDialogFragment.setCancelable(false);
                confirmationDialogFragment.show(getParentFragmentManager(), "success_confirmation_dialog_id");
                return;
            }
            submitDeviceChanges();
        }
    }

    /**
     * Receives checkbox changes as the DeviceSelectionListener passed to the adapter, with the new
     * checked state. It reads the row's current configuration state by device type, or -1 for an
     * unknown type, then decides whether the tap becomes a pending toggle.
     */
    public final void onDeviceChecked(int position, boolean isChecked) {
        int configState;
        Logger2.debug("PartnerSelectDeviceFragment", "Position: " + position + " IsChecked: " + isChecked);
        int type = this.deviceType;
        if (type == DeviceType.LYRIC) {
            LyricDeviceInfo lyricDeviceInfo = (LyricDeviceInfo) this.devices.get(position).getBaseDeviceInfo();
            configState = lyricDeviceInfo.getDeviceConfiguration().getConfigState();
            androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("Device type ="), lyricDeviceInfo.getLyricDeviceType(), "PartnerSelectDeviceFragment");
        } else if (type == DeviceType.TCC) {
            configState = ((TCCDeviceInfo) this.devices.get(position).getBaseDeviceInfo()).getDeviceConfiguration().getConfigState();
        } else if (type == DeviceType.VELDETRO) {
            configState = ((VeldetroGarageDoorInfo) this.devices.get(position).getBaseDeviceInfo()).getDeviceConfiguration().getConfigState();
        } else if (type != DeviceType.AUGUST_LOCK) {
            if (type == DeviceType.CARRIER) {
                configState = ((CarrierInfo) this.devices.get(position).getBaseDeviceInfo()).getDeviceConfiguration().getConfigState();
            } else {
                configState = -1;
            }
        } else {
            configState = ((AlteTecInfo) this.devices.get(position).getBaseDeviceInfo()).getDeviceConfiguration().getConfigState();
        }
        // State 2 rows are never toggled; when such a row is the only device, Save is hidden
        // altogether rather than just disabled.
        if (configState == 2 && this.devices.size() == 1) {
            this.saveButton.setVisibility(View.GONE);
        } else if (configState != 2) {
            int currentType = this.deviceType;
            // Unchecking a LYRIC, TCC or Carrier row needs confirmation through
            // ConfirmDeviceRemovalListener. Checking any row, or unchecking a Veldetro, lock or
            // unknown-type row, toggles at once. Example: unchecking the Carrier row at position 2
            // shows the dialog, and position 2 is recorded only if Yes is pressed.
            if ((currentType != DeviceType.LYRIC && currentType != DeviceType.TCC && currentType != DeviceType.CARRIER) || isChecked) {
                toggleDeviceSelection(position);
            } else {
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                confirmationDialogFragment.setContent(getString(R.string.add_remove_devices), getString(R.string.msg_are_you_sure_you_want_to), getString(R.string.no), getString(R.string.yes), new ConfirmDeviceRemovalListener(this, position));
                confirmationDialogFragment.setCancelable(false);
                confirmationDialogFragment.show(getParentFragmentManager(), "should_enable_save_button_dialog_id");
            }
        }
        // This runs before the removal dialog is answered, so ConfirmDeviceRemovalListener updates
        // Save again after its own toggle.
        boolean isEmpty = this.changedDeviceIndexes.isEmpty();
        this.saveButton.setEnabled(!isEmpty);
    }

    /**
     * Integer.valueOf makes remove take the element rather than an index: with [3, 5], toggling 5
     * leaves [3], whereas remove(5) with an int would ask for index 5 and throw. A second toggle
     * of the same row therefore cancels the first.
     */
    public final void toggleDeviceSelection(int position) {
        if (this.changedDeviceIndexes.contains(Integer.valueOf(position))) {
            this.changedDeviceIndexes.remove(Integer.valueOf(position));
        } else {
            this.changedDeviceIndexes.add(Integer.valueOf(position));
        }
    }

    /**
     * OK-only dialog whose OK goes to the Veldetro login screen.
     */
    public final void showUnableToConnectDialog(String str) {
        // Not cancelable, so OK is the only way out of this dialog.
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(getString(R.string.error), str, null, getString(R.string.okay_caps), this.veldetroLoginListener);
        confirmationDialogFragment.setCancelable(false);
        confirmationDialogFragment.show(getParentFragmentManager(), "fail_get_Garage_id");
    }

    /**
     * Retry resubmits through retryListener and Cancel only closes. Shown on the parent fragment
     * manager, unlike the result-code dialogs, which use the child manager and check isAdded
     * first.
     */
    public final void showRetryDialog(String str, String str2) {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(str, str2, getString(R.string.cancel), getString(R.string.retry), this.retryListener);
        confirmationDialogFragment.setCancelable(false);
        confirmationDialogFragment.show(getParentFragmentManager(), "fail_add_remove_dialog_id");
    }

    /**
     * With canRetry false the dialog has only an OK negative button and no positive one, so
     * retryListener's resubmit cannot be reached and OK just closes it. The dialog is shown only
     * when the fragment is added; otherwise it is dropped with an error log.
     */
    public final void showWifiStatFailDialog(String str, String str2, boolean canRetry) {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        ConfirmationDialogFragment.OkCancelListener listener = this.retryListener;
        String negativeText;
        String positiveText;
        if (canRetry) {
            negativeText = getString(R.string.cancel);
            positiveText = getString(R.string.retry);
        } else {
            negativeText = getString(R.string.ok);
            positiveText = null;
        }
        confirmationDialogFragment.setContent(str, str2, negativeText, positiveText, listener);
        confirmationDialogFragment.setCancelable(false);
        if (isAdded()) {
            confirmationDialogFragment.show(getChildFragmentManager(), "fail_add_remove_wifi_stat_dialog_id");
        } else {
            Logger2.error("PartnerSelectDeviceFragment", "showFailToAddRemoveWifiStatDialog fragment is not yet added");
        }
    }

    /**
     * Reads its button strings through getActivity() before the isAdded check, so it must be
     * called while attached to an activity.
     */
    public final void showSessionExpiredDialog(String str) {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(null, str, getActivity().getString(R.string.no), getActivity().getString(R.string.yes), this.loginListener);
        confirmationDialogFragment.setCancelable(false);
        if (isAdded()) {
            confirmationDialogFragment.show(getChildFragmentManager(), "fail_add_remove_wifi_stat_dialog_id");
        } else {
            Logger2.error("PartnerSelectDeviceFragment", "showFailToAddRemoveWifiStatDialog fragment is not yet added");
        }
    }

    /**
     * The title is null for the Veldetro and lock saves. OK finishes the screen through
     * finishListener.
     */
    public final void showSuccessDialog(String str) {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(str, getString(R.string.msg_we_successfully_updated), null, getString(R.string.ok), this.finishListener);
        confirmationDialogFragment.setCancelable(false);
        confirmationDialogFragment.show(getParentFragmentManager(), "success_add_remove_dialog_id");
    }

    /**
     * Turns a result code into a dialog: 0 is success, -7622 asks the user to log in again, and
     * the other codes pick a message for the result-code dialog, retryable only for -7624 and for
     * unlisted codes. Example: from onRequestException with -1 no code matches, so the warning
     * title and msg_we_failed_to_save appear with Retry.
     */
    public final void showFailureDialog(int apiKey, int resultCode) {
        String title;
        String message;
        boolean canRetry = false;
        if (resultCode != -7629) {
            if (resultCode != -7628) {
                if (resultCode == -7624) {
                    title = getString(R.string.warning);
                    message = getString(R.string.msg_unable_to_contact);
                    canRetry = true;
                } else if (resultCode == -7622) {
                    if (apiKey == 131) {
                        showSessionExpiredDialog(getString(R.string.msg_session_expired_please_login_Carrier));
                        return;
                    } else {
                        showSessionExpiredDialog(getString(R.string.msg_session_expired_please_login));
                        return;
                    }
                } else if (resultCode != -7616) {
                    if (resultCode == 0) {
                        // A 0 code is how onRequestCompleted reports success for keys 99 and 131:
                        // it resets the added total, clears the pending rows and shows the success
                        // dialog titled with update_successful.
                        this.enrollmentDataState.setTotalDeviceAdded(0);
                        this.changedDeviceIndexes.clear();
                        String string = this.fragmentContext.getString(R.string.update_successful);
                        showSuccessDialog(string);
                        return;
                    }
                    title = getString(R.string.warning);
                    message = getString(R.string.msg_we_failed_to_save);
                    canRetry = true;
                } else {
                    title = null;
                    message = getString(R.string.msg_master_user_is);
                }
            } else {
                title = null;
                // The location name fills the message's placeholder; a missing location or name
                // gives an empty string.
                message = getString(R.string.msg_you_have_reached_the_maximum_amount, (SessionManager.getCurrentLocation() == null || SessionManager.getCurrentLocation().getLocationName() == null) ? "" : SessionManager.getCurrentLocation().getLocationName());
            }
        } else {
            title = null;
            message = getString(R.string.msg_device_already_assigned);
        }
        showWifiStatFailDialog(title, message, canRetry);
    }

    @Override
    public final void onRequestCompleted(BaseResponseModel baseResponseModel) {
        Logger2.debug("PartnerSelectDeviceFragment", "onCompleted");
        if (getIsVisible()) {
            dismissProgressDialog();
            if (baseResponseModel != null) {
                this.saveButton.setEnabled(false);
                // The saved devices switch between configured (0) and not configured (1)
                for (Integer index : this.changedDeviceIndexes) {
                    DeviceConfiguration deviceConfiguration = ((BasePartnerDeviceInfo) this.devices.get(index.intValue()).getBaseDeviceInfo()).getDeviceConfiguration();
                    // 0 becomes 1 and any other value becomes 0, matching what the request asked
                    // for, so a later save of the same row requests the opposite change.
                    deviceConfiguration.setConfigState(deviceConfiguration.getConfigState() != 0 ? 0 : 1);
                }
                this.deviceLocationInfo.setDevices(this.devices);
                int apiKey = baseResponseModel.getApiKey();
                if (apiKey == 94) {
                    baseResponseModel.getApiKey();
                    // This loop runs after the flip, so state 1 here marks the rows this save
                    // added; the failure path checks 0 for the same rows.
                    for (Integer index : this.changedDeviceIndexes) {
                        LyricDeviceInfo lyricDeviceInfo = (LyricDeviceInfo) this.devices.get(index).getBaseDeviceInfo();
                        if (lyricDeviceInfo.getDeviceConfiguration().getConfigState() == 1) {
                            int lyricDeviceType = lyricDeviceInfo.getLyricDeviceType();
                            if (lyricDeviceType == 0) {
                                Context context = this.fragmentContext;
                                int unused = AppHelper.ZERO_FLAG;
                                Logger2.debug("f", "tagLocalyticsZwaveEnrollmentEvent ".concat("Success"));
                                AppHelper.tagEventSingle(context, "Z-WAVE Enrollment", "Enrollment", "Success");
                            } else if (lyricDeviceType == 1) {
                                Context context = this.fragmentContext;
                                int unused = AppHelper.ZERO_FLAG;
                                Logger2.debug("f", "tagLocalyticsHBBEnrollmentEvent ".concat("Success"));
                                AppHelper.tagEventSingle(context, "Honeybadger Enrollment", "Enrollment", "Success");
                            } else if (lyricDeviceType == 3) {
                                Context context = this.fragmentContext;
                                int unused = AppHelper.ZERO_FLAG;
                                Logger2.debug("f", "tagLocalyticsJasperEnrollmentEvent ".concat("Success"));
                                AppHelper.tagEventSingle(context, "Jasper Enrollment", "Enrollment", "Success");
                            } else if (lyricDeviceType == 5) {
                                Context context = this.fragmentContext;
                                int unused = AppHelper.ZERO_FLAG;
                                Logger2.debug("f", "tagLocalyticsFlyCatcherEnrollmentEvent ".concat("Success"));
                                AppHelper.tagEventSingle(context, "FlyCatcher Enrollment", "Enrollment", "Success");
                            }
                        }
                    }
                    showSuccessDialog(this.fragmentContext.getString(R.string.update_successful));
                } else if (apiKey == 99) {
                    CommonCache commonCache = CommonCache.getInstance();
                    long locationId = SessionManager.getCurrentLocationId();
                    // The flag is true when the added total differs from devicesToRemove; for
                    // example, 2 added and 2 to remove gives false. pendingFlags is created on
                    // first use and is keyed by the current location id.
                    boolean hasAccessToken = this.enrollmentDataState.getTotalDeviceAdded() != this.devicesToRemove;
                    if (commonCache.pendingFlags == null) {
                        commonCache.pendingFlags = new LongSparseArray<>();
                    }
                    commonCache.pendingFlags.put(locationId, hasAccessToken);
                    this.enrollmentDataState.setTotalDeviceAdded(0);
                    tagLocalyticsEvent(baseResponseModel.getApiKey(), "Success");
                    // Result code 0 sends this success through showFailureDialog's success branch,
                    // which also clears the pending rows.
                    showFailureDialog(baseResponseModel.getApiKey(), 0);
                } else if (apiKey == 105) {
                    androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("VeldetroGarageDoors add/delete :").append(this.enrollmentDataState.getTotalDeviceAdded()).append("=="), this.devicesToRemove, "PartnerSelectDeviceFragment");
                    // Same comparison as for key 99, stored through setDeviceFlag instead.
                    if (this.enrollmentDataState.getTotalDeviceAdded() == this.devicesToRemove) {
                        Logger2.debug("PartnerSelectDeviceFragment", "VeldetroGarageDoors onCompleted AccessToken false:");
                        CommonCache.getInstance().setDeviceFlag(SessionManager.getCurrentLocationId(), false);
                    } else {
                        Logger2.debug("PartnerSelectDeviceFragment", "VeldetroGarageDoors onCompleted AccessToken true");
                        CommonCache.getInstance().setDeviceFlag(SessionManager.getCurrentLocationId(), true);
                    }
                    this.enrollmentDataState.setTotalDeviceAdded(0);
                    tagLocalyticsEvent(baseResponseModel.getApiKey(), "Success");
                    AppHelper.tagScreen(this.fragmentContext, "Veldetro Setup - Save success");
                    // The setup duration, measured from the enrollment start time, is tagged only
                    // on the first successful save.
                    if (!this.localyticsTagged) {
                        AppHelper.tagEventSingle(this.fragmentContext, "Veldetro Setup", "Duration", AppUtils.getDurationSince(this.enrollmentDataState.getSetupStartTime()));
                        this.localyticsTagged = true;
                    }
                    showSuccessDialog(null);
                } else if (apiKey == 131) {
                    // Carrier stores the comparison with setReadyFlag and, like key 99, reports
                    // success through result code 0.
                    if (this.enrollmentDataState.getTotalDeviceAdded() == this.devicesToRemove) {
                        Logger2.debug("PartnerSelectDeviceFragment", "Carrier onCompleted AccessToken false:");
                        CommonCache.getInstance().setReadyFlag(SessionManager.getCurrentLocationId(), false);
                    } else {
                        Logger2.debug("PartnerSelectDeviceFragment", "Carrier onCompleted AccessToken true");
                        CommonCache.getInstance().setReadyFlag(SessionManager.getCurrentLocationId(), true);
                    }
                    tagLocalyticsEvent(baseResponseModel.getApiKey(), "Success");
                    this.enrollmentDataState.setTotalDeviceAdded(0);
                    showFailureDialog(baseResponseModel.getApiKey(), 0);
                } else if (apiKey == 1032) {
                    androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("August locks add/delete :").append(this.enrollmentDataState.getTotalDeviceAdded()).append("=="), this.devicesToRemove, "PartnerSelectDeviceFragment");
                    // Locks store the comparison with setUpdatedFlag, and their success dialog has
                    // no title.
                    if (this.enrollmentDataState.getTotalDeviceAdded() == this.devicesToRemove) {
                        Logger2.debug("PartnerSelectDeviceFragment", "August lock onCompleted AccessToken false:");
                        CommonCache.getInstance().setUpdatedFlag(SessionManager.getCurrentLocationId(), false);
                    } else {
                        Logger2.debug("PartnerSelectDeviceFragment", "August lock onCompleted AccessToken true");
                        CommonCache.getInstance().setUpdatedFlag(SessionManager.getCurrentLocationId(), true);
                    }
                    this.enrollmentDataState.setTotalDeviceAdded(0);
                    tagLocalyticsEvent(baseResponseModel.getApiKey(), "Success");
                    if (!this.localyticsTagged) {
                        AppHelper.tagEventSingle(this.fragmentContext, "August Lock Setup", "Duration", AppUtils.getDurationSince(this.enrollmentDataState.getSetupStartTime()));
                        this.localyticsTagged = true;
                    }
                    showSuccessDialog(null);
                }
            }
            // Cleared even for a null response or an unknown key, so the pending set is empty
            // after any visible completion.
            this.changedDeviceIndexes.clear();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the analytics calls and string lookups made in later callbacks.
        this.fragmentContext = context;
    }

    @Override
    public final void onDialogOkClicked(DialogInterface dialogInterface, String str) {
        dialogInterface.dismiss();
        // Only the empty-list dialog from onResume uses this tag; other dialogs confirmed here are
        // just dismissed.
        if ("PartnerDevicesSelect".equals(str)) {
            navigateBack();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh start: the type comes from the enrollment state and
        // devicesToRemove keeps its default 0.
        if (bundle == null) {
            this.changedDeviceIndexes = new ArrayList<>();
            this.deviceType = PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId();
            this.localyticsTagged = false;
        } else {
            this.changedDeviceIndexes = bundle.getIntegerArrayList("device_state_cahnged_index");
            this.deviceType = bundle.getInt("device_type");
            this.localyticsTagged = bundle.getBoolean("localytics_tagged");
            this.devicesToRemove = bundle.getInt("devices_to_remove");
        }
        // These are not saved in the bundle; both are read from the enrollment singleton on every
        // create, so the devices rebuilt in onResume come from the current state.
        this.enrollmentDataState = PartnerDevicesEnrollmentDataState.getInstance();
        this.deviceLocationInfo = this.enrollmentDataState.getDeviceLocation();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_lyric_select_device, viewGroup, false);
        // The title follows the enrollment state's device type, not the deviceType field restored
        // from the bundle. The host must be a PartnerDevicesEnrollmentActivity, or the casts throw
        // ClassCastException.
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO) {
            AppHelper.tagScreen(this.fragmentContext, "Veldetro Setup - Select garage doors");
            ((PartnerDevicesEnrollmentActivity) requireActivity()).setToolbarTitle(getString(R.string.select_garage_doors));
        } else if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.AUGUST_LOCK) {
            ((PartnerDevicesEnrollmentActivity) requireActivity()).setToolbarTitle(getString(R.string.select_locks));
        } else {
            ((PartnerDevicesEnrollmentActivity) requireActivity()).setToolbarTitle(getString(R.string.select_thermostats));
        }
        this.devicesRecyclerView = (TCRecyclerView) inflate.findViewById(R.id.lyric_devices_recyclerview);
        Button button = (Button) inflate.findViewById(R.id.save);
        this.saveButton = button;
        // Clicks go to onClick, which acts only on the save id.
        button.setOnClickListener(this);
        return inflate;
    }
}
