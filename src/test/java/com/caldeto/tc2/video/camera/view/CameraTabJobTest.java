package com.caldeto.tc2.video.camera.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.device.OperationState;
import app.camera.ui.UnicornSnapshotCallback;
import app.camera.ui.VideoListAdapter;

import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;

import com.google.android.material.tabs.TabLayout;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.CameraState;
import testsupport.SignedIn;

/** The Cameras tab lists the location's cameras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CameraTabJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Signs in, taps the Cameras tab and waits for its camera list; the list view. */
    public static RecyclerView camerasTab(SignedIn app) {
        Activity dashboard = app.dashboard();
        TabLayout tabs = dashboard.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (dashboard.getString(R.string.cameras).contentEquals(tabs.getTabAt(i).getText())) {
                testsupport.Tap.tap(tabs.getTabAt(i).view);
            }
        }
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.camera_list_recycler_view) != null
                && ((RecyclerView) dashboard.findViewById(R.id.camera_list_recycler_view)).getAdapter() instanceof VideoListAdapter
                && cameras(dashboard.findViewById(R.id.camera_list_recycler_view)).stream()
                .anyMatch(c -> "Front Porch".equals(c.getDeviceName()))));
        return dashboard.findViewById(R.id.camera_list_recycler_view);
    }

    public static List<ICamera> cameras(RecyclerView list) {
        return ((VideoListAdapter) list.getAdapter()).getCameras();
    }

    /** The Cameras tab's row of the first camera of the class (the tests' screen is tall enough for all rows). */
    public static RecyclerView.ViewHolder row(SignedIn app, Class<?> family) {
        return row(app, family::isInstance);
    }

    /** The Cameras tab's row of the first camera that the test picks, once the list shows one (see the other row). */
    public static RecyclerView.ViewHolder row(SignedIn app, java.util.function.Predicate<ICamera> which) {
        RecyclerView list = camerasTab(app);
        assertTrue(SignedIn.waitFor(() -> row(list, which) != null));
        return row(list, which);
    }

    /**
     * The list's row of the first camera that the test picks, as the list shows it now, or null. Each camera
     * list that comes gives the list a new adapter and new rows: a row kept from an earlier one (its position
     * NO_POSITION) opens nothing, so a test taps a row taken with no wait between.
     */
    public static RecyclerView.ViewHolder row(RecyclerView list, java.util.function.Predicate<ICamera> which) {
        int at = cameras(list).indexOf(cameras(list).stream().filter(which).findFirst().orElse(null));
        if (at >= 0 && list.findViewHolderForAdapterPosition(at) == null) {
            list.scrollToPosition(at);
        }
        return at < 0 || list.isLayoutRequested() ? null : list.findViewHolderForAdapterPosition(at);
    }

    /**
     * Taps the picture of the first camera that the test picks and gives the screen it starts (the dashboard's own
     * first screens, coach marks, aside). The picture takes a tap once the camera's preview has come (or failed);
     * it is looked up again in each wait, as a camera list that comes meanwhile gives the list new rows.
     */
    public static Intent tap(SignedIn app, java.util.function.Predicate<ICamera> which) {
        RecyclerView list = camerasTab(app);
        Activity dashboard = (Activity) list.getContext();
        while (Shadows.shadowOf(dashboard).getNextStartedActivity() != null) {
            // Not this job's screens.
        }
        View[] picture = new View[1];
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView.ViewHolder row = row(list, which);
            picture[0] = row == null ? null : row.itemView.findViewById(R.id.video_image);
            return picture[0] != null && picture[0].isShown() && picture[0].isEnabled();
        }));
        Tap.tap(picture[0]);

        return Shadows.shadowOf(dashboard).getNextStartedActivity();
    }

    /** Picks the item of that title in the row's menu (its more button). */
    public static void menu(RecyclerView.ViewHolder row, int title) throws Exception {
        Tap.tap(row.itemView.findViewById(R.id.video_more));

        android.view.Menu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (row.itemView.getContext().getString(title).contentEquals(menu.getItem(i).getTitle())) {
                assertTrue(menu.getItem(i).isEnabled());
                menu.getItem(i).getClass().getMethod("invoke").invoke(menu.getItem(i));
            }
        }
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void camerasTabListsTheCameras() {
        RecyclerView list = camerasTab(app);
        // The cameras' header and rows (own and partner cameras), the doorbells' header and row, online as the server reports them
        // (once this sign-in's list replaces the one an earlier test's sign-in left).
        assertTrue(SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 6));
        String offline = list.getContext().getString(R.string.device_offline);
        assertTrue(texts(list), SignedIn.waitFor(() -> !texts(list).contains(offline)));
        // The partner camera's thumbnail (the server's image) is drawn with its privacy switch, and its signal in bars of the 0-100 range.
        // (A row of the list an earlier test's sign-in left can show its switch before any picture: both are waited for.)
        assertTrue(texts(list), SignedIn.waitFor(() -> row(list, c -> c instanceof GarmeTraCamera) != null
                && row(list, c -> c instanceof GarmeTraCamera).itemView.findViewById(R.id.layout_privacyStatus).isShown()
                && ((ImageView) row(list, c -> c instanceof GarmeTraCamera).itemView.findViewById(R.id.video_image)).getDrawable() != null));
        View partner = row(list, c -> c instanceof GarmeTraCamera).itemView;
        assertEquals(R.drawable.signal_wifi_5gr_dark_mode, Shadows.shadowOf(((ImageView) partner.findViewById(R.id.signal_strength)).getDrawable()).getCreatedFromResId());
    }

    /** The text of the view of that id in the row of the camera of that name, as the list shows it now (null before). */
    static String shown(RecyclerView list, String name, int id) {
        RecyclerView.ViewHolder row = row(list, c -> name.equals(c.getDeviceName()));
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** A camera going offline and online, its privacy and its snooze, changed at the server, show on the open tab. */
    @Test
    public void cameraChangedAtTheServerShowsOnTheOpenTab() throws Exception {
        RecyclerView list = camerasTab(app);
        String offline = list.getContext().getString(R.string.device_offline);
        String on = list.getContext().getString(R.string.on), off = list.getContext().getString(R.string.off);
        assertTrue(SignedIn.waitFor(() -> signalr.SignalRClient.instance.isConnected() && cameras(list).stream().anyMatch(c -> c instanceof UnicornCamera
                && ((UnicornCamera) c).isConnected()) && off.equals(shown(list, "Driveway", R.id.privacyText))
                && off.equals(shown(list, "Driveway", R.id.snoozeText)) && !offline.equals(shown(list, "Driveway", R.id.state))));
        CameraState.unicorn(app.server, 4101, false, false, 0);
        assertTrue(SignedIn.waitFor(() -> offline.equals(shown(list, "Driveway", R.id.state))));
        CameraState.unicorn(app.server, 4101, true, true, 3);
        boolean shown = SignedIn.waitFor(() -> shown(list, "Driveway", R.id.state) != null && !offline.equals(shown(list, "Driveway", R.id.state))
                && on.equals(shown(list, "Driveway", R.id.privacyText)) && on.equals(shown(list, "Driveway", R.id.snoozeText)));
        start.AppStart.save((Activity) list.getContext(), new java.io.File("target/shots"), "cameras-live");
        assertTrue(shown);
    }

    /** Under a Turkish default locale a camera's levels ("medium") uppercase with a dotted I: its configuration still shows. */
    @Test
    public void aCameraConfigurationIsReadUnderATurkishLocale() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("tr", "TR"));
        try {
            RecyclerView list = camerasTab(app);
            String offline = list.getContext().getString(R.string.device_offline);
            assertTrue(SignedIn.waitFor(() -> cameras(list).stream().anyMatch(c -> c instanceof UnicornCamera && ((UnicornCamera) c).isConnected())
                    && shown(list, "Driveway", R.id.state) != null && !offline.equals(shown(list, "Driveway", R.id.state))));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void everyFamilyOfTheReplyIsListed() {
        CameraState.otherFamilies(app.server);
        RecyclerView list = camerasTab(app);
        // Legacy IP and video PIR cameras under the cameras, the older doorbell under the doorbells, the motion viewer under its own header.
        List<String> names = List.of("Garage Cam", "Hallway PIR", "Side Doorbell", list.getContext().getString(R.string.motion_viewer), "Basement Viewer");
        assertTrue(SignedIn.waitFor(() -> cameras(list).stream().map(ICamera::getDeviceName).collect(java.util.stream.Collectors.toList()).containsAll(names)));
        // The older doorbell is online, as the server reports it.
        String offline = list.getContext().getString(R.string.device_offline);
        assertTrue(SignedIn.waitFor(() -> row(list, c -> "Side Doorbell".equals(c.getDeviceName())) != null
                && !texts(row(list, c -> "Side Doorbell".equals(c.getDeviceName())).itemView).contains(offline)));
    }

    /** A doorbell camera handed on through a parcel keeps its camera's MAC and name. */
    @Test
    public void aDoorbellCameraKeepsItsCameraFieldsThroughAParcel() {
        // Nothing calls DingDoorBellCamera yet, so the case parcels one directly.
        com.caldeto.tc2.video.camera.data.model.response.DingDoorBellCamera doorbell = new com.google.gson.Gson().fromJson(
                "{\"MAC\":\"00:11:22:33:44:55\",\"CameraName\":\"Front Door\",\"DeviceID\":4201}",
                com.caldeto.tc2.video.camera.data.model.response.DingDoorBellCamera.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        doorbell.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        com.caldeto.tc2.video.camera.data.model.response.DingDoorBellCamera copy =
                com.caldeto.tc2.video.camera.data.model.response.DingDoorBellCamera.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("00:11:22:33:44:55 Front Door", copy.getMac() + " " + copy.getCameraName());
    }

    /** A snapshot that comes for a camera whose row now shows another camera leaves that row's text alone. */
    @Test
    public void aLateSnapshotLeavesARecycledRowAlone() {
        RecyclerView.ViewHolder row = row(app, c -> "Driveway".equals(c.getDeviceName()));
        RecyclerView list = (RecyclerView) row.itemView.getParent();
        UnicornCamera driveway = (UnicornCamera) cameras(list).get(row.getBindingAdapterPosition());
        UnicornCamera scrolledAway = new UnicornCamera(driveway.getCamera(), null, null, -1,
                OperationState.INPROGRESS, OperationState.NOT_STARTED, OperationState.NOT_STARTED);
        // Whatever the row shows now (its own snapshot may still be loading) is to stay.
        TextView state = row.itemView.findViewById(R.id.state);
        String before = state.getText().toString();
        new UnicornSnapshotCallback((VideoListAdapter) list.getAdapter(), scrolledAway, (VideoListAdapter.UnicornViewHolder) row)
                .onBitmapReady(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888), "Other camera");
        assertEquals(before, state.getText().toString());
    }

    /** A privacy tap on a row whose camera is no longer a Unicorn camera (the list changed under it) sends nothing and keeps its status. */
    @Test
    public void aPrivacyTapThatSendsNothingKeepsTheStatus() {
        RecyclerView list = camerasTab(app);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(SignedIn.waitFor(() -> {
            row[0] = row(list, c -> "Driveway".equals(c.getDeviceName()));
            return row[0] != null && row[0].itemView.findViewById(R.id.privacyStatus_layout).isShown()
                    && row[0].itemView.findViewById(R.id.privacyStatus_layout).isEnabled();
        }));
        List<ICamera> cameras = cameras(list);
        cameras.set(row[0].getBindingAdapterPosition(), cameras.stream().filter(GarmeTraCamera.class::isInstance).findFirst().get());
        Tap.tap(row[0].itemView.findViewById(R.id.privacyStatus_layout));
        assertTrue(row[0].itemView.findViewById(R.id.layout_privacyStatus).isShown());
        assertEquals(View.GONE, row[0].itemView.findViewById(R.id.privacy_progress).getVisibility());
    }
}
