/*
 * Shows the global alarm screen, either for an active alarm or for an alarm cancellation. onCreate
 * reads the fragment arguments into a new AlarmPresenter (cancel flag, header rows, partition
 * list). onCreateView binds the views and registers this fragment as the presenter's AlarmView.
 * onResume then asks the presenter to render the canceled state or the alarm data, or starts a
 * partition sync when no list was passed. The presenter calls back through the AlarmView methods
 * to set title, colors, subtitle, sensor names, instructions, keypad and button visibility, and
 * showUniversalStatus replaces the security card content with the partition global status
 * fragment.
 */
package com.caldeto.tc2.partition.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import alarm.presenter.AlarmPresenter;
import app.alarm.view.AlarmView;
import app.partition.PartitionSyncManager;
import app.helpshift.ExternalActivityLauncher;
import app.location.LocationUtils;
import app.view.BaseView;
import app.view3.IndexListener;
import app.view3.ToggleListener;
import logging.Logger2;
import compat.ColorResources;
import features.FeatureFlags;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Objects;

public class GlobalAlarmFragment extends BaseFragment implements AlarmView {
    public static final int DEFAULT_ALARM_INDEX = 0;
    public final String logTag = getClass().getSimpleName();
    /**
     * One listener serves all five views wired in onCreateView and routes by view id; any other id
     * only logs. The hosting activity must implement IndexListener, or the cast throws
     * ClassCastException.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both view-partitions buttons, the one shown while armed and the one shown while
            // disarmed, lead to the same index on the activity.
            if (view.getId() == R.id.global_cancel_alarm_view_partitions_button || view.getId() == R.id.global_alarm_view_partitions_button) {
                ((IndexListener) GlobalAlarmFragment.this.requireActivity()).onIndexSelected(22);
            } else if (view.getId() == R.id.global_alarm_keypad_container) {
                // Uses the context stored in onAttach, so it needs the fragment attached.
                UIUtils.openKeyPad(GlobalAlarmFragment.this.context);
            } else if (view.getId() == R.id.refresh_security_status_layout) {
                GlobalAlarmFragment.this.showSecurityStatusRefreshDialog();
            } else if (view.getId() == R.id.cancel_help_button) {
                LocationUtils.isEmeaRegion();
                ExternalActivityLauncher.INSTANCE.startExternalActivity(GlobalAlarmFragment.this.context, "298");
            } else {
                Logger2.debug(GlobalAlarmFragment.this.logTag, "onClick else case");
            }
        }
    };
    public View containerView;
    public TCTextView titleView;
    public ImageView helpButton;
    public TCTextView subtitleView;
    public TCTextView instructionTextView;
    public TCTextView sensorNamesTextView;
    public Button viewPartitionsButton;
    public Button cancelViewPartitionsButton;
    public LinearLayout securityHeader;
    public LinearLayout keypadContainer;
    public AlarmPresenter presenter;
    /**
     * Set in onCreate from the arguments; when true, onResume shows the canceled state and never
     * looks at partitionList.
     */
    public boolean isAlarmCancel;
    /**
     * Partition rows parceled into the arguments; null makes onResume start a partition sync
     * instead of rendering.
     */
    public ArrayList<PartitionsDisplayData> partitionList;
    /**
     * Set in onAttach; the click listener and every color and drawable lookup read it.
     */
    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read so the header rows below can be stored on it.
        presenter = new AlarmPresenter();

