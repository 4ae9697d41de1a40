/*
 * Holds a heat set point and a cool set point as plain ints, with getter names in two spellings
 * that read the same fields.
 */
package com.caldeto.tc2.automation.common.data.model;

public class ThermostatTemperature {
    private int mCoolsetPoint;
    private int mHeatsetPoint;

    /**
     * Heat comes first: new ThermostatTemperature(68, 74) gives heat 68 and cool 74.
     */
    public ThermostatTemperature(int aHeatsetPoint, int aCoolsetPoint) {
        mHeatsetPoint = aHeatsetPoint;
        mCoolsetPoint = aCoolsetPoint;
    }

    public int getCoolSetPoint() {
        return mCoolsetPoint;
    }

    /** Same as getHeatSetPoint (the thermostat row's name). */
    public int getHeatsetPoint() {
        return getHeatSetPoint();
    }

    /** Same as getCoolSetPoint (the thermostat row's name). */
    public int getCoolsetPoint() {
        return getCoolSetPoint();
    }

    public int getHeatSetPoint() {
        return mHeatsetPoint;
    }

    public void setCoolsetPoint(int aCoolsetPoint) {
        mCoolsetPoint = aCoolsetPoint;
    }

    public void setHeatsetPoint(int aHeatsetPoint) {
        mHeatsetPoint = aHeatsetPoint;
    }
}
