/*
 * Orders ZoneInfo or DialogDetail objects, chosen by the mode given to the constructor. Mode 0
 * compares zones by resolved description and puts unnamed zones last, ordered by zone id. Any
 * other mode compares dialog details by descending priority. Both arguments must have the type the
 * mode expects, or the cast throws ClassCastException.
 */
package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.core.data.model.DialogDetail;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int mode;

    public OrderComparator(final int i) {
        this.mode = i;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        int result = 1;
        switch (this.mode) {
            case 0:
            final ZoneInfo firstZone = (ZoneInfo) lhs;
            final ZoneInfo secondZone = (ZoneInfo) rhs;
            final String firstName = firstZone.resolveZoneDescription(null);
            final String secondName = secondZone.resolveZoneDescription(null);
            // Names sort ascending. Named zones sort before unnamed ones, and unnamed zones sort
            // by ascending zone id.
            if (firstName != null && secondName != null) {
                result = firstName.compareTo(secondName);
                return result;
            }
            if (firstName != null) {
                return -1;
            }
            if (secondName != null) {
                return 1;
            }
            result = firstZone.getZoneId() - secondZone.getZoneId();
            return result;
            default:
            final DialogDetail firstDetail = (DialogDetail) lhs;
            final DialogDetail secondDetail = (DialogDetail) rhs;
            // Subtracting first from second puts higher priority first: priorities 5 and 2 give 2
            // - 5 = -3, so the detail with priority 5 sorts first.
            result = secondDetail.getPriority() - firstDetail.getPriority();
            return result;
        }
    }
}
