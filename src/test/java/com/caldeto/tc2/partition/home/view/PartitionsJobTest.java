package com.caldeto.tc2.partition.home.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeState;
import testsupport.SignedIn;

/** Part C job 3: several partitions, armed and disarmed one by one from the global status card. */
@RunWith(RobolectricTestRunner.class)
public class PartitionsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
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
        arm(home, list, 0);
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201));
        assertEquals(10200, HomeState.armState(app.server, 2));
        // The garage partition's open window refuses its arming, and the card says why.
        HomeState.open(app.server, 6, true);
        arm(home, list, 1);
        TextView error = home.findViewById(R.id.error_message);
        assertTrue(SignedIn.waitFor(() -> error.isShown() && error.getText().toString().equals("Zone 6 (Garage Window) is open")));
        Tap.tap(home.findViewById(R.id.error_continue_ok));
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
