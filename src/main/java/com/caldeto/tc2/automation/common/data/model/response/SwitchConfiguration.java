package com.caldeto.tc2.automation.common.data.model.response;

import an.c_2;

/**
 * SwitchConfiguration - Switch Configuration data
 *
 */
public class SwitchConfiguration {

    /**
     * Kept as a String and used only by toString. No getter reads it.
     */
    @c_2("IsWHEnabled")
    private String mIsWHEnabled;
    @c_2("SwitchID")
    private long mSwitchID;
    @c_2("SwitchConfigState")
    private int mSwitchConfigState;

    public int getSwitchConfigState() {
        return mSwitchConfigState;
    }

    public long getSwitchID() {
        return mSwitchID;
    }

    @Override
    public String toString() {
        // Prints "null" for mIsWHEnabled when that field was never set.
        return "ClassPojo [mIsWHEnabled = " + mIsWHEnabled + ", mSwitchID = " + mSwitchID + ", mSwitchConfigState = " + mSwitchConfigState + "]";
    }
}
