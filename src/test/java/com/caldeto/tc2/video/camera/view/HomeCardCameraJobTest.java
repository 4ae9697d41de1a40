/*
 * Drives the signed-in app through choosing the home card's cameras and then checks the cards that
 * result. The one test opens the dashboard's widgets menu, builds the edit screen from the intent
 * the dashboard started, switches on three cameras, backs out twice and reads the chosen ids from
 * the screen's result intent. It hands that result back to the dashboard, checks a card stays
 * drawn for three seconds without a new camera list, and taps each card's picture to check which
 * live-view screen starts and with what extra. The static helpers find views by their shown text
 * or drawn bitmap and climb to the card or list row around them.
 */
package com.caldeto.tc2.video.camera.view;

import testsupport.Tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera2.CamerasManager;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView;
import com.caldeto.tc2.home.data.model.WidgetData;
import com.caldeto.tc2.home.view.WidgetActivity;
import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamActivity;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.unicorn.view.PelvoVikGen5WatchLiveStreamActivity;
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;

/** The home card's choice of cameras, and the cards showing the chosen ones steadily with their pictures, each picture opening its camera's live view. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardCameraJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given one; null
     * when none matches, so callers poll it inside waitFor until the text appears.
     */
    static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown picture under the view that draws a bitmap, or null. */
    static View drawn(Object view) {
        // Only a shown ImageView holding a BitmapDrawable with a bitmap counts, so a card still
        // showing a placeholder drawable of another kind is not yet drawn.
        if (view instanceof ImageView && ((View) view).isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap() != null) return (View) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // The child is searched twice, once to test and once to return; nothing changes
            // between the calls, so both give the same view.
            if (drawn(((ViewGroup) view).getChildAt(i)) != null) return drawn(((ViewGroup) view).getChildAt(i));
        }
        return null;
    }

    static HomeCardCameraView card(Activity screen, String name) {
        // The name must already be shown, so callers wait for it first; the walk then climbs
        // parents until it reaches the enclosing camera card.
        View view = shown(screen.getWindow().getDecorView(), name);
        while (!(view instanceof HomeCardCameraView)) view = (View) view.getParent();
        return (HomeCardCameraView) view;
    }

    static View row(Activity screen, String text) {
        // Climbs from the matched text until the parent is a RecyclerView, giving the list item
        // that holds the text, so its own switch can be looked up.
        View view = shown(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void chosenCameraGoesBackToTheHomeScreen() throws Exception {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.widgets_menu).isShown()));
        Tap.tap(home.findViewById(R.id.widgets_menu));

        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Tap.tap(popup.getMenu(), R.id.edit_widgets);
        // Robolectric records the started activity instead of launching it, so the test builds the
        // edit screen itself from that intent.
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, edit).setup().get();
        // Edit cards: Cameras lists the location's cameras; two are switched on.
        String cameras = screen.getString(R.string.cameras);
        assertTrue(SignedIn.waitFor(() -> shown(screen.getWindow().getDecorView(), cameras) != null));
        Tap.tap(row(screen, cameras));

        assertTrue(SignedIn.waitFor(() -> shown(screen.getWindow().getDecorView(), "Driveway") != null));
        Tap.tap(row(screen, "Driveway").findViewById(R.id.cameraSelectionSwitch));
        Tap.tap(row(screen, "Front Porch").findViewById(R.id.cameraSelectionSwitch));
        ((RecyclerView) row(screen, "Driveway").getParent()).scrollToPosition(3);
        assertTrue(SignedIn.waitFor(() -> shown(screen.getWindow().getDecorView(), "Front Doorbell") != null));
        Tap.tap(row(screen, "Front Doorbell").findViewById(R.id.cameraSelectionSwitch));

        AppStart.save(screen, new File("target/shots"), "home-card-cameras");
        // The first back leaves the camera list for the card list (the wait sees Cameras again);
        // the second finishes the screen with its result.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> shown(screen.getWindow().getDecorView(), cameras) != null));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        WidgetData chosen = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("widget_data");
        long[] ids = chosen.getSelectedCameraIds();
        // Sorted because the order of the selected ids is not fixed; the expected array holds the
        // three cameras switched on above.
        Arrays.sort(ids);
        assertArrayEquals(new long[] {4001, 4101, 4201}, ids);
        // The home screen takes the choice: its camera cards show the chosen cameras.
        Shadows.shadowOf(home).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        boolean card = SignedIn.waitFor(() -> shown(home.getWindow().getDecorView(), "Driveway") != null);
        // The shot is saved before the assert so the screen is captured even when the card never
        // appears.
        AppStart.save(home, new File("target/shots"), "home-camera-card");
        assertTrue(card);
        // The same card keeps its camera's name and picture (the camera's latest snapshot) while the home stays (seconds), the home asking
        // for the camera list no more (the same cameras stay), and its picture opens the camera's live view.
        View driveway = card(home, "Driveway");
        assertTrue(SignedIn.waitFor(() -> drawn(driveway) != null));
        // Kept to compare by identity later: assertSame fails if the home posts any new camera
        // list during the three seconds.
        List<?> list = CamerasManager.cameraListLiveData.getValue();
        // Polls for 3000 ms; each waitFor(() -> true) lets queued work run, and every round the
        // card must still be shown with its name and a bitmap.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; SignedIn.waitFor(() -> true)) {
            assertTrue(driveway.isShown() && shown(driveway, "Driveway") != null && drawn(driveway) != null);
        }
        assertSame(list, CamerasManager.cameraListLiveData.getValue());
        // Drains activities started earlier so the next call returns only the one the picture tap
        // starts.
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // Not this job's screens.
        }
        Tap.tap(drawn(driveway));
        Intent live = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(UnicornWatchLiveStreamActivity.class.getName(), live.getComponent().getClassName());
        // The default 0 makes a missing device id fail rather than pass.
        assertEquals(4101, live.getIntExtra("key_unicorn_camera_device_id", 0));
        // The partner camera's card draws its thumbnail (the server's image); once the server gave its stream, its picture opens its live view.
        HomeCardCameraView porch = card(home, "Front Porch");
        // The tap only carries a token once the server has issued one for the camera's serial and
        // the card's camera model holds it, so both are waited for along with the picture.
        assertTrue(SignedIn.waitFor(() -> drawn(porch) != null && CameraState.streamToken(app.server, "SN4001FP".repeat(8)) != null
                && ((GarmeTraCamera) porch.cameraViewModel.getCameraData().getValue().camera).accessToken != null));
        Tap.tap(drawn(porch));
        live = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(GarmetraVideoLiveStreamActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(CameraState.streamToken(app.server, "SN4001FP".repeat(8)), live.getStringExtra("garmetra_access_token"));
        // The gen5 doorbell's card draws its latest snapshot, and its picture opens the doorbell's live view.
        HomeCardCameraView doorbell = card(home, "Front Doorbell");
        assertTrue(SignedIn.waitFor(() -> drawn(doorbell) != null));
        Tap.tap(drawn(doorbell));
        live = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PelvoVikGen5WatchLiveStreamActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(4201, live.getIntExtra("key_unicorn_camera_device_id", 0));
    }
}
