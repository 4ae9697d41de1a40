/*
 * Checks how the home screen handles alarms on a one-partition panel: a sensor tripped while
 * armed, an alarm at a second location, the SOS panic, and the verify-or-cancel window. Tests
 * change the server's state through HomeState and then poll the dashboard's views through text.
 * start resets the PartitionSyncManager singleton before setting up the partition. alarmWindow
 * prepares the armed, tripped state that the last two tests start from, building a new dashboard
 * each time it is called.
 */
package com.caldeto.tc2.home.view;

import testsupport.Tap;
import static app.locationselection.LocationSwitchJobTest.switchTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import app.partition.PartitionSyncManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HomeState;
import testsupport.SignedIn;

/** The alarm screen when a sensor trips on an armed panel, and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // As a new app process starts: no status hub of an earlier test's session (see the report).
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
        HomeState.onePartition(app.server);
    }

    @After
    public void stop() {
        app.close();
    }

    static String text(DashboardActivity home, int id) {
        View alarm = home.findViewById(R.id.sensor_alarm_layout);
        // Only sensors_info_text is scoped to the alarm layout, and only when that layout exists;
        // any other id is looked up across the whole activity.
        View view = alarm != null && id == R.id.sensors_info_text ? alarm.findViewById(id) : home.findViewById(id);
        // A view that is not a TextView, or not shown, reads as "", so a waiting check simply
        // stays false.
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void alarmScreenShowsTheSensorAndClears() {
        // Armed before the dashboard is built, so the first status the card reads is already
        // armed.
        HomeState.armAway(app.server, 1);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.security_status).equalsIgnoreCase("Armed away")));
        HomeState.trip(app.server, 1);
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.sensors_info_text).contains("Front Door") && home.findViewById(R.id.alarm_disarm).getHeight() > 0));
        // The disarm passes no code; the server state must reach 10200, after which the status
        // reads Disarmed.
        Tap.tap(home.findViewById(R.id.alarm_disarm));

        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10200));
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.security_status).equals("Disarmed")));
    }

    /** At the second location, as at Home, an alarm raised there shows while the app stays there. */
    @Test
    public void alarmAtTheSecondLocationShows() {
        HomeState.secondLocation(app.server);
        DashboardActivity home = app.dashboard();
        // switchTo comes from LocationSwitchJobTest.
        switchTo(home, "Lake House");
        // Its status read (the card showed "Disarmed" from before the switch first): Cabin, its partition.
        assertTrue(SignedIn.waitFor(() -> PartitionSyncManager.getInstance().getPartitions().stream().anyMatch(p -> "Cabin".equals(p.getPartitionName()))
                && text(home, R.id.location_name).equals("Lake House") && text(home, R.id.security_status).equals("Disarmed")));
        // Tripped only after the switch is confirmed; the label in the next assertion is also its
        // message.
        HomeState.tripAtSecondLocation(app.server, 1);
        assertTrue("the alarm at Lake House", SignedIn.waitFor(() -> text(home, R.id.sensors_info_text).contains("Dock Door") && home.findViewById(R.id.alarm_disarm).getHeight() > 0));
    }

    @Test
    public void sosSendsAPanic() {
        // A user past the camera-migration prompts: the home keeps no camera-list observer that closes loaders.
        PreferenceHelper.putIntPref(3, RuntimeEnvironment.getApplication(), "preference_sb_migration_login_count");
        // The dashboard is built after the preference is written, so it reads the count from its
        // start.
        DashboardActivity home = app.dashboard();
        View sos = home.findViewById(R.id.btn_sos);
        // sos::isShown serves as the polled condition.
        assertTrue(SignedIn.waitFor(sos::isShown));
        Tap.tap(sos);

        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getHeight() > 0));
        // Tapping the dialog's positive button (Ok) sends the panic.
        Tap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // 10123 is the server state the panic must reach.
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10123));
        // The answer shows and closes the "Loading" shown on Ok.
        assertTrue(SignedIn.waitFor(() -> home.getString(R.string.msg_your_alarm_has).equals(ShadowToast.getTextOfLatestToast())));
        // The PROGRESS_BAR fragment being gone means the loading indicator has closed.
        assertTrue(SignedIn.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.welcome_message_view).equals("Alert")));
        // Checked once, right after the welcome text turns to Alert, with no wait of its own.
        assertTrue(text(home, R.id.no_updates_today_view).startsWith("1 Alarm "));
    }

    /** A sensor trips on the armed panel: the home shows the verify-or-cancel window over the card. */
    private RapidVerifyCancelAlarmView alarmWindow() {
        // The alarm-view setting and the arming come before the dashboard; each test calls this
        // once, since every call builds a new dashboard.
        HomeState.rapidAlarmView(app.server);
        HomeState.armAway(app.server, 1);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.security_status).equalsIgnoreCase("Armed away")));
        HomeState.trip(app.server, 1);
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.first_zone_info_text_view).startsWith("Front Door")));
        // From the first zone's text, the loop climbs parents to the enclosing
        // RapidVerifyCancelAlarmView.
        View view = home.findViewById(R.id.first_zone_info_text_view);
        while (!(view instanceof RapidVerifyCancelAlarmView)) view = (View) view.getParent();
        RapidVerifyCancelAlarmView window = (RapidVerifyCancelAlarmView) view;
        // The cancel text having height shows that the window is laid out.
        assertTrue(SignedIn.waitFor(() -> window.findViewById(R.id.cancel_alarm_text_view).getHeight() > 0));
        return window;
    }

    @Test
    public void verifyAlarmBySwipe() {
        RapidVerifyCancelAlarmView window = alarmWindow();
        // A second sensor trips: the window on screen names it too (and stays the one swiped).
        HomeState.trip(app.server, 2);
        TextView second = window.findViewById(R.id.second_zone_info_text_view);
        assertTrue(SignedIn.waitFor(() -> second.isShown() && second.getText().toString().startsWith("Back Door")));
        View swipe = window.findViewById(R.id.verify_alarm_button);
        // The window hides the home behind it, and the swipe bar has room for its label.
        assertEquals(PixelFormat.OPAQUE, window.getChildAt(0).getBackground().getOpacity());
        // The label must be taller than its top and bottom padding, so its text has room.
        TextView label = HomeCardsJobTest.shown(swipe, window.getContext().getString(R.string.slide_to_dispatch));
        assertTrue(label.getHeight() > label.getTotalPaddingTop() + label.getTotalPaddingBottom());
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All events carry time 0: DOWN at x = 1, then MOVE and UP at the bar's full width,
            // all at y = 5; a 400-pixel bar gives a swipe from 1 to 400.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 1 : swipe.getWidth(), 5, 0));
        }
        // The swipe must record response 1 on the server, and the cancel test expects 2.
        assertTrue(SignedIn.waitFor(() -> HomeState.alarmResponse(app.server) == 1));
        assertTrue(SignedIn.waitFor(() -> window.findViewById(R.id.include_post_action_layout).isShown()));
    }

    @Test
    public void cancelAlarm() {
        RapidVerifyCancelAlarmView window = alarmWindow();
        // Tapping the cancel text is the whole action; the server must then record response 2, and
        // the action text must ask to press to silence.
        Tap.tap(window.findViewById(R.id.cancel_alarm_text_view));

        assertTrue(SignedIn.waitFor(() -> HomeState.alarmResponse(app.server) == 2));
        assertTrue(SignedIn.waitFor(() -> ((TextView) window.findViewById(R.id.alarm_action_text_view)).getText().toString()
                .equals(window.getContext().getString(R.string.msg_press_to_silence))));
    }
}
