/*
 * ApiFailedException that also holds a request's code or id list, built in the onError methods of
 * the partition callbacks so listeners receive both.
 */
package app.common;

import java.util.ArrayList;

import app.api.error.ApiFailedException;

public final class PartitionResult extends ApiFailedException {
    public final ArrayList<Integer> ids;

    public PartitionResult(Integer num, String str, ArrayList<Integer> arrayList) {
        super(num, str);
        this.ids = arrayList;
    }
}
