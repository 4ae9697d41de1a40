/*
 * Answers AuthorityService calls without any network I/O: onboarding reports a newly constructed
 * OnboardAuthorityResponse as success, and a user-details request does nothing, so its callback is
 * never called.
 */
package app.analytics;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.user.OnboardAuthorityRequest;
import com.caldeto.tc2.core.data.model.response.user.OnboardAuthorityResponse;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

import keypad.request.KeypadResponseCallback;

import app.home.callbacks.AuthorityOnboardCallback;

public final class NoOpAuthorityService implements AuthorityService {

    public final DoorBellDataLoader utils = new DoorBellDataLoader();

    @Override
    public void onboardAuthority(OnboardAuthorityRequest request, AuthorityOnboardCallback callback) {
        OnboardAuthorityResponse response = new OnboardAuthorityResponse();
        // Success is reported synchronously, before onboardAuthority returns, whereas
        // AuthorityServiceImpl only enqueues the call.
        callback.onSuccess(response);
    }

    @Override
    public void getUserDetails(KeypadResponseCallback responseCallback, BaseRequestModel model) {

    }
}
