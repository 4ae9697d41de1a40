package com.caldeto.tc2.video.garmetra.settings.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.CameraState;
import testsupport.SignedIn;
import app.camera.settings.DetectionAreaSettingsViewModel;
import app.camera2.CamerasManager;
import app.model2.CameraDevice;
import app.model2.DetectionZone;

/**
 * A partner camera's motion areas, moved on its snapshot (AdjustMotionFrameActivity), and a
 * Unicorn camera's (UnicornMotionAdjustAreasActivity), saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MotionAreasJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    static void touch(android.view.View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void movedAreaIsSavedOnTheServer() throws Exception {
        GarmetraSettingsActivity settings = PartnerCameraSettingsJobTest.settings(app);
        PartnerCameraSettingsJobTest.pick(settings, R.string.motion_detection);
        assertTrue(SignedIn.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("garmetra_motion_detection_fragment") != null));
        // The camera, through its SDK's engine (stand-in), connects and hands over its snapshot.
        android.view.View list = settings.findViewById(R.id.rv_garmetra_device_info);
        assertTrue(SignedIn.waitFor(() -> list.findViewById(R.id.btn_adjust_area) != null && list.findViewById(R.id.btn_adjust_area).isEnabled()));
        while (Shadows.shadowOf(settings).getNextStartedActivityForResult() != null) {
            // The settings' own earlier screens.
        }
        Tap.tap(list.findViewById(R.id.btn_adjust_area));

        ShadowActivity.IntentForResult adjust = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AdjustMotionFrameActivity.class.getName(), adjust.intent.getComponent().getClassName());
        // Recreated (the screen turns with the sensor), it comes back with its one area editor.
        android.os.Bundle state = new android.os.Bundle();
        Robolectric.buildActivity(AdjustMotionFrameActivity.class, adjust.intent).setup().saveInstanceState(state).pause().stop().destroy();
        AdjustMotionFrameActivity frame = Robolectric.buildActivity(AdjustMotionFrameActivity.class, adjust.intent).setup(state).get();
        assertEquals(1, frame.getSupportFragmentManager().getFragments().stream().filter(AdjustMotionFragment.class::isInstance).count());
        assertTrue(SignedIn.waitFor(() -> frame.motionFragment.motionAreaView != null && frame.motionFragment.motionAreaView.getWidth() > 0));
        com.caldeto.tc2.core.view.MotionDetectionView areas = frame.motionFragment.motionAreaView;
        areas.draw(new Canvas(Bitmap.createBitmap(areas.getWidth(), areas.getHeight(), Bitmap.Config.ARGB_8888)));
        // The first shown area is the one a touch moves.
        RectF bounds = null;
        for (int i = areas.getUpdatedZones().size() - 1; i >= 0; i--) {
            if (areas.getUpdatedZones().valueAt(i).visible) bounds = new RectF(areas.getUpdatedZones().valueAt(i).bounds);
        }
        touch(areas, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        touch(areas, MotionEvent.ACTION_MOVE, bounds.centerX() + 20, bounds.centerY() + 20);
        touch(areas, MotionEvent.ACTION_UP, bounds.centerX() + 20, bounds.centerY() + 20);
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) frame.findViewById(R.id.toolbar)).getMenu();
        assertTrue(SignedIn.waitFor(() -> menu.findItem(R.id.motion_detection_done) != null));
        Tap.tap(menu, R.id.motion_detection_done);
        assertTrue(frame.isFinishing());
        Shadows.shadowOf(settings).receiveResult(adjust.intent, Activity.RESULT_OK, Shadows.shadowOf(frame).getResultIntent());
        // The moved area brings back the summary; leaving it saves the areas.
        assertTrue(SignedIn.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("garmetra_fragment_id") != null));
        settings.getOnBackPressedDispatcher().onBackPressed();
        // The first area (at 0, 0 before) moved right and down.
        assertTrue(SignedIn.waitFor(() -> ((Number) ((java.util.Map<?, ?>) ((java.util.List<?>) PartnerCameraSettingsJobTest
                .camera(app, 4001, "motionAreas")).get(0)).get("start_x")).doubleValue() > 0));
    }

    /**
     * A Unicorn camera's settings: Detection, Detection areas, Adjust areas. Its area is drawn over the picture where the
     * server holds it (half of the camera's 1456 x 1312 picture); saved untouched it keeps its place and size at the server,
     * and moved it moves there by what was dragged, in the picture's pixels.
     */
    @Test
    public void unicornAreasAreSavedOnTheServer() throws Exception {
        Activity settings = com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.settings(app);
        com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.tap(settings, R.string.detection);
        com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.tap(settings, R.string.detection_areas);

        com.caldeto.tc2.core.view.MotionDetectionView view = adjustAreas(settings);
        RectF bounds = new RectF(view.getUpdatedZones().get(0).bounds);
        assertEquals(view.getWidth() / 2f, bounds.width(), 1);
        assertEquals(view.getHeight() / 2f, bounds.height(), 1);
        // A touch that moves nothing turns Save on; the area is saved as it was.
        touch(view, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        touch(view, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        Tap.tap(((Activity) view.getContext()).findViewById(R.id.settings_summary_button_save));
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4101).contains("home.do.zones")));
        assertEquals("0 0 728 656", unicornArea());

        // Moved 20 px right and down on the screen: as many of the picture's pixels as the screen shows in 20.
        com.caldeto.tc2.core.view.MotionDetectionView again = adjustAreas(settings);
        RectF area = new RectF(again.getUpdatedZones().get(0).bounds);
        touch(again, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
        touch(again, MotionEvent.ACTION_MOVE, area.centerX() + 20, area.centerY() + 20);
        touch(again, MotionEvent.ACTION_UP, area.centerX() + 20, area.centerY() + 20);
        Tap.tap(((Activity) again.getContext()).findViewById(R.id.settings_summary_button_save));
        String moved = Math.round(20f * 1456 / again.getWidth()) + " " + Math.round(20f * 1312 / again.getHeight()) + " 728 656";
        assertTrue(unicornArea(), SignedIn.waitFor(() -> moved.equals(unicornArea())));
    }

    /** Back on a Unicorn camera's Adjust areas screen, untouched, closes it, and so it does after the screen was turned. */
    @Test
    public void backClosesTheUnicornAdjustAreasScreen() throws Exception {
        Activity settings = com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.settings(app);
        com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.tap(settings, R.string.detection);
        com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.tap(settings, R.string.detection_areas);
        androidx.activity.ComponentActivity areas = (androidx.activity.ComponentActivity) adjustAreas(settings).getContext();
        areas.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(areas.isFinishing());

        android.os.Bundle state = new android.os.Bundle();
        Robolectric.buildActivity(com.caldeto.tc2.video.unicorn.view.UnicornMotionAdjustAreasActivity.class, areas.getIntent())
                .setup().saveInstanceState(state).pause().stop().destroy();
        androidx.activity.ComponentActivity turned = Robolectric.buildActivity(
                com.caldeto.tc2.video.unicorn.view.UnicornMotionAdjustAreasActivity.class, areas.getIntent()).setup(state).get();
        turned.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(turned.isFinishing());
    }

    /** A zones save made for the camera whose configuration is read is addressed to that camera (its device id). */
    @Test
    public void aZonesSaveGoesToTheCameraOfTheReadConfiguration() {
        CamerasManager.unicornConfiguration = new com.google.gson.Gson().fromJson("{\"deviceId\":4101}", CameraDevice.class);
        assertEquals("4101", new api.request.GenericOperationRequest().deviceId);
    }

    /** A detection area saved, then changed back: the change differs from what was saved, so it can be saved again. */
    @Test
    public void anAreaSavedAndChangedAgainCanBeSavedAgain() throws Exception {
        com.caldeto.tc2.video.camera.view.CameraTabJobTest.row(app, com.caldeto.tc2.video.model.camera.UnicornCamera.class);
        String zone = "{\"name\":\"Area 1\",\"isEnabled\":true,\"x\":0,\"y\":0,\"width\":8,\"height\":8,\"wscale\":1,\"hscale\":1,"
                + "\"objectClassification\":{\"person\":true,\"animal\":false,\"vehicle\":false,\"motion\":true},\"threshold\":{\"motion\":\"medium\"}}";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        CamerasManager.unicornConfiguration = gson.fromJson("{\"deviceId\":4101,\"zones\":[" + zone + "]}", CameraDevice.class);
        DetectionAreaSettingsViewModel area = new DetectionAreaSettingsViewModel(camera.model.CameraFactory.createUnicornCamera());
        area.shouldNotify = true;
        area.setSelectedIndex(0);
        area.setDeviceConfigZone(gson.fromJson(zone, DetectionZone.class));
        // Vehicle on, saved; then vehicle off again.
        area.updateSetting(104, R.string.on);
        area.saveSettings();
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4101).contains("home.do.zones") && area.result.getValue() instanceof
                com.caldeto.tc2.core.data.model.Result.Success && !(((com.caldeto.tc2.core.data.model.Result.Success<?>) area.result.getValue()).getData() instanceof device.config.SettingState)));
        area.updateSetting(104, R.string.off);
        assertTrue(SignedIn.waitFor(() -> new com.caldeto.tc2.core.data.model.Result.Success<>(new device.config.SettingState(true)).equals(area.result.getValue())));
    }

    /** Taps Adjust areas of the detection areas page; its area view once the camera's picture has come and been laid out. */
    static com.caldeto.tc2.core.view.MotionDetectionView adjustAreas(Activity settings) {
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_summary_button_save) != null
                && settings.findViewById(R.id.settings_summary_button_save).isEnabled()));
        Tap.tap(settings.findViewById(R.id.settings_summary_button_save));
        android.content.Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        Activity areas = Robolectric.buildActivity(com.caldeto.tc2.video.unicorn.view.UnicornMotionAdjustAreasActivity.class, next).setup().get();
        com.caldeto.tc2.core.view.MotionDetectionView view = areas.findViewById(R.id.motion_detection_area);
        assertTrue(SignedIn.waitFor(() -> view.getWidth() > 0 && view.getDrawable() != null && !view.isLayoutRequested()));
        // The camera's area drawn over its picture, as a frame draws it.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view;
    }

    /** The Unicorn camera's first area as the server holds it: x, y, width and height. */
    private String unicornArea() {
        java.util.Map<?, ?> zone = (java.util.Map<?, ?>) ((java.util.List<?>) com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.unicorn(app, "zones")).get(0);
        return java.util.stream.Stream.of("x", "y", "width", "height").map(k -> String.valueOf(((Number) zone.get(k)).intValue()))
                .collect(java.util.stream.Collectors.joining(" "));
    }
}
