package internal.app.core.runtime.request;

import internal.app.core.common.AppKeysCallback;
import internal.app.core.network.api.model.request.AppKeysRequest;
import internal.app.core.network.api.service.AppKeysService;

/** Sends the core services' requests to their service, which reports to the callback. */
public final class RequestDispatcher {

    public static final RequestDispatcher INSTANCE = new RequestDispatcher();

    private RequestDispatcher() {
    }

    public void dispatch(AppKeysRequest request, AppKeysService service, AppKeysCallback callback) {
        service.fetch(request, callback);
    }
}
