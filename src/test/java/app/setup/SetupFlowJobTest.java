package app.setup;

import static org.junit.Assert.assertEquals;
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

    private static void settle() {
        long end = System.currentTimeMillis() + 3000;
        SignedIn.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void doorbellAndPartnerSetupsWalkTheirScreens() throws Exception {
        Activity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        // The doorbell's own access point: its setup, as the linking choice starts it for GEN5.
        FragmentActivity doorbell = Robolectric.buildActivity(PelvovikGen5NewRegistrationSetUpActivity.class,
                new Intent(login, PelvovikGen5NewRegistrationSetUpActivity.class)).setup().get();
        settle();
        // The invite token came from the server: no error, the start screen stays.
        assertEquals("PelvovikStartSetupFragment ", shown(doorbell));
        doorbell.findViewById(R.id.horizontal_button_next).performClick();
        settle();
        doorbell.findViewById(R.id.horizontal_button_next).performClick();
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikConnectWifiFragment ")));
        // The Honeywell Home partner: its enrollment flow's first screen.
        FragmentActivity partner = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class,
                new Intent(login, PartnerDevicesEnrollmentActivity.class).putExtra("PARTNER_DEVICE_TYPE_ID", DeviceType.HOME_THERMOSTAT)).setup().get();
        assertTrue(SignedIn.waitFor(() -> shown(partner).equals("PartnerDevicesEnrollmentFragment ")));
    }
}
