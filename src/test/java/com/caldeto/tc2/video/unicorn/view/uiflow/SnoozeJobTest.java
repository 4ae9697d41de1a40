/*
 * Walks the snooze flow for the connected Unicorn camera 4101 from the camera tab. The test taps
 * the row's snooze switch and reads the started intent. It rebuilds UnicornSnoozeActivity from a
 * saved state, as after a rotation, then picks the second time and saves. It checks the server's
 * snooze value and hands the activity's result back to the dashboard. The row's switch must then
 * read on, and a second tap must clear the snooze and read off. The helpers find the row again on
 * every call, because the list can rebind it between checks.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.CameraState;
import testsupport.SignedIn;

/** A Unicorn camera's notifications snoozed from its row, and the snooze ended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SnoozeJobTest {

    /**
     * A new signed-in app for each test, built in start and closed in stop; tests reach the server
     * and dashboard through it.
     */
    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The camera row's snooze switch once the list is laid out (null before). */
    static View snoozeSwitch(RecyclerView list) {
        // While a layout is pending, adapter positions can be stale, so the method gives null and
        // waitFor polls again. The position is that of the first UnicornCamera in the list's
        // cameras. findFirst().get() throws if no Unicorn camera is listed.
        RecyclerView.ViewHolder row = list.isLayoutRequested() ? null : list.findViewHolderForAdapterPosition(CameraTabJobTest.cameras(list)
                .indexOf(CameraTabJobTest.cameras(list).stream().filter(UnicornCamera.class::isInstance).findFirst().get()));
        // findViewHolderForAdapterPosition gives null for a row that is not bound, such as one
        // scrolled off screen.
        return row == null ? null : row.itemView.findViewById(R.id.snooze_layout);
    }

    static boolean shows(RecyclerView list, String text) {
        // snoozeSwitch is called again here rather than kept, so the text check reads the view
        // bound at that moment.
        return snoozeSwitch(list) != null && CameraTabJobTest.texts(snoozeSwitch(list)).contains(text + "\n");
    }

    @Test
    public void snoozeIsSetAndEnded() throws Exception {
        // Waits until the Unicorn row shows the camera connected, since the switch is tapped only
        // after that.
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof UnicornCamera && ((UnicornCamera) c).isConnected());
        RecyclerView list = (RecyclerView) row.itemView.getParent();
        Activity dashboard = (Activity) list.getContext();
        String on = dashboard.getString(R.string.on), off = dashboard.getString(R.string.off);
        // Empties the dashboard's queue of started activities. Without this,
        // getNextStartedActivity below could return an intent queued before the snooze tap.
        while (Shadows.shadowOf(dashboard).getNextStartedActivity() != null) {
            // Not this job's screens.
        }
        Tap.tap(row.itemView.findViewById(R.id.snooze_layout));

        // The first intent after the drain is the one the snooze tap started.
        Intent intent = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UnicornSnoozeActivity.class.getName(), intent.getComponent().getClassName());
        // The screen turned before a time is picked: the restored snooze step is kept, not added again.
        android.os.Bundle state = new android.os.Bundle();
        // The first instance saves its state into the bundle and is torn down, as on a
        // configuration change.
        Robolectric.buildActivity(UnicornSnoozeActivity.class, intent).setup().pause().saveInstanceState(state).stop().destroy();
        // The second instance starts from that bundle. Its restored snooze step must be the one
        // shown.
        UnicornSnoozeActivity snooze = Robolectric.buildActivity(UnicornSnoozeActivity.class, intent).setup(state).get();
        RecyclerView times = snooze.findViewById(R.id.rv_snoozeTime);
        // More than one row is needed, because the row at index 1 is the one tapped.
        assertTrue(SignedIn.waitFor(() -> times.getChildCount() > 1));
        Tap.tap(times.getChildAt(1));

        assertTrue(SignedIn.waitFor(() -> snooze.findViewById(R.id.btn_save).isEnabled()));
        Tap.tap(snooze.findViewById(R.id.btn_save));

        // Saving the second time sets the server's snooze for camera 4101 to 3. Only then does the
        // screen finish.
        assertTrue(SignedIn.waitFor(() -> CameraState.snooze(app.server, 4101) == 3));
        assertTrue(SignedIn.waitFor(snooze::isFinishing));
        // Robolectric does not pass a finished activity's result back on its own. receiveResult
        // gives the dashboard the snooze screen's result intent, as onActivityResult would.
        Shadows.shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, Shadows.shadowOf(snooze).getResultIntent());
        assertTrue(SignedIn.waitFor(() -> shows(list, on)));
        // Tapping it again ends the snooze.
        Tap.tap(snoozeSwitch(list));

        // Both conditions sit in one wait: the server must clear the snooze, and the switch must
        // read off.
        assertTrue(SignedIn.waitFor(() -> CameraState.snooze(app.server, 4101) == 0 && shows(list, off)));
    }
}
