/*
 * Orders ZoneInfo objects by zone id through ViewFinder.compareValues. An argument that is not a
 * ZoneInfo throws ClassCastException.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.Comparator;

import comparison.ViewFinder;

public final class ZoneInfoComparator<T> implements Comparator {

    @Override
    public final int compare(final Object o1, final Object o2) {
        return ViewFinder.compareValues(((ZoneInfo) o1).getZoneId(), ((ZoneInfo) o2).getZoneId());
    }

}
