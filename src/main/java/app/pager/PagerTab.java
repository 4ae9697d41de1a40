package app.pager;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import app.adddevice.AddDeviceCameraListFragment;
import app.adddevice.AddDeviceListFragment;
import app.menu.MenuLeaf;
import base.BaseFragment2;

import com.caldeto.tc2.ftui.installer.view.FtuiAddDeviceFragment;

/**
 * One tab of the installer's add-device step (kind 1): resolves the tab name in host.name to its
 * screen, reusing the fragment already held by the fragment manager under that tag.
 */
public final class PagerTab extends MenuLeaf {
    public final FragmentManager fragmentManager;
    public final int kind;

    public PagerTab(FlowNode host, FragmentManager fragmentManager, int kind) {
        super(host);
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    @Override
    public BaseFragment2 getAction() {
        String tab = host.name;
        if (fragmentManager != null && tab != null) {
            BaseFragment2 existing = (BaseFragment2) fragmentManager.findFragmentByTag(tab);
            if (existing != null) {
                return existing;
            }
        }
        if ("CAMERA_LIST".equals(tab)) {
            return new AddDeviceCameraListFragment();
        }
        if ("DEVICE_LIST".equals(tab)) {
            return new AddDeviceListFragment();
        }
        // "ADD_DEVICE" and any other name show the device type choice.
        return new FtuiAddDeviceFragment();
    }
}
