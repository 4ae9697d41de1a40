/*
 * Declares two authority operations, onboarding and fetching user details; both return void, so
 * results reach the caller only through the callback passed in.
 */
package app.analytics;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.user.OnboardAuthorityRequest;

import keypad.request.KeypadResponseCallback;

import app.home.callbacks.AuthorityOnboardCallback;

public interface AuthorityService {

    void onboardAuthority(OnboardAuthorityRequest request, AuthorityOnboardCallback callback);

    void getUserDetails(KeypadResponseCallback responseCallback, BaseRequestModel model);
}
