/*
 * Keeps a menu group of pager tabs keyed by name, starting with add-device, camera-list and
 * device-list tabs. addTab wraps a new FlowNode, named by the key and owned by this group, in a
 * PagerTab and stores it under that key; onSelected swaps the camera-list and device-list tabs for
 * two special codes.
 */
package app.device.list;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import app.menu.MenuGroup;
import app.pager.PagerTab;

import com.caldeto.tc2.core.utils.KeyedArrayList;

public final class DeviceTabsAdapter extends MenuGroup {
    public final FragmentManager fragmentManager;

    public DeviceTabsAdapter(FlowNode widget, FragmentManager manager) {
        super(widget);
        this.fragmentManager = manager;
        // Clearing first drops any children the superclass constructor added, so the group starts
        // with just these three tabs.
        this.children.clear();
        addTab("ADD_DEVICE");
        addTab("CAMERA_LIST");
        addTab("DEVICE_LIST");
    }

    public final void addTab(String str) {
        FlowNode tabConfig = new FlowNode(4);
        tabConfig.name = str;
        tabConfig.owner = this;
        this.children.addKeyed(new PagerTab(tabConfig, this.fragmentManager, 1), str);
    }

    @Override
    public final void onSelected(int i) {
        KeyedArrayList keyedArrayList = this.children;
        String str = "CAMERA_LIST";
        String str2 = "DEVICE_LIST";
        // 998 shows the camera list in place of the device list, 999 the reverse
        if (i != 998) {
            if (i == 999) {
                // Each remove and add is guarded by a key check, so repeating the same code leaves
                // the tabs unchanged instead of duplicating one.
                if (keyedArrayList.keyIndex.containsKey(str)) {
                    keyedArrayList.removeKeyed(keyedArrayList.getByKey(str), str);
                }
                if (!keyedArrayList.keyIndex.containsKey(str2)) {
                    addTab(str2);
                    return;
                }
                return;
            }
            // Any code other than 998 or 999 leaves the tabs as they are.
            return;
        }
        if (keyedArrayList.keyIndex.containsKey(str2)) {
            keyedArrayList.removeKeyed(keyedArrayList.getByKey(str2), str2);
        }
        if (!keyedArrayList.keyIndex.containsKey(str)) {
            addTab(str);
        }
    }
}
