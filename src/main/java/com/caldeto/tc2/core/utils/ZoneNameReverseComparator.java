/*
 * Sorts ZoneInfo objects by resolved description in descending order, with unnamed zones after
 * named ones, ordered by ascending zone id.
 */
package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.Comparator;

//Reverse order sorting
public final class ZoneNameReverseComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        ZoneInfo zoneInfo = (ZoneInfo) obj;
        ZoneInfo zoneInfo2 = (ZoneInfo) obj2;
        String firstName = zoneInfo.resolveZoneDescription(null);
        String secondName = zoneInfo2.resolveZoneDescription(null);
        if (firstName == null || secondName == null) {
            if (firstName != secondName) {
                return firstName == null ? 1 : -1;
            }
            return zoneInfo.getZoneId() - zoneInfo2.getZoneId();
        }
        // Swapping the operands reverses String order, so "Front" sorts before "Back".
        return secondName.compareTo(firstName);
    }
}
