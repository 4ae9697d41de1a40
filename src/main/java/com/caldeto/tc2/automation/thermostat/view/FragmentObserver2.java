/*
 * Routes LiveData updates to one of five fragments, chosen by the kind index given at
 * construction, and applies each update directly to that fragment's fields and views. Kind 0
 * handles thermostat command responses, rebinding zone views on success and returning them to
 * stored thermostat data on error. Kind 1 merges a widget model list into the home fragment's
 * adapter, and kind 2 swaps the login fingerprint click listener. Kind 3 passes security status to
 * the partition presenter's view, and any other kind merges zone list state into the partitions
 * adapter. The observer reads and writes the fragment's public state, so the fragment's class must
 * match its kind or the cast in onChanged throws ClassCastException.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import session.SessionManager;
import logging.Logger2;
import alarm.presenter.PartitionPresenter;
import androidx.appcompat.widget.DelayedUiTask;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.analytics.AppHelper;
import app.api.ControlCarrierThermostatZone;
import app.automation.AutomationDeviceManager;
import app.partition.model.BaseRecord;
import androidx.activity.DeferredUiTask;
import androidx.activity.WelcomeMessageUpdateTask;
import app.partition.model.ZoneListState;
import app.widget.WidgetListAdapter;
import com.caldeto.tc2.automation.partnerdevices.carrier.view.CarrierDetailsZoneView;
import com.caldeto.tc2.core.data.model.BaseWidgetModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.view.HomeFragment;
import com.caldeto.tc2.login.view.LoginFragment;
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment;
import com.caldeto.tc2.partition.tab.view.PartitionsAdapter;
import com.caldeto.tc2.partition.tab.view.PartitionsHomeFragment;
import com.northstar.connect.R;
import security.SecurityStatus;
import app.view.PartitionView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// LiveData observer shared by several fragments; kind selects which fragment's update runs.
public final class FragmentObserver2 implements Observer {
    /**
     * Fixed at construction; 0 to 3 each select a case, and every other value falls to the
     * partitions-home default.
     */
    public final int kind;
    /**
     * Held as the base type and cast per case, so its runtime class must be the one the chosen
     * kind expects.
     */
    public final BaseFragment fragment;

    public FragmentObserver2(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThermostatDetailFragment thermostatDetailFragment = (ThermostatDetailFragment) this.fragment;
                AutomationCommandResponse automationCommandResponse = (AutomationCommandResponse) obj;
                // Only responses with request id 1001 are handled, and only while isCarrier is
                // false. Skipping also clears isCarrier, so a true flag drops exactly the next
                // matching response and later ones are processed.
                if (automationCommandResponse.getRequestId() != 1001 || thermostatDetailFragment.isCarrier) {
                    Logger2.log("ThermostatDetailFragment", "ignoring response as this was not placed from details screen or first observer response=" + thermostatDetailFragment.isCarrier);
                    thermostatDetailFragment.isCarrier = Boolean.FALSE;
                    return;
                }
                Logger2.log("ThermostatDetailFragment", "Carrier control command response - " + automationCommandResponse.toString());
                // A Loading result keeps the progress dialog up and changes nothing else.
                if (automationCommandResponse.getResult() instanceof Result.Loading) {
                    Logger2.log("ThermostatDetailFragment", "Loading");
                    return;
                }
                // A response that carries extra carrier data is treated as a success even when its
                // result is not Success.
                if (automationCommandResponse.getResult() instanceof Result.Success || automationCommandResponse.getExtraCarrierData() != null) {
                    Logger2.log("ThermostatDetailFragment", "Success");
                    thermostatDetailFragment.dismissProgressDialog();
                    thermostatDetailFragment.zonesBatched = Boolean.FALSE;
                    // A non-negative pendingZoneMode marks a mode change sent for all zones. Each
                    // zone's thermostat gets that mode locally and is rebound, without a lookup in
                    // the device manager.
                    if (thermostatDetailFragment.pendingZoneMode >= 0) {
                        Logger2.log("ThermostatDetailFragment", "Carrier control command success - update stat mode");
                        Iterator<CarrierDetailsZoneView> it = thermostatDetailFragment.zoneViews.values().iterator();
                        while (it.hasNext()) {
                            CarrierDetailsZoneView next = it.next();
                            next.automationThermostat.mThermostatMode = thermostatDetailFragment.pendingZoneMode;
                            next.bindZone(next.automationThermostat, null);
                        }
                        return;
                    }
                    // Without a pending mode, only zones named in the response are rebound from
                    // the device manager's current thermostat data. Ids with no zone view are
                    // logged and skipped.
                    if (automationCommandResponse.getZones() != null) {
                        for (ControlCarrierThermostatZone controlCarrierThermostatZone : automationCommandResponse.getZones()) {
                            CarrierDetailsZoneView carrierDetailsZoneView = thermostatDetailFragment.zoneViews.get(Long.valueOf(controlCarrierThermostatZone.getThermostatId()));
                            if (carrierDetailsZoneView != null) {
                                long thermostatId = controlCarrierThermostatZone.getThermostatId();
                                carrierDetailsZoneView.bindZone(AutomationDeviceManager.getThermostatById(thermostatId), null);
                            } else {
                                Logger2.log("ThermostatDetailFragment", "CarrierDetailsZoneView null not able to update UI");
                            }
                        }
                        return;
                    }
                    return;
                }
                // On error, affected views are rebound to the thermostat data held by the device
                // manager, undoing what the views showed while the command was pending.
                if (automationCommandResponse.getResult() instanceof Result.Error) {
                    Logger2.log("ThermostatDetailFragment", "Error");
                    thermostatDetailFragment.dismissProgressDialog();
                    if (thermostatDetailFragment.pendingZoneMode >= 0) {
                        Iterator<CarrierDetailsZoneView> zoneViewIterator = thermostatDetailFragment.zoneViews.values().iterator();
                        while (zoneViewIterator.hasNext()) {
                            CarrierDetailsZoneView zoneView = zoneViewIterator.next();
                            long deviceId = zoneView.automationThermostat.mAutomationDeviceID;
                            zoneView.bindZone(AutomationDeviceManager.getThermostatById(deviceId), null);
                        }
                        // Reset to -1 so the next success is not handled as a mode change.
                        thermostatDetailFragment.pendingZoneMode = -1;
                    } else {
                        // Without a mode change, only thermostats listed in pendingZoneThermostats
                        // are rebound, each looked up in zoneViews by its device id.
                        Iterator<AutomationThermostat> pendingIterator = thermostatDetailFragment.pendingZoneThermostats.values().iterator();
                        while (pendingIterator.hasNext()) {
                            AutomationThermostat pendingThermostat = pendingIterator.next();
                            CarrierDetailsZoneView pendingZoneView = thermostatDetailFragment.zoneViews.get(Long.valueOf(pendingThermostat.mAutomationDeviceID));
                            long pendingDeviceId = pendingThermostat.mAutomationDeviceID;
                            pendingZoneView.bindZone(AutomationDeviceManager.getThermostatById(pendingDeviceId), null);
                        }
                    }
                    thermostatDetailFragment.restoreThermostat();
                    thermostatDetailFragment.refreshView();
                    thermostatDetailFragment.zonesBatched = Boolean.FALSE;
                    // The toast is shown only while the fragment holds a context.
                    Context context = thermostatDetailFragment.context;
                    if (context != null) {
                        Toast.makeText(context, R.string.msg_unable_to_apply_the, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // Unchecked cast; a null list leaves the fragment untouched.
                ArrayList<BaseWidgetModel> list = (ArrayList<BaseWidgetModel>) obj;
                if (list != null) {
                    Logger2.log("HomeFragment", "onChanged baseWidgetModels size = " + list.size());
                    Logger2.log("HomeFragment", "showWidgets: newWidgets size = " + list.size());
                    ArrayList<BaseWidgetModel> widgetModelList = homeFragment.widgetModels;
                    // First delivery fills a new backing list. The adapter is created further
                    // down, so no notify calls are needed here.
                    if (widgetModelList == null) {
                        homeFragment.widgetModels = new ArrayList<>();
                        homeFragment.widgetModels.addAll(list);
                    } else if (!list.equals(widgetModelList)) {
                        // Drop widgets that are no longer present
                        ListIterator<BaseWidgetModel> listIterator = homeFragment.widgetModels.listIterator();
                        while (listIterator.hasNext()) {
                            // The index is read before next(), so it is the examined element's
                            // position, which after earlier removals matches its current adapter
                            // position.
                            int nextIndex = listIterator.nextIndex();
                            // Membership uses equals, so a model that is no longer equal to any
                            // incoming entry is removed, even if it has the same widget with
                            // changed data.
                            if (!list.contains(listIterator.next())) {
                                listIterator.remove();
                                Logger2.log("HomeFragment", "mWidgetsAdapter: removing index = " + nextIndex);
                                RecyclerView.Adapter widgetsAdapter = homeFragment.widgetAdapter;
                                if (widgetsAdapter != null) {
                                    widgetsAdapter.notifyItemRemoved(nextIndex);
                                }
                            }
                        }
                        // Append new widgets and insert changed ones at their position
                        for (int widgetIndex = 0; widgetIndex < list.size(); widgetIndex++) {
                            BaseWidgetModel baseWidgetModel = list.get(widgetIndex);
                            // Positions past the end of the trimmed list are appended. For
                            // example, with three kept models and a five-item list whose first
                            // three match, indexes 3 and 4 are appended.
                            if (widgetIndex > homeFragment.widgetModels.size() - 1) {
                                homeFragment.widgetModels.add(baseWidgetModel);
                                Logger2.log("HomeFragment", "mWidgetsAdapter: appending index = " + widgetIndex);
                                RecyclerView.Adapter widgetsAdapter = homeFragment.widgetAdapter;
                                if (widgetsAdapter != null) {
                                    widgetsAdapter.notifyItemRangeInserted(widgetIndex, 1);
                                }
                            } else if (!homeFragment.widgetModels.get(widgetIndex).equals(baseWidgetModel)) {
                                // A differing model takes rearrange mode and sort order from the
                                // model now at that position, so rearrange state carries over.
                                if (homeFragment.widgetModels.get(widgetIndex).getRearrangeEnabled()) {
                                    baseWidgetModel.setRearrangeEnabled(true);
                                    baseWidgetModel.setSortOrder(homeFragment.widgetModels.get(widgetIndex).getSortOrder());
                                }
                                // The new model is inserted ahead of the current one at this
                                // index, shifting it one place, and the adapter is told of a
                                // single insertion.
                                homeFragment.widgetModels.add(widgetIndex, baseWidgetModel);
                                Logger2.log("HomeFragment", "mWidgetsAdapter: setting index = " + widgetIndex);
                                RecyclerView.Adapter widgetsAdapter = homeFragment.widgetAdapter;
                                if (widgetsAdapter != null) {
                                    widgetsAdapter.notifyItemRangeInserted(widgetIndex, 1);
                                }
                            }
                        }
                    }
                    // Created once from widgetModels, with the fragment passed for both remaining
                    // arguments. If it already exists but the recycler view has no adapter, it is
                    // attached again.
                    if (homeFragment.widgetAdapter == null) {
                        homeFragment.widgetAdapter = new WidgetListAdapter(homeFragment.widgetModels, homeFragment, homeFragment);
                        homeFragment.widgetsRecyclerView.setAdapter(homeFragment.widgetAdapter);
                    } else if (homeFragment.widgetsRecyclerView.getAdapter() == null) {
                        homeFragment.widgetsRecyclerView.setAdapter(homeFragment.widgetAdapter);
                    }
                    // These tasks are queued on the recycler view's UI thread and run later, not
                    // inside this callback.
                    homeFragment.widgetsRecyclerView.post(new androidx.activity.WelcomeMessageUpdateTask(15, homeFragment));
                    homeFragment.widgetsRecyclerView.post(new DelayedUiTask(13, homeFragment));
                    homeFragment.widgetsRecyclerView.post(new androidx.activity.DeferredUiTask(8, homeFragment));
                    // Runs synchronously, after the list and adapter are in place.
                    homeFragment.updateNoWidgetsLayout();
                    return;
                }
                return;
            case 2:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                // obj is unboxed only when biometrics are enabled. The old listener is cleared
                // first, and it stays null when biometrics are off.
                Boolean bool = (Boolean) obj;
                loginFragment.fingerprintIcon.setOnClickListener(null);
                // true selects one listener type and false the other; both receive the login
                // fragment.
                loginFragment.fingerprintIcon.setOnClickListener(loginFragment.isBiometricEnabled() ? bool.booleanValue() ? new androidx.media3.ui.CommonClickListener(13, loginFragment) : new androidx.media3.ui.PageClickListener(10, loginFragment) : null);
                return;
            case 3:
                PartitionGlobalStatusFragment partitionGlobalStatusFragment = (PartitionGlobalStatusFragment) this.fragment;
                SecurityStatus securityStatus = (SecurityStatus) obj;
                Logger2.logInfo(partitionGlobalStatusFragment.logTag, "From Observer...");
                PartitionPresenter partitionPresenter = partitionGlobalStatusFragment.presenter;
                PartitionView partitionGlobalStatusView = partitionPresenter.view;
                // Panel states come from a copy of the list and are shown before the error check,
                // so they update in both branches.
                partitionGlobalStatusView.showPanelStates(new ArrayList(securityStatus.panelStates));
                Logger2.log(partitionPresenter.tag, "onGlobalStatusDataChanged");
                if (!securityStatus.hasError) {
                    Logger2.log(partitionPresenter.tag, "NO ErrorPresent");
                    partitionPresenter.view.onGlobalStatusDataUpdated(securityStatus);
                    // Clearing sensors are hidden when the system is armed, or when there is
                    // neither alarm nor trouble, unless showAll is set. For example, disarmed with
                    // an alarm gives false and View.VISIBLE (0); armed with showAll false gives
                    // true and View.GONE (8).
                    boolean hideClearingSensors = (securityStatus.isArmed || (!securityStatus.hasAlarm && !securityStatus.hasTrouble)) && !securityStatus.showAll;
                    PartitionView statusView = partitionPresenter.view;
                    statusView.setClearingSensorsVisibility(hideClearingSensors ? 8 : 0);
                    // A null or empty partition name leaves the current clearing-sensor label
                    // unchanged.
                    String str = securityStatus.partitionName;
                    if (str != null && !str.isEmpty()) {
                        partitionPresenter.view.setClearingSensorName(securityStatus.partitionName);
                    }
                    // No partitions removes the global status fragment, and exactly one hides the
                    // select-all layout. Two or more change neither.
                    int size = securityStatus.partitions.size();
                    if (size == 0) {
                        statusView.removeGlobalStatusFragment();
                    } else if (size == 1) {
                        statusView.hideSelectAllLayout();
                    }
                } else {
                    Logger2.log(partitionPresenter.tag, "ErrorPresent");
                    // Three specific codes get dedicated messages. Code 1001 with an empty
                    // errorMessage falls to the system failure message, and every other case shows
                    // errorMessage.
                    int errorCode = securityStatus.errorCode;
                    if (errorCode == -4502) {
                        partitionPresenter.view.showCommandFailed();
                    } else if (errorCode == -4114) {
                        // The wording depends on whether the current user is a regular user.
                        partitionPresenter.view.showErrorFromResource(AppUtils.isRegularUser() ? R.string.msg_we_are_unable_to_perform_your : R.string.msg_we_are_unable_to_perform);
                    } else if (errorCode == -4106) {
                        partitionPresenter.view.showInvalidUserCodeError();
                    } else if (errorCode != 1001 || !TextUtils.isEmpty(securityStatus.errorMessage)) {
                        partitionPresenter.view.showCommandFailedError(securityStatus.errorMessage);
                    } else {
                        partitionPresenter.view.showSystemFailedError();
                    }
                }
                // Checked after both branches, so the bell banner is updated on errors too. A null
                // message hides it.
                String bellFailureMessage = AppUtils.getBellFailureMessage(partitionPresenter.view.getHostContext(), securityStatus.bell1SupervisionFailure, securityStatus.bell2SupervisionFailure);
                if (bellFailureMessage != null) {
                    partitionPresenter.view.showBellSupervisionFailure(bellFailureMessage);
                    return;
                } else {
                    partitionPresenter.view.hideBellSupervisionFailure();
                    return;
                }
            default:
                // Every kind other than 0 to 3 lands here.
                PartitionsHomeFragment partitionsHomeFragment = (PartitionsHomeFragment) this.fragment;
                ZoneListState zoneListState = (ZoneListState) obj;
                Logger2.logInfo("PartitionsHomeFragment", "Data Changed....");
                // A null state is logged and otherwise ignored.
                if (zoneListState != null) {
                    // The first non-null state builds the adapter from the state's items and zone
                    // map, then swaps the spinner for the list.
                    if (partitionsHomeFragment.adapter == null) {
                        SparseArray<ArrayList<ZoneInfo>> sparseArray = zoneListState.zonesByKey;
                        ArrayList<BaseRecord> arrayList = zoneListState.items;
                        Logger2.log("PartitionsHomeFragment", "setupPartitionTab");
                        Logger2.log("PartitionsHomeFragment", "getPartitionsInfoList not null");
                        partitionsHomeFragment.adapter = new PartitionsAdapter(partitionsHomeFragment.context, arrayList, sparseArray, partitionsHomeFragment);
                        partitionsHomeFragment.recyclerView.setAdapter(partitionsHomeFragment.adapter);
                        // The settings icon is shown and wired only when partition settings are
                        // enabled in the session and the app model is not 2002; otherwise it is
                        // set to GONE.
                        if (SessionManager.isPartitionSettingsEnabled() && AppHelper.appModel != 2002) {
                            BaseFragment.setViewVisibility(partitionsHomeFragment.settingIcon, 0);
                            partitionsHomeFragment.settingIcon.setOnClickListener(partitionsHomeFragment.settingsClickListener);
                        } else {
                            BaseFragment.setViewVisibility(partitionsHomeFragment.settingIcon, 8);
                        }
                        Logger2.log("PartitionsHomeFragment", "hideProgressBar");
                        partitionsHomeFragment.progressSpinnerLayout.setVisibility(View.GONE);
                        partitionsHomeFragment.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<BaseRecord> newItems = zoneListState.items;
                        List<BaseRecord> partitions = partitionsHomeFragment.adapter.partitions;
                        Logger2.log("PartitionsHomeFragment", "getPartitionTabDataMutableLiveData partitions size:" + partitions.size());
                        Logger2.log("PartitionsHomeFragment", "getPartitionTabDataMutableLiveData partitionTabDataList size:" + newItems.size());
                        SparseArray<ArrayList<ZoneInfo>> zonesByKey = zoneListState.zonesByKey;
                        // A null zone map keeps the adapter's previous one.
                        if (zonesByKey != null) {
                            partitionsHomeFragment.adapter.zonesByPartition = zonesByKey;
                        }
                        // Equal sizes compare position by position and refresh only changed rows.
                        // For example, two lists of 3 that differ only at index 1 produce a single
                        // notifyItemChanged(1). A shorter new list changes no stored records.
                        if (partitions.size() == newItems.size()) {
                            int count = partitions.size();
                            for (int index = 0; index < count; index++) {
                                if (!partitions.get(index).equals(newItems.get(index))) {
                                    partitions.set(index, newItems.get(index));
                                    partitionsHomeFragment.adapter.notifyItemChanged(index);
                                }
                            }
                        } else if (newItems.size() > partitions.size()) {
                            // Merge new records by id, appending those not yet present
                            for (int position = 0; position < newItems.size(); position++) {
                                // The copy is used only for comparison; the stored element is
                                // always the original from newItems.
                                BaseRecord newRecord = newItems.get(position).copy();
                                boolean found = false;
                                // Every stored record is scanned, so all records sharing the
                                // typeId are replaced, not just the first.
                                for (int partitionIndex = 0; partitionIndex < partitions.size(); partitionIndex++) {
                                    BaseRecord baseRecord = partitions.get(partitionIndex);
                                    // Records are matched by typeId rather than by position. A
                                    // matched but changed record replaces the matched record.
                                    if (baseRecord.typeId == newRecord.typeId) {
                                        found = true;
                                        if (!baseRecord.equals(newRecord)) {
                                            partitions.set(partitionIndex, newItems.get(position));
                                        }
                                    }
                                }
                                // Unmatched records are appended at the end. Replacements and
                                // appends are not tracked one by one, so a full refresh follows.
                                if (!found) {
                                    partitions.add(newItems.get(position));
                                }
                            }
                            partitionsHomeFragment.adapter.notifyDataSetChanged();
                        }
                        // Hides the spinner only if it is still showing, for example when the
                        // adapter exists but the spinner was never hidden.
                        if (partitionsHomeFragment.progressSpinnerLayout.getVisibility() == View.VISIBLE) {
                            Logger2.log("PartitionsHomeFragment", "hideProgressBar");
                            partitionsHomeFragment.progressSpinnerLayout.setVisibility(View.GONE);
                            partitionsHomeFragment.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // loaded sets showZoneNames, true or false, and either way triggers a full
                    // refresh, including right after the adapter was created.
                    if (zoneListState.loaded) {
                        PartitionsAdapter partitionsAdapter = partitionsHomeFragment.adapter;
                        partitionsAdapter.showZoneNames = true;
                        partitionsAdapter.notifyDataSetChanged();
                        return;
                    }
                    PartitionsAdapter partitionsAdapter = partitionsHomeFragment.adapter;
                    partitionsAdapter.showZoneNames = false;
                    partitionsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
