package signalr;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * After sign-in the app listens on the server's hub; a change
 * made on the server (here a partition armed at the panel's keypad) is pushed and shows on the
 * dashboard without a refresh: on the home screen's security card and, as the newest event, on
 * the Activity tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The stand-in panel's first partition (House) is armed stay at its keypad, as a person there does. */
    public static void armStayAtTheKeypad(SignedIn app) throws Exception {
        Field field = app.server.getClass().getDeclaredField("home");
        field.setAccessible(true);
        Object home = field.get(app.server);
        Method partitions = home.getClass().getDeclaredMethod("partitionsOf", Collection.class);
        Method arm = home.getClass().getDeclaredMethod("arm", Collection.class, int.class, String.class);
        partitions.setAccessible(true);
        arm.setAccessible(true);
        synchronized (app.server) {
            arm.invoke(home, partitions.invoke(home, List.of(1)), 1, "Keypad");
        }
    }

    @Test
    public void partitionArmedAtThePanelShowsOnTheDashboard() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> SignalRClient.instance.isConnected()
                && shows(dashboard.findViewById(R.id.security_card), "Disarmed")));
        armStayAtTheKeypad(app);
        boolean shown = SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.security_card), "Armed stay"));
        start.AppStart.save(dashboard, new File("target/shots"), "live-home");
        assertTrue(shown);
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Armed Stay (House)")));
    }

    /** A lock unlocked and a light turned on at the server show on the open Devices tab. */
    @Test
    public void deviceChangedAtTheServerShowsOnTheDevicesTab() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.devices));
        assertTrue(SignedIn.waitFor(() -> SignalRClient.instance.isConnected() && shows(row(tab, "Front Door Lock"), "Locked")));
        synchronized (app.server) {
            Field state = device(app, 2001).getClass().getDeclaredField("state");
            state.setAccessible(true);
            state.setInt(device(app, 2001), 0);
            state.setInt(device(app, 2102), 1);
        }
        boolean shown = SignedIn.waitFor(() -> shows(row(tab, "Front Door Lock"), "Unlocked") && shows(row(tab, "Porch Light"), "On"));
        start.AppStart.save(dashboard, new File("target/shots"), "live-devices");
        assertTrue(shown);
    }
}
