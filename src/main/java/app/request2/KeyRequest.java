/*
 * Request model under an API key chosen by the caller that carries one string value.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class KeyRequest extends BaseRequestModel {

    public final String value;

    public KeyRequest(int apiKey, String key) {
        super(apiKey);
        value = key;
    }
}
