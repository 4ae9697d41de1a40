/*
 * Shows the settings list, a ListView backed by settingItems through the inner SettingsAdapter,
 * and forwards clicks on enabled rows to the host's ActionDispatcher. The host is captured in
 * onAttach and dropped in onDetach. While the fragment is resumed, a local broadcast receiver
 * listens for push-notification status changes. When the GeofenceStatus flag is on, both that
 * receiver and onResume rebuild the geofence entry and refresh the adapter. The adapter disables
 * rows that carry a sub-text, and for the MFA row under the IsOTPSupported flag, it ties enabled
 * state to biometric sign-in being on and ready.
 */
package com.caldeto.tc2.settings.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import session.SessionManager;
import app.analytics.AppHelper;
import app.biometric.BiometricAuthHelper;
import app.camera.CameraPresenter;
import app.devices.DeviceIconItem;
import features.FeatureFlags;
import logging.Logger2;
import app.view.BaseView;
import action.ActionDispatcher;
import app.session.CommonCache;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Create a view for settings list.
 */
public class SettingsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Comes from the host in onAttach, which throws unless the host implements ActionDispatcher.
     * It is null after onDetach.
     */
    public ActionDispatcher callback;

    public SettingsAdapter settingsAdapter;

    public CameraPresenter presenter;

    /**
     * Within this class the list is changed only by refreshSettingItems, which swaps one existing
     * entry and never changes the list's size.
     */
    public ArrayList<DeviceIconItem> settingItems = new ArrayList<>();

    @Override
    public BaseView getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        ListView settingsList = view.findViewById(R.id.settings_list);
        Logger2.debug(TAG, "initSettingsList: ");
        settingsAdapter = new SettingsAdapter();
        settingsList.setAdapter(settingsAdapter);
        settingsList.setOnItemClickListener(this);
        // The keyboard is hidden each time the list view is built.
        UIUtils.hideKeyboard(getActivity(), view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onStopOnExit() {
        super.onStopOnExit();
        Logger2.debug(TAG, "onStopOnExit");
        AppHelper.tagEventSingle(getContext(), "Settings - View", "Duration",
                AppUtils.secondsSince(pageViewTime));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the receiver is active
        // only while the fragment is resumed.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(pushNotificationStatusChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("com.caldeto.tc2.settings.controller.ACTION_PUSH_NOTIFICATION_STATUS_CHANGED");
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).registerReceiver(pushNotificationStatusChangeReceiver, intentFilter);
        if (settingItems == null) return;

        // The geofence entry is rebuilt only under the GeofenceStatus flag. The receiver below
        // applies the same check.
        if (FeatureFlags.isEnabled("GeofenceStatus")) {
            refreshSettingItems();
            settingsAdapter.notifyDataSetChanged();
        }
    }

    public final BroadcastReceiver pushNotificationStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug(TAG, "onReceive pushNotificationStatusChangeReceiver");
            if (!FeatureFlags.isEnabled("GeofenceStatus")) return;

            refreshSettingItems();
            settingsAdapter.notifyDataSetChanged();

        }
    };

    public void refreshSettingItems() {
        DeviceIconItem geofenceItem;
        // Status 2 means push notifications are enabled, so no hint is shown
        if (CommonCache.getInstance().userInfo != null &&
                CommonCache.getInstance().userInfo.getPushNotificationStatus() == 2) {
            // With status 2 the entry has no sub-text, so getView leaves its row enabled.
            geofenceItem = new DeviceIconItem(getString(R.string.geofence), R.drawable.geofence);
        } else {
            // This sub-text makes getView show the hint and disable the row, so clicks on it are
            // ignored.
            geofenceItem = new DeviceIconItem(getString(R.string.geofence), R.drawable.geofence,
                    getString(R.string.enable_push_notifications_for));
        }
        // Replaces the entry in place only when the index is valid. For example, with
        // mGeofencePosition 3 and five items, item 3 is swapped. With -1, or with an index of 5 or
        // more, nothing changes. Removing and then adding at the same index keeps the size and the
        // order of the other items.
        if (SessionManager.mGeofencePosition >= 0 && settingItems.size() > SessionManager.mGeofencePosition) {
            settingItems.remove(SessionManager.mGeofencePosition);
            settingItems.add(SessionManager.mGeofencePosition, geofenceItem);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows disabled by getView, either through a sub-text or through the MFA rule, ignore
        // clicks. An enabled row passes its list position to callback.select.
        if (view.isEnabled()) {
            callback.select(position);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActionDispatcher) {
            callback = (ActionDispatcher) context;
        } else
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
    }

    /**
     * Reads settingItems live, so changes to the list show only after notifyDataSetChanged.
     */
    public class SettingsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return settingItems.size();
        }

        @Override
        public Object getItem(int position) {
            return settingItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports an id of 0, and clicks are resolved by position instead.
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused. A new one is inflated with no parent only when there is
            // nothing to reuse.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) Objects.requireNonNull(getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = Objects.requireNonNull(vi).inflate(R.layout.settings_list_item, null);
            }
            DeviceIconItem item = settingItems.get(position);
            ((ImageView) convertView.findViewById(R.id.settings_icon)).setImageResource(item.getIconRes());
            TCTextView textView = convertView.findViewById(R.id.settings_text);
            textView.setValidText(item.getText());
            View view = convertView.findViewById(R.id.divider_settings);
            setViewVisibility(view, View.VISIBLE);

            TCTextView textView1 = convertView.findViewById(R.id.settings_sub_text);
            String subText = item.getSubText();
            // Recycled rows keep their earlier state, so both branches must set the sub-text
            // visibility and the enabled state explicitly.
            if (subText != null && !subText.isEmpty()) {
                textView1.setValidText(subText);
                setViewVisibility(textView1, View.VISIBLE);
                textView.setEnabled(false);
                convertView.setEnabled(false);
            } else {
                setViewVisibility(textView1, View.GONE);
                textView.setEnabled(true);
                convertView.setEnabled(true);
            }

            // For the MFA row this overrides the state set above. When security is enabled, the
            // row is enabled with gray_60 sub-text. When it is not, the row is disabled with
            // gray_80 sub-text.
            if (position == SessionManager.mMfaPosition && FeatureFlags.isEnabled("IsOTPSupported")) {
                textView.setEnabled(isSecurityEnabled());
                textView1.setTextColor(ContextCompat.getColor(getContext(), isSecurityEnabled() ? R.color.gray_60 : R.color.gray_80));
                textView1.setEnabled(isSecurityEnabled());
                convertView.setEnabled(isSecurityEnabled());
            }
            return convertView;
        }

        /**
         * True only when biometric sign-in is on (Security's switch, kept as UseBiometric) and
         * biometrics are ready.
         */
        public boolean isSecurityEnabled() {
            return AppUtils.isBiometricEnabled(getContext()) &&
                    BiometricAuthHelper.isBiometricReady(getContext());
        }

    }

}
