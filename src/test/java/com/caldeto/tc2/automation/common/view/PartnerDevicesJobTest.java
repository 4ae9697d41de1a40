package com.caldeto.tc2.automation.common.view;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static org.junit.Assert.assertTrue;

import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import partners.DeviceType;
import testsupport.SignedIn;

/** Part D, job 11 (first step): the Devices tab's menu opens the partner list with its tiles. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDevicesJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void menuOpensThePartnerList() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        AutomationRootFragment tab = (AutomationRootFragment) openTab(dashboard, dashboard.getString(R.string.devices));
        AutomationHomeFragment home = (AutomationHomeFragment) tab.getChildFragmentManager().findFragmentByTag("k");
        assertTrue(SignedIn.waitFor(() -> home.manageDeviceMenuButton != null && home.manageDeviceMenuButton.isShown()));
        home.manageDeviceMenuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.add_or_remove_device));
        AddNewPartnerDeviceActivity partners = Robolectric.buildActivity(AddNewPartnerDeviceActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        PartnerDeviceAddNewFragment list = (PartnerDeviceAddNewFragment) partners.getSupportFragmentManager()
                .findFragmentByTag("partner_list_fragment_tag");
        RecyclerView tiles = list.recyclerView;
        assertTrue(SignedIn.waitFor(() -> {
            tiles.measure(0, 0);
            tiles.layout(0, 0, 480, 4000);
            return tiles.findViewHolderForAdapterPosition(DeviceType.garageDoorIndex) != null;
        }));
    }
}
