// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is not
// available here; LiveManager (in the source tree) and the app use it.
// A device id holder sent as JSON to the SDK's native calls.
package com.garmetra.honlivesdk;

public class UIDdata {

    public String devid;

    public UIDdata() {
    }

    public static UIDdata createNewUIDdata(String uid) {
        UIDdata data = new UIDdata();
        data.devid = uid;
        return data;
    }
}
