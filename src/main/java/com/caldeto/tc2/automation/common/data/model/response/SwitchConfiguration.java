/*
 * Plain data holder for one switch's configuration, filled from the JSON keys IsWHEnabled,
 * SwitchID and SwitchConfigState through Gson's SerializedName mapping. With no constructor or
 * setters, the fields keep their Java defaults (null, 0, 0) unless they are populated
 * reflectively.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * SwitchConfiguration - Switch Configuration data
 *
 */
public class SwitchConfiguration {

    @SerializedName("IsWHEnabled")
    private String mIsWHEnabled;
    @SerializedName("SwitchID")
    private long mSwitchID;
    @SerializedName("SwitchConfigState")
    private int mSwitchConfigState;

    public int getSwitchConfigState() {
        return mSwitchConfigState;
    }

    public long getSwitchID() {
        return mSwitchID;
    }

    @Override
    public String toString() {
        // The only place mIsWHEnabled can be read, since it has no getter.
        return "ClassPojo [mIsWHEnabled = " + mIsWHEnabled + ", mSwitchID = " + mSwitchID + ", mSwitchConfigState = " + mSwitchConfigState + "]";
    }
}
