/*
 * Request model under API key 1010 that sends a mode value with a set of integer keys taken from
 * an Android ArraySet.
 */
package app.request2;

import android.util.ArraySet;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.Set;

public final class IdSetRequest extends BaseRequestModel {
    public final Set<Integer> keys;
    public final int mode;

    public IdSetRequest(int mode, ArraySet ids) {
        super(1010);
        this.keys = ids;
        this.mode = mode;
    }
}
