/*
 * Orders Devices entries by the device name in their base info, using String's case-sensitive
 * natural ordering.
 */
package com.caldeto.tc2.automation.common.view;

import com.caldeto.tc2.automation.common.data.model.Devices;

import java.util.Comparator;

public final class DeviceNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Devices) obj).getBaseDeviceInfo().getDeviceName().compareTo(((Devices) obj2).getBaseDeviceInfo().getDeviceName());
    }
}
