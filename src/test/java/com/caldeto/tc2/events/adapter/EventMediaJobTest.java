package com.caldeto.tc2.events.adapter;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.events.adapter.EventFavoriteJobTest.find;
import static com.caldeto.tc2.events.adapter.EventFavoriteJobTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.EventState;
import testsupport.SignedIn;

/** A clip of an event of the Activity tab is played and deleted. */
@RunWith(RobolectricTestRunner.class)
public class EventMediaJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The Activity tab's row that shows the text, once it is listed. */
    public static View row(DashboardActivity dashboard, String text) {
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), text)));
        RecyclerView list = find(tab.getView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** A tap on a camera's clip event opens the player on the clip's address from the server. */
    @Test
    public void playTheClip() throws Exception {
        EventState.clip(app.server, 81004, "Clip ready", "Driveway", 4101, "MEDIA7001");
        DashboardActivity dashboard = app.dashboard();
        Tap.tap(row(dashboard, "Clip ready").findViewById(R.id.events_view));

        // The dashboard started its walkthrough and coach marks on its start: wait for the player itself.
        String url = "com.caldeto.tc2.common.controller.video.INTENT_EXTRA_VIDEO_URL";
        Intent[] next = new Intent[1];
        assertTrue(SignedIn.waitFor(() -> (next[0] = Shadows.shadowOf(dashboard).getNextStartedActivity()) != null && next[0].hasExtra(url)));
        assertEquals(app.url + "clips/MEDIA7001.mp4", next[0].getStringExtra(url));
    }

    /**
     * Delete in a clip event's menu, confirmed, deletes the camera's clip; the row tells so. (The
     * menu offers it for a cloud video clip of an EMEA location; the app's clip rows have no menu.)
     */
    @Test
    public void deleteTheClip() throws Exception {
        EventState.emea(app.server);
        EventState.clip(app.server, 20512, "Motion clip", "Tms", 4101, "MEDIA7002");
        DashboardActivity dashboard = app.dashboard();
        Tap.tap(row(dashboard, "Motion clip").findViewById(R.id.event_fav_image));

        pick(dashboard.getString(R.string.delete));
        SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Tap.tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> shows(row(dashboard, "Motion clip"), dashboard.getString(R.string.clip_deleted))));
        assertEquals(java.util.List.of("MEDIA7001"), EventState.clips(app.server, 4101));
    }
}
