/*
 * Renders the security state of one partition as a FrameLayout: displayPartition stores the
 * BaseRecord, its ZoneInfo list, a PartitionActionListener and a list position, resets the views,
 * and then shows either an error panel or a state panel picked by a switch on partition.groupId.
 * Each display method sets the visibility, text, icons and enabled state of the inflated child
 * views, and some of them write back into the record: button labels go into iconUrl and linkUrl,
 * and the selected and sortOrder fields change. Later binds and clicks read those values. onClick
 * sends taps to the listener, passing either partition.typeId, partitionPosition or the helpCode
 * that the last display method chose.
 */
package com.caldeto.tc2.partition.tab.view;

import session.SessionManager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.LogText;
import androidx.appcompat.widget.LogMessages;
import androidx.constraintlayout.widget.ConstraintLayout;

import logging.Logger2;
import app.alarm.AlarmTextHelper;
import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;
import app.location.LocationUtils;
import app.partition.model.BaseRecord;
import app.partition.model.FlaggedRecord;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.customviews.TCTyperAnimationTextView;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.northstar.connect.R;

import app.animation.StateAnimationDrawable;

import java.util.ArrayList;

/**
 * Acts as its own click listener. initViews registers this instance on the child views,
 * updateSensorImage re-registers or removes it for the sensor image, and onClick dispatches on the
 * tapped view's id.
 */
public class PartitionHomeFrameLayout extends FrameLayout implements View.OnClickListener {

    public LinearLayout statusLayout;
    public TCTextView subStatusSyncingText;
    /**
     * Plain Buttons, unlike the TCTextView arm and disarm controls below. They are shown or hidden
     * per state by the alarm and cancel display methods.
     */
    public Button learnMoreButton,sensorIssueButton,cancelAlarmButton;
    public TCTextView sensorText;
    public TCTyperAnimationTextView subStatusText;
    public TCTextView alarmInstructionText;
    public TCTextView evacuateSensorNamesText;
    public TCTextView zoneBypassStatusText;
    public TCTextView fireCommonText;
    public Button clearAlarmButton;
    public ImageView sensorFaultIcon;
    public TCTextView sensorNameText;
    public TCTextView errorTitleText;
    public TCTextView errorMessageText;
    public Button errorContinueButton;
    public Button errorLearnMoreButton;
    public ImageView helpButton;

    public RelativeLayout errorLayout;
    public TCTextView infoText;
    public TCTextView armingTakesTimeText;
    public ImageView infoImage;
    public LinearLayout alarmLayout;
    public LinearLayout actionLayout;
    /**
     * TCTextViews used as clickable arm and disarm controls. Their labels come either from string
     * resources or from the record's cached iconUrl and linkUrl.
     */
    public TCTextView armStayButton, armAwayButton, nightStayText, disarmText;
    public ImageView sensorImage;
    public ImageView remoteDisarmIcon;

    /**
     * Holds the constructor's context. Every getString, getColor and getDrawable call in the
     * display methods uses it.
     */
    public Context context;

    /**
     * Set on each displayPartition call and read by every display method. Several methods change
     * it: checkSensorSystem, checkSensorBypassSystem, displayDisarmState and displayArmingButton
     * write labels into iconUrl and linkUrl; the arming and disarming paths set selected;
     * displayDisarmState moves sortOrder from 902 to 903.
     */
    public BaseRecord partition;
    /**
     * Passed unchanged to ZoneStatusUtils, AlarmTextHelper and SessionManager.getSensorIssueCode
     * to derive issue messages, sensor icons and alarm names.
     */
    public ArrayList<ZoneInfo> zones;

    /**
     * Assigned in displayPartition. onClick calls it with no null check, so a click must not reach
     * onClick before the first bind.
     */
    public PartitionActionListener actionListener;
    /**
     * Stays -1 until displayPartition runs. onClick passes it to dismissError, showAlarmLearnMore
     * and clearAlarm, while arm and disarm calls use partition.typeId instead.
     */
    public int partitionPosition = -1;
    public LinearLayout clearAlarmProgressLayout;
    public LinearLayout noAuthorityLayout;
    /**
     * Replaced with a new animation each time redrawArmingState or displayDisarmingState runs.
     */
    public StateAnimationDrawable armingAnimation;
    public TCTextView noAuthorityText;
    /**
     * Set by the methods that show helpButton ("42" for sensor issues, "298" for alarm cancel).
     * onClick passes it to openHelpPage.
     */
    public String helpCode;
    public ConstraintLayout armLayout;

    /**
     * Each of the three constructors calls initViews after super, so the child views exist however
     * the view is created.
     */
    public PartitionHomeFrameLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PartitionHomeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PartitionHomeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Callbacks for user actions. onClick gives the arm, night-stay and disarm calls
     * partition.typeId, and gives dismissError, showAlarmLearnMore and clearAlarm
     * partitionPosition.
     */
    public interface PartitionActionListener {

        void armAway(int paritionId);

        void armStay(int paritionId);

        void armNightStay(int paritionId);

        void disarmPartition(int paritionId);

        void showAlarmLearnMore(int position);

        void dismissError(int position);

        void clearAlarm(int partitionNumber);

        /**
         * Receives the whole record. It is triggered by the sensor-fault icon, the sensor image or
         * the bypass status view id.
         */
        void showPartitionFaults(BaseRecord partition);

        void openHelpPage(String code);

        /**
         * The code argument is computed at click time by SessionManager.getSensorIssueCode from
         * the current groupId and zones.
         */
        void openSensorIssues(BaseRecord mPartition, int sensorIssueCode);
    }