        // Without arguments neither branch runs: isAlarmCancel stays false and partitionList stays
        // null, so onResume falls back to a partition sync.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("key_is_alarm_cancel")) {
                isAlarmCancel = true;
            } else {
                isAlarmCancel = false;
                // Null when the key is missing, which onResume treats as the case that needs a sync.
                partitionList = bundle.getParcelableArrayList("key_partition_display_list");
                String faultDevices = bundle.getString("key_faulted_sensors_number");
                String deviceName = bundle.getString("key_sensor_name");
                String partitionNumber = bundle.getString("key_partition_id");
                String partitionName = bundle.getString("key_partition_name");
                Logger2.debug(presenter.tag, "Alarm in update");
                // Prefers the partition name and falls back to the partition number string; for
                // example a missing name with id "2" gives a first row of "2". The second row is
                // not set here.
                presenter.firstRow = partitionName != null ? partitionName : partitionNumber;
                presenter.thirdRow = deviceName;
                presenter.fourthRow = faultDevices;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_global_alarm, container, false);
        containerView = view.findViewById(R.id.global_alarm_container);
        titleView = (TCTextView) view.findViewById(R.id.global_alarm_title);
        helpButton = view.findViewById(R.id.cancel_help_button);
        subtitleView = (TCTextView) view.findViewById(R.id.global_alarm_subtitle);
        instructionTextView = (TCTextView) view.findViewById(R.id.global_alarm_instruction_text_view);
        sensorNamesTextView = (TCTextView) view.findViewById(R.id.global_alarm_sensor_names_text_view);
        viewPartitionsButton = (Button) view.findViewById(R.id.global_alarm_view_partitions_button);
        cancelViewPartitionsButton = (Button) view.findViewById(R.id.global_cancel_alarm_view_partitions_button);
        securityHeader = (LinearLayout) view.findViewById(R.id.global_alarm_security_header);
        keypadContainer = (LinearLayout) view.findViewById(R.id.global_alarm_keypad_container);
        RelativeLayout refreshSecurityStatusView = view.findViewById(R.id.refresh_security_status_layout);

        // All five clickable views share the one listener defined above.
        viewPartitionsButton.setOnClickListener(clickListener);
        helpButton.setOnClickListener(clickListener);
        cancelViewPartitionsButton.setOnClickListener(clickListener);
        refreshSecurityStatusView.setOnClickListener(clickListener);
        keypadContainer.setOnClickListener(clickListener);

        // The presenter is created in onCreate and gets its view only here, after every view field above
        // is assigned, so its callbacks can use them.
        presenter.alarmView = this;
        // The refresh row is shown only when the feature flag is on; otherwise GONE, so it takes
        // no layout space.
        setViewVisibility(refreshSecurityStatusView, FeatureFlags.isEnabled("can_refresh_security_status") ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Inverts the flag for the host: enabling the menu reports false to onVisibilityChanged and
     * disabling it reports true. The activity must implement ToggleListener.
     */
    @Override
    public final void setMenuEnabled(boolean enabled) {
        ((ToggleListener) requireActivity()).onVisibilityChanged(!enabled);
    }

    @Override
    public final void setBackgroundRes(int id) {
        containerView.setBackground(ColorResources.DrawableLoader.getDrawable(context, id));
    }

    @Override
    public final void showStatus(int statusResId, int statusIconId, boolean isDisarmed) {
        // Disarmed: grey title, cancel-view and help buttons plus the security header shown, with
        // only the keypad text inside the header hidden. Otherwise: white title, view-partitions
        // button shown, and the whole security header hidden.
        View viewToHide;
        if (isDisarmed) {
            titleView.setTextColor(ColorResources.ColorResolver.getColor(context, R.color.disarmed_grey));
            setViewVisibility(viewPartitionsButton, View.GONE);
            setViewVisibility(cancelViewPartitionsButton, View.VISIBLE);
            setViewVisibility(helpButton, View.VISIBLE);
            setViewVisibility(securityHeader, View.VISIBLE);
            viewToHide = (ImageView) securityHeader.findViewById(R.id.security_keypad_text);
        } else {
            titleView.setTextColor(ColorResources.ColorResolver.getColor(context, R.color.white));
            setViewVisibility(viewPartitionsButton, View.VISIBLE);
            setViewVisibility(helpButton, View.GONE);
            setViewVisibility(cancelViewPartitionsButton, View.GONE);
            viewToHide = securityHeader;
        }

        // Hidden after the branch, so in the disarmed case the header is first made visible and
        // then only its keypad text is removed.
        setViewVisibility(viewToHide, View.GONE);

        // The status icon is drawn above the title text as its top compound drawable.
        titleView.setText(getString(statusResId));
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, ColorResources.DrawableLoader.getDrawable(context, statusIconId), null, null);
    }

    @Override
    public final void setSensorNames(SpannableStringBuilder text) {
        sensorNamesTextView.setVisibility(View.VISIBLE);
        sensorNamesTextView.setText(text);
    }

    @Override
    public final void setSubtitle(String subtitle, boolean isDisarmed) {
        int color;
        // The color is applied before the empty check, so it is already set when a later non-empty
        // subtitle makes the view visible.
        color = isDisarmed ? ColorResources.ColorResolver.getColor(context, R.color.disarmed_grey) : ColorResources.ColorResolver.getColor(context, R.color.white);
        subtitleView.setTextColor(color);
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
            return;
        }
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
    }

    @Override
    public final void hideSensorNames() {
        sensorNamesTextView.setVisibility(View.GONE);
    }

    @Override
    public final void setKeypadVisible(boolean show) {
        // When the partition feature is unavailable the keypad keeps whatever visibility the
        // layout gave it.
        if (AppUtils.isPartitionFeatureAvailable()) {
            keypadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setInstructionText(String instruction) {
        // Null or empty instructions hide the view instead of showing a blank line.
        if (!TextUtils.isEmpty(instruction)) {
            instructionTextView.setText(instruction);
            instructionTextView.setVisibility(View.VISIBLE);
        } else {
            instructionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showUniversalStatus() {
        // getParentFragmentManager throws when the fragment is not attached, so a detached
        // fragment does nothing here.
        if (isAdded()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            Objects.requireNonNull(fragmentManager);
            // Reuses the fragment already registered under this tag, else a new one is built
            // below.
            PartitionGlobalStatusFragment fragment = (PartitionGlobalStatusFragment) fragmentManager.findFragmentByTag("universalstatusfragment");
            FragmentTransaction fragmentTransaction;
            if (fragment == null) {
                fragment = new PartitionGlobalStatusFragment();
                // When requireActivity() is null no transaction is made, and the newly created fragment is
                // dropped.
                if (requireActivity() == null) return;

                FragmentManager fragmentManager1 = getParentFragmentManager();
                fragmentTransaction = fragmentManager1.beginTransaction();
            } else {
                if (requireActivity() == null) {
                    return;
                }
                FragmentManager fragmentManager1 = getParentFragmentManager();
                fragmentTransaction = fragmentManager1.beginTransaction();
            }
            // Replacing with the same tag lets the next call find and reuse this fragment instead
            // of creating another.
            fragmentTransaction.replace(R.id.security_card, fragment, "universalstatusfragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cancel flag takes priority over any partition list passed in.
        if (isAlarmCancel) {
            presenter.showAlarmCanceled();
        } else {
            if (partitionList == null) {
                // With no sync manager singleton nothing refreshes and only a debug line is
                // logged.
                if (PartitionSyncManager.getInstance() != null) {
                    PartitionSyncManager.getInstance().sync(false);
                } else {
                    Logger2.debug(presenter.tag, "PartitionSyncManager instance is null");
                }
            } else {
                // Runs on every onResume call with the same list from the arguments, so the display is
                // rebuilt from that data each time.
                presenter.updateGlobalAlarmData(partitionList);
            }
        }
    }
}
