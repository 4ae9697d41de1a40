package internal.app.core.network.api.service;

import android.util.SparseArray;

import com.caldeto.tc2.network.login.ILoginRestManager;

import app.model3.AppStaticKey;
import app.model3.AppStaticKeysResponse;
import app.network.ApiServiceFactory;
import internal.app.core.common.AppKeysCallback;
import internal.app.core.network.api.model.request.AppKeysRequest;
import retrofit2.Response;

/**
 * Fetches the app keys (GET all app keys of the request's app id) on the calling thread, which is
 * the background thread of AppKeysManagementService, and hands them to the callback by key id.
 */
public final class AppKeysService {

    private static final AppKeysService INSTANCE = new AppKeysService();

    private AppKeysService() {
    }

    public static AppKeysService getInstance() {
        return INSTANCE;
    }

    public void fetch(AppKeysRequest request, AppKeysCallback callback) {
        try {
            ILoginRestManager manager = ApiServiceFactory.createService(ILoginRestManager.class);
            Response<AppStaticKeysResponse> response = manager.getAllAppKeys(request.appId).execute();
            AppStaticKeysResponse body = response.body();
            if (!response.isSuccessful() || body == null || body.getAppStaticKeyList() == null) {
                callback.onFailure(new Exception("app keys response " + response.code()));
                return;
            }
            SparseArray<String> keys = new SparseArray<>();
            for (AppStaticKey key : body.getAppStaticKeyList()) {
                keys.put(key.getAppStaticKeyId(), key.getAppStaticKey());
            }
            callback.onSuccess(keys);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
