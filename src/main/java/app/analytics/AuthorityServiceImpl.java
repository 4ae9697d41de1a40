/*
 * Implements AuthorityService over the network. Each method gets a service proxy from
 * ApiServiceFactory, enqueues the call, and hands the reply to a RetryingCallback subclass built
 * from the request's retry count and an empty code array. If setting up the call throws
 * CacheClearedException, the exception is logged at debug level and the request is dropped;
 * neither method calls the caller's callback itself in that case.
 */
package app.analytics;

import app.network.ApiServiceFactory;

import app.cache.error.CacheClearedException;

import logging.Logger2;

import app.request.UserDetailsRequest;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.user.OnboardAuthorityRequest;
import com.caldeto.tc2.network.partition.IPartitionsManager;
import com.caldeto.tc2.network.user.IUserManager;

import keypad.request.KeypadResponseCallback;

import app.home.callbacks.AuthorityOnboardCallback;

import app.session.CommonCache;

public final class AuthorityServiceImpl extends AppHelper implements AuthorityService {
    private static final String TAG = "e";

    public AuthorityServiceImpl() {
        super(0);
    }

    @Override
    public void onboardAuthority(OnboardAuthorityRequest request, AuthorityOnboardCallback callback) {
        Logger2.trace(TAG, "Enter onboardAuthority");
        try {
            IPartitionsManager iPartitionsManager = ApiServiceFactory
                    .createService(IPartitionsManager.class);
            // The request's user, location and security device ids are passed in that order.
            iPartitionsManager.onboardAuthority(
                    request.getUserId(),
                    request.getLocationId(),
                    request.getSecurityDeviceId()
            ).enqueue(new OnboardAuthorityCallback(
                    request.getmNumberOfRetries(),
                    new int[]{},
                    callback,
                    request
            ));
        } catch (CacheClearedException e) {
            Logger2.debug(TAG, "CacheClearedException");
            // Returning here skips the exit trace, so an Enter log with no matching Exit marks a
            // dropped onboarding call.
            return;
        }
        Logger2.trace(TAG, "Exit onboardAuthority");
    }

    @Override
    public void getUserDetails(KeypadResponseCallback responseCallback, BaseRequestModel model) {
        // The cast sits outside the try, so a model that is not a UserDetailsRequest throws
        // ClassCastException to the caller instead of being logged.
        UserDetailsRequest request = (UserDetailsRequest) model;
        try {
            IUserManager iUserManager = ApiServiceFactory.
                    createService(IUserManager.class);
            // The logged-in user's id, or 0 when no user info is cached
            iUserManager.getUserDetails(
                    CommonCache.getInstance().userInfo != null ?
                            CommonCache.getInstance().userInfo.getUserID() : 0L, 1)
                    .enqueue(new UserDetailsCallback(request.getmNumberOfRetries(),
                    new int[]{}, responseCallback, request));
        } catch (CacheClearedException e) {
            // Unlike onboardAuthority, this path falls through to the end of the method, and
            // neither path writes an exit trace.
            Logger2.debug(TAG, "CacheClearedException");
        }

    }
}
