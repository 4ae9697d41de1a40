package com.caldeto.tc2.video.unicorn.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.SignedIn;
import app.camera.settings.DoorbellLightsViewModel;
import app.camera.settings.SpeakerVolumeViewModel;
import app.camera2.CamerasManager;
import app.model2.CameraDevice;

/** A Unicorn camera's settings, opened from its row's menu; each change saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class UnicornSettingsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    public static Activity settings(SignedIn app) throws Exception {
        // The row shows the camera online once its configuration is read.
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof UnicornCamera && ((UnicornCamera) c).isConnected());
        CameraTabJobTest.menu(row, R.string.settings);
        Intent intent = CameraNetworkJobTest.started((Activity) row.itemView.getContext(), UnicornSettingsActivity.class);
        return Robolectric.buildActivity(UnicornSettingsActivity.class, intent).setup().get();
    }

    /** Taps the settings list's row that shows the text, once it shows enabled (a camera's rows once it is connected). */
    public static void tap(Activity settings, int text) {
        String label = settings.getString(text);
        // a reloaded list's rows have their adapter positions once laid out
        assertTrue(label, SignedIn.waitFor(() -> row(settings, label) != null && ((RecyclerView) row(settings, label).getParent())
                .getChildViewHolder(row(settings, label)).getAdapterPosition() != RecyclerView.NO_POSITION
                && (row(settings, label).findViewById(R.id.summary_item) == null || row(settings, label).findViewById(R.id.summary_item).isEnabled())));
        android.view.View row = row(settings, label), container = row.findViewById(R.id.settings_unicorn_container);
        Tap.tap((container != null ? container : row));

    }

    static android.view.View row(Activity settings, String label) {
        RecyclerView list = settings.findViewById(R.id.settings_summary_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (CameraTabJobTest.texts(list.getChildAt(i)).contains(label + "\n")) return list.getChildAt(i);
        }
        return null;
    }

    /** A field of the stand-in's state of the Unicorn camera 4101. */
    public static Object unicorn(SignedIn app, String field) {
        try {
            Object home = ScenesJobTest.state(app.server, "home");
            return ScenesJobTest.state(((java.util.Map<?, ?>) ScenesJobTest.state(home, "unicorns")).get(4101L), field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void changesAreSavedOnTheServer() throws Exception {
        Activity settings = settings(app);
        // Once the main page shows its rows, no loader is left up over it.
        assertTrue(SignedIn.waitFor(() -> row(settings, settings.getString(R.string.general)) != null));
        assertTrue("no loader left on the settings page", SignedIn.waitFor(() -> noLoader(settings)));
        tap(settings, R.string.general);
        tap(settings, R.string.device_name);
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.device_name_text) != null));
        ((android.widget.EditText) settings.findViewById(R.id.device_name_text)).setText("Side Gate");
        Tap.tap(settings.findViewById(R.id.pelvovik_save));

        assertTrue(SignedIn.waitFor(() -> "Side Gate".equals(unicorn(app, "name"))));
        // Back on the General page, its name row shows the new name; Device information opens the camera's details.
        assertTrue(SignedIn.waitFor(() -> row(settings, settings.getString(R.string.device_name)) != null
                && CameraTabJobTest.texts(row(settings, settings.getString(R.string.device_name))).contains("Side Gate")));
        assertEquals("uncaught exceptions", "[]", SignedIn.uncaughtWhile(() -> {
            tap(settings, R.string.device_information);
            assertTrue(SignedIn.waitFor(() -> row(settings, settings.getString(R.string.settings_row_mac_address)) != null));
            // The VX3's details come some 20 s later, once it has answered the QoS request: the rows show the server's
            // values, the screen's loader closes, and no exception follows.
            ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        }, () -> "HomeWiFi".equals(value(settings, R.string.wi_fi_network))));
        assertEquals("192.168.1.41 HomeWiFi 1.0.7 VX3", value(settings, R.string.ip_address) + " " + value(settings, R.string.wi_fi_network)
                + " " + value(settings, R.string.settings_row_fw) + " " + value(settings, R.string.model_type));
        // The wired, online Driveway's Ethernet row shows its connected cable.
        assertEquals(settings.getString(R.string.connected), value(settings, R.string.ethernet));
        assertTrue("the loader closes", SignedIn.waitFor(() -> noLoader(settings)));
        // A row without the arrow draws its value right of its label.
        android.view.View model = row(settings, settings.getString(R.string.model_type));
        assertTrue("value right of label", model.findViewById(R.id.settings_unicorn_data).getLeft() >= model.findViewById(R.id.settings_unicorn_label).getRight());
    }

    /** The status light changed, then the button light picked at the value it has: the status light's change can still be saved. */
    @Test
    public void aLightChangeStaysSavableWhenTheOtherLightIsPickedAtItsValue() {
        CamerasManager.unicornConfiguration = new com.google.gson.Gson().fromJson(
                "{\"deviceId\":4101,\"lights\":{\"statusLed\":false,\"ringLed\":false}}", CameraDevice.class);
        DoorbellLightsViewModel lights = new DoorbellLightsViewModel(null);
        lights.shouldNotify = true;
        lights.updateSetting(101, R.string.on);
        lights.updateSetting(102, R.string.off);
        ShadowLooper.idleMainLooper();
        assertEquals(new com.caldeto.tc2.core.data.model.Result.Success<>(new device.config.SettingState(true)), lights.result.getValue());
    }

    /** The speaker volume page of a camera whose speaker is at medium starts on medium, and its save gets its answer. */
    @Test
    public void theSpeakerVolumeStartsAtTheCamerasOwnAndSaves() throws Exception {
        CameraTabJobTest.row(app, c -> c instanceof UnicornCamera && ((UnicornCamera) c).isConnected());
        assertTrue(SignedIn.waitFor(() -> CamerasManager.getUnicornCameraByDeviceId(4101L).getVolumes() != null));
        SpeakerVolumeViewModel volume = new SpeakerVolumeViewModel(4101L);
        assertEquals(R.string.medium, volume.getSelectedVolume());
        volume.saveSettings();
        assertTrue(SignedIn.waitFor(() -> volume.result.getValue() != com.caldeto.tc2.core.data.model.Result.Loading.INSTANCE));
    }

    /** Whether no progress dialog is added to the settings screen. */
    public static boolean noLoader(Activity settings) {
        return ((FragmentActivity) settings).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof progress.ProgressDialogFragment);
    }

    /** The value a label row of the settings list shows. */
    static String value(Activity settings, int label) {
        android.view.View row = row(settings, settings.getString(label));
        return row == null ? null : String.valueOf(((android.widget.TextView) row.findViewById(R.id.settings_unicorn_data)).getText());
    }
}
