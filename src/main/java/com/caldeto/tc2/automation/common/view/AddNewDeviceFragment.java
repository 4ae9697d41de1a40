/*
 * Shows a list of pending automation devices and sends them to the server one at a time. The host
 * sets newDevices and changeIconMode before the view is built, because the adapter and the done
 * button's visibility are taken from them then. addNextDevice picks the first entry with an icon
 * and hands it to the presenter. The presenter's callbacks return to onStarting, onCompleted and
 * onCompletedWithError here. A success removes that entry and sends the next, until none is left
 * and the host is told through AddNewDeviceListener. The host activity must implement that
 * listener, since onAttach casts it.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.automation.AddNewDeviceResponse;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import app.adapter.AutomationDeviceAdapter;
import app.automation.view.DeviceItemView;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.view.BaseView;
import automation.AutomationAddDevicePresenter;
import session.SessionManager;
import app.api2.SubscriptionCallback;

public class AddNewDeviceFragment extends BaseFragment implements AdapterView.OnItemClickListener, DeviceItemView {
    public static final int DEFAULT_KEY = 0;
    /**
     * Keyed devices still to send; an entry is deleted here when its add request completes with
     * key 1017 while this fragment is visible.
     */
    public SparseArray<AutomationDevice> newDevices;
    public AutomationAddDevicePresenter presenter;
    /**
     * Key of the device whose request is in flight, or -1 when none is; onCompleted deletes this
     * key from newDevices.
     */
    public int selectedKey = -1;
    public AddNewDeviceListener listener;
    public Button doneButton;
    public boolean changeIconMode;
    public Context context;

    @Override
    public final void onCompleted(BaseResponseModel response) {
        Logger2.log("b", "onCompleted response.getApiKey(): " + response.getApiKey()
                + " isVisible: " + isRemoving());
        // A response that arrives while the fragment is hidden is dropped, so the entry is not
        // deleted and the chain of requests stops there.
        if (getIsVisible()) {
            dismissProgressDialog();
            Logger2.log("b", "onCompleted response. : " + response);
            switch (response.getApiKey()) {
                case 1017:
                    // A change icon response tells the host there is nothing more to add;
                    // otherwise the entry just sent is removed and the next one is sent.
                    if (((AddNewDeviceResponse) response).isChangeIcon()) {
                        listener.onNoDeviceToAdd();
                    } else {
                        newDevices.delete(selectedKey);
                        addNextDevice();
                    }
                    break;
            }
        }
    }

    @Override
    public final void onStarting(int subscriptionKey) {
        String logMsg = "onStarting subscriptionKey: " + subscriptionKey;
        Logger2.log("b", logMsg);
        // A progress dialog is shown only when none exists, so back-to-back requests share one.
        if (null == progressDialog) {
            showProgressWithoutTarget(getString(R.string.loading));
        }
    }

    @Override
    public final void onCompletedWithError(int subscriptionKey, ApiFailedException error) {
        String logMsg = "onCompletedWithError::error code is:: " + error.resultCode + " subscriptionKey: "
                + subscriptionKey;
        Logger2.logError("b", logMsg);
        // A failure only closes the progress dialog; selectedKey and newDevices keep their values,
        // so nothing moves on.
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
        listener = (AddNewDeviceListener) activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The presenter reports back to this fragment, which also serves as its
        // SubscriptionCallback through getStatusInfo.
        presenter = new AutomationAddDevicePresenter(0);
        presenter.setView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_new_device, container, false);

        ListView listView = (ListView) rootView.findViewById(R.id.device_list);
        AutomationDeviceAdapter adapter = new AutomationDeviceAdapter(newDevices, context, changeIconMode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        doneButton = (Button) rootView.findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new ViewClickDispatcher(0, this));
        doneButton.setVisibility(View.GONE);

        // In add mode the done button appears only when at least one device has an icon; in change
        // icon mode it stays hidden and the title asks which device to pick.
        if (!changeIconMode) {
            if (findFirstNewDeviceKey() != -1) {
                doneButton.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView = (TextView) rootView.findViewById(R.id.add_device_title);
            textView.setText(R.string.msg_select_which_device);

        }

        return rootView;
    }

    @Override
    public final SubscriptionCallback getStatusInfo() {
        return this;
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    public final void addNextDevice() {
        // Example: with entries 3 (icon -1), 7 and 9 (icons set), key 7 is sent first; once 7
        // completes and is deleted, 9 is sent; then -1 comes back and onNoDeviceToAdd is called.
        selectedKey = findFirstNewDeviceKey();
        if (selectedKey == -1) {
            Logger2.log("b", "No device found to be added.");
            listener.onNoDeviceToAdd();
        } else {
            Logger2.log("b", "New device found with key " + selectedKey);
            int key = selectedKey;
            if (key == -1) {
                String logMsg = "Cannot initiate add new device request with key : " + key;
                Logger2.log("b", logMsg);
            } else {
                String logMsg = "Add new device request initiated with key : " + key;
                Logger2.log("b", logMsg);
                long locationId = SessionManager.getLocationId();
                AutomationDevice deviceData = newDevices.get(key);
                presenter.addNewDevice(locationId, deviceData.mAutomationDeviceID, deviceData.mSelectedSwitchId, false);
            }
        }
    }

    public final int findFirstNewDeviceKey() {
        String logMsg = "Number of new devices to add are " + (newDevices == null ? "0" : newDevices.size())
                + ".";
        Logger2.log("b", logMsg);
        // SparseArray walks its keys in ascending order, so the smallest key whose
        // mSwitchResIconId is not -1 wins; -1 means no entry qualifies.
        for (int i = 0; i < newDevices.size(); i++) {
            int key = newDevices.keyAt(i);
            AutomationDevice automationDevice = newDevices.get(key);
            if (automationDevice.mSwitchResIconId != -1) {
                return key;
            }
        }
        return -1;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The host gets the list position, not the SparseArray key.
        listener.onItemSelected(position);
    }

    public interface AddNewDeviceListener {
        void onItemSelected(int position);

        void onNoDeviceToAdd();
    }
}