    /**
     * Inflates the layout and caches every child view in a field, then wires click listeners. The
     * method is final, so the constructors that call it cannot dispatch to a subclass override
     * before the subclass is built.
     */
    public final void initViews(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated views as children, which lets the
        // findViewById calls below resolve them.
        View.inflate(context, R.layout.partition_security_status_layout, this);
        // information layout
        statusLayout = findViewById(R.id.security_info_layout);
        clearAlarmProgressLayout = findViewById(R.id.partition_clear_alarm_progress_layout);
        errorLayout = findViewById(R.id.error_layout);
        infoText = findViewById(R.id.panel_security_info_text_view);
        subStatusText = findViewById(R.id.panel_sub_status_text_view);
        sensorText = findViewById(R.id.panel_security_sensor_text_view);
        infoImage = findViewById(R.id.panel_security_info_image_view);
        // actions

        armAwayButton = findViewById(R.id.partition_arm_away_text_view);
        armStayButton = findViewById(R.id.partition_arm_stay_text_view);
        errorTitleText = findViewById(R.id.error_title);
        errorMessageText = findViewById(R.id.error_message);
        armingTakesTimeText = findViewById(R.id.security_arming_disarming_takes_time);
        zoneBypassStatusText = findViewById(R.id.partition_zone_bypass_status_text_view);
        alarmLayout = findViewById(R.id.include_partition_security_alarm_layout);
        alarmInstructionText = findViewById(R.id.alarm_instruction_text_view);
        evacuateSensorNamesText = findViewById(R.id.alarm_evacuate_sensor_names_text_view);
        sensorFaultIcon = findViewById(R.id.sensor_fault);
        sensorNameText = findViewById(R.id.sensor);
        learnMoreButton = findViewById(R.id.learn_more_btn);
        clearAlarmButton = findViewById(R.id.clear_alarm);
        actionLayout = findViewById(R.id.include_partition_security_action_layout);
        nightStayText = findViewById(R.id.partition_night_stay_text_view);
        armLayout = findViewById(R.id.partition_arm_layout);
        errorLearnMoreButton = findViewById(R.id.error_learn_more);
        errorContinueButton = findViewById(R.id.error_continue_ok);
        noAuthorityLayout = findViewById(R.id.no_authority);
        noAuthorityText = findViewById(R.id.no_authority_text);
        subStatusSyncingText = findViewById(R.id.partition_sub_status_syncing);
        disarmText = findViewById(R.id.partition_disarm_text_view);
        fireCommonText = findViewById(R.id.fire_common_text);
        remoteDisarmIcon = findViewById(R.id.remote_disarm_icon);
        sensorIssueButton = findViewById(R.id.sensor_issue_button);
        cancelAlarmButton = findViewById(R.id.cancel_alarm);
        helpButton = findViewById(R.id.help_button);
        sensorImage = findViewById(R.id.partition_sensor_image_view);

        // set click listeners
        armStayButton.setOnClickListener(this);
        armAwayButton.setOnClickListener(this);
        nightStayText.setOnClickListener(this);
        disarmText.setOnClickListener(this);
        learnMoreButton.setOnClickListener(this);
        clearAlarmButton.setOnClickListener(this);
        errorLearnMoreButton.setOnClickListener(this);
        errorContinueButton.setOnClickListener(this);
        sensorFaultIcon.setOnClickListener(this);
        sensorImage.setOnClickListener(this);
        cancelAlarmButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // Sets the first arm-stay label. displayRequiredView and displayArmingButton check
        // SessionManager.isArmHomeMode again on later binds and may replace it.
        if(SessionManager.isArmHomeMode()){
            armStayButton.setText(R.string.arm_home);
        } else {
            armStayButton.setText(R.string.arm_stay);
        }
        sensorIssueButton.setOnClickListener(this);
    }

    /**
     * Called at the start of each non-aborted bind, so views shown for a previous state do not
     * carry over. Only the listed views are reset. Others, such as infoText, infoImage,
     * armAwayButton, evacuateSensorNamesText and sensorFaultIcon, keep whatever the last bind
     * left, and each display method sets them itself.
     */
    private void hideViews() {
        Logger2.log("PartitionHomeFrameLayout", "hideViews");
        sensorText.setVisibility(GONE);
        alarmLayout.setVisibility(GONE);
        actionLayout.setVisibility(GONE);
        disarmText.setVisibility(GONE);
        armLayout.setVisibility(GONE);
        nightStayText.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        statusLayout.setVisibility(GONE);
        clearAlarmProgressLayout.setVisibility(GONE);
        subStatusText.setVisibility(GONE);
        zoneBypassStatusText.setVisibility(GONE);
        subStatusSyncingText.setVisibility(GONE);
        sensorIssueButton.setVisibility(GONE);
        noAuthorityLayout.setVisibility(GONE);
        cancelAlarmButton.setVisibility(GONE);
        helpButton.setVisibility(GONE);
        fireCommonText.setVisibility(GONE);
        remoteDisarmIcon.setVisibility(GONE);
        sensorImage.setVisibility(GONE);

    }

    /**
     * Used when partition.priority is non-zero, in place of all state rendering. The two error
     * buttons take their labels from iconUrl and linkUrl, the same record fields the arm-button
     * methods use to cache arm-away and arm-stay labels.
     */
    private void displayErrorLayout() {
        Logger2.log("PartitionHomeFrameLayout", "displayErrorLayout");
        clearAlarmProgressLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        errorLearnMoreButton.setText(this.partition.iconUrl);
        errorContinueButton.setText(this.partition.linkUrl);
        errorTitleText.setValidText(this.partition.title);
        errorMessageText.setValidText(this.partition.subtitle);
    }

