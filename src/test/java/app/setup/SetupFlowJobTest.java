package app.setup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentActivity;
import com.caldeto.tc2.ellefen.view.PelvovikGen5NewRegistrationSetUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.northstar.connect.R;

import partners.DeviceType;
import testsupport.SignedIn;

/** Issue "device setup flows and the rest", job 4: partner-device and local access-point setup. */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    private static String shown(FragmentActivity screen) {
        StringBuilder names = new StringBuilder();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                names.append(f.getClass().getSimpleName()).append(' ');
            }
        }
        return names.toString();
    }

    @Test
    public void doorbellAndPartnerSetupsWalkTheirScreens() throws Exception {
        Activity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        // The doorbell's own access point: its setup, as the linking choice starts it for GEN5.
        java.lang.reflect.Field token = pelvovik.gen5.PelvovikGen5Repository.class.getDeclaredField("inviteToken");
        token.setAccessible(true);
        token.set(null, null); // as a new app process
        FragmentActivity doorbell = Robolectric.buildActivity(PelvovikGen5NewRegistrationSetUpActivity.class,
                new Intent(login, PelvovikGen5NewRegistrationSetUpActivity.class)).setup().get();
        // The invite token came from the server: no error, the start screen stays.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return token.get(null) != null && shown(doorbell).equals("PelvovikStartSetupFragment ");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        Fragment start = doorbell.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        doorbell.findViewById(R.id.horizontal_button_next).performClick();
        // The airplane-mode step (the start screen again) fetches its token too: its progress closes.
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikStartSetupFragment ") && !start.isAdded()
                && doorbell.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        doorbell.findViewById(R.id.horizontal_button_next).performClick();
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikConnectWifiFragment ")));
        // The Honeywell Home partner: its enrollment flow's first screen.
        FragmentActivity partner = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class,
                new Intent(login, PartnerDevicesEnrollmentActivity.class).putExtra("PARTNER_DEVICE_TYPE_ID", DeviceType.HOME_THERMOSTAT)).setup().get();
        assertTrue(SignedIn.waitFor(() -> shown(partner).equals("PartnerDevicesEnrollmentFragment ")));
    }
}
