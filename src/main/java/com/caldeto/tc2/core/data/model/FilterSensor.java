package com.caldeto.tc2.core.data.model;

/** One row of the sensor filter list: its label, the filter type code and whether it is chosen. */
public final class FilterSensor {
    public final String label;
    public final int filterType;
    public boolean selected;

    public FilterSensor(String label, int filterType, boolean selected) {
        this.label = label;
        this.filterType = filterType;
        this.selected = selected;
    }
}
