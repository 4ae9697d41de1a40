package com.caldeto.tc2.automation.common.view;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

    /** The partner list the Devices tab's menu opens, once its tiles are laid out. */
    static PartnerDeviceAddNewFragment partnerList(SignedIn app) {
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
        return list;
    }

    @Test
    public void menuOpensThePartnerList() throws Exception {
        app = new SignedIn();
        partnerList(app);
    }

    /** The garage door tile (a list row, not a partner id) opens the garage door partner's enrollment. */
    @Test
    public void garageTileOpensItsEnrollment() throws Exception {
        app = new SignedIn();
        PartnerDeviceAddNewFragment list = partnerList(app);
        list.recyclerView.findViewHolderForAdapterPosition(DeviceType.garageDoorIndex).itemView.performClick();
        Intent enroll = Shadows.shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(DeviceType.VELDETRO, enroll.getIntExtra("PARTNER_DEVICE_TYPE_ID", -1));
        PartnerDevicesEnrollmentActivity screen = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class, enroll).setup().get();
        // Its first step offers to connect the garage door partner's account.
        assertTrue(SignedIn.waitFor(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.msg_connect_to_veldetro))));
    }
}
