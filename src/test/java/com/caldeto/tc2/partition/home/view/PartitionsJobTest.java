package com.caldeto.tc2.partition.home.view;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
        // A disarmed partition outside the location's arm map can have its sensors cleared.
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.clear_sensors_button).isEnabled()));
        tap(list.getChildAt(0).findViewById(R.id.select_partition));
        Tap.tap(home.findViewById(R.id.arm_away_button));

        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201));
        assertTrue(HomeState.armState(app.server, 2) == 10200);
        tap(list.getChildAt(0).findViewById(R.id.select_partition));
        Tap.tap(home.findViewById(R.id.disarm_layout));

        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10200));
    }

    /** A finger's tap: the view is pressed while it is clicked. */
    static void tap(View view) {
        view.setPressed(true);
        Tap.tap(view);

        view.setPressed(false);
    }
}
