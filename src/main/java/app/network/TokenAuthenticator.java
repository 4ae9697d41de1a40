/*
 * OkHttp authenticator that, when a response is challenged, starts a token refresh through
 * SubscriptionManager. If the refresh changed the cached token, it retries the failed request with
 * the cached authorization header. It also serves as the SubscriptionCallback for that refresh,
 * whose error callbacks only log. Token state is shared with the rest of the app through
 * CommonCache.
 */
package app.network;

import logging.Logger2;
import app.analytics.AppHelper;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.api.error.ApiFailedException;
import app.session.CommonCache;
import auth.KeepAliveManager;
import auth.RequestDispatcher;
import androidx.appcompat.widget.LogMessages;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import request.model.RefreshTokenRequest;

import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator, SubscriptionCallback {
    public static Listener sessionCallback;

    @Override
    public boolean onError2(int requestCode, Exception exception) {
        Logger2.info("l", "recived 401 onError :");
        return false;
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        Logger2.info("f0", "startKeepAlive");
        // keep-alive is not restarted while the app is in state 2002
        if (AppHelper.appState != 2002) {
            KeepAliveManager.instance.scheduleKeepAlive();
        }
        Logger2.info("l", "recived 401 onCompleted :");
    }

    @Override
    public void onApiFailed(int requestCode, ApiFailedException apiFailedException) {
        LogMessages.appendAndLog(new StringBuilder("recived 401 onCompletedWithError :"), apiFailedException.resultCode, "l");
    }

    @Override
    public void onSubscribed(int requestCode) {
        // no operation
    }


    @Override
    public Request authenticate(Route route, Response response) {
        Logger2.info("l", "recived 401 on authenticate called " + response.request().toString());

        // The cached refresh token from before the refresh is the baseline for detecting a new
        // one.
        String oldAccessToken = CommonCache.getInstance().refreshToken;
        // token values are not written to the log, only whether they are set
        LogMessages.logValue("recived 401 newAccessToken before :", String.valueOf(oldAccessToken != null), "l");

        // Concurrent challenges on this authenticator are handled one at a time. Each thread still
        // runs its own refresh and comparison.
        synchronized (this) {
            Logger2.info("l", "recived 401 Thread name :" + Thread.currentThread().getId());
            RefreshTokenRequest request = new RefreshTokenRequest();
            SubscriptionManager.INSTANCE.makeRequest(request, RequestDispatcher.getInstance(), this, true);
            // The token is read right after makeRequest returns, so a change is only seen if the
            // refresh has already stored its token in CommonCache.
            String newAccessToken = CommonCache.getInstance().refreshToken;
            Logger2.info("l", "recived 401 newAccessToken after :" + (newAccessToken != null));
            // Returning null tells OkHttp not to retry, so the caller gets the 401 response. For
            // example, an unchanged token, a null new token or a missing auth value returns null.
            // A changed, non-null token with auth set leads to a retry.
            if (Objects.equals(oldAccessToken, newAccessToken) || newAccessToken == null || CommonCache.getInstance().auth == null) {
                Logger2.info("l", "recived 401 : new and old AccessToken are same or newAccessToken is " + (oldAccessToken != null));
                return null;
            }

            if (CommonCache.getInstance().auth != null) {
                // The retried request copies the original and only replaces the authorization
                // header with CommonCache.auth.
                return response.request().newBuilder()
                        .header("authorization", CommonCache.getInstance().auth)
                        .build();
            } else {
                return response.request().newBuilder().build();
            }
        }
    }

    public interface Listener {
    }
}
