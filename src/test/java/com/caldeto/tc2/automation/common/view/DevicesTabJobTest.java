package com.caldeto.tc2.automation.common.view;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import testsupport.SignedIn;
import testsupport.Tap;

/** The Devices tab lists the automation devices. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTabJobTest {

    private SignedIn app;
    private DashboardActivity dashboard;
    /**
     * The fragment returned by openTab in start(); the second test keeps using this reference
     * after switching tabs.
     */
    private Fragment tab;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        dashboard = app.dashboard();
        tab = openTab(dashboard, dashboard.getString(R.string.devices));
    }

    @After
    public void stop() {
        app.close();
    }

    /** The row of the named device in the Devices tab's list, scrolled into view. */
    public static AutomationDeviceBaseView row(Fragment tab, String name) {
        RecyclerView list = tab.getView().findViewById(R.id.automation_summary_list);
        AutomationDeviceBaseView[] found = new AutomationDeviceBaseView[1];
        StringBuilder seen = new StringBuilder();
        SignedIn.waitFor(() -> {
            // While the adapter is null the loop ends at once, the pass returns false and waitFor
            // tries again.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Scrolling plus a manual measure and layout into a 480 by 4000 box makes the
                // RecyclerView create the children near each position without a real layout pass.
                list.scrollToPosition(i);
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                for (int c = 0; c < list.getChildCount(); c++) {
                    View child = list.getChildAt(c);
                    // The log grows over every retry; only its last 300 characters go into the
                    // failure message.
                    seen.append(child.getClass().getSimpleName()).append(child instanceof AutomationDeviceBaseView ? ((AutomationDeviceBaseView) child).deviceName.getText() : "").append(";");
                    if (child instanceof AutomationDeviceBaseView
                            && ((AutomationDeviceBaseView) child).deviceName.getText().toString().equals(name)) {
                        found[0] = (AutomationDeviceBaseView) child;
                        return true;
                    }
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError("no row " + name + " in " + seen.substring(Math.max(0, seen.length() - 300)));
        return found[0];
    }

    /** A field of the stand-in server's state (standin.Home and its devices). */
    public static Object state(Object of, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass raises NoSuchFieldException.
        Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** The stand-in server's device of that id. */
    public static Object device(SignedIn app, long id) throws Exception {
        // Reads server, then home, then devices; the long id is boxed to Long, so the lookup finds
        // an entry only if the map's keys are Long.
        return ((Map<?, ?>) state(state(app.server, "home"), "devices")).get(id);
    }

    @Test
    public void devicesTabListsTheDevices() throws Exception {
        assertEquals("Porch Light", row(tab, "Porch Light").deviceName.getText().toString());
    }

    /** Opened again after two tabs away (the pager made its page's view anew), the Devices tab lists the devices and a row answers a tap. */
    @Test
    public void devicesTabOpenedAgainListsTheDevices() throws Exception {
        // Ends on Devices, with the last two stops before it being other tabs.
        for (int title : new int[] {R.string.cameras, R.string.devices, R.string.partitions, R.string.home, R.string.activity, R.string.scenes, R.string.devices}) {
            openTab(dashboard, dashboard.getString(title));
        }
        Tap.tap(row(tab, "Porch Light").deviceStateLayout);
        assertTrue(SignedIn.waitFor(() -> {
            // The server's device 2102 must reach state 1 after the tap.
            try { return (int) state(device(app, 2102), "state") == 1; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }
}
