package com.caldeto.tc2.partition.home.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.partition.PartitionSyncManager;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.caldeto.tc2.home.securitycard.view.SecurityCardJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.HomeState;
import testsupport.SignedIn;

/** Several partitions, armed and disarmed one by one from the global status card and from the Partitions tab. */
@RunWith(RobolectricTestRunner.class)
public class PartitionsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // As a new app process starts: no status hub of an earlier test's session.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void armsAndDisarmsOnePartition() {
        DashboardActivity home = app.dashboard();
        RecyclerView list = home.findViewById(R.id.global_list_view);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 2));
        // A disarmed partition can have its sensors cleared.
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.clear_sensors_button).isEnabled()));
        // The garage partition's open window refuses its arming, and the card says why.
        HomeState.open(app.server, 6, true);
        arm(home, list, 1);
        TextView error = home.findViewById(R.id.error_message);
        assertTrue(SignedIn.waitFor(() -> error.isShown() && error.getText().toString().equals("Zone 6 (Garage Window) is open")
                && home.findViewById(R.id.error_continue_ok).getHeight() > 0));
        Tap.tap(home.findViewById(R.id.error_continue_ok));
        // Picked after the card has taken that status (the refusal), the house alone is armed.
        arm(home, list, 0);
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201));
        assertEquals(10200, HomeState.armState(app.server, 2));
        HomeState.open(app.server, 6, false);
        arm(home, list, 1);
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 2) == 10201));
        // Of the two armed partitions (as the card shows them) only the one picked is disarmed.
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 2 && ((TextView) list.getChildAt(1).findViewById(R.id.partition_status)).getText().toString().startsWith("Armed")));
        pick(list, 1);
        Tap.tap(home.findViewById(R.id.disarm_layout));

        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 2) == 10200));
        assertEquals(10201, HomeState.armState(app.server, 1));
    }

    /** The Partitions tab: each partition's card arms it away and disarms it alone, with the user code; a wrong code is shown on the card. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void armsAndDisarmsOnePartitionFromItsTab() {
        HomeState.userCode(app.server, "0246");
        DashboardActivity home = app.dashboard();
        Fragment tab = ActivityTabJobTest.openTab(home, home.getString(R.string.partitions));
        RecyclerView cards = tab.getView().findViewById(R.id.partition_tab_recycler_view);
        assertTrue(SignedIn.waitFor(() -> cards.getChildCount() == 2 && card(cards, "P1 House") != null));
        command(home, card(cards, "P1 House").findViewById(R.id.partition_arm_away_text_view), "0246");
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201));
        assertEquals(10200, HomeState.armState(app.server, 2));
        assertTrue(SignedIn.waitFor(() -> card(cards, "P1 House").findViewById(R.id.partition_disarm_text_view).isShown()
                && card(cards, "P1 House").findViewById(R.id.partition_disarm_text_view).isEnabled()));
        command(home, card(cards, "P1 House").findViewById(R.id.partition_disarm_text_view), "0246");
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10200));
        // A wrong code: the panel refuses the arming, and the house's card says so.
        assertTrue(SignedIn.waitFor(() -> card(cards, "P1 House").findViewById(R.id.partition_arm_away_text_view).isShown()));
        command(home, card(cards, "P1 House").findViewById(R.id.partition_arm_away_text_view), "9999");
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(card(cards, "P1 House"), "Invalid user code")));
        assertEquals(10200, HomeState.armState(app.server, 1));
    }

    /** A sensor trips on the armed house: its card on the Partitions tab shows the safety instruction on the alarm's red band. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void alarmInstructionOnTheRedBand() {
        HomeState.armAway(app.server, 1);
        DashboardActivity home = app.dashboard();
        Fragment tab = ActivityTabJobTest.openTab(home, home.getString(R.string.partitions));
        RecyclerView cards = tab.getView().findViewById(R.id.partition_tab_recycler_view);
        HomeState.trip(app.server, 1);
        assertTrue(SignedIn.waitFor(() -> card(cards, "P1 House") != null && card(cards, "P1 House").findViewById(R.id.alarm_instruction_text_view).isShown()));
        View behind = card(cards, "P1 House").findViewById(R.id.alarm_instruction_text_view);
        while (behind.getBackground() == null) behind = (View) behind.getParent();
        assertTrue(behind.getBackground() instanceof ColorDrawable);
        assertEquals(home.getColor(R.color.disarm_red), ((ColorDrawable) behind.getBackground()).getColor());
        // The line above it reads on the red band, in words.
        TextView line = card(cards, "P1 House").findViewById(R.id.panel_security_sensor_text_view);
        assertEquals(Color.WHITE, line.getCurrentTextColor());
        assertEquals("Please ensure people's safety.", line.getText().toString());
    }

    /** The tab's card that shows the partition's name. */
    static View card(RecyclerView cards, String name) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (ActivityTabJobTest.shows(cards.getChildAt(i), name)) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the card's button and gives the code on the keypad it opens. */
    static void command(DashboardActivity home, View button, String code) {
        Tap.tap(button);

        SecurityCardJobTest.enterCode(home, code);
    }

    /** Picks the partition in the list and arms it away. */
    static void arm(DashboardActivity home, RecyclerView list, int row) {
        pick(list, row);
        Tap.tap(home.findViewById(R.id.arm_away_button));
    }

    /** Ticks the partition's box once the list shows it enabled. */
    static void pick(RecyclerView list, int row) {
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 2 && list.getChildAt(row).findViewById(R.id.select_partition).isEnabled()));
        tap(list.getChildAt(row).findViewById(R.id.select_partition));
    }

    /** A finger's tap: the view is pressed while it is clicked. */
    static void tap(View view) {
        view.setPressed(true);
        Tap.tap(view);

        view.setPressed(false);
    }
}
