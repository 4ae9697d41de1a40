/*
 * Shows an alarm dialog built from its arguments bundle. onAttach keeps the host context, and
 * onCreate applies the dialog style. onCreateView then inflates the layout, closes an open
 * dashboard drawer, looks up the text views, hides the keypad container and the sensor line, and
 * sets up the button. It then passes getArguments() to updateAlarmInfo, which fills the title,
 * subtitle, instruction and sensor line. updateAlarmInfo is public and can be called again later
 * with another bundle; views that onCreateView has not looked up yet are skipped.
 */
package app.alarm.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.SoapRequests;
import androidx.fragment.app.DialogFragment;
import androidx.media3.ui.PageClickListener;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.Objects;

import app.alarm.AlarmTextHelper;
import compat.ColorResources;
import logging.Logger2;
import session.SessionManager;

public class CommonAlarmDialogFragment extends DialogFragment {
    public Context context;
    public TCTextView instructionView;
    public TCTextView sensorNamesView;
    public TCTextView subtitleView;
    public TCTextView titleView;
    /**
     * The same listener instance is attached to the partitions or security-card button in
     * onCreateView.
     */
    public final PageClickListener clickListener = new PageClickListener(4, this);
    public static final int DEFAULT_FLAGS = 0;

    /**
     * A null bundle leaves the views as they are; each view is null-checked because the fields
     * stay null until onCreateView has looked them up.
     */
    public final void updateAlarmInfo(Bundle bundle) {
        if (bundle != null) {
            // A missing title key gives an empty string, so the title view is cleared rather than
            // left with old text.
            String string = bundle.getString("title", "");
            int i = bundle.getInt("title_drawable");
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(string);
                // -1 means no icon; any other id is loaded through this.context (stored in
                // onAttach) and placed on the left side of the title at its intrinsic size.
                if (i != -1) {
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(ColorResources.DrawableLoader.getDrawable(this.context, i), null, null, null);
                }
            }
            if (this.subtitleView != null) {
                String string2 = bundle.getString("sub_title", "");
                // An empty or missing subtitle hides the view; a non-empty one only sets the text,
                // so a view hidden by an earlier call keeps its GONE state.
                if (TextUtils.isEmpty(string2)) {
                    this.subtitleView.setVisibility(View.GONE);
                } else {
                    this.subtitleView.setText(string2);
                }
            }
            if (this.instructionView != null) {
                String string3 = bundle.getString("instructionText", "");
                if (!TextUtils.isEmpty(string3)) {
                    this.instructionView.setText(string3);
                } else {
                    this.instructionView.setVisibility(View.GONE);
                }
            }
            Logger2.debug("a", "CommonAlarmDialogFragment updateZoneData");
            // The four sensor and partition values default to null, and TextUtils.isEmpty treats
            // null and "" alike below.
            String string4 = bundle.getString("key_faulted_sensors_number", null);
            String string5 = bundle.getString("key_sensor_name", null);
            String string6 = bundle.getString("key_partition_id", null);
            String string7 = bundle.getString("key_partition_name", null);
            Logger2.debug("a", " ALarm partitionId:" + string6);
            Logger2.debug("a", " ALarm partitionName:" + string7);
            Logger2.debug("a", " ALarm sensorName:" + string5);
            // The sensor line is hidden only when partition id, partition name and sensor name are
            // all empty; the faulted-sensor count alone does not make it visible.
            if (TextUtils.isEmpty(string6) && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string5)) {
                SoapRequests.appendAndLog(new StringBuilder("CommonAlarmDialogFragment mSensorNamesTextView GONE:"), !SessionManager.isPartitionDetailEnabled(), "a");
                View view = this.sensorNamesView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                SpannableStringBuilder alarmText = null;
                // With partition detail on, all four values go to buildAlarmText. Otherwise only
                // the sensor name and the count go to buildAlarmSummary.
                if (SessionManager.isPartitionDetailEnabled() && getContext() != null) {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    alarmText = AlarmTextHelper.buildAlarmText(context, string6, string7, string5, string4);
                } else if (getContext() != null) {
                    Logger2.debug("a", "CommonAlarmDialogFragment sensorName:" + string5);
                    Logger2.debug("a", "CommonAlarmDialogFragment faultedSensorsNumber:" + string4);
                    alarmText = SpannableStringBuilder.valueOf(AlarmTextHelper.buildAlarmSummary(getContext(), string5, string4));
                } else {
                    Logger2.debug("a", "CommonAlarmDialogFragment getContext is null");
                    return;
                }
                Logger2.debug("a", "CommonAlarmDialogFragment ALarm sensorName:" + alarmText);
                View view2 = this.sensorNamesView;
                if (view2 != null) {
                    // Visibility is set explicitly because onCreateView starts this view as GONE.
                    view2.setVisibility(View.VISIBLE);
                    this.sensorNamesView.setText(alarmText);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so only the layout's own title view shows a
        // heading.
        setStyle(1, R.style.DialogStyle);
        Logger2.debug("a", "CommonAlarmDialogFragment onCreate");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_global_alarm, viewGroup);
        // This only happens when the host is a DashboardActivity; its drawer is closed before the
        // dialog content is built.
        if (getActivity() != null && (getActivity() instanceof DashboardActivity)) {
            DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
            if (dashboardActivity.drawerLayout.isOpen()) {
                dashboardActivity.drawerLayout.close();
            }
        }
        this.titleView = (TCTextView) viewInflate.findViewById(R.id.global_alarm_title);
        this.subtitleView = (TCTextView) viewInflate.findViewById(R.id.global_alarm_subtitle);
        this.instructionView = (TCTextView) viewInflate.findViewById(R.id.global_alarm_instruction_text_view);
        this.sensorNamesView = (TCTextView) viewInflate.findViewById(R.id.global_alarm_sensor_names_text_view);
        Button button = (Button) viewInflate.findViewById(R.id.global_alarm_view_partitions_button);
        ((LinearLayout) viewInflate.findViewById(R.id.global_alarm_keypad_container)).setVisibility(View.GONE);
        // The sensor line starts hidden; updateAlarmInfo shows it only when there is sensor or
        // partition data to display.
        this.sensorNamesView.setVisibility(View.GONE);
        button.setOnClickListener(this.clickListener);
        // The label follows SessionManager: the security-card string when that feature is enabled,
        // otherwise the partitions string.
        button.setText(getString(SessionManager.isSecurityCardEnabled() ? R.string.view_security_card : R.string.view_partitions));
        Logger2.debug("a", "CommonAlarmDialogFragment initView :");
        // Must run after the findViewById calls above, because updateAlarmInfo writes into those
        // fields; a null arguments bundle leaves the views as laid out here.
        updateAlarmInfo(getArguments());
        Logger2.debug("a", "CommonAlarmDialogFragment onCreateView");
        return viewInflate;
    }
}