    /**
     * Chooses the state panel with two switches on groupId. When partition.enabled is true, only
     * alarm and alarm-clearing ids get their own views, and every other id falls to
     * displayFireSystemState. When it is false, the full list applies and unknown ids add nothing
     * after hideViews. For example, groupId 10201 shows the fire-system-normal panel when enabled,
     * and otherwise calls displayArmedState with armed_away_enabled and armed_away.
     */
    private void displayRequiredView(boolean isOffline) {
        // hideViews hid the sensor image, so it is shown again before any branch runs. The
        // branches only change its drawable and enabled state.
        sensorImage.setVisibility(VISIBLE);
        Logger2.log("PartitionHomeFrameLayout", "displayRequiredView mPartition.getArmingState(): "
                + partition.groupId + " PartitionId: " + partition.typeId);
        // The arm-stay label is resolved once here and passed to the helpers that set arm-button
        // text.
        int armStayButtonText;
        if(SessionManager.isArmHomeMode()) {
            armStayButtonText = R.string.arm_home ;
        } else {
            armStayButtonText = R.string.arm_stay ;
        }

        if (partition.enabled) {
            // In the enabled branch, every state shows the fire label, including the alarm states
            // handled below.
            fireCommonText.setVisibility(VISIBLE);
            fireCommonText.setText(R.string.fire);
            switch (this.partition.groupId) {

                case 10104:
                case 10207:
                    displayGeneralSensorAlarm();
                    break;

                case 10212:
                    displayFireSensorAlarm();
                    break;

                case 10215:
                    displayCOSensorAlarm();
                    break;

                case 10123:
                case 10124:
                case 10125:
                    displayPanicAlarm(this.partition.groupId);
                    break;

                case 10126:
                case 10127:
                case 10128:
                case 10213:
                case 10216:
                    // alarm clearing still in progress
                    if (partition.sortOrder == 901 || partition.sortOrder == 902) {
                        clearAlarmProgressLayout.setVisibility(VISIBLE);
                    } else {
                        displayAlarmCancel();
                    }
                    break;

                default:
                    displayFireSystemState();
                    break;
            }

        } else {
            // Only the non-enabled branch uses armingTakesTime. displayPartition already hid this
            // text before the session check.
            armingTakesTimeText.setVisibility(partition.armingTakesTime ? VISIBLE : GONE);

            // Common records (expired: PartitionTabPresenter passes isCommonEnabled there; locked is
            // night stay) show the common label. Otherwise the remote-disarm icon follows the
            // archived flag.
            if (partition.expired) {
                fireCommonText.setVisibility(VISIBLE);
                fireCommonText.setText(R.string.common);
            }else {
                if (partition.archived)  {
                    remoteDisarmIcon.setVisibility(VISIBLE);
                } else {
                    remoteDisarmIcon.setVisibility(GONE);
                }
                fireCommonText.setVisibility(GONE);

            }

            // Maps each groupId to a display method and resource pair. Several ids share a
            // handler, and the stay variants pick home or stay strings from
            // SessionManager.isArmHomeMode at bind time.
            switch (this.partition.groupId) {
                case -112:
                    checkSensorBypassSystem(armStayButtonText);
                    break;

                case -111:
                case 0:
                case 10214:
                    checkSensorSystem(armStayButtonText);
                    break;

                case 999:
                    // isOffline only reaches the sensor image, through updateSensorImage.
                    displayIntermediateState(isOffline);
                    break;

                case 10104:
                case 10207:
                    displayGeneralSensorAlarm();
                    break;

                case 10107:
                case 10200:
                    displayDisarmState(R.string.disarmed, armStayButtonText, isOffline);
                    break;

                case 10211:
                    displayDisarmState(R.string.disarmed_bypassed, armStayButtonText, isOffline);
                    break;

                case 10201:
                    displayArmedState(R.drawable.armed_away_enabled, R.string.armed_away, isOffline);
                    break;

                case 10202:
                    displayArmedState(R.drawable.armed_away_enabled, R.string.armed_away_bypassed, isOffline);
                    break;

                case 10205:
                    displayArmedState(R.drawable.armed_away_enabled, R.string.armed_away_instant, isOffline);
                    break;

                case 10206:
                    displayArmedState(R.drawable.armed_away_enabled, R.string.msg_armed_away_instant, isOffline);
                    break;

                case 10203:
                case 10230:
                    // In home mode, ids 10203 and 10230 read armed_home, otherwise armed_stay.
                    // Both use the same stay icon.
                    if(SessionManager.isArmHomeMode()){
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_home, isOffline);
                    }else{
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_stay, isOffline);
                    }

                    break;

                case 10204:
                case 10231:
                    if(SessionManager.isArmHomeMode()){
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_home_bypassed, isOffline);
                    }else{
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_stay_bypassed, isOffline);
                    }
                    break;

                case 10209:
                case 10232:
                    if(SessionManager.isArmHomeMode()){
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_home_instant, isOffline);
                    }else{
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.armed_stay_instant, isOffline);
                    }
                    break;

                case 10210:
                case 10233:
                    if(SessionManager.isArmHomeMode()){
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.msg_armed_home_instant, isOffline);
                    }else{
                        displayArmedState(R.drawable.armed_stay_enabled, R.string.msg_armed_stay_instant, isOffline);
                    }
                    break;

                case 10218:
                    displayArmedState(R.drawable.ic_night_stay_enabled, R.string.armed_night, isOffline);
                    break;

                case 10219:
                    displayArmedState(R.drawable.ic_night_stay_enabled, R.string.armed_night_bypassed, isOffline);
                    break;

                case 10220:
                    displayArmedState(R.drawable.ic_night_stay_enabled, R.string.armed_night_instant, isOffline);
                    break;

                case 10221:
                    displayArmedState(R.drawable.ic_night_stay_enabled, R.string.msg_armed_night_instant_bypassed, isOffline);
                    break;

                case 10222:
                    displayArmedState(R.drawable.ic_arm_custom_enabled, R.string.armed_custom, isOffline);
                    break;

                case 10223:
                    displayArmedState(R.drawable.ic_arm_custom_enabled, R.string.armed_custom_bypass, isOffline);
                    break;

                case 10224:
                    displayArmedState(R.drawable.ic_arm_custom_enabled, R.string.armed_custom_instant, isOffline);
                    break;

                case 10225:
                    displayArmedState(R.drawable.ic_arm_custom_enabled, R.string.msg_armed_custom_instant, isOffline);
                    break;

                case 10212:
                    displayFireSensorAlarm();
                    break;

                case 10215:
                    displayCOSensorAlarm();
                    break;

                case 10123:
                case 10124:
                case 10125:
                    displayPanicAlarm(this.partition.groupId);
                    break;

                case 10126:
                case 10127:
                case 10128:
                case 10213:
                case 10216:
                    // alarm clearing still in progress
                    if (partition.sortOrder == 901 || partition.sortOrder == 902) {
                        clearAlarmProgressLayout.setVisibility(VISIBLE);
                    } else {
                        displayAlarmCancel();
                    }
                    break;

                case 10307:
                    // Both outcomes redraw the arming animation. After that, selected is set to
                    // true, and displayIntermediateState (groupId 999) sets it back to false.
                    if (partition.selected) {
                        redrawArmingState();
                    } else {
                        Logger2.log("PartitionHomeFrameLayout", "isAnimationStarted: "
                                + partition.selected);
                        redrawArmingState();
                    }
                    partition.selected = true;
                    break;

                case 10308:
                    // The break inside the if leaves the switch, so displayDisarmingState is
                    // skipped while the progress layout is shown.
                    if (partition.sortOrder == 901 || partition.sortOrder == 902) {
                        clearAlarmProgressLayout.setVisibility(VISIBLE);
                        break;
                    }
                    displayDisarmingState();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Chooses the status text from ZoneStatusUtils.hasActiveZone. The issue message and help
     * button depend on countBypassableZones. For example, with two bypassable zones and no active
     * zone, it shows fire_system_normal, msg_you_have_one_or_more_issues and the help button, and
     * sets helpCode to "42". With an active zone, the help button stays hidden.
     */
    private void displayFireSystemState() {
        int statusText = ZoneStatusUtils.hasActiveZone(zones)
                ? R.string.fire_system_normal_bypassed
                : R.string.fire_system_normal;
        Logger2.log("PartitionHomeFrameLayout", "checkSensorBypassSystem");
        setInfoLayoutBGColor(R.color.white);
        displayStatusLayout();
        infoImage.setImageResource(R.drawable.fire_partition_green_check);
        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(statusText)));
        subStatusSyncingText.setVisibility(GONE);
        // updateSensorImageState runs after updateBypassedUi, so the bypassable-zone count decides
        // the final sensor drawable.
        updateBypassedUi();
        updateSensorImageState();
        if (ZoneStatusUtils.countBypassableZones(zones) > 0) {
            zoneBypassStatusText.setVisibility(VISIBLE);
            zoneBypassStatusText.setText(R.string.msg_you_have_one_or_more_issues);
            if (!ZoneStatusUtils.hasActiveZone(zones)) {
                helpButton.setVisibility(VISIBLE);
            }
            LocationUtils.isEmeaRegion();
            // helpCode is set even when helpButton stays hidden. onClick only reads it when the
            // button is tapped.
            helpCode = "42";
        } else {
            zoneBypassStatusText.setVisibility(GONE);
        }
    }

    /**
     * Handles groupId -112: shows not-ready text with the stay icon and enables arm-away and
     * arm-stay with fresh labels. Unlike checkSensorSystem, it does not call updateBypassedUi and
     * does not offer night stay.
     */
    private void checkSensorBypassSystem(int armStayTextId) {
        Logger2.log("PartitionHomeFrameLayout", "checkSensorBypassSystem");
        displayStatusLayout();
        boolean enableArmButton = true;

        actionLayout.setVisibility(VISIBLE);
        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(R.string.not_ready)));
        infoText.setVisibility(VISIBLE);
        infoImage.setVisibility(VISIBLE);
        infoImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.partition_global_armed_stay));

        if (enableArmButton) {
            armLayout.setVisibility(VISIBLE);
            armAwayButton.setVisibility(VISIBLE);
            String armStayButtonText = this.context.getString(armStayTextId);
            String armAwayButtonText = this.context.getString(R.string.arm_away);

            // Caches the labels on the record. redrawArmingState later calls displayArmingButton
            // with updateLabels true and reads them back from here.
            partition.iconUrl = armAwayButtonText;
            partition.linkUrl = armStayButtonText;

            armAwayButton.setText(armAwayButtonText);
            armStayButton.setText(armStayButtonText);
            // updateLabels is false because the labels were just set above.
            displayArmingButton(enableArmButton,false);
        }
    }

    /**
     * Shows the status panel and hides the clear-alarm progress layout. Callers that want the
     * progress layout must set it visible after this call.
     */
    public final void displayStatusLayout() {
        Logger2.log("PartitionHomeFrameLayout", "displayStatusLayout");

        statusLayout.setVisibility(VISIBLE);
        clearAlarmProgressLayout.setVisibility(GONE);

    }

    /**
     * Handles groupIds -111, 0 and 10214: not-ready text, trouble icon, help code "42", and
     * enabled arm buttons. Night stay is added when partition.visible is true. partition.note must
     * be non-null because it is trimmed without a check.
     */
    private void checkSensorSystem(int armStayTextId) {
        boolean enableArmButton = true;
        Logger2.log("PartitionHomeFrameLayout", "checkSensorSystem");
        displayStatusLayout();
        // Runs before the note is applied, so a non-empty note at the step below replaces any
        // issue message updateBypassedUi put into zoneBypassStatusText.
        updateBypassedUi();
        setInfoLayoutBGColor(R.color.white);
        infoImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.disarmed_trouble_enabled));
        infoText.setVisibility(VISIBLE);
        helpButton.setVisibility(VISIBLE);
        LocationUtils.isEmeaRegion();
        helpCode = "42";

        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        // Forces the faulted sensor drawable whatever updateBypassedUi decided.
        sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sensors_faulted));

        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(R.string.not_ready)));

        // A blank or whitespace-only note leaves zoneBypassStatusText as updateBypassedUi set it.
        if (!partition.note.trim().isEmpty()) {
            zoneBypassStatusText.setVisibility(VISIBLE);
            zoneBypassStatusText.setValidText(partition.note);
        } else {
            Logger2.log("PartitionHomeFrameLayout", " No faulted sensor message to set.");
        }
        actionLayout.setVisibility(VISIBLE);
        armLayout.setVisibility(VISIBLE);

        // partition.visible is read as the night-stay flag here and in displayDisarmState.
        boolean isNight = partition.visible;

        // The night-stay view is only shown and enabled, never hidden here. hideViews already hid
        // it at the start of the bind.
        if (isNight) {
            nightStayText.setVisibility(VISIBLE);
            nightStayText.setEnabled(true);
        }

        armAwayButton.setVisibility(VISIBLE);

        String armAwayButtonText = this.context.getString(R.string.arm_away);
        String armStayButtonText = this.context.getString(armStayTextId);

        partition.iconUrl = armAwayButtonText;
        partition.linkUrl = armStayButtonText;

        armAwayButton.setText(armAwayButtonText);
        armStayButton.setText(armStayButtonText);

        displayArmingButton(enableArmButton, false);
    }

    /**
     * The argument is a color resource id, resolved through the context's Resources before it is
     * applied to the status panel.
     */
    private void setInfoLayoutBGColor(int color) {
        Logger2.log("PartitionHomeFrameLayout", "setInfoLayoutBGColor");
        statusLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * A blank message returns without touching zoneBypassStatusText, which keeps its current
     * visibility and text.
     */
    private void setSensorIssueText(String sensorMessage) {
        if (sensorMessage.trim().isEmpty()) {
            Logger2.log("PartitionHomeFrameLayout", " No faulted sensor message to set.");
            return;
        }
        zoneBypassStatusText.setVisibility(VISIBLE);
        zoneBypassStatusText.setValidText(sensorMessage);
    }

    /**
     * Shows an armed state with the given icon and string, then sets disarm authority. If expired
     * and archived, disarm is disabled with msg_cannot_be_disarmed. If expired and not archived,
     * disarm is enabled with msg_you_dont_have_unless. If not expired but deleted or archived,
     * disarm is disabled and the message depends on archived. Otherwise disarm is enabled and the
     * no-authority panel is hidden.
     */
    public final void displayArmedState(int armIcon, int armText, boolean isOffline) {
        Logger2.log("PartitionHomeFrameLayout", "displayArmedState");
        displayStatusLayout();
        setInfoLayoutBGColor(R.color.white);
        // Sets the sensor image's clickable state for the online or offline case. updateBypassedUi
        // below may still swap its drawable to the faulted one.
        updateSensorImage(isOffline);
        infoImage.setVisibility(VISIBLE);
        infoImage.setImageResource(armIcon);
        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.disarm_red));
        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(armText)));
        updateBypassedUi();

        if (partition.expired) {
            noAuthorityLayout.setVisibility(VISIBLE);
            if (partition.archived)  {
                noAuthorityText.setText(getResources().getString(R.string.msg_cannot_be_disarmed));
                displayDisarmingButton(false);
            } else {
                displayDisarmingButton(true);
                noAuthorityText.setText(getResources().getString(R.string.msg_you_dont_have_unless));
            }
        } else if (partition.deleted ||(partition.archived) ) {
            noAuthorityLayout.setVisibility(VISIBLE);
            displayDisarmingButton(false);
            if (partition.archived) {
                noAuthorityText.setText(getResources().getString(R.string.msg_cannot_be_disarmed));
            }else {
                noAuthorityText.setText(getResources().getString(R.string.msg_you_do_not_have));
            }
        } else {
            displayDisarmingButton(true);
            noAuthorityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without any change when buildZoneIssueSummary gives null. Otherwise it marks the
     * sensors faulted and shows sensorIssueButton with the summary. For groupId 10214 or 0, it
     * picks msg_the_sensor_field when isBypassMajority holds; if not, it picks
     * msg_you_have_one_or_more_issues when enabled and msg_you_have_one when not. Every other
     * groupId hides zoneBypassStatusText.
     */
    public final void updateBypassedUi() {
        Logger2.log("PartitionHomeFrameLayout", "updateUIBypassed");

        String sensorMessage = ZoneStatusUtils.buildZoneIssueSummary(context, zones);
        if (sensorMessage == null) {
            return;
        }
        sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sensors_faulted));
        sensorIssueButton.setVisibility(View.VISIBLE);
        sensorIssueButton.setText(sensorMessage);
        String bypassedMsg;
        // Only the not-ready sensor groups get a zone-bypass message. Armed and disarmed states
        // show just the summary button.
        if (partition.groupId == 10214 || partition.groupId == 0) {
            String oneOrMoreIssues;
            if (partition.enabled) {
                oneOrMoreIssues = context.getString(R.string.msg_you_have_one_or_more_issues);
            } else {
                oneOrMoreIssues = context.getString(R.string.msg_you_have_one);
            }
            if (ZoneStatusUtils.isBypassMajority(zones))
                bypassedMsg = context.getString(R.string.msg_the_sensor_field);
            else
                bypassedMsg = oneOrMoreIssues;
            setSensorIssueText(bypassedMsg);
        } else
            zoneBypassStatusText.setVisibility(GONE);
    }

    /**
     * Starts the disarm animation, shows "disarming" and disables the disarm control.
     * partition.selected ends up true on both paths, because the early return only happens when it
     * is already true.
     */
    private void displayDisarmingState() {
        boolean diasbledBypassedSystem = this.partition.selected;
        Logger2.log("PartitionHomeFrameLayout", "redrawDisarmingState");
        displayStatusLayout();

        // Each call builds a new animation and stores it in armingAnimation, replacing the
        // previous reference.
        armingAnimation = StateAnimationDrawable.create(R.drawable.disarm_animation_partition, this.context);

        infoImage.setImageDrawable(armingAnimation);
        armingAnimation.start();

        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setValidText(context.getResources().getString(R.string.disarming));

        displayDisarmingButton(false);

        if (diasbledBypassedSystem) {
            return;
        }
        partition.selected = true;
    }

    /**
     * Handles groupId 999: clears partition.selected, hides the action row, and types the
     * exit-delay message with a character delay of 80 under an "arming" heading.
     */
    private void displayIntermediateState(boolean isOffline) {
        partition.selected = false;
        Logger2.log("PartitionHomeFrameLayout", "displayIntermediateState");
        displayStatusLayout();
        setInfoLayoutBGColor(R.color.white);
        updateSensorImage(isOffline);
        // With the action row hidden, no arm or disarm control can be tapped during this state.
        actionLayout.setVisibility(GONE);

        infoImage.setVisibility(VISIBLE);
        infoImage.setImageResource(R.drawable.armed_stay_enabled);
        disarmText.setVisibility(View.GONE);

        subStatusText.setVisibility(VISIBLE);
        subStatusText.setCharacterDelay(80L);
        subStatusText.typeText(context.getString(R.string.msg_exit_delay));

        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(R.string.arming)));
    }

    /**
     * Shows a disarmed state with fresh arm labels cached on the record, arm buttons enabled, and
     * night stay added when partition.visible is true.
     */
    private void displayDisarmState(int stateText, int armStayTextId, boolean isOffline) {
        boolean isNight = partition.visible;
        Logger2.log("PartitionHomeFrameLayout", "displayDisarmState armStayButtonText: " + armStayTextId
                + " armAwayButtonText: 2131886220");
        // Moves sortOrder from 902 to 903, so a later bind in an alarm-clearing state no longer
        // shows the progress layout.
        if (partition.sortOrder == 902) {
            partition.sortOrder = 903;
        }
        setInfoLayoutBGColor(R.color.white);
        updateSensorImage(isOffline);
        displayStatusLayout();
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setValidText(UIUtils.highlightBypassedText(context, context.getString(stateText)));
        infoImage.setImageResource(R.drawable.disarmed_enabled);

        String armAwayButtonText = this.context.getString(R.string.arm_away);
        String armStayButtonText = this.context.getString(armStayTextId);
        partition.iconUrl = armAwayButtonText;
        partition.linkUrl = armStayButtonText;
        armAwayButton.setText(armAwayButtonText);
        armStayButton.setText(armStayButtonText);

        if (isNight) {
            nightStayText.setVisibility(VISIBLE);
            nightStayText.setEnabled(true);
        }
        // updateLabels is false because the labels were just written. updateBypassedUi runs last,
        // so a non-null zone summary replaces the normal sensor drawable set by updateSensorImage.
        displayArmingButton(true, false);
        updateBypassedUi();
    }

    /**
     * Always shows the action row and the disarm control. Only the enabled flag varies, which is
     * how no-authority states show a greyed-out disarm control.
     */
    public final void displayDisarmingButton(boolean enabled) {
        LogText.logFlag("displayDisarmingButton: enableButton: ", enabled, "PartitionHomeFrameLayout");
        actionLayout.setVisibility(VISIBLE);
        disarmText.setVisibility(VISIBLE);
        disarmText.setEnabled(enabled);
    }

    /**
     * Shows the arm row and enables or disables both arm buttons. When updateLabels is true, it
     * restores the labels from partition.iconUrl and linkUrl and writes defaults back when they
     * are null. For example, with iconUrl null, arm_away is shown and stored into iconUrl; with
     * linkUrl null, arm_home or arm_stay is picked by SessionManager.isArmHomeMode and stored.
     */
    public final void displayArmingButton(boolean enableButton, boolean updateLabels) {
        LogText.logFlag("displayArmingButton: enableButton: ", enableButton, "PartitionHomeFrameLayout");

        actionLayout.setVisibility(VISIBLE);
        armLayout.setVisibility(VISIBLE);
        armAwayButton.setVisibility(VISIBLE);
        armAwayButton.setEnabled(enableButton);
        armStayButton.setEnabled(enableButton);
        if (updateLabels) {
            if (partition.iconUrl != null) {
                armAwayButton.setValidText(partition.iconUrl);
            } else {
                String armStayButtonText = this.context.getString(R.string.arm_away);
                armAwayButton.setValidText(armStayButtonText);
                partition.iconUrl = armStayButtonText;
            }
            if (partition.linkUrl != null) {
                armStayButton.setValidText(partition.linkUrl);
            } else {
                String armStayButtonText ;
                if(SessionManager.isArmHomeMode()){
                    armStayButtonText = this.context.getString(R.string.arm_home);
                } else {
                    armStayButtonText = this.context.getString(R.string.arm_stay);
                }
                armStayButton.setValidText(armStayButtonText);
                partition.linkUrl = armStayButtonText;
            }
        }
    }

    /**
     * Applied after state rendering when the bind is offline, so it overrides every enabled flag
     * the display methods set. The syncing text shows only when the partition is neither enabled
     * nor reported ready by SessionManager.isPanelReady(groupId). For example, with enabled false
     * and isPanelReady false, it becomes visible.
     */
    public final void disableControls() {
        armAwayButton.setEnabled(false);
        armStayButton.setEnabled(false);
        nightStayText.setEnabled(false);
        disarmText.setEnabled(false);
        actionLayout.setEnabled(false);
        armLayout.setEnabled(false);
        sensorImage.setEnabled(false);
        sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_normal_sensors_disabled));
        noAuthorityLayout.setVisibility(GONE);
        if ( (partition.enabled) || (SessionManager.isPanelReady(partition.groupId))) {
            subStatusSyncingText.setVisibility(GONE);
        } else {
            subStatusSyncingText.setVisibility(VISIBLE);
        }
    }


    /**
     * Red alarm panel for groupId 10215: evacuate text, safety instructions and a learn-more
     * button, with no clear-alarm button. Alarm sensor names come from displayAlarmSensorNames.
     */
    private void displayCOSensorAlarm() {
        this.statusLayout.setBackgroundResource(R.color.disarm_red);
        Logger2.log("PartitionHomeFrameLayout", "displayCOSensorAlarm");
        alarmLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        infoText.setText(R.string.carbon_monoxide_alarm);
        infoText.setContentDescription(getResources().getString(R.string.carbon_monoxide_alarm));
        infoImage.setImageResource(R.drawable.ic_co_alarm_partition_tab);
        sensorText.setText(R.string.msg_evacuate_the_premises);
        sensorText.setVisibility(VISIBLE);
        // Removes any click listener on sensorText, so the alarm text cannot be tapped.
        sensorText.setOnClickListener(null);
        alarmInstructionText.setVisibility(VISIBLE);
        alarmInstructionText.setText(R.string.msg_for_everyones_safety_you);
        alarmInstructionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        sensorFaultIcon.setVisibility(GONE);
        sensorNameText.setVisibility(GONE);
        learnMoreButton.setVisibility(VISIBLE);
        clearAlarmButton.setVisibility(GONE);
        subStatusSyncingText.setVisibility(GONE);
        displayAlarmSensorNames();
        updateSensorImageState();
    }
    /**
     * Changes only the drawable: faulted when countBypassableZones is above zero, normal
     * otherwise. The enabled state and click listener stay as they are.
     */
    public final void updateSensorImageState() {
        if(ZoneStatusUtils.countBypassableZones(zones) > 0){
            sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sensors_faulted));
        } else {
            sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_normal_sensors_black));
        }

    }

    /**
     * Same layout as the CO alarm but with fire text and icon. It is used for groupId 10212
     * whether the partition is enabled or not.
     */
    private void displayFireSensorAlarm() {
        this.statusLayout.setBackgroundResource(R.color.disarm_red);
        Logger2.log("PartitionHomeFrameLayout", "displayFireSensorAlarm");

        alarmLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);

        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        infoText.setText(R.string.fire_alarm);
        infoImage.setImageResource(R.drawable.ic_fire_alarm_partition_tab);
        sensorText.setText(R.string.msg_evacuate_the_premises);
        sensorText.setVisibility(VISIBLE);
        sensorText.setOnClickListener(null);
        alarmInstructionText.setVisibility(VISIBLE);
        alarmInstructionText.setText(R.string.msg_for_everyones_safety_you);
        alarmInstructionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        sensorFaultIcon.setVisibility(GONE);
        sensorNameText.setVisibility(GONE);
        learnMoreButton.setVisibility(VISIBLE);
        clearAlarmButton.setVisibility(GONE);
        subStatusSyncingText.setVisibility(GONE);
        displayAlarmSensorNames();
        updateSensorImageState();
    }

    /**
     * Alarm-cancel panel for the clearing states once sortOrder is not 901 or 902. It uses a white
     * background, shows the cancel button and help button, and sets helpCode to "298".
     * cancelAlarmButton and clearAlarmButton both lead to clearAlarm in onClick.
     */
    private void displayAlarmCancel() {
        setInfoLayoutBGColor(R.color.white);
        Logger2.log("PartitionHomeFrameLayout", "displayAlarmCancel");

        alarmLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);
        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setText(R.string.alarm_cancel);
        infoImage.setVisibility(VISIBLE);
        infoImage.setImageResource(R.drawable.ic_alarm_cancel_partitions);
        alarmInstructionText.setVisibility(VISIBLE);
        alarmInstructionText.setText(R.string.msg_the_alarm_has);
        alarmInstructionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.disarmed_grey));
        evacuateSensorNamesText.setVisibility(GONE);
        sensorFaultIcon.setVisibility(GONE);
        sensorNameText.setVisibility(GONE);
        learnMoreButton.setVisibility(GONE);
        clearAlarmButton.setVisibility(GONE);
        cancelAlarmButton.setVisibility(VISIBLE);
        helpButton.setVisibility(VISIBLE);
        updateSensorImageState();
        LocationUtils.isEmeaRegion();
        helpCode = "298";
    }

    /**
     * Builds "alarms_by, first name, then a plural count of the rest" from
     * AlarmTextHelper.getFaultedSensorAlarms and bolds the first name. Index 1 holds the name, and
     * index 3 must parse as an integer count. For example, name "Front Door" with count "3"
     * appends a faulted_sensors plural for 2. With no session, a null array or indices 1 to 3 all
     * null, the view is hidden.
     */
    public final void displayAlarmSensorNames() {
        if(SessionManager.getCurrentSession() != null) {
            String[] alarmNames = AlarmTextHelper.getFaultedSensorAlarms(context, zones);
            if (alarmNames != null && (alarmNames[1] != null || alarmNames[2] != null || alarmNames[3] != null)) {
                evacuateSensorNamesText.setVisibility(VISIBLE);
                String text2 = alarmNames[1];

                StringBuilder plainTxtBuilder = new StringBuilder();

                plainTxtBuilder.append(context.getString(R.string.alarms_by)).append("  ");
                plainTxtBuilder.append(alarmNames[1]).append(" ");
                // One is subtracted because the first alarm is already named. A count of 1 gives 0
                // and adds no plural text.
                int alarmCount = Integer.parseInt(alarmNames[3]);
                alarmCount = alarmCount - 1;
                if (alarmCount > 0) {
                    plainTxtBuilder.append(context.getResources()
                            .getQuantityString(R.plurals.faulted_sensors, alarmCount, alarmCount));
                }
                String plainTxt = plainTxtBuilder.toString();

                SpannableStringBuilder str = new SpannableStringBuilder(plainTxt);
                StyleSpan bss1 = new StyleSpan(Typeface.BOLD);
                int start2 = plainTxt.indexOf(text2);
                int end2 = start2 + text2.length();
                Logger2.log("PartitionHomeFrameLayout", "start2 :: " + start2 + " end2 :: " + end2);
                // indexOf returns -1 when the name is not found, and the check then skips the bold
                // span.
                if ((start2 > 0) && (end2 > 0)) {

                    str.setSpan(bss1, start2, end2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }
                TextView textView = evacuateSensorNamesText;
                textView.setText(str);

                // Returning here skips the hide step at the end, which only runs when no names
                // were found.
                return;
            }

        }
        evacuateSensorNamesText.setVisibility(GONE);
    }

    /**
     * General sensor alarm for groupIds 10104 and 10207. Unlike the fire and CO alarms, it clears
     * sensorText's compound drawables and shows clearAlarmButton only when partition.enabled is
     * false.
     */
    private void displayGeneralSensorAlarm() {
        this.statusLayout.setBackgroundResource(R.color.disarm_red);
        Logger2.log("PartitionHomeFrameLayout", "displayGeneralSensorAlarm");

        alarmLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);

        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        infoText.setText(R.string.sensor_alarm);
        infoImage.setImageResource(R.drawable.ic_general_alarm_partition_tab);

        sensorText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        sensorText.setText(R.string.msg_please_ensure_peoples);
        sensorText.setVisibility(VISIBLE);
        sensorText.setOnClickListener(null);
        alarmInstructionText.setVisibility(VISIBLE);
        alarmInstructionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        alarmInstructionText.setText(R.string.msg_for_everyones_safety);
        sensorFaultIcon.setVisibility(GONE);
        sensorNameText.setVisibility(GONE);
        learnMoreButton.setVisibility(VISIBLE);
        clearAlarmButton.setVisibility(partition.enabled ? GONE : VISIBLE);
        subStatusSyncingText.setVisibility(GONE);
        updateSensorImageState();
        displayAlarmSensorNames();
    }

    /**
     * Panic alarm for groupIds 10123 to 10125. The heading is medical for 10124, fire for 10125
     * and police for any other value. The icon comes from AlarmTextHelper.getAlarmIconRes with the
     * same state, and learn-more and clear buttons stay hidden.
     */
    private void displayPanicAlarm(int panelState) {
        this.statusLayout.setBackgroundResource(R.color.disarm_red);
        Logger2.log("PartitionHomeFrameLayout", "displayPanicAlarm");

        alarmLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        int panicStringId;
        switch (panelState) {
            case 10124:
                panicStringId = R.string.medical_alarm_sent;
                break;
            case 10125:
                panicStringId = R.string.fire_alarm_sent;
                break;
            default:
                panicStringId = R.string.police_alarm_sent;
                break;
        }

        infoText.setText(panicStringId);
        int panicIcon = AlarmTextHelper.getAlarmIconRes(panelState, true);
        infoImage.setImageResource(panicIcon);

        sensorText.setText(R.string.central_station_notified);
        sensorText.setVisibility(VISIBLE);
        sensorText.setOnClickListener(null);
        alarmInstructionText.setVisibility(VISIBLE);
        alarmInstructionText.setText(R.string.msg_you_may_be_contacted);
        alarmInstructionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        sensorFaultIcon.setVisibility(GONE);
        sensorNameText.setVisibility(GONE);
        learnMoreButton.setVisibility(GONE);
        clearAlarmButton.setVisibility(GONE);
        subStatusSyncingText.setVisibility(GONE);
        displayAlarmSensorNames();
        updateSensorImageState();
    }
    /**
     * In the disabled case, the sensor image is greyed out, disabled and its click listener
     * removed. In the other case, this view is re-registered as the listener, which is the only
     * place the listener comes back after an offline bind.
     */
    public final void updateSensorImage(boolean disabled) {
        if (disabled) {
            sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_normal_sensors_disabled));
            sensorImage.setEnabled(false);
            sensorImage.setOnClickListener(null);
        } else {
            sensorImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_normal_sensors_black));
            sensorImage.setEnabled(true);
            sensorImage.setOnClickListener(this);
        }
    }

    /**
     * Used for groupId 10307: starts the arming animation, shows "arming" and disables both arm
     * buttons. Their labels are restored from the record's cached iconUrl and linkUrl, or from
     * defaults when those are null.
     */
    public final void redrawArmingState() {
        Logger2.log("PartitionHomeFrameLayout", "redrawArmingState");
        displayStatusLayout();

        armingAnimation = StateAnimationDrawable.create(R.drawable.arm_animation_partition, this.context);

        infoImage.setImageDrawable(armingAnimation);
        armingAnimation.start();

        infoText.setVisibility(VISIBLE);
        infoText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_60));
        infoText.setValidText(context.getResources().getString(R.string.arming));
        displayArmingButton(false,true);

    }

    /**
     * The entry point for each bind. It stores the record, zones, listener and position before
     * anything else, so onClick works even when rendering is skipped. Without a current session it
     * returns before hideViews, leaving the previous state on screen. A non-zero priority shows
     * only the error panel and skips the offline handling.
     */
    public final void displayPartition(final BaseRecord partition, ArrayList<ZoneInfo> zones, int position,
                                 PartitionActionListener actionListener, boolean isOffline) {
        this.partition = partition;
        this.zones = zones;
        this.actionListener = actionListener;
        partitionPosition = position;
        armingTakesTimeText.setVisibility(GONE);
        if (SessionManager.getCurrentSession() == null)
            return;
        hideViews();

        // Any non-zero priority, positive or negative, picks the error panel.
        int partitionErrorPriority = this.partition.priority;
        if (partitionErrorPriority != 0) {
            displayErrorLayout();
        } else {
            displayRequiredView(isOffline);
            // Runs after displayRequiredView so that disableControls can override the enabled
            // flags the state methods set. The online path only re-enables the sensor image and
            // hides the syncing text.
            if(isOffline) {
                disableControls();
            } else {
                sensorImage.setEnabled(true);
                subStatusSyncingText.setVisibility(GONE);
            }
            // Only reached when the panel is online and the record is common (expired). In that case the
            // record must be a FlaggedRecord, or this cast throws ClassCastException.
            if(!SessionManager.isPanelOffline()  && this.partition.expired) {
                FlaggedRecord mPartition2 = (FlaggedRecord) this.partition;
                if (mPartition2.isArchived) {
                    actionLayout.setVisibility(GONE);
                    // Archived common records lose all actions, and the sensor icon is recomputed
                    // from the zones.
                    updateSensorImageState();
                } else {
                    // Unpinned common records keep arm-stay but lose arm-away.
                    if (!mPartition2.isPinned) {
                        armAwayButton.setVisibility(GONE);
                    }
                }
                // Repeats the offline handling after the common-record changes, so the final
                // enabled state follows isOffline once more.
                if(isOffline) {
                    disableControls();
                } else {
                    sensorImage.setEnabled(true);
                    subStatusSyncingText.setVisibility(GONE);
                }

            }
        }

        // This local variable shadows the infoText field and points at the partition name view,
        // not the status text. partition.label must be non-null. For example, typeId 2 with label
        // "Garage" gives "P2 Garage", and an empty label gives "P2".
        TCTextView infoText = findViewById(R.id.partition_name_text_view);
        String partitionName;
        String partitionLabel = this.partition.label;
        int partitionId = this.partition.typeId;

        if (!partitionLabel.isEmpty()) {
            partitionName = "P" + partitionId + " " + partitionLabel;
        } else
            partitionName = "P" + partitionId;

        infoText.setValidText(partitionName);
    }

    /**
     * Dispatches on the tapped view's id. Arm, night-stay and disarm calls pass partition.typeId
     * and tag analytics first. Error, learn-more and clear-alarm calls pass partitionPosition. The
     * help button passes helpCode. An id that matches no branch does nothing.
     */
    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.partition_arm_away_text_view) {
            AppHelper.tagPartitionAccess(context, false);
            actionListener.armAway(partition.typeId);
        } else if (view.getId() == R.id.partition_arm_stay_text_view) {
            AppHelper.tagPartitionAccess(context, false);
            actionListener.armStay(partition.typeId);

        } else if (view.getId() == R.id.partition_night_stay_text_view) {
            AppHelper.tagPartitionAccess(context, false);
            actionListener.armNightStay(partition.typeId);
        } else if (view.getId() == R.id.partition_disarm_text_view) {
            AppHelper.tagPartitionAccess(context, false);
            actionListener.disarmPartition(partition.typeId);
        } else if (view.getId() == R.id.error_continue_ok) {
            actionListener.dismissError(partitionPosition);
        } else if (view.getId() == R.id.error_learn_more) {
            actionListener.showAlarmLearnMore(partitionPosition);
        } else if (view.getId() == R.id.partition_zone_bypass_status_text_view || view.getId() == R.id.sensor_fault ||
                view.getId() == R.id.partition_sensor_image_view) {
            // The showPartitionFaults callback runs before the analytics tag here, the reverse of
            // the order used for the arm and disarm branches.
            actionListener.showPartitionFaults(partition);
            AppHelper.tagPartitionAccess(context, false);

        } else if (view.getId() == R.id.cancel_alarm || view.getId() == R.id.clear_alarm) {
            AppHelper.tagPartitionAccess(context, false);
            LogMessages.appendAndLog(new StringBuilder("Postionlist "), partitionPosition, "PartitionHomeFrameLayout");
            actionListener.clearAlarm(partitionPosition);

        } else if (view.getId() == R.id.learn_more_btn) {
            LogMessages.appendAndLog(new StringBuilder("Sensor alarm click:-"), partition.groupId, "PartitionHomeFrameLayout");
            actionListener.showAlarmLearnMore(partitionPosition);
        } else if (view.getId() == R.id.sensor_issue_button) {
            // The sensor issue code is computed when the tap happens, so it reflects the record
            // and zones stored by the latest bind.
            actionListener.openSensorIssues(partition, SessionManager.getSensorIssueCode(partition.groupId, zones));
        } else if (view.getId() == R.id.help_button) {
            actionListener.openHelpPage(helpCode);
        }
    }

    /**
     * Forwards to FrameLayout without change. The final modifier stops subclasses from overriding
     * it.
     */
    @Override
    public final void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        super.updateViewLayout(view, params);
    }


}
