/*
 * Request model carrying one name string under base code 83.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class NameRequest extends BaseRequestModel {
    public final String name;

    public NameRequest(String name) {
        super(83);
        this.name = name;
    }
}
