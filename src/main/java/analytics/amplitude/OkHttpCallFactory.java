/*
 * A Call.Factory that asks the provider for a factory on every newCall and delegates to it; a
 * result of another type throws ClassCastException.
 */
package analytics.amplitude;

import okhttp3.Call;
import okhttp3.Request;
import providers.InstanceProvider;

public final class OkHttpCallFactory implements Call.Factory {
    public final InstanceProvider clientProvider;

    public OkHttpCallFactory(InstanceProvider clientProvider) {
        this.clientProvider = clientProvider;
    }


    @Override
    public final Call newCall(Request request) {
        return ((Call.Factory) clientProvider.get()).newCall(request);
    }
}
