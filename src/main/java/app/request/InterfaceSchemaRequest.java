package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for the location's interface schema (server URLs, app version, logo); it carries no fields beyond its api key (84), which routes it in
 * ApiRequestDispatcher.
 */
public final class InterfaceSchemaRequest extends BaseRequestModel {
    public InterfaceSchemaRequest() {
        super(84);
    }
}
