/*
 * Request model that passes 43 to BaseRequestModel and carries a name, a value and the given list
 * of strings.
 */
package app.data.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class UpdateListRequest extends BaseRequestModel {

    public final ArrayList<String> items;
    public final String value;
    public final String name;

    public UpdateListRequest(String name, String value, ArrayList<String> arrayList) {
        super(43);
        this.name = name;
        this.items = arrayList;
        this.value = value;
    }
}
