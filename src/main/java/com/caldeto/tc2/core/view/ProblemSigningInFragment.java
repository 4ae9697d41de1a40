/*
 * Sign-in help menu whose four buttons all route to onClick, which dispatches by view id. Return
 * to login starts LoginActivity and finishes the host. Forgot password and forgot username swap a
 * ResetUsernamePasswordFragment into the host's container and set the toolbar title and
 * currentPage. The FAQ button opens Helpshift when a secure appId is stored and a web view
 * otherwise. onResume and onPause bracket the visit for a duration tag.
 */
package com.caldeto.tc2.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.analytics.AppHelper;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;
import app.common.ZoneStatusUtils;
import helplistener.HelpshiftListener;
import app.helpshift.sdk.SdkContext;
import app.faq.ui.AppStateUpdater;
import app.helpshift.HelpShiftWrapper;
import logging.Logger;

/**
 * Menu of sign-in help options. Each handler casts the result of requireActivity() to ProblemSigningInActivity,
 * so any other host throws ClassCastException.
 */
public class ProblemSigningInFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onResume and read in onPause, so the Duration tag reports the seconds between those two calls.
     */
    public long startTime;

    @Override
    public final void onPause() {
        super.onPause();
        // If onPause runs before onResume, startTime is still 0 and the seconds are counted from the epoch.
        AppHelper.tagEventSingle(getContext(), "Problems Signing In", "Duration", AppUtils.secondsSince(this.startTime));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void onClick(View view) {
        // The test is negated: every button other than return to login goes through the chain
        // below, and return to login is handled in the final else.
        if (view.getId() != R.id.btn_return_to_login) {
            if (view.getId() == R.id.btn_forgot_password) {
                ProblemSigningInActivity problemSigningInActivity = (ProblemSigningInActivity) requireActivity();
                Logger.debug("ProblemSigningInActivity", "Enter onForgotPasswordClicked");
                androidx.fragment.app.FragmentManager fragmentManager = problemSigningInActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes the fragment currently in the container, this one included, and
                // the change is not added to the back stack. The password and username screens
                // share one tag.
                transaction.replace(R.id.container, new ResetUsernamePasswordFragment(), "com.caldeto.tc2.core.view.y");
                transaction.commit();
                problemSigningInActivity.toolbar.setTitle(R.string.forgot_your_password);
                // The password screen sets page 3 and the username screen page 2 on the host
                // activity.
                problemSigningInActivity.currentPage = 3;
            } else if (view.getId() == R.id.btn_forgot_username) {
                ProblemSigningInActivity problemSigningInActivity2 = (ProblemSigningInActivity) requireActivity();
                Logger.debug("ProblemSigningInActivity", "Enter onForgotUsernameClicked");
                ResetUsernamePasswordFragment resetUsernamePasswordFragment = new ResetUsernamePasswordFragment();
                Bundle bundle = new Bundle();
                // With this flag, ResetUsernamePasswordFragment loads the reset username address
                // instead of its default reset password address.
                bundle.putBoolean("com.tc.universal.BUNDLE_ARGUMENT_IS_FOR_RESET_USERNAME", true);
                resetUsernamePasswordFragment.setArguments(bundle);
                androidx.fragment.app.FragmentManager fragmentManager2 = problemSigningInActivity2.getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.replace(R.id.container, resetUsernamePasswordFragment, "com.caldeto.tc2.core.view.y");
                transaction2.commit();
                problemSigningInActivity2.toolbar.setTitle(R.string.forgot_your_username);
                problemSigningInActivity2.currentPage = 2;
            } else if (view.getId() == R.id.btn_signin_faq) {
                ProblemSigningInActivity problemSigningInActivity3 = (ProblemSigningInActivity) requireActivity();
                Logger.debug("ProblemSigningInActivity", "Enter onSignInFaqClick");
                FileLogger.log("Helpshift - Launch Pages");
                // The listener is built on every FAQ click but registered with the SDK only when
                // SdkContext reports it installed.
                HelpshiftListener helpshiftListener = new HelpshiftListener(problemSigningInActivity3);
                if (SdkContext.isInstalled()) {
                    ZoneStatusUtils.logDebug("Helpshift", "setHelpshiftEventsListener() is called: " + helpshiftListener, null);
                    SdkContext.instance.support.setEventsListener(new AppStateUpdater(helpshiftListener));
                }
                // A stored secure appId selects the Helpshift help page; without it, the help
                // center opens in WebViewActivity.
                if (PreferenceHelper.getSecureString(problemSigningInActivity3, "appId") != null) {
                    Logger.debug("ProblemSigningInActivity", "Loading helpshift page for problem signing in");
                    ArrayMap configMap = new ArrayMap<>();
                    configMap.put("enableContactUs", "NEVER");
                    // Creates the shared HelpShiftWrapper lazily under a lock on holder, so
                    // concurrent callers make at most one instance before showHelpPage runs.
                    synchronized (HelpShiftWrapper.holder) {
                        if (HelpShiftWrapper.instance == null) {
                            HelpShiftWrapper.instance = new HelpShiftWrapper();
                        }
                    }
                    HelpShiftWrapper.showHelpPage(problemSigningInActivity3, "4", configMap);
                } else {
                    Logger.debug("ProblemSigningInActivity", "Loading web view for problem signing in");
                    Intent intent = new Intent(problemSigningInActivity3, WebViewActivity.class);
                    intent.putExtra("FRAGMENT NAME", "ProblemSigningInActivity");
                    intent.putExtra("URL", "https://support.example/a/help-center/?p=web&s=log-in-security-and-password-user-name-recovery&l=en");
                    intent.putExtra("webview_title", problemSigningInActivity3.getString(R.string.help));
                    problemSigningInActivity3.startActivity(intent);
                }
            } else {
                // Unknown view ids only log and return.
                Logger.debug("ProblemSigningInFragment", "onClick else case");
                return;
            }
        } else {
            ProblemSigningInActivity problemSigningInActivity4 = (ProblemSigningInActivity) requireActivity();
            Logger.debug("ProblemSigningInActivity", "Enter onReturnToSignIn");
            Intent intent2 = new Intent(problemSigningInActivity4, LoginActivity.class);
            intent2.putExtra("com.tc.universal.INTENT_EXTRA_CLEAR_SCREEN_CONTENTS", true);
            intent2.putExtra("com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION", true);
            problemSigningInActivity4.startActivity(intent2);
            // finish removes this host, so Back from the login screen does not return to the help
            // menu.
            problemSigningInActivity4.finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_problem_signing_in, viewGroup, false);
        // Only these four ids are wired, and each has a branch in onClick.
        inflate.findViewById(R.id.btn_return_to_login).setOnClickListener(this);
        inflate.findViewById(R.id.btn_forgot_password).setOnClickListener(this);
        inflate.findViewById(R.id.btn_forgot_username).setOnClickListener(this);
        inflate.findViewById(R.id.btn_signin_faq).setOnClickListener(this);
        return inflate;
    }
}
